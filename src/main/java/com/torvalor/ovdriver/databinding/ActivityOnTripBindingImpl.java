/*
 * Fills ActivityOnTripBinding's view fields from the inflated layout and keeps the view model, but
 * binds no values. No observables are watched, setViewModel only stores the reference, and
 * executeBindings just clears the dirty flags. A static table of thirty ids tells mapBindings
 * which slot from 1 to 30 each view goes in. The private constructor then casts every slot to its
 * type, in the order the superclass constructor declares, and keeps the root RelativeLayout from
 * slot 0.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

public class ActivityOnTripBindingImpl extends ActivityOnTripBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices read back in the private constructor, so changing one
        // means changing both places.
        sViewsWithIds.put(R.id.PickAndDropLocationLayout, 1);
        sViewsWithIds.put(R.id.cabType, 2);
        sViewsWithIds.put(R.id.tripAddressHeader, 3);
        sViewsWithIds.put(R.id.tripAddressValue, 4);
        sViewsWithIds.put(R.id.navigationButton, 5);
        sViewsWithIds.put(R.id.spotBookingFareLayout, 6);
        sViewsWithIds.put(R.id.spotBookingFair, 7);
        sViewsWithIds.put(R.id.spotBookingOtp, 8);
        sViewsWithIds.put(R.id.thirdPartyChargesMessage, 9);
        sViewsWithIds.put(R.id.map, 10);
        // Snake-case ids such as waiting_timer_layout still land in the matching camel-case field,
        // through slot 11.
        sViewsWithIds.put(R.id.waiting_timer_layout, 11);
        sViewsWithIds.put(R.id.txtWaitingTimer, 12);
        sViewsWithIds.put(R.id.totalFare, 13);
        sViewsWithIds.put(R.id.customerProfileURL, 14);
        sViewsWithIds.put(R.id.customerName, 15);
        sViewsWithIds.put(R.id.customerContactNumber, 16);
        sViewsWithIds.put(R.id.otpAndButtonParentLayout, 17);
        sViewsWithIds.put(R.id.enterOTPLayout, 18);
        sViewsWithIds.put(R.id.enteredOTPToStartTrip, 19);
        sViewsWithIds.put(R.id.tripStatusButtonLayout, 20);
        sViewsWithIds.put(R.id.tripSubmitButton, 21);
        sViewsWithIds.put(R.id.cancelBookingButton, 22);
        sViewsWithIds.put(R.id.enterOutstationStartEndKMReadingLayout, 23);
        sViewsWithIds.put(R.id.edit_km_btn_layout, 24);
        sViewsWithIds.put(R.id.msg_entered_km_text, 25);
        sViewsWithIds.put(R.id.editKm_btn, 26);
        sViewsWithIds.put(R.id.outstationKMEditTextLayoutHeaderTitle, 27);
        sViewsWithIds.put(R.id.OTPForOutstationStartEndKMReading, 28);
        sViewsWithIds.put(R.id.doSendKMAndVerifyOTP, 29);
        sViewsWithIds.put(R.id.outstationCancelBookingButton, 30);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOnTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots hold the root at index 0 plus the thirty mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityOnTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are passed because nothing is watched, which is why onFieldChange
        // always returns false. A view of the wrong type in the layout makes one of these casts
        // throw during construction.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.EditText) bindings[19]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once the root is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag 0x2 is enough here, since executeBindings tests no bits and only
                // needs the value to be nonzero for hasPendingBindings.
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
        // Id 60 selects the view model; any other id returns false.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.trip.OnTripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.trip.OnTripViewModel ViewModel) {
        // Only the field changes; no flag is set and no rebind or property notice follows, so the
        // views are not updated from the model by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With nothing bound, a pass only clears the flags, which makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so a binding counts as pending until its first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
