/*
 * Lists driver earnings, one row per booking, and decides for each row which lines of the charge
 * breakdown to show. The constructor and updateList each build a private filtered copy of the
 * given list, using different rules, and onBindViewHolder reads only that copy. For cash bookings
 * it compares the driver's earning with the cash collected and shows either the deductions or the
 * collected amount with the earning. Cancelled bookings with a cost, and non-cash bookings, go to
 * showOnlyDriverEarning, which hides the charge lines and shows the earning alone. One shared
 * DecimalFormat formats every amount.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.databinding.ItemEarningsDataBinding;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class PaymentRecyclerAdapter extends RecyclerView.Adapter<PaymentRecyclerAdapter.BookingRecyclerViewHolder> {

    private final Context context;
    /**
     * The pattern "##.##" with US symbols prints at most two decimals, drops trailing zeros, uses
     * a dot and no grouping, and rounds half-even; e.g. 12.50 gives "12.5", 3.0 gives "3" and
     * 100.456 gives "100.46".
     */
    private final DecimalFormat decimalFormat;
    private ArrayList<Earning> earningList;

    public PaymentRecyclerAdapter(Context context, ArrayList<Earning> earningList) {
        this.context = context;
        // Starts from a new list, so a null argument leaves the adapter empty and later changes to
        // the caller's list are not seen.
        this.earningList = new ArrayList<>();
        this.decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        if (earningList != null) {
            for (int i = 0; i < earningList.size(); i++) {
                // Keeps only entries that have an earning detail and a driver earning of at least
                // 1; e.g. 0.5 is dropped and 1.0 is kept.
                if (earningList.get(i).getDriverEarningDetail() != null && earningList.get(i).getDriverEarningDetail().getDriverEarning() >= 1) {
                    this.earningList.add(earningList.get(i));
                }
            }
        }
    }

    @NonNull
    @Override
    public BookingRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEarningsDataBinding itemPaymentListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_earnings_data, parent, false);
        return new BookingRecyclerViewHolder(itemPaymentListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingRecyclerViewHolder bookingRecyclerViewHolder, int i) {
        Earning earning = earningList.get(i);
        // Position and earning go to the layout's binding variables before any view below is
        // changed.
        bookingRecyclerViewHolder.itemPaymentListBinding.setPosition(i);
        bookingRecyclerViewHolder.itemPaymentListBinding.setEarning(earning);

        // Rows without an earning detail get only the binding variables; none of the visibility or
        // text changes below run for them.
        if (earning.getDriverEarningDetail() != null) {
            // These three lines are hidden first so a recycled row starts from a known state; only
            // the collected-amount branch turns one back on.
            bookingRecyclerViewHolder.itemPaymentListBinding.layoutTotalFair.setVisibility(View.GONE);
            bookingRecyclerViewHolder.itemPaymentListBinding.divider.setVisibility(View.GONE);
            bookingRecyclerViewHolder.itemPaymentListBinding.layoutCollectedAmount.setVisibility(View.GONE);

            if ("CASH".equalsIgnoreCase(earning.getPaymentType())) {
                // A negative result means more cash was collected than the driver earned. E.g.
                // earning 80 and collected 100 give -20 and the deductions view, while earning 100
                // and collected 80 give 20 and the collected-amount view.
                double deductionAmount = earning.getDriverEarningDetail().getDriverEarning() - earning.getCollectedAmount();
                if (deductionAmount < 0) {
                    // The reward line shows only when a reward above 0 was applied.
                    if (earning.getAppliedRewardAmount() > 0) {
                        bookingRecyclerViewHolder.itemPaymentListBinding.layoutRewardAmount.setVisibility(View.VISIBLE);
                    } else {
                        bookingRecyclerViewHolder.itemPaymentListBinding.layoutRewardAmount.setVisibility(View.GONE);
                    }

                    // A cancelled booking with a cost above 0 shows only the earning on both sides
                    // of the deduction check.
                    if (earning.isBookingCancelled() && earning.getCost() > 0) { //cancelled booking
                        String yourEarning = context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getDriverEarningDetail().getDriverEarning());
                        showOnlyDriverEarning(bookingRecyclerViewHolder, yourEarning);
                    } else {
                        // In the deductions view the earning line is hidden and earningCost is
                        // left unset.
                        bookingRecyclerViewHolder.itemPaymentListBinding.layoutYourEarning.setVisibility(View.GONE);

                        bookingRecyclerViewHolder.itemPaymentListBinding.layoutGstCharge.setVisibility(View.VISIBLE);
                        bookingRecyclerViewHolder.itemPaymentListBinding.layoutRoundOff.setVisibility(View.VISIBLE);
                        bookingRecyclerViewHolder.itemPaymentListBinding.layoutServiceCharge.setVisibility(View.VISIBLE);
                        // The pending line is shown only for an amount above 0, but its text is
                        // set below in either case.
                        if (earning.getPendingPaymentAmount() > 0) {
                            bookingRecyclerViewHolder.itemPaymentListBinding.layoutPendingPayment.setVisibility(View.VISIBLE);
                        } else {
                            bookingRecyclerViewHolder.itemPaymentListBinding.layoutPendingPayment.setVisibility(View.GONE);
                        }
                        // Each charge is shown as a deduction, prefixed with "- " and the currency
                        // string from R.string.Rs.
                        String serviceCharge = "- " + context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getDriverEarningDetail().getServiceTaxCost());
                        bookingRecyclerViewHolder.itemPaymentListBinding.serviceCost.setText(serviceCharge);
                        String gstCharge = "- " + context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getDriverEarningDetail().getGstCost());
                        bookingRecyclerViewHolder.itemPaymentListBinding.gstCost.setText(gstCharge);
                        String roundOffCharge = "- " + context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getDriverEarningDetail().getRoundUpGstCost());
                        bookingRecyclerViewHolder.itemPaymentListBinding.gstRoundUpCost.setText(roundOffCharge);
                        String pendingCharge = "- " + context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getPendingPaymentAmount());
                        bookingRecyclerViewHolder.itemPaymentListBinding.pendingPayment.setText(pendingCharge);
                        // The reward text is set even when its line was hidden above; it takes a
                        // two-space prefix instead of a minus.
                        String rewardAmount = "  " + context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getAppliedRewardAmount());
                        bookingRecyclerViewHolder.itemPaymentListBinding.rewardAmount.setText(rewardAmount);
                    }
                } else {
                    if (earning.isBookingCancelled() && earning.getCost() > 0) { //cancelled booking
                        String yourEarning = context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getDriverEarningDetail().getDriverEarning());
                        showOnlyDriverEarning(bookingRecyclerViewHolder, yourEarning);
                    } else {
                        bookingRecyclerViewHolder.itemPaymentListBinding.layoutRewardAmount.setVisibility(View.GONE);
                        // The collected line is made visible before showOnlyDriverEarning runs,
                        // and that method leaves it alone, so the row ends with both the collected
                        // amount and the earning.
                        bookingRecyclerViewHolder.itemPaymentListBinding.layoutCollectedAmount.setVisibility(View.VISIBLE);
                        String collectedAmount = "- " + context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getCollectedAmount());
                        bookingRecyclerViewHolder.itemPaymentListBinding.collectedAmount.setText(collectedAmount);

                        String yourEarning = "  " + context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getDriverEarningDetail().getDriverEarning());
                        showOnlyDriverEarning(bookingRecyclerViewHolder, yourEarning);
                    }
                }
            } else {
                // Any payment type other than CASH, compared ignoring case, shows just the
                // earning.
                String yourEarning = context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getDriverEarningDetail().getDriverEarning());
                showOnlyDriverEarning(bookingRecyclerViewHolder, yourEarning);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list is never null after construction, because both the constructor and updateList
        // assign a new list.
        return earningList != null ? earningList.size() : 0;
    }

    /**
     * Replaces the copy with a new filtered one and does not notify the RecyclerView, so the
     * caller must. The argument must not be null, since the loop reads it directly.
     */
    public void updateList(ArrayList<Earning> earningList) {
        this.earningList = new ArrayList<>();
        for (Earning earning : earningList) {
            // Keeps every booking that was not cancelled, even one without an earning detail, and
            // a cancelled one only when its detail shows an earning above 0. E.g. a cancelled
            // booking with earning 0 is dropped, while the constructor's filter ignores the cancel
            // state.
            if ((earning.getDriverEarningDetail() != null && earning.getDriverEarningDetail().getDriverEarning() > 0) || !earning.isBookingCancelled()) {
                this.earningList.add(earning);
            }
        }
    }

    static class BookingRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemEarningsDataBinding itemPaymentListBinding;

        public BookingRecyclerViewHolder(ItemEarningsDataBinding itemPaymentListBinding) {
            super(itemPaymentListBinding.getRoot());
            this.itemPaymentListBinding = itemPaymentListBinding;
        }
    }

    /**
     * Hides the pending, GST, round-off, service and reward lines, shows the earning line and
     * writes the given text into it; the total fare, divider and collected lines stay as the
     * caller set them.
     */
    private void showOnlyDriverEarning(@NonNull BookingRecyclerViewHolder bookingRecyclerViewHolder, String yourEarning) {
        bookingRecyclerViewHolder.itemPaymentListBinding.layoutPendingPayment.setVisibility(View.GONE);
        bookingRecyclerViewHolder.itemPaymentListBinding.layoutGstCharge.setVisibility(View.GONE);
        bookingRecyclerViewHolder.itemPaymentListBinding.layoutRoundOff.setVisibility(View.GONE);
        bookingRecyclerViewHolder.itemPaymentListBinding.layoutServiceCharge.setVisibility(View.GONE);
        bookingRecyclerViewHolder.itemPaymentListBinding.layoutRewardAmount.setVisibility(View.GONE);
        bookingRecyclerViewHolder.itemPaymentListBinding.layoutYourEarning.setVisibility(View.VISIBLE);
        bookingRecyclerViewHolder.itemPaymentListBinding.earningCost.setText(yourEarning);
    }
}
