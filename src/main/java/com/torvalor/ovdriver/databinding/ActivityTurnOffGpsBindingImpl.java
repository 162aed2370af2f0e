/*
 * Updates a screen's title, button text and location image from one nullable Boolean.
 * setIsCallForGPS, or setVariable with id 27, stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the bits and rewrites the three dependent views.
 * When the value is true, the image is hidden, the button shows btn_turn_on_gps and the title
 * err_gps_off; when it is false or null, the image shows, the button reads btn_ok and the title
 * title_location_background_permission.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalor.ovdriver.R;

public class ActivityTurnOffGpsBindingImpl extends ActivityTurnOffGpsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // image and msg carry no expressions and get slots 4 and 5 by id; slots 0 to 3 hold the
        // root and the three views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.msg, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 6 is the bindings array size, for slots 0 to 5.
     */
    public ActivityTurnOffGpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTurnOffGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing these tags removes the markers used to locate the bound views.
        this.btnTurnOn.setTag(null);
        this.imageLocation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, caught by the 0x3 mask, so all three views are
                // rewritten on the next pass.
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
        // 27 is the id also passed to notifyPropertyChanged; any other id returns false and is not
        // applied.
        if (27 == variableId) {
            setIsCallForGPS((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCallForGPS(@Nullable java.lang.Boolean IsCallForGPS) {
        this.mIsCallForGPS = IsCallForGPS;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a value set during this pass for the
            // following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCallForGPS = mIsCallForGPS;

        java.lang.String btnTurnOnText = null;
        java.lang.String titleText = null;
        int imageLocationVisibility = 0;
        boolean isCallForGPSUnboxed = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // a null value counts as false
                isCallForGPSUnboxed = ViewDataBinding.safeUnbox(isCallForGPS);
            if((dirtyFlags & 0x3L) != 0) {
                if(isCallForGPSUnboxed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // All three results come from the same unboxed value, so the image, the button and
                // the title always switch together.
                imageLocationVisibility = ((isCallForGPSUnboxed) ? (View.GONE) : (View.VISIBLE));
                btnTurnOnText = ((isCallForGPSUnboxed) ? (btnTurnOn.getResources().getString(R.string.btn_turn_on_gps)) : (btnTurnOn.getResources().getString(R.string.btn_ok)));
                titleText = ((isCallForGPSUnboxed) ? (title.getResources().getString(R.string.err_gps_off)) : (title.getResources().getString(R.string.title_location_background_permission)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.btnTurnOn, btnTurnOnText);
            this.imageLocation.setVisibility(imageLocationVisibility);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    /**
     * The layout binds no observable fields, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Bit 0x1 marks the Boolean and 0x2 a full invalidation; the all-ones start value is replaced
     * by 0x2 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
