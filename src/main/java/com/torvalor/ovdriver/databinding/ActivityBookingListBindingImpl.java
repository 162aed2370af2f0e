/*
 * Connects the booking-list layout to its binding without observing any values. It maps the root
 * and the RecyclerView, keeps a view model reference, and tracks only whether a binding pass is
 * pending. executeBindings just clears the dirty flags, so views change only through direct use of
 * bookingRecycler.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class ActivityBookingListBindingImpl extends ActivityBookingListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // bookingRecycler has an id and fills slot 1 of the two-slot bindings array; slot 0 is the
    // root RelativeLayout.
    sViewsWithIds.put(R.id.booking_recycler, 1);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityBookingListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityBookingListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares 0 local observable fields: no updateRegistration call is made, and onFieldChange
    // always reports no change.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 marks a full invalidation, so hasPendingBindings reports true until the next
      // executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 60 is the id of the viewModel variable
    if (60 == variableId) {
      setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.account.BookingListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.account.BookingListViewModel ViewModel) {
    // Stores the view model for getViewModel only; no dirty bit, property notification or rebind
    // follows.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
