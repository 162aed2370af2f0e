/*
 * Binds tracker_screen and keeps one live expression: the visibility of a private text view
 * follows viewModel.trackingInfoShowEmptyListVisibility, an ObservableInt. Three dirty bits feed
 * executeBindings: 0x1 when that observable reports a change through onFieldChange, 0x2 when
 * setViewModel swaps the model, and 0x4 from invalidateAll. Each rebind snapshots and clears the
 * bits, points the listener registration in slot 0 at the current model's observable, and applies
 * the value read from it. The constructor maps ten view slots and ends with invalidateAll, so a
 * first rebind is scheduled straight away.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.viewmodel.dashboard.HomeMapViewModel;

public class TrackerScreenBindingImpl extends TrackerScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_layout_first_name, 2);
        sViewsWithIds.put(R.id.from_date, 3);
        sViewsWithIds.put(R.id.to_date, 4);
        sViewsWithIds.put(R.id.btn_go, 5);
        sViewsWithIds.put(R.id.totalOnlineDuration, 6);
        sViewsWithIds.put(R.id.totalDuration, 7);
        sViewsWithIds.put(R.id.trackingInfoRecycleVIew, 8);
        sViewsWithIds.put(R.id.trackingInfoShowBottomProgress, 9);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView emptyListTextView;

    public TrackerScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 for the root, 1 for the empty-list text view, which has no entry in
        // sViewsWithIds, and 2 to 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TrackerScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable registration, index 0, which executeBindings uses for the
        // visibility field.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (EditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (EditText) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[8]
            , (ProgressBar) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Kept private because only executeBindings updates it.
        this.emptyListTextView = (TextView) bindings[1];
        this.emptyListTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is distinct from the observable bit (0x1) and the setViewModel bit (0x2),
                // yet still falls inside the 0x7 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        if (60 == variableId) {
            setViewModel((HomeMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under id 60, the same id that setVariable routes here.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 matches updateRegistration(0, ...) in executeBindings, so the object
                // here is the visibility ObservableInt.
                return onChangeViewModelTrackingInfoShowEmptyListVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTrackingInfoShowEmptyListVisibility(ObservableInt ViewModelTrackingInfoShowEmptyListVisibility, int fieldId) {
        // Field id 0 is what an ObservableInt sends when its value is set, so only a whole-value
        // change sets bit 0x1; returning true asks the framework to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives mid-pass sets bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTrackingInfoShowEmptyListVisibilityGet = 0;
        ObservableInt viewModelTrackingInfoShowEmptyListVisibility = null;
        HomeMapViewModel viewModel = mViewModel;

        // Any of the three bits causes a re-read; e.g. after setViewModel, dirtyFlags is 0x2, 0x2
        // & 0x7 is nonzero, and the new model's value is applied.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.trackingInfoShowEmptyListVisibility
                    viewModelTrackingInfoShowEmptyListVisibility = viewModel.trackingInfoShowEmptyListVisibility;
                }
                // Moves the listener to the current observable, or drops it when the model or the
                // field is null, so a replaced model's field no longer triggers rebinds.
                updateRegistration(0, viewModelTrackingInfoShowEmptyListVisibility);

                // With no model or no field the value stays 0, which is View.VISIBLE, so the
                // empty-list text is shown.
                if (viewModelTrackingInfoShowEmptyListVisibility != null) {
                    // read viewModel.trackingInfoShowEmptyListVisibility.get()
                    viewModelTrackingInfoShowEmptyListVisibilityGet = viewModelTrackingInfoShowEmptyListVisibility.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyListTextView.setVisibility(viewModelTrackingInfoShowEmptyListVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
