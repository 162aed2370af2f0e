/*
 * Drives the earnings-and-payments views from an EarningAndPaymentViewModel through bits in
 * mDirtyFlags. Bits 0x1, 0x2 and 0x4 belong to the closingAmount, showBottomProgress and
 * isAmountPayToCompany observables, 0x8 to a new model and 0x10 to a full invalidation.
 * setViewModel and the change handlers raise bits and request a rebind. executeBindings then takes
 * and clears the bits under the lock, re-registers and re-reads the affected observables, and
 * writes the amount text and colour, the label and the progress-bar visibility.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalor.ovdriver.R;

public class FragmentEarningsAndPaymentsBindingImpl extends FragmentEarningsAndPaymentsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 4 to 8 come from view ids and slots 0 to 3 from tagged views, giving the 9 slots
    // requested from mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.buttons_layout, 4);
    sViewsWithIds.put(R.id.btn_redeem, 5);
    sViewsWithIds.put(R.id.btn_pay, 6);
    sViewsWithIds.put(R.id.btn_receive_payment, 7);
    sViewsWithIds.put(R.id.earningRecycleVIew, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView3;

  public FragmentEarningsAndPaymentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentEarningsAndPaymentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable slots. The button arguments follow the base constructor's
    // parameter order, so slot 6 (btn_pay) comes first and slot 5 (btn_redeem) third.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    this.payableOrReceivableLabel.setTag(null);
    this.paymentAmount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits. Every mask in executeBindings includes 0x10, so the next pass
      // refreshes every bound view.
      mDirtyFlags = 0x10L;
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
    // Only variable id 60 is taken and cast to EarningAndPaymentViewModel; any other id returns
    // false.
    if (60 == variableId) {
      setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningAndPaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningAndPaymentViewModel ViewModel) {
    // Stores the model before raising 0x8, so the pass that sees the bit reads the new model. Null
    // leaves the views at their defaults.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n from updateRegistration maps to bit 1 << n: closingAmount is slot 0,
    // showBottomProgress slot 1 and isAmountPayToCompany slot 2.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelClosingAmount((androidx.databinding.ObservableDouble) object, fieldId);
      case 1 :
        return onChangeViewModelShowBottomProgress((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelIsAmountPayToCompany((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelClosingAmount(androidx.databinding.ObservableDouble ViewModelClosingAmount, int fieldId) {
    // Only field id 0 raises the bit and returns true, which schedules a rebind; other ids change
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowBottomProgress(androidx.databinding.ObservableInt ViewModelShowBottomProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsAmountPayToCompany(androidx.databinding.ObservableBoolean ViewModelIsAmountPayToCompany, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the bits in one locked step, so a change during the pass raises a new bit
    // for a later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableInt viewModelShowBottomProgress = null;
    double viewModelClosingAmountGet = 0.0;
    androidx.databinding.ObservableDouble viewModelClosingAmount = null;
    int paymentAmountTextColor = 0;
    boolean boolViewModelIsAmountPayToCompany = false;
    com.torvalor.ovdriver.viewmodel.dashboard.earning.EarningAndPaymentViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsAmountPayToCompany = null;
    int viewModelShowBottomProgressGet = 0;
    java.lang.String viewModelClosingAmountResourcesGetStringRsViewModelClosingAmountGet = null;

    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is closingAmount plus the model and invalidate bits. The double is appended to the Rs
      // text in Java's default format: 150.5 gives "150.5", 200 gives "200.0", and a missing model
      // gives "0.0".
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.closingAmount
          viewModelClosingAmount = viewModel.closingAmount;
        }
        updateRegistration(0, viewModelClosingAmount);


        if (viewModelClosingAmount != null) {
          // read viewModel.closingAmount.get()
          viewModelClosingAmountGet = viewModelClosingAmount.get();
        }
        // read @string/Rs + viewModel.closingAmount.get()
        viewModelClosingAmountResourcesGetStringRsViewModelClosingAmountGet = ((paymentAmount.getResources().getString(R.string.Rs))+(viewModelClosingAmountGet));
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.showBottomProgress
          viewModelShowBottomProgress = viewModel.showBottomProgress;
        }
        updateRegistration(1, viewModelShowBottomProgress);


        if (viewModelShowBottomProgress != null) {
          // read viewModel.showBottomProgress.get()
          viewModelShowBottomProgressGet = viewModelShowBottomProgress.get();
        }
      }
      // A missing model or observable leaves the flag false, which selects the
      // collect-from-company label and the green colour.
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.isAmountPayToCompany
          viewModelIsAmountPayToCompany = viewModel.isAmountPayToCompany;
        }
        updateRegistration(2, viewModelIsAmountPayToCompany);


        if (viewModelIsAmountPayToCompany != null) {
          // read viewModel.isAmountPayToCompany.get()
          boolViewModelIsAmountPayToCompany = viewModelIsAmountPayToCompany.get();
        }
        if((dirtyFlags & 0x1cL) != 0) {
          if(boolViewModelIsAmountPayToCompany) {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
          }
          else {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
          }
        }
      // read viewModel.isAmountPayToCompany.get() ? @color/red : @color/button_color_green
      paymentAmountTextColor = ((boolViewModelIsAmountPayToCompany) ? (getColorFromResource(paymentAmount, R.color.red)) : (getColorFromResource(paymentAmount, R.color.button_color_green)));
      }
    }

    // The progress bar's visibility takes the model's int unchanged.
    if ((dirtyFlags & 0x1aL) != 0) {

      this.mboundView3.setVisibility(viewModelShowBottomProgressGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // The label and the colour share mask 0x1c and come from the same boolean. True gives the
      // pay-to-company text in red; false gives the collect-from-company text in green.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payableOrReceivableLabel, ((boolViewModelIsAmountPayToCompany) ? (payableOrReceivableLabel.getResources().getString(R.string.text_amount_pay_to_company)) : (payableOrReceivableLabel.getResources().getString(R.string.text_amount_collect_from_company))));
      this.paymentAmount.setTextColor(paymentAmountTextColor);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Writes the Rs-prefixed amount built in the 0x19 branch.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentAmount, viewModelClosingAmountResourcesGetStringRsViewModelClosingAmountGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
