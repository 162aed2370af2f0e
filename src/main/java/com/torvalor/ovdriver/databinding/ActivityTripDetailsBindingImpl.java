/*
 * Fills a trip details screen from a TripDetailsViewModel's earning record and a DecimalFormat,
 * both set through setVariable or their own setters. Each setter records a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock, reads the
 * earning, works out labels, texts and visibilities, and writes only the views whose inputs
 * changed. A view model change or a full invalidation refreshes every bound view, while a format
 * change alone re-renders only the four amount texts.
 */
package com.torvalor.ovdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.firebase.Timestamp;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.DriverEarningDetail;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;

import java.util.Date;

/**
 * Binds no observable fields (local field count 0), so changes reach it only through the two
 * setters or invalidateAll.
 */
public class ActivityTripDetailsBindingImpl extends ActivityTripDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 17 to 43 in the bindings array;
        // slots 0 to 16 hold the views that carry expressions, which mapBindings finds through
        // their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookingCancelled, 17);
        sViewsWithIds.put(R.id.outstationTripEndKM, 18);
        sViewsWithIds.put(R.id.outstationLayout, 19);
        sViewsWithIds.put(R.id.outstationBookingType, 20);
        sViewsWithIds.put(R.id.outstationPickUpDateTime, 21);
        sViewsWithIds.put(R.id.outstationReturnDateTimeLayout, 22);
        sViewsWithIds.put(R.id.outstationReturnDateTime, 23);
        sViewsWithIds.put(R.id.outstationCabType, 24);
        sViewsWithIds.put(R.id.tripStartKMLayout, 25);
        sViewsWithIds.put(R.id.outstationTripStartKM, 26);
        sViewsWithIds.put(R.id.tripEndKMLayout, 27);
        sViewsWithIds.put(R.id.layout_collected_amount, 28);
        sViewsWithIds.put(R.id.collected_amount, 29);
        sViewsWithIds.put(R.id.earningCost, 30);
        sViewsWithIds.put(R.id.layout_trip_bonus, 31);
        sViewsWithIds.put(R.id.tripBonus, 32);
        sViewsWithIds.put(R.id.layout_reward_amount, 33);
        sViewsWithIds.put(R.id.reward_amount, 34);
        sViewsWithIds.put(R.id.layout_pickup_bonus, 35);
        sViewsWithIds.put(R.id.pickupBonus, 36);
        sViewsWithIds.put(R.id.layout_incentive, 37);
        sViewsWithIds.put(R.id.incentive, 38);
        sViewsWithIds.put(R.id.layout_netearning, 39);
        sViewsWithIds.put(R.id.net_earning, 40);
        sViewsWithIds.put(R.id.layout_receivable_amount_from_ov, 41);
        sViewsWithIds.put(R.id.receivableAmountHeader, 42);
        sViewsWithIds.put(R.id.receivableAmountFromOV, 43);
    }
    /**
     * The root and the numbered views have no public field on the base binding; each number is the
     * view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * 44 is the size of the bindings array, one slot per mapped view, with slot 0 holding the root
     * RelativeLayout.
     */
    public ActivityTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields and hands the base class, by slot, the views it exposes as public
        // fields; a wrong index here would cast the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, which
        // leaves the tag free for other code.
        this.dropAddress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.pickupAddress.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up from that view;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x4, the full-invalidation bit, which falls inside both the 0x6
        // and 0x7 masks, so the next pass recomputes and writes every bound view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1, 0x2 and 0x4 are ever stored in mDirtyFlags, so a nonzero value means
            // a setter or invalidateAll ran since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setDecimalFormat((java.text.DecimalFormat) variable);
        }
        else if (60 == variableId) {
            setViewModel((com.torvalor.ovdriver.viewmodel.dashboard.earning.TripDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDecimalFormat(@Nullable java.text.DecimalFormat DecimalFormat) {
        // The field is stored first, then bit 0x1 is set under the lock; requestRebind only
        // schedules executeBindings rather than running it here.
        this.mDecimalFormat = DecimalFormat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvalor.ovdriver.viewmodel.dashboard.earning.TripDetailsViewModel ViewModel) {
        // Bit 0x2 makes the next pass re-read every field of the earning, not only the amounts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setter called while views are being
        // written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.text.DecimalFormat decimalFormat = mDecimalFormat;
        com.torvalor.ovdriver.viewmodel.dashboard.earning.TripDetailsViewModel viewModel = mViewModel;

        // These defaults are what the views get when the view model or its earning is null: no
        // text for addresses and cab type, the fare label, the txt_na invoice text, zero amounts,
        // and a cost of 0.0 that hides the zero-cost rows.
        Earning viewModelEarning = null;
        boolean viewModelEarningBookingCancelled = false;
        java.lang.String viewModelEarningTripDurationInMIN = null;
        java.lang.String viewModelEarningDropAddress = null;
        java.lang.String viewModelEarningTripDistanceInKM = null;
        java.lang.String viewModelEarningInvoiceNo = null;
        java.lang.String viewModelEarningCabType = null;
        java.lang.String viewModelEarningPickUpAddress = null;
        Timestamp viewModelEarningBookingTimeStamp = null;
        Date bookingDate = null;
        long tripDurationMinutes = 0;
        boolean invoiceNoIsNull = false;
        java.lang.String fareLabel = null;
        java.lang.String tripDistanceText = null;
        java.lang.String tripDurationText = null;
        java.lang.String bookingTimeText = null;
        java.lang.String bookingDateText = null;
        java.lang.String invoiceNoText = null;
        DriverEarningDetail viewModelEarningDriverEarningDetail = null;
        double viewModelEarningCost = 0.0;
        double viewModelEarningPendingPaymentAmount = 0.0;
        double serviceTaxCost = 0.0;
        double gstCost = 0.0;
        java.lang.String costFormatted = null;
        java.lang.String pendingPaymentFormatted = null;
        java.lang.String serviceTaxFormatted = null;
        java.lang.String gstFormatted = null;
        java.lang.String costText = null;
        java.lang.String pendingPaymentText = null;
        java.lang.String serviceTaxText = null;
        java.lang.String gstText = null;
        int zeroCostVisibility = 0;
        int pendingPaymentVisibility = 0;

        // 0x7 covers any of the three inputs; the earning is fetched once here and serves both the
        // trip section and the amount section.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.earning
                    viewModelEarning = viewModel.getEarning();
                }

                // Trip fields, labels and visibilities are recomputed only for bits 0x2 or 0x4; a
                // DecimalFormat change alone skips them, and those views are left as they are at
                // the end.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModelEarning != null) {
                            viewModelEarningBookingCancelled = viewModelEarning.isBookingCancelled();
                            viewModelEarningTripDurationInMIN = viewModelEarning.getTripDurationInMIN();
                            viewModelEarningDropAddress = viewModelEarning.getDropAddress();
                            viewModelEarningTripDistanceInKM = viewModelEarning.getTripDistanceInKM();
                            viewModelEarningInvoiceNo = viewModelEarning.getInvoiceNo();
                            viewModelEarningCabType = viewModelEarning.getCabType();
                            viewModelEarningPickUpAddress = viewModelEarning.getPickUpAddress();
                            viewModelEarningBookingTimeStamp = viewModelEarning.getBookingTimeStamp();
                        }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelEarningBookingCancelled) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                            // a cancelled booking shows the cancellation charge instead of the fare
                            fareLabel = ((viewModelEarningBookingCancelled) ? (mboundView10.getResources().getString(R.string.lable_cancellation_charge)) : (mboundView10.getResources().getString(R.string.lable_fare)));
                            // The duration is a number of minutes, e.g. "75". A decimal part is
                            // dropped, and a blank, null or non-numeric value counts as 0.
                            tripDurationMinutes = parseDurationMinutes(viewModelEarningTripDurationInMIN);
                            // Appends the unit to the text as stored, e.g. "12.5" becomes "12.5
                            // km"; the distance is not parsed as a number.
                            tripDistanceText = (viewModelEarningTripDistanceInKM) + (" km");
                            invoiceNoIsNull = ((viewModelEarningInvoiceNo) == (null));
                        if((dirtyFlags & 0x6L) != 0) {
                            // Bit 0x8 (invoice present) gates the "#" text further down and 0x10
                            // marks the null case; both are set only on a pass that read the
                            // earning.
                            if(invoiceNoIsNull) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                            // A missing timestamp leaves bookingDate null, and that null is passed
                            // on to both formatting calls.
                            if (viewModelEarningBookingTimeStamp != null) {
                                bookingDate = viewModelEarningBookingTimeStamp.toDate();
                            }
                            // Utility turns the whole minutes into the duration text written to
                            // mboundView1.
                            tripDurationText = Utility.timeConvert(tripDurationMinutes);
                            // Time and date come from the same Date with two patterns: a 12-hour
                            // clock with an AM/PM marker, and a day, abbreviated month and
                            // four-digit year.
                            bookingTimeText = Utility.convertDateToString(bookingDate, "hh:mm aa");
                            bookingDateText = Utility.convertDateToString(bookingDate, "dd-MMM-yyyy");
                }

                // Amounts are read on every pass with any dirty bit, so a new DecimalFormat
                // reformats them from the current earning.
                if (viewModelEarning != null) {
                    viewModelEarningDriverEarningDetail = viewModelEarning.getDriverEarningDetail();
                    viewModelEarningCost = viewModelEarning.getCost();
                    viewModelEarningPendingPaymentAmount = viewModelEarning.getPendingPaymentAmount();
                }
                // Without a driver earning detail, both tax amounts stay 0.0.
                if (viewModelEarningDriverEarningDetail != null) {
                    serviceTaxCost = viewModelEarningDriverEarningDetail.getServiceTaxCost();
                    gstCost = viewModelEarningDriverEarningDetail.getGstCost();
                }
                // One format applies to all four amounts, e.g. a "0.00" pattern turns a cost of
                // 250.0 into "250.00"; without a format the four strings stay null.
                if (decimalFormat != null) {
                    costFormatted = decimalFormat.format(viewModelEarningCost);
                    pendingPaymentFormatted = decimalFormat.format(viewModelEarningPendingPaymentAmount);
                    serviceTaxFormatted = decimalFormat.format(serviceTaxCost);
                    gstFormatted = decimalFormat.format(gstCost);
                }
                // The cost is shown as the Rs resource text, a space and the amount, while the
                // three other amounts get a leading "- " so they read as deductions from it.
                costText = (mboundView11.getResources().getString(R.string.Rs)) + (" " + costFormatted);
                pendingPaymentText = "- " + mboundView16.getResources().getString(R.string.Rs) + " " + pendingPaymentFormatted;
                serviceTaxText = "- " + mboundView12.getResources().getString(R.string.Rs) + " " + serviceTaxFormatted;
                gstText = "- " + mboundView13.getResources().getString(R.string.Rs) + " " + gstFormatted;

                if ((dirtyFlags & 0x6L) != 0) {
                    // The cost test is exact equality, so 0.0 hides the rows and 0.01 shows them;
                    // a pending amount must be strictly positive, so 0.0 or a negative value hides
                    // its row.
                    boolean zeroCost = viewModelEarningCost == 0.0;
                    boolean hasPendingPayment = viewModelEarningPendingPaymentAmount > 0.0;
                    if((dirtyFlags & 0x6L) != 0) {
                        if(zeroCost) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(hasPendingPayment) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // The same zeroCostVisibility drives both mboundView14 and mboundView9, so
                    // they appear and disappear together.
                    zeroCostVisibility = zeroCost ? View.GONE : View.VISIBLE;
                    pendingPaymentVisibility = hasPendingPayment ? View.VISIBLE : View.GONE;
                }
        }

        // On a pass with a non-null invoice number, e.g. "1024", the text becomes "#1024".
        if ((dirtyFlags & 0x8L) != 0) {
            invoiceNoText = "#" + viewModelEarningInvoiceNo;
        }
        // A null number shows the txt_na resource; when bits 0x2 and 0x4 are both clear,
        // invoiceNoText is reset, but it is never written because the view block below is skipped
        // as well.
        if ((dirtyFlags & 0x6L) != 0) {
            if (invoiceNoIsNull) {
                invoiceNoText = mboundView8.getResources().getString(R.string.txt_na);
            }
        } else {
            invoiceNoText = null;
        }

        // Views fed by earning fields are written only when the view model changed or everything
        // was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dropAddress, viewModelEarningDropAddress);
            TextViewBindingAdapter.setText(this.mboundView1, tripDurationText);
            TextViewBindingAdapter.setText(this.mboundView10, fareLabel);
            this.mboundView14.setVisibility(zeroCostVisibility);
            this.mboundView15.setVisibility(pendingPaymentVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, tripDistanceText);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEarningCabType);
            TextViewBindingAdapter.setText(this.mboundView4, bookingTimeText);
            TextViewBindingAdapter.setText(this.mboundView5, bookingDateText);
            TextViewBindingAdapter.setText(this.mboundView8, invoiceNoText);
            this.mboundView9.setVisibility(zeroCostVisibility);
            TextViewBindingAdapter.setText(this.pickupAddress, viewModelEarningPickUpAddress);
        }
        // The four amount texts are written for any dirty bit, and this is the only output a
        // DecimalFormat change produces.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, costText);
            TextViewBindingAdapter.setText(this.mboundView12, serviceTaxText);
            TextViewBindingAdapter.setText(this.mboundView13, gstText);
            TextViewBindingAdapter.setText(this.mboundView16, pendingPaymentText);
        }
    }

    /**
     * Beyond the note at the call site: surrounding spaces are trimmed, exponent forms parse
     * ("1.5e2" gives 150), "-5" gives -5, "NaN" gives 0, and a value too large for a long becomes
     * Long.MAX_VALUE through the cast.
     */
    private static long parseDurationMinutes(java.lang.String text) {
        if (text == null) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * No observable fields are bound, so no field change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Bit 0x1 marks the DecimalFormat, 0x2 the view model and 0x4 a full invalidation; the
     * all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
