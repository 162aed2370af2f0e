/*
 * Concrete binding for spot_booking_dashboard with no binding expressions: it resolves the views
 * once and afterwards only tracks a dirty flag. The public constructor calls mapBindings to fill a
 * twelve-slot array, using sViewsWithIds to place each view that has an id. The private
 * constructor then hands those slots to the abstract parent. invalidateAll sets a flag and
 * requests a rebind, executeBindings clears the flag without touching any view, and setViewModel
 * only stores the model.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.spot_booking.SpotBookingHomeViewModel;

public class SpotBookingDashboardBindingImpl extends SpotBookingDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1; each index here must match a cast in
        // the private constructor, e.g. addressBarCardView at 3 becomes the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapLayout, 1);
        sViewsWithIds.put(R.id.locationPinImageView, 2);
        sViewsWithIds.put(R.id.addressBarCardView, 3);
        sViewsWithIds.put(R.id.sourceAddressBar, 4);
        sViewsWithIds.put(R.id.setPickUpLocationPinImageView, 5);
        sViewsWithIds.put(R.id.destinationAddressBar, 6);
        sViewsWithIds.put(R.id.setDropLocationPinImageView, 7);
        sViewsWithIds.put(R.id.setLocationByPin, 8);
        sViewsWithIds.put(R.id.tripStatusButtonLayout, 9);
        sViewsWithIds.put(R.id.submitSpotBookingRequest, 10);
        sViewsWithIds.put(R.id.exitSpotBookingProcess, 11);
    }

    public SpotBookingDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SpotBookingDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (TextView) bindings[6]
            , (Button) bindings[11]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[7]
            , (AppCompatButton) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (AppCompatButton) bindings[10]
            , (LinearLayout) bindings[9]
            );
        // Clears the tag that was read during mapping; setRootTag then stores this binding on the
        // root view so the binding can be looked up from the view later.
        this.mainRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets; any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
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
        // Only variable id 60 is handled; any other id returns false, so a caller setting
        // variables generically can tell the variable was ignored.
        if (60 == variableId) {
            setViewModel((SpotBookingHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpotBookingHomeViewModel ViewModel) {
        // Stores the reference only, with no dirty bit and no rebind request; executeBindings
        // reads nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind consists only of this clearing, so hasPendingBindings turns false without
            // any view being updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
