/*
 * Keeps the rating views in step with a RatingViewModel through eleven dirty bits: nine follow the
 * model's observable fields, one follows the model reference, and one stands for a full
 * invalidation. setViewModel and the field-change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits, re-reads each observable whose mask matches,
 * moves listeners onto the current observables, and writes only the views those bits affect. The
 * nine observables use local field slots 0 to 8, and slot i always pairs with flag bit 1 << i in
 * updateRegistration, onFieldChange and the masks.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.R;

/**
 * Binds the overall rating, the rating count, the per-star bars (rating count as max), the empty
 * message and the bottom loader to RatingViewModel.
 */
public class ActivityRatingBindingImpl extends ActivityRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id, not by binding tag: text_rating goes to slot 10 and
        // review_recyclerview to slot 11, matching the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_rating, 10);
        sViewsWithIds.put(R.id.review_recyclerview, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Tagged views without ids: slot 2 shows the count text, 3 to 7 are the bars for five down to
     * one stars, and 8 is the empty-list message.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 9 are views found by their binding tags, and 10 and 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local field slots, one per observable the model exposes; slot 9
        // is bottomProgress and slot 1 is the rating bar, both kept by the superclass.
        super(bindingComponent, root, 9
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RatingBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears each tag that mapBindings used to find the view.
        this.bottomProgress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.ratingBar.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone refreshes everything, because every read and write mask in
                // executeBindings includes that bit.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any model or field
            // change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted; any other id returns false and changes nothing. Passing
        // a value that is not a RatingViewModel for id 60 throws ClassCastException at the cast.
        if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.RatingViewModel ViewModel) {
        // The field is written before the bit is set, so the pass scheduled below reads the new
        // reference.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every mask, so a new model makes every observable be re-read, every
            // listener move to the new model's fields, and every view be rewritten.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of this binding under the same id 60 that setVariable accepts.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when an observable registered in a slot reports a change. The
        // slot number picks the handler, and a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverAllRating((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeViewModelNoOfRatings((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTotalRating5((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTotalRating4((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTotalRating3((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelTotalRating2((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelTotalRating1((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelShowEmptyListVisbility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelBottomProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverAllRating(androidx.databinding.ObservableFloat ViewModelOverAllRating, int fieldId) {
        // A new value set on these observables is reported with field id 0; any other id returns
        // false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in every star bar's mask, so a new total count rescales all five bars as well as
     * rewriting the count text.
     */
    private boolean onChangeViewModelNoOfRatings(androidx.databinding.ObservableInt ViewModelNoOfRatings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each star handler sets only its own bit; for example, 0x4 here refreshes one bar through
     * mask 0x606 and leaves the count text, mask 0x602, untouched.
     */
    private boolean onChangeViewModelTotalRating5(androidx.databinding.ObservableInt ViewModelTotalRating5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalRating4(androidx.databinding.ObservableInt ViewModelTotalRating4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalRating3(androidx.databinding.ObservableInt ViewModelTotalRating3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalRating2(androidx.databinding.ObservableInt ViewModelTotalRating2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalRating1(androidx.databinding.ObservableInt ViewModelTotalRating1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 is matched only by mask 0x680, so only the empty-message visibility is rewritten.
     */
    private boolean onChangeViewModelShowEmptyListVisbility(androidx.databinding.ObservableInt ViewModelShowEmptyListVisbility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 is matched only by mask 0x700, which drives bottomProgress alone.
     */
    private boolean onChangeViewModelBottomProgress(androidx.databinding.ObservableInt ViewModelBottomProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: the bar shows 0, the count
        // text reads "0", each star bar is 0 of 0, and both visibilities are 0, which is
        // View.VISIBLE.
        androidx.databinding.ObservableFloat viewModelOverAllRating = null;
        float viewModelOverAllRatingGet = 0f;
        androidx.databinding.ObservableInt viewModelNoOfRatings = null;
        int viewModelNoOfRatingsGet = 0;
        androidx.databinding.ObservableInt viewModelTotalRating5 = null;
        int viewModelTotalRating5Get = 0;
        androidx.databinding.ObservableInt viewModelTotalRating4 = null;
        int viewModelTotalRating4Get = 0;
        androidx.databinding.ObservableInt viewModelTotalRating3 = null;
        int viewModelTotalRating3Get = 0;
        androidx.databinding.ObservableInt viewModelTotalRating2 = null;
        int viewModelTotalRating2Get = 0;
        androidx.databinding.ObservableInt viewModelTotalRating1 = null;
        int viewModelTotalRating1Get = 0;
        androidx.databinding.ObservableInt viewModelShowEmptyListVisbility = null;
        int viewModelShowEmptyListVisbilityGet = 0;
        androidx.databinding.ObservableInt viewModelBottomProgress = null;
        int viewModelBottomProgressGet = 0;
        // Read once so the whole pass uses a single model reference even if setViewModel runs
        // meanwhile.
        com.torvalor.ovdriver.viewmodel.dashboard.RatingViewModel viewModel = mViewModel;

        // 0x7ff covers all eleven bits, so this block runs whenever the pass has anything to do.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x601 combines the overall rating bit 0x1 with the model bit 0x200 and the
            // invalidate bit 0x400.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overAllRating
                        viewModelOverAllRating = viewModel.overAllRating;
                    }
                    // Moves slot 0's listener to the current observable and drops the earlier one;
                    // with null, the slot ends up unregistered, so a null model stops updates from
                    // the old model's field.
                    updateRegistration(0, viewModelOverAllRating);

                    if (viewModelOverAllRating != null) {
                        // read viewModel.overAllRating.get()
                        viewModelOverAllRatingGet = viewModelOverAllRating.get();
                    }
            }

            // 0x67e adds the five star bits to the count's own bit because every bar's setMax
            // needs the count; a change in the three-star value, 0x10, therefore also re-reads
            // noOfRatings.
            if ((dirtyFlags & 0x67eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noOfRatings
                        viewModelNoOfRatings = viewModel.noOfRatings;
                    }
                    updateRegistration(1, viewModelNoOfRatings);

                    if (viewModelNoOfRatings != null) {
                        // read viewModel.noOfRatings.get()
                        viewModelNoOfRatingsGet = viewModelNoOfRatings.get();
                    }
            }

            // 0x606 includes the count bit 0x2, so a new count re-reads all five star values,
            // because each bar's max and progress are written together.
            if ((dirtyFlags & 0x606L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalRating5
                        viewModelTotalRating5 = viewModel.totalRating5;
                    }
                    updateRegistration(2, viewModelTotalRating5);

                    if (viewModelTotalRating5 != null) {
                        // read viewModel.totalRating5.get()
                        viewModelTotalRating5Get = viewModelTotalRating5.get();
                    }
            }

            if ((dirtyFlags & 0x60aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalRating4
                        viewModelTotalRating4 = viewModel.totalRating4;
                    }
                    updateRegistration(3, viewModelTotalRating4);

                    if (viewModelTotalRating4 != null) {
                        // read viewModel.totalRating4.get()
                        viewModelTotalRating4Get = viewModelTotalRating4.get();
                    }
            }

            if ((dirtyFlags & 0x612L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalRating3
                        viewModelTotalRating3 = viewModel.totalRating3;
                    }
                    updateRegistration(4, viewModelTotalRating3);

                    if (viewModelTotalRating3 != null) {
                        // read viewModel.totalRating3.get()
                        viewModelTotalRating3Get = viewModelTotalRating3.get();
                    }
            }

            if ((dirtyFlags & 0x622L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalRating2
                        viewModelTotalRating2 = viewModel.totalRating2;
                    }
                    updateRegistration(5, viewModelTotalRating2);

                    if (viewModelTotalRating2 != null) {
                        // read viewModel.totalRating2.get()
                        viewModelTotalRating2Get = viewModelTotalRating2.get();
                    }
            }

            if ((dirtyFlags & 0x642L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalRating1
                        viewModelTotalRating1 = viewModel.totalRating1;
                    }
                    updateRegistration(6, viewModelTotalRating1);

                    if (viewModelTotalRating1 != null) {
                        // read viewModel.totalRating1.get()
                        viewModelTotalRating1Get = viewModelTotalRating1.get();
                    }
            }

            // 0x680 and 0x700 each pair one visibility field with the model and invalidate bits.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmptyListVisbility
                        viewModelShowEmptyListVisbility = viewModel.showEmptyListVisbility;
                    }
                    updateRegistration(7, viewModelShowEmptyListVisbility);

                    if (viewModelShowEmptyListVisbility != null) {
                        // read viewModel.showEmptyListVisbility.get()
                        viewModelShowEmptyListVisbilityGet = viewModelShowEmptyListVisbility.get();
                    }
            }

            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomProgress
                        viewModelBottomProgress = viewModel.bottomProgress;
                    }
                    updateRegistration(8, viewModelBottomProgress);

                    if (viewModelBottomProgress != null) {
                        // read viewModel.bottomProgress.get()
                        viewModelBottomProgressGet = viewModelBottomProgress.get();
                    }
            }
        }
        // Every write mask below is contained in the read mask for its values, so a view is only
        // written with values read in this same pass.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, viewModelOverAllRatingGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The count becomes decimal text, so 42 is shown as "42".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, java.lang.String.valueOf(viewModelNoOfRatingsGet));
        }
        if ((dirtyFlags & 0x606L) != 0) {

            // Max is set before progress because ProgressBar clamps progress to its max: with max
            // 100, setProgress(150) and then setMax(200) would leave 100, while this order gives
            // 150 of 200. A count of 0 makes the bar empty whatever the star value.
            this.mboundView3.setMax(viewModelNoOfRatingsGet);
            this.mboundView3.setProgress(viewModelTotalRating5Get);
        }
        if ((dirtyFlags & 0x60aL) != 0) {

            this.mboundView4.setMax(viewModelNoOfRatingsGet);
            this.mboundView4.setProgress(viewModelTotalRating4Get);
        }
        if ((dirtyFlags & 0x612L) != 0) {

            this.mboundView5.setMax(viewModelNoOfRatingsGet);
            this.mboundView5.setProgress(viewModelTotalRating3Get);
        }
        if ((dirtyFlags & 0x622L) != 0) {

            this.mboundView6.setMax(viewModelNoOfRatingsGet);
            this.mboundView6.setProgress(viewModelTotalRating2Get);
        }
        if ((dirtyFlags & 0x642L) != 0) {

            this.mboundView7.setMax(viewModelNoOfRatingsGet);
            this.mboundView7.setProgress(viewModelTotalRating1Get);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The model's int goes straight to setVisibility, so it must be View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView8.setVisibility(viewModelShowEmptyListVisbilityGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Same rule as above for the bottom loader held by the superclass.
            this.bottomProgress.setVisibility(viewModelBottomProgressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.overAllRating
        flag 1 (0x2L): viewModel.noOfRatings
        flag 2 (0x4L): viewModel.totalRating5
        flag 3 (0x8L): viewModel.totalRating4
        flag 4 (0x10L): viewModel.totalRating3
        flag 5 (0x20L): viewModel.totalRating2
        flag 6 (0x40L): viewModel.totalRating1
        flag 7 (0x80L): viewModel.showEmptyListVisbility
        flag 8 (0x100L): viewModel.bottomProgress
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
