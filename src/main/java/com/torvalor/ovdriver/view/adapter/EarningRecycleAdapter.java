/*
 * Shows per-booking earning breakdowns in a RecyclerView, one item_earnings_data row per Earning.
 * Each bind first resets the row's visibility. When the item has an earning detail, every money
 * field is then written as a string prefixed with the Rs resource. Some amounts go through a
 * two-decimal DecimalFormat with US symbols; others are appended raw. The booking type sets a
 * label, drawn as a two-colour span for outstation trips. Taps go to the caller's listener,
 * throttled by one timestamp shared by all rows.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ItemEarningsDataBinding;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class EarningRecycleAdapter extends RecyclerView.Adapter<EarningRecycleAdapter.EarningRecyclerViewHolder> {

    private final Context context;
    /**
     * Not final, because updateList can replace it; a null list gives zero rows.
     */
    private ArrayList<Earning> earningList;
    private final OnItemClickedListener listener;
    /**
     * Elapsed-realtime of the last accepted tap on any row. Starting at 0 lets the first tap
     * through unless the device booted less than the threshold ago.
     */
    private long mLastClickTime = 0;
    /**
     * The pattern keeps at most two fraction digits and drops trailing zeros, and US symbols force
     * '.' as the separator. So 12.5 prints "12.5", 3.456 prints "3.46", 4.0 prints "4", and 0.5
     * prints ".5" because no integer digit is required.
     */
    private final DecimalFormat decimalFormat;

    public interface OnItemClickedListener {
        void onClicked(Earning earning);
    }


    public EarningRecycleAdapter(Context context, ArrayList<Earning> earningList, OnItemClickedListener listener) {
        this.context = context;
        this.earningList = earningList;
        this.listener = listener;
        decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
    }

    @NonNull
    @Override
    public EarningRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEarningsDataBinding itemEarningsDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_earnings_data,
                parent,
                false
        );

        return new EarningRecyclerViewHolder(itemEarningsDataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull EarningRecyclerViewHolder holder, int position) {

        final Earning earning = earningList.get(position);
        holder.itemEarningsDataBinding.timeStampBooking.setText(Utility.getTimeAgo(earning.getBookingTimeStamp().toDate()));
        // Rows are recycled, so views toggled for an earlier item are reset on every bind. The
        // reward card and load-more button are hidden on every bind.
        holder.itemEarningsDataBinding.rewardCard.setVisibility(View.GONE);
        holder.itemEarningsDataBinding.loadMoreButton.setVisibility(View.GONE);
        holder.itemEarningsDataBinding.layoutReceivableAmountFromOv.setVisibility(View.VISIBLE);
        holder.itemEarningsDataBinding.earningDetailsHeader.setVisibility(View.VISIBLE);
        holder.itemEarningsDataBinding.setPosition(position);
        holder.itemEarningsDataBinding.setEarning(earning);

        // Without an earning detail, only the date, position, item, click handler, booking type
        // label and pickup-bonus visibility are set.
        if (earning.getDriverEarningDetail() != null) {

            String fareCostString = "  " + context.getString(R.string.Rs) + " " + earning.getCost();
            holder.itemEarningsDataBinding.fareCost.setText(fareCostString);

            String serviceTaxCost = "- " + context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getDriverEarningDetail().getServiceTaxCost());
            holder.itemEarningsDataBinding.serviceCost.setText(serviceTaxCost);

            // Third-party charges are shown with '+', while the service tax and GST lines use '-'.
            // The charge row appears only when the charge is above zero.
            String thirdPartyCharges = "+ " + context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getThirdPartyCharges());
            holder.itemEarningsDataBinding.thirdPartyCharges.setText(thirdPartyCharges);
            holder.itemEarningsDataBinding.layoutThirdPartyCharges.setVisibility(earning.getThirdPartyCharges() > 0 ? View.VISIBLE : View.GONE);

            String gstCost = "- " + context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getDriverEarningDetail().getGstCost());
            holder.itemEarningsDataBinding.gstCost.setText(gstCost);

            // Formatted with a new DecimalFormat of the same pattern and symbols, so the output
            // matches decimalFormat's.
            String roundUpGstCost = "- " + context.getString(R.string.Rs) + " " + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(earning.getDriverEarningDetail().getRoundUpGstCost());
            holder.itemEarningsDataBinding.gstRoundUpCost.setText(roundUpGstCost);

            String collectedAmount;
            // A cancelled booking short-circuits before getPaymentType is read. Otherwise a
            // payment type equal to "ONLINE", ignoring case, also shows 0. Other items show the
            // formatted collected amount; for example, 250.50 becomes "250.5" after the Rs string.
            if (earning.isBookingCancelled() || earning.getPaymentType().equalsIgnoreCase("ONLINE")) {
                collectedAmount = context.getString(R.string.Rs) + " 0";
            } else {
                collectedAmount = context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getCollectedAmount());
            }
            holder.itemEarningsDataBinding.collectedAmount.setText(collectedAmount);
            // The same collected text fills both the collected line and the headline earning
            // figure, which is labelled as the collected amount.
            holder.itemEarningsDataBinding.earningCost.setText(collectedAmount);
            holder.itemEarningsDataBinding.earningLabel.setText(context.getString(R.string.lable_collected_amount));

            // pending payment
            if(earning.getPendingPaymentAmount()>0){
                // A pending amount above zero is shown as a deduction; zero or less hides the row.
                holder.itemEarningsDataBinding.layoutPendingPayment.setVisibility(View.VISIBLE);
                String pendingpaymentAmount = "- " + context.getString(R.string.Rs) + " " + decimalFormat.format(earning.getPendingPaymentAmount());
                holder.itemEarningsDataBinding.pendingPayment.setText(pendingpaymentAmount);
            }else {
                holder.itemEarningsDataBinding.layoutPendingPayment.setVisibility(View.GONE);
            }

            // The cost, bonuses, incentive, net earning, reward and receivable amounts are
            // appended by plain string conversion rather than decimalFormat.
            String pickupBonus = context.getString(R.string.Rs) + " " + earning.getPickupBonus();
            holder.itemEarningsDataBinding.pickupBonus.setText(pickupBonus);

            String tripBonus = context.getString(R.string.Rs) + " " + earning.getTripBonus();
            holder.itemEarningsDataBinding.tripBonus.setText(tripBonus);

            String incentive = context.getString(R.string.Rs) + " " + earning.getIncentive();
            holder.itemEarningsDataBinding.incentive.setText(incentive);

            String netEarning = context.getString(R.string.Rs) + " " + earning.getNetEarning();
            holder.itemEarningsDataBinding.netEarning.setText(netEarning);

            if (earning.getAppliedRewardAmount() > 0) {
                String rewardAmount = context.getString(R.string.Rs) + " " + earning.getAppliedRewardAmount();
                holder.itemEarningsDataBinding.rewardAmount.setText(rewardAmount);
                holder.itemEarningsDataBinding.layoutRewardAmount.setVisibility(View.VISIBLE);
            } else {
                holder.itemEarningsDataBinding.layoutRewardAmount.setVisibility(View.GONE);
            }

            // A negative receivable turns the header red and shows the pay-to-company text. Zero
            // or above restores the colours and text the holder captured at inflation, so a row
            // reused after a negative item does not stay red.
            if(earning.getReceivableAmountFromOV() < 0.0){
                holder.itemEarningsDataBinding.receivableAmountHeader.setTextColor(ContextCompat.getColor(context,R.color.red));
                holder.itemEarningsDataBinding.receivableAmountHeader.setText(context.getString(R.string.text_amount_pay_to_company));
            } else {
                holder.itemEarningsDataBinding.receivableAmountHeader.setTextColor(holder.defaultReceivableHeaderColors);
                holder.itemEarningsDataBinding.receivableAmountHeader.setText(holder.defaultReceivableHeaderText);
            }
            String receivableAmountFromOV = context.getString(R.string.Rs) + " " + earning.getReceivableAmountFromOV();
            holder.itemEarningsDataBinding.receivableAmountFromOV.setText(receivableAmountFromOV);
        }

        holder.itemEarningsDataBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drops a tap that arrives within DOUBLE_CLICK_THRESHOLD_VALUE of the last
                // accepted tap on any row; only accepted taps update mLastClickTime. The listener
                // gets the item captured at bind time.
                if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                listener.onClicked(earning);
            }
        });

        if (earning.getBookingType() == AppConstants.BookingType.SPOT_BOOKING) {
            holder.itemEarningsDataBinding.bookingTypeLayout.setText(context.getString(R.string.text_spot_booking));
        } else if (earning.getBookingType() == AppConstants.BookingType.OUTSTATION_BOOKING) {
            String baseString = context.getString(R.string.title_outstation);
            // For outstation items getOutstationInfoForBookingRequest must be non-null. Any
            // outstation type other than ONE_WAY_TRIP is labelled as a round trip.
            String status = earning.getOutstationInfoForBookingRequest().getOutstationType() == AppConstants.OutstationBookingType.ONE_WAY_TRIP ? context.getString(R.string.one_way_trip) : context.getString(R.string.round_trip);
            String sourceString = baseString + ": " + status;
            SpannableStringBuilder str = new SpannableStringBuilder(sourceString);
            // Span ends are exclusive. With a title of length 10, the first span colours indices 0
            // to 10, covering the title and its colon. The second colours 11 to the end, covering
            // the space and the trip type.
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.torvalor_logo_color)), 0, baseString.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.button_color_green)), baseString.length() + 1, sourceString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.itemEarningsDataBinding.bookingTypeLayout.setText(str);
        } else if (earning.getBookingType() == AppConstants.BookingType.RENTAL_BOOKING) {
            holder.itemEarningsDataBinding.bookingTypeLayout.setText(context.getString(R.string.title_rental));
        } else {
            // Any other booking type clears the label, so a reused row does not keep an old one.
            holder.itemEarningsDataBinding.bookingTypeLayout.setText("");
        }

        // This runs even when there is no earning detail; a bonus of 0 or less hides the row.
        holder.itemEarningsDataBinding.layoutPickupBonus.setVisibility(earning.getPickupBonus() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return earningList != null ? earningList.size() : 0;
    }

    static class EarningRecyclerViewHolder extends RecyclerView.ViewHolder {

        ItemEarningsDataBinding itemEarningsDataBinding;
        /**
         * Read from the freshly inflated layout, so these hold the layout's defaults before any
         * bind changes them.
         */
        final ColorStateList defaultReceivableHeaderColors;
        final CharSequence defaultReceivableHeaderText;

        public EarningRecyclerViewHolder(@NonNull ItemEarningsDataBinding itemEarningsDataBinding) {
            super(itemEarningsDataBinding.getRoot());
            this.itemEarningsDataBinding = itemEarningsDataBinding;
            defaultReceivableHeaderColors = itemEarningsDataBinding.receivableAmountHeader.getTextColors();
            defaultReceivableHeaderText = itemEarningsDataBinding.receivableAmountHeader.getText();
        }
    }

    /**
     * A null argument is ignored and the current list kept. Only the reference changes here, and
     * the rows redraw once the adapter is notified.
     */
    public void updateList(ArrayList<Earning> earningList) {
        if (earningList != null) {
            this.earningList = earningList;
        }
    }
}
