/*
 * Keeps the visibility of the offers screen's no-data message and bottom progress bar in step with
 * two ObservableInt fields on OffersViewModel. setViewModel and the field-change handlers set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the fields whose mask matches, and re-registers listeners on them. It then
 * applies each int directly with setVisibility. Bits 0 and 1 track the two fields, bit 2 tracks
 * the model itself, and bit 3 forces a full refresh.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.offers.OffersViewModel;

public class FragmentOffersBindingImpl extends FragmentOffersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The list is the only view mapped by resource id, into slot 3 of the bindings array. The
    // constructor's cast of bindings[3] depends on this slot number.
    sViewsWithIds.put(R.id.offersRecycleVIew, 3);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  public FragmentOffersBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array. Slots 0 to 3 hold the root layout, the message, the
    // progress bar and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 reserves the local observable slots 0 and 1, which match the ids used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (TextView) bindings[1]
        , (RecyclerView) bindings[3]
        , (ProgressBar) bindings[2]
        );
    // Clears the view tags once the views are mapped, so the layout's binding markers don't stay
    // on them.
    this.noDataFoundMsg.setTag(null);
    this.showBottomProgress.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets flag 3, so the first executeBindings pass reads both fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough here, because 0x8 falls inside both group masks: 0x8 & 0xd =
      // 0x8 and 0x8 & 0xe = 0x8.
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
    // Returns false for any other id, which tells the caller that this layout has no such
    // variable.
    boolean variableSet = true;
    // 60 is the generated id of the "viewModel" variable
    if (60 == variableId) {
      setViewModel((OffersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable OffersViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls in both 0xd and 0xe, so a new model refreshes both views and moves both listener
      // registrations.
      mDirtyFlags |= 0x4L;
    }
    // Notifies observers of this binding that its viewModel property changed.
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 for showBottomProgressBar and 1 for
    // showEmptyListVisibility. Any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowBottomProgressBar((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelShowEmptyListVisibility((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowBottomProgressBar(ObservableInt ViewModelShowBottomProgressBar, int fieldId) {
    // Only fieldId 0, which stands for the observable as a whole, marks bit 0.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowEmptyListVisibility(ObservableInt ViewModelShowEmptyListVisibility, int fieldId) {
    // Same rule as above, but it sets bit 1, which the 0xe mask picks up.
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
    synchronized(this) {
      // Copies and clears the flags under the lock, so a change that arrives during this pass sets
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableInt viewModelShowBottomProgressBar = null;
    int viewModelShowEmptyListVisibilityGet = 0;
    int viewModelShowBottomProgressBarGet = 0;
    ObservableInt viewModelShowEmptyListVisibility = null;
    OffersViewModel viewModel = mViewModel;

    // 0xf is all four flags, so nothing is read when none of them is set.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is flags 0, 2 and 3: the progress field changed, the model changed, or a full
        // refresh was requested.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showBottomProgressBar
                    viewModelShowBottomProgressBar = viewModel.showBottomProgressBar;
                }
            // Registering slot 0 again moves the listener to the model's current field, or drops
            // it when the model or the field is null.
            updateRegistration(0, viewModelShowBottomProgressBar);

                // With a null model or field the int stays 0, which setVisibility treats as
                // VISIBLE.
                if (viewModelShowBottomProgressBar != null) {
                    // read viewModel.showBottomProgressBar.get()
                    viewModelShowBottomProgressBarGet = viewModelShowBottomProgressBar.get();
                }
        }
        // 0xe is flags 1, 2 and 3, the group for the empty-list message.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showEmptyListVisibility
                    viewModelShowEmptyListVisibility = viewModel.showEmptyListVisibility;
                }
            updateRegistration(1, viewModelShowEmptyListVisibility);

                if (viewModelShowEmptyListVisibility != null) {
                    // read viewModel.showEmptyListVisibility.get()
                    viewModelShowEmptyListVisibilityGet = viewModelShowEmptyListVisibility.get();
                }
        }
    }
    // Only views whose group was recomputed are touched. With just bit 0 set, 0x1 & 0xe = 0, so
    // the message keeps its state.
    if ((dirtyFlags & 0xeL) != 0) {
      this.noDataFoundMsg.setVisibility(viewModelShowEmptyListVisibilityGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.showBottomProgress.setVisibility(viewModelShowBottomProgressBarGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.showBottomProgressBar
      flag 1 (0x2L): viewModel.showEmptyListVisibility
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
