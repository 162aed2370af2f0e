/*
 * Binds a cash-collection screen's views to a CollectCashViewModel: nine text labels, one row's
 * visibility and a totalFare label follow ten observable fields of the model. Each observable owns
 * one bit in mDirtyFlags. Setting the model adds bit 0x400 and a full invalidate sets bit 0x800,
 * and every mask includes both. Change callbacks run through onFieldChange into the onChange
 * methods, which set bits and return true so the framework can schedule a rebind. executeBindings
 * then takes and clears the bits, re-reads and re-registers each affected observable, builds
 * display strings from string resources, and writes only the views whose mask matched.
 */
package com.torvalor.ovdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Bits 0x1 through 0x200 match local field ids 0 through 9 in the order used by onFieldChange. Bit
 * 0x400 means a new view model and bit 0x800 means a full invalidate.
 */
public class ActivityCollectCashBindingImpl extends ActivityCollectCashBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 12 to 18 of the bindings array; the constructor hands these views
     * to the superclass. Slots 0 to 11 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_cash_collected, 12);
        sViewsWithIds.put(R.id.pickUpAddress, 13);
        sViewsWithIds.put(R.id.dropAddress, 14);
        sViewsWithIds.put(R.id.layoutThirdPartyCharges, 15);
        sViewsWithIds.put(R.id.tripFareDiscountLayout, 16);
        sViewsWithIds.put(R.id.app_bar_layout, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN field holds slot N of the bindings array, as the private constructor
     * assigns it.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    // pending rebind flags
    private long mDirtyFlags = -1L;

    /**
     * Passes 19 as the array size because the highest slot used, the toolbar in slot 18, must fit.
     */
    public ActivityCollectCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The count 10 given to super equals the ten local field ids 0 to 9 that updateRegistration
     * uses in executeBindings. Changing the number of observed fields means changing this count,
     * the bit layout and every mask together.
     */
    private ActivityCollectCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clearing each view's tag after mapping leaves slot lookup complete, so the tags are no
        // longer needed on the views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.totalFare.setTag(null);
        // The field starts at -1L, but invalidateAll replaces that with 0x800. Every mask in
        // executeBindings includes 0x800, so the first pass computes and writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any single-field bits pending at this point are dropped; 0x800
     * alone already selects every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, whether from a field change, a new model or an invalidate that
     * executeBindings has not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 60 is accepted, and it is routed to setViewModel. Any other id returns
     * false so the caller knows this binding did not take it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.trip.CollectCashViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x400 is in every mask, so the next pass re-reads all ten observables from the new
     * model. It also moves each registration to the new model's fields, or clears them all if the
     * model is null.
     */
    @Override
    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.trip.CollectCashViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding's own id 60 property before the rebind is requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration for that observable; ids outside 0 to 9
     * return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRewardPoints((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPendingPaymentAmt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPayableCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelThirdPartyCharges((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPendingPaymentVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTotalBill((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTripFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelGstCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField and ObservableBoolean report a value change with field id 0, so only that id
     * marks a bit. For rewardPoints, local id 0 sets bit 0x1; each later handler sets bit 1
     * shifted by its own local id, for example the gst handler with id 9 sets 0x200.
     */
    private boolean onChangeViewModelRewardPoints(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(androidx.databinding.ObservableField<java.lang.String> ViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingPaymentAmt(androidx.databinding.ObservableField<java.lang.String> ViewModelPendingPaymentAmt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayableCost(androidx.databinding.ObservableField<java.lang.String> ViewModelPayableCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdPartyCharges(androidx.databinding.ObservableField<java.lang.String> ViewModelThirdPartyCharges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the one boolean observable: local id 5 sets bit 0x20, which later selects
     * the pending-payment row's visibility.
     */
    private boolean onChangeViewModelPendingPaymentVisibility(androidx.databinding.ObservableBoolean ViewModelPendingPaymentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscount(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalBill(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalBill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTripFare(androidx.databinding.ObservableField<java.lang.String> ViewModelTripFare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGstCost(androidx.databinding.ObservableField<java.lang.String> ViewModelGstCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that arrives while views are being
     * written sets fresh bits and is picked up on a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDistanceGetResourcesGetStringKm = null;
        java.lang.String viewModelTotalBillGetResourcesGetStringRsViewModelTotalBillGet = null;
        java.lang.String viewModelTripFareGet = null;
        java.lang.String viewModelPendingPaymentAmtGetResourcesGetStringRsViewModelPendingPaymentAmtGet = null;
        java.lang.String viewModelRewardPointsGet = null;
        int viewModelPendingPaymentVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDistanceGet = null;
        java.lang.String viewModelTotalBillGet = null;
        java.lang.String viewModelThirdPartyChargesGet = null;
        java.lang.String viewModelTripFareGetResourcesGetStringRsViewModelTripFareGet = null;
        java.lang.String viewModelGstCostGetResourcesGetStringRsViewModelGstCostGet = null;
        java.lang.String viewModelPendingPaymentAmtGet = null;
        androidx.databinding.ObservableBoolean viewModelPendingPaymentVisibility = null;
        // The model is read once into a local so every branch in this pass sees the same instance
        // even if setViewModel runs concurrently.
        com.torvalor.ovdriver.viewmodel.trip.CollectCashViewModel viewModel = mViewModel;
        java.lang.String viewModelDiscountGetResourcesGetStringRsViewModelDiscountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardPoints = null;
        java.lang.String viewModelGstCostGetResourcesGetStringRsViewModelGstCostGet1 = null;
        java.lang.String viewModelDiscountGet = null;
        java.lang.String thirdPartyChargesText = null;
        java.lang.String viewModelThirdPartyChargesGetResourcesGetStringRsViewModelThirdPartyChargesGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalBill = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPendingPaymentAmt = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDistance = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscount = null;
        boolean viewModelPendingPaymentVisibilityGet = false;
        java.lang.String viewModelPayableCostGet = null;
        java.lang.String viewModelPayableCostGetResourcesGetStringRsViewModelPayableCostGet = null;
        java.lang.String viewModelPayableCostGetResourcesGetStringRsViewModelPayableCostGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTripFare = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThirdPartyCharges = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGstCost = null;
        java.lang.String viewModelGstCostGet = null;
        java.lang.String discountText = null;
        java.lang.String viewModelPendingPaymentAmtGetResourcesGetStringRsViewModelPendingPaymentAmtGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayableCost = null;

        // 0xfff covers all twelve bits in use, so nothing is read from the model when no bit is
        // set.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 or 0x400 or 0x1, so rewardPoints is re-read on a full invalidate, on
            // a new model or when that field itself changed.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.rewardPoints
                        viewModelRewardPoints = viewModel.rewardPoints;
                    }
                    // Registration happens even when the observable is null, which drops the
                    // listener left from a previous model for local id 0.
                    updateRegistration(0, viewModelRewardPoints);


                    if (viewModelRewardPoints != null) {
                        // read ViewModel.rewardPoints.get()
                        viewModelRewardPointsGet = viewModelRewardPoints.get();
                    }
            }
            // The distance text is the field's value followed by the km string resource, for
            // example a value of 12 gives 12 with that resource appended. A null value is joined
            // as the text null.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.distance
                        viewModelDistance = viewModel.distance;
                    }
                    updateRegistration(1, viewModelDistance);


                    if (viewModelDistance != null) {
                        // read ViewModel.distance.get()
                        viewModelDistanceGet = viewModelDistance.get();
                    }


                    // read (ViewModel.distance.get()) + (@string/km)
                    viewModelDistanceGetResourcesGetStringKm = (viewModelDistanceGet) + (mboundView2.getResources().getString(R.string.km));
            }
            // The pending amount is shown as a plus sign, then the Rs string resource, then the
            // value.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.pendingPaymentAmt
                        viewModelPendingPaymentAmt = viewModel.pendingPaymentAmt;
                    }
                    updateRegistration(2, viewModelPendingPaymentAmt);


                    if (viewModelPendingPaymentAmt != null) {
                        // read ViewModel.pendingPaymentAmt.get()
                        viewModelPendingPaymentAmtGet = viewModelPendingPaymentAmt.get();
                    }


                    // read (@string/Rs) + (ViewModel.pendingPaymentAmt.get())
                    viewModelPendingPaymentAmtGetResourcesGetStringRsViewModelPendingPaymentAmtGet = (mboundView7.getResources().getString(R.string.Rs)) + (viewModelPendingPaymentAmtGet);
                    // read ("+") + ((@string/Rs) + (ViewModel.pendingPaymentAmt.get()))
                    viewModelPendingPaymentAmtGetResourcesGetStringRsViewModelPendingPaymentAmtGet1 = ("+") + (viewModelPendingPaymentAmtGetResourcesGetStringRsViewModelPendingPaymentAmtGet);
            }
            // The same payable cost feeds two views: mboundView11 and totalFare. Each view gets
            // its own string, built from its own view's resources.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.payableCost
                        viewModelPayableCost = viewModel.payableCost;
                    }
                    updateRegistration(3, viewModelPayableCost);


                    if (viewModelPayableCost != null) {
                        // read ViewModel.payableCost.get()
                        viewModelPayableCostGet = viewModelPayableCost.get();
                    }


                    // read (@string/Rs) + (ViewModel.payableCost.get())
                    viewModelPayableCostGetResourcesGetStringRsViewModelPayableCostGet = (mboundView11.getResources().getString(R.string.Rs)) + (viewModelPayableCostGet);
                    viewModelPayableCostGetResourcesGetStringRsViewModelPayableCostGet1 = (totalFare.getResources().getString(R.string.Rs)) + (viewModelPayableCostGet);
            }
            // The third-party charges text has the same form as the pending amount: a plus sign,
            // the Rs resource, then the value.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.thirdPartyCharges
                        viewModelThirdPartyCharges = viewModel.thirdPartyCharges;
                    }
                    updateRegistration(4, viewModelThirdPartyCharges);


                    if (viewModelThirdPartyCharges != null) {
                        // read ViewModel.thirdPartyCharges.get()
                        viewModelThirdPartyChargesGet = viewModelThirdPartyCharges.get();
                    }


                    // read (@string/Rs) + (ViewModel.thirdPartyCharges.get())
                    viewModelThirdPartyChargesGetResourcesGetStringRsViewModelThirdPartyChargesGet = (mboundView5.getResources().getString(R.string.Rs)) + (viewModelThirdPartyChargesGet);
                    // read ("+") + ((@string/Rs) + (ViewModel.thirdPartyCharges.get()))
                    thirdPartyChargesText = ("+") + (viewModelThirdPartyChargesGetResourcesGetStringRsViewModelThirdPartyChargesGet);
            }
            // A true value maps to View.VISIBLE and a false or missing value maps to View.GONE. A
            // null view model therefore hides the pending-payment row.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.pendingPaymentVisibility
                        viewModelPendingPaymentVisibility = viewModel.pendingPaymentVisibility;
                    }
                    updateRegistration(5, viewModelPendingPaymentVisibility);


                    if (viewModelPendingPaymentVisibility != null) {
                        // read ViewModel.pendingPaymentVisibility.get()
                        viewModelPendingPaymentVisibilityGet = viewModelPendingPaymentVisibility.get();
                    }
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelPendingPaymentVisibilityGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read (ViewModel.pendingPaymentVisibility.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelPendingPaymentVisibilityViewVISIBLEViewGONE = ((viewModelPendingPaymentVisibilityGet) ? (View.VISIBLE) : (View.GONE));
            }
            // A discount is shown with a leading minus sign before the Rs resource and the value.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.discount
                        viewModelDiscount = viewModel.discount;
                    }
                    updateRegistration(6, viewModelDiscount);


                    if (viewModelDiscount != null) {
                        // read ViewModel.discount.get()
                        viewModelDiscountGet = viewModelDiscount.get();
                    }


                    // read (@string/Rs) + (ViewModel.discount.get())
                    viewModelDiscountGetResourcesGetStringRsViewModelDiscountGet = (mboundView10.getResources().getString(R.string.Rs)) + (viewModelDiscountGet);
                    // read ("-") + ((@string/Rs) + (ViewModel.discount.get()))
                    discountText = ("-") + (viewModelDiscountGetResourcesGetStringRsViewModelDiscountGet);
            }
            // The total bill is the Rs resource followed by the value, with no sign.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.totalBill
                        viewModelTotalBill = viewModel.totalBill;
                    }
                    updateRegistration(7, viewModelTotalBill);


                    if (viewModelTotalBill != null) {
                        // read ViewModel.totalBill.get()
                        viewModelTotalBillGet = viewModelTotalBill.get();
                    }


                    // read (@string/Rs) + (ViewModel.totalBill.get())
                    viewModelTotalBillGetResourcesGetStringRsViewModelTotalBillGet = (mboundView8.getResources().getString(R.string.Rs)) + (viewModelTotalBillGet);
            }
            // The tripFare bit is 0x100, so this mask is 0x800 or 0x400 or 0x100, which gives
            // 0xd00.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.tripFare
                        viewModelTripFare = viewModel.tripFare;
                    }
                    updateRegistration(8, viewModelTripFare);


                    if (viewModelTripFare != null) {
                        // read ViewModel.tripFare.get()
                        viewModelTripFareGet = viewModelTripFare.get();
                    }


                    // read (@string/Rs) + (ViewModel.tripFare.get())
                    viewModelTripFareGetResourcesGetStringRsViewModelTripFareGet = (mboundView3.getResources().getString(R.string.Rs)) + (viewModelTripFareGet);
            }
            // The gstCost bit is 0x200, giving 0xe00. Its text starts with a plus sign, the same
            // as the other added charges.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.gstCost
                        viewModelGstCost = viewModel.gstCost;
                    }
                    updateRegistration(9, viewModelGstCost);


                    if (viewModelGstCost != null) {
                        // read ViewModel.gstCost.get()
                        viewModelGstCostGet = viewModelGstCost.get();
                    }


                    // read (@string/Rs) + (ViewModel.gstCost.get())
                    viewModelGstCostGetResourcesGetStringRsViewModelGstCostGet = (mboundView4.getResources().getString(R.string.Rs)) + (viewModelGstCostGet);
                    // read ("+") + ((@string/Rs) + (ViewModel.gstCost.get()))
                    viewModelGstCostGetResourcesGetStringRsViewModelGstCostGet1 = ("+") + (viewModelGstCostGetResourcesGetStringRsViewModelGstCostGet);
            }
        }
        // Views are written in a second phase using the same masks as the reads, so a view is only
        // set when its string was computed in this pass; otherwise the local would still be null.
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, discountText);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelPayableCostGetResourcesGetStringRsViewModelPayableCostGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalFare, viewModelPayableCostGetResourcesGetStringRsViewModelPayableCostGet1);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDistanceGetResourcesGetStringKm);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTripFareGetResourcesGetStringRsViewModelTripFareGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGstCostGetResourcesGetStringRsViewModelGstCostGet1);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, thirdPartyChargesText);
        }
        // Only the LinearLayout row's visibility is bound here; its child views keep whatever the
        // layout gives them.
        if ((dirtyFlags & 0xc20L) != 0) {

                this.mboundView6.setVisibility(viewModelPendingPaymentVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPendingPaymentAmtGetResourcesGetStringRsViewModelPendingPaymentAmtGet1);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTotalBillGetResourcesGetStringRsViewModelTotalBillGet);
        }
        // Reward points are shown as the raw field value, with no prefix or suffix.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRewardPointsGet);
        }
    }
}
