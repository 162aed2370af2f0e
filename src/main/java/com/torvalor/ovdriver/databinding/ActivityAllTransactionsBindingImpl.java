/*
 * Drives the all-transactions screen from a PaymentsViewModel by writing its emptyListMsg and
 * bottomProgress ObservableInt values as the visibility of txtEmptyMsg and bottomProgress. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits and refreshes just the affected views. Bits 0 and 1 mark the
 * two observables, bit 2 a new view model, and bit 3 a full invalidation.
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

public class ActivityAllTransactionsBindingImpl extends ActivityAllTransactionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the two id-only views to slots 3 and 4 of the five-slot bindings array. Slots 0 to 2
    // hold the root, txtEmptyMsg and bottomProgress, as the casts in the private constructor show.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_layout, 3);
    sViewsWithIds.put(R.id.transaction_list, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityAllTransactionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAllTransactionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observable slots, matching the two updateRegistration calls in
    // executeBindings (slot 0 for emptyListMsg, slot 1 for bottomProgress).
    super(bindingComponent, root, 2
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.bottomProgress.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtEmptyMsg.setTag(null);
    setRootTag(root);
    // Called last so the first binding pass runs only after every view field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because bit 3 alone falls inside both masks 0xd and 0xe, so the
      // next pass refreshes both views.
      mDirtyFlags = 0x8L;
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
      setViewModel((com.torvalor.ovdriver.viewmodel.payment.PaymentsViewModel) variable);
    }
    else {
      // Any other id returns false, which tells the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.payment.PaymentsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 2 (0x4) is inside both 0xd and 0xe, so a new view model re-reads both observables and
      // moves both listener registrations onto its fields.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, so 0 is emptyListMsg and 1 is
    // bottomProgress. Unknown slots return false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmptyListMsg((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelBottomProgress((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmptyListMsg(androidx.databinding.ObservableInt ViewModelEmptyListMsg
      , int fieldId) {
    // fieldId 0 is the whole-object change that an ObservableInt reports when set. Returning true
    // makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBottomProgress(androidx.databinding.ObservableInt ViewModelBottomProgress
      , int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears under the lock, so a change that arrives while views are updating sets
    // fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelEmptyListMsgGet = 0;
    int viewModelBottomProgressGet = 0;
    com.torvalor.ovdriver.viewmodel.payment.PaymentsViewModel viewModel = mViewModel;
    androidx.databinding.ObservableInt viewModelEmptyListMsg = null;
    androidx.databinding.ObservableInt viewModelBottomProgress = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd covers bits 0, 2 and 3. For example, flags 0x2 from a bottomProgress change give 0x2
        // & 0xd = 0, so emptyListMsg is neither re-read nor re-registered.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyListMsg
                    viewModelEmptyListMsg = viewModel.emptyListMsg;
                }
                // Runs even when the observable is null, so clearing the view model also drops the
                // listener on the old field.
                updateRegistration(0, viewModelEmptyListMsg);


                if (viewModelEmptyListMsg != null) {
                    // read viewModel.emptyListMsg.get()
                    viewModelEmptyListMsgGet = viewModelEmptyListMsg.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bottomProgress
                    viewModelBottomProgress = viewModel.bottomProgress;
                }
                updateRegistration(1, viewModelBottomProgress);


                if (viewModelBottomProgress != null) {
                    // read viewModel.bottomProgress.get()
                    viewModelBottomProgressGet = viewModelBottomProgress.get();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The int goes straight to setVisibility, so bottomProgress must hold View.VISIBLE,
        // INVISIBLE or GONE. With no view model or field it stays 0, which is VISIBLE.
        this.bottomProgress.setVisibility(viewModelBottomProgressGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.txtEmptyMsg.setVisibility(viewModelEmptyListMsgGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.emptyListMsg
      flag 1 (0x2L): viewModel.bottomProgress
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
