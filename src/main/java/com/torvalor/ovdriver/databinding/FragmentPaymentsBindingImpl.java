/*
 * Keeps four outputs on the payments screen in step with PaymentsViewModel: the account button
 * text, the amount label text, and the visibility of the bottom progress bar and the empty-list
 * message. Each of the four observable fields has its own dirty bit, 0 to 3, with bit 4 for a new
 * model and bit 5 for a full refresh. setViewModel and the change handlers set bits and request a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads only the groups
 * whose mask matches, and re-registers listeners by slot. It then applies the values, picking a
 * string resource for each of the two boolean fields.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.payment.PaymentsViewModel;

public class FragmentPaymentsBindingImpl extends FragmentPaymentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These seven views are mapped by id into slots 5 to 11. Slots 0 to 4 hold the views whose
    // tags the constructor clears.
    sViewsWithIds.put(R.id.payment_amount, 5);
    sViewsWithIds.put(R.id.btn_redeem, 6);
    sViewsWithIds.put(R.id.btn_pay, 7);
    sViewsWithIds.put(R.id.btn_receive_payment, 8);
    sViewsWithIds.put(R.id.txt_all_transaction, 9);
    sViewsWithIds.put(R.id.title, 10);
    sViewsWithIds.put(R.id.booking_list, 11);
  }
  /**
   * The root, the amount label and the empty-list message are bound but have no public field, so
   * this class keeps them privately.
   */
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final TextView amountLabel;
  @NonNull
  private final TextView emptyListMsgLabel;

  public FragmentPaymentsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the size of the bindings array, covering slots 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentPaymentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves 4 observable slots, matching ids 0 to 3 in onFieldChange and updateRegistration.
    super(bindingComponent, root, 4
        , (RecyclerView) bindings[11]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[2]
        , (Button) bindings[7]
        , (Button) bindings[8]
        , (Button) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        );
    this.bottomProgress.setTag(null);
    this.btnAccount.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.amountLabel = (TextView) bindings[1];
    this.amountLabel.setTag(null);
    this.emptyListMsgLabel = (TextView) bindings[3];
    this.emptyListMsgLabel.setTag(null);
    setRootTag(root);
    // Starts with flag 5, so the first pass computes all four outputs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 falls inside every group mask (0x31, 0x32, 0x34 and 0x38), so this one bit refreshes
      // every bound view.
      mDirtyFlags = 0x20L;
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
    // Any id other than viewModel returns false, which tells the caller that this layout does not
    // have it.
    boolean variableSet = true;
    // 60 is the generated id of the "viewModel" variable
    if (60 == variableId) {
      setViewModel((PaymentsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PaymentsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 also falls in every group mask, so a new model re-reads all four fields and moves all
      // four listeners.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids follow the updateRegistration calls: 0 is isAccountAvailable, 1 is bottomProgress,
    // 2 is isAmountPayToCompany and 3 is emptyListMsg.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsAccountAvailable((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelBottomProgress((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelIsAmountPayToCompany((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelEmptyListMsg((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsAccountAvailable(ObservableBoolean ViewModelIsAccountAvailable, int fieldId) {
    // Only fieldId 0, which stands for the whole observable, marks a change. Each handler sets
    // just its own bit, from 0x1 to 0x8.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBottomProgress(ObservableInt ViewModelBottomProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsAmountPayToCompany(ObservableBoolean ViewModelIsAmountPayToCompany, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmptyListMsg(ObservableInt ViewModelEmptyListMsg, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so changes made during this pass set bits for
      // the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableInt viewModelBottomProgress = null;
    PaymentsViewModel viewModel = mViewModel;
    int viewModelEmptyListMsgGet = 0;
    String androidResourcesViewModelIsAccountAvailableGetBooleanBtnChangeAccountBtnAddAccount = null;
    ObservableBoolean viewModelIsAmountPayToCompany = null;
    int viewModelBottomProgressGet = 0;
    boolean viewModelIsAmountPayToCompanyGetBoolean = false;
    String viewModelIsAmountPayToCompanyGetBooleanTextAmountPayToCompanyTextAmountCollectFromCompany = null;
    ObservableBoolean viewModelIsAccountAvailable = null;
    ObservableInt viewModelEmptyListMsg = null;
    boolean viewModelIsAccountAvailableGetBoolean = false;

    // 0x3f is flags 0 to 5, so nothing is read when none of them is set.
    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x31 is flags 0, 4 and 5: the account field changed, the model changed, or a full
        // refresh was requested.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAccountAvailable
                    viewModelIsAccountAvailable = viewModel.isAccountAvailable;
                }
            // Registering slot 0 again follows the model's current field, or drops the listener
            // when the model or field is null.
            updateRegistration(0, viewModelIsAccountAvailable);

                // A null model or field leaves the boolean false, so the button gets
                // btn_add_account.
                if (viewModelIsAccountAvailable != null) {
                    // read viewModel.isAccountAvailable.get()
                    viewModelIsAccountAvailableGetBoolean = viewModelIsAccountAvailable.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsAccountAvailableGetBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read viewModel.isAccountAvailable.get() ? @string/btn_change_account : @string/btn_add_account
                androidResourcesViewModelIsAccountAvailableGetBooleanBtnChangeAccountBtnAddAccount = btnAccount.getResources().getString((viewModelIsAccountAvailableGetBoolean) ? (R.string.btn_change_account) : (R.string.btn_add_account));
        }
        // 0x32 is flags 1, 4 and 5, the group for the progress bar.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bottomProgress
                    viewModelBottomProgress = viewModel.bottomProgress;
                }
            updateRegistration(1, viewModelBottomProgress);

                // A null model or field leaves 0, which setVisibility treats as VISIBLE.
                if (viewModelBottomProgress != null) {
                    // read viewModel.bottomProgress.get()
                    viewModelBottomProgressGet = viewModelBottomProgress.get();
                }
        }
        // 0x34 is flags 2, 4 and 5. The label text is resolved through amountLabel's resources.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAmountPayToCompany
                    viewModelIsAmountPayToCompany = viewModel.isAmountPayToCompany;
                }
            updateRegistration(2, viewModelIsAmountPayToCompany);

                // When the field is false or missing, the label resolves to
                // text_amount_collect_from_company.
                if (viewModelIsAmountPayToCompany != null) {
                    // read viewModel.isAmountPayToCompany.get()
                    viewModelIsAmountPayToCompanyGetBoolean = viewModelIsAmountPayToCompany.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelIsAmountPayToCompanyGetBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.isAmountPayToCompany.get() ? @string/text_amount_pay_to_company : @string/text_amount_collect_from_company
                viewModelIsAmountPayToCompanyGetBooleanTextAmountPayToCompanyTextAmountCollectFromCompany = amountLabel.getResources().getString((viewModelIsAmountPayToCompanyGetBoolean) ? (R.string.text_amount_pay_to_company) : (R.string.text_amount_collect_from_company));
        }
        // 0x38 is flags 3, 4 and 5, the group for the empty-list message.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyListMsg
                    viewModelEmptyListMsg = viewModel.emptyListMsg;
                }
            updateRegistration(3, viewModelEmptyListMsg);

                // As with the progress bar, a null model or field leaves 0, so the message is
                // shown.
                if (viewModelEmptyListMsg != null) {
                    // read viewModel.emptyListMsg.get()
                    viewModelEmptyListMsgGet = viewModelEmptyListMsg.get();
                }
        }
    }
    // Only recomputed groups reach the views. With only 0x2 set, 0x2 & 0x31, 0x2 & 0x34 and 0x2 &
    // 0x38 are all 0, so only the progress bar changes.
    if ((dirtyFlags & 0x32L) != 0) {
        this.bottomProgress.setVisibility(viewModelBottomProgressGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current text.
        TextViewBindingAdapter.setText(this.btnAccount, androidResourcesViewModelIsAccountAvailableGetBooleanBtnChangeAccountBtnAddAccount);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        TextViewBindingAdapter.setText(this.amountLabel, viewModelIsAmountPayToCompanyGetBooleanTextAmountPayToCompanyTextAmountCollectFromCompany);
    }
    // Shares the 0x38 mask with the read above, so the int applied here is never stale from a
    // skipped group.
    if ((dirtyFlags & 0x38L) != 0) {
        this.emptyListMsgLabel.setVisibility(viewModelEmptyListMsgGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isAccountAvailable
      flag 1 (0x2L): viewModel.bottomProgress
      flag 2 (0x4L): viewModel.isAmountPayToCompany
      flag 3 (0x8L): viewModel.emptyListMsg
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flag 6 (0x40L): viewModel.isAmountPayToCompany.get() ? @string/text_amount_pay_to_company : @string/text_amount_collect_from_company
      flag 7 (0x80L): viewModel.isAmountPayToCompany.get() ? @string/text_amount_pay_to_company : @string/text_amount_collect_from_company
      flag 8 (0x100L): viewModel.isAccountAvailable.get() ? @string/btn_change_account : @string/btn_add_account
      flag 9 (0x200L): viewModel.isAccountAvailable.get() ? @string/btn_change_account : @string/btn_add_account
    flag mapping end*/
}
