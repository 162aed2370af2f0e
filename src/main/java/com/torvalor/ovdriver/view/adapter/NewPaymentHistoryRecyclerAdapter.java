/*
 * Shows a driver's payment history as one merged list of booking earnings and reward transactions,
 * followed by a single "load more" card. updateList pulls three lists out of a BookingTransaction:
 * an ordered id list that fixes row order, plus the earnings and rewards those ids refer to. For
 * each row, onBindViewHolder looks the id up in both lists, then shows either the earning card,
 * with a fare breakdown chosen by payment type and amounts, or the reward card. The load-more
 * button calls back through LoadMoreClick so the host can fetch more and call updateList again.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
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
import com.torvalor.ovdriver.model.payment.pojo.BookingTransaction;
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NewPaymentHistoryRecyclerAdapter extends RecyclerView.Adapter<NewPaymentHistoryRecyclerAdapter.BookingRecyclerViewHolder> {


    /**
     * The lists start empty, so the adapter shows nothing until updateList supplies data.
     */
    private ArrayList<Earning> earningList = new ArrayList<>();
    private ArrayList<RewardTransaction> rewardList = new ArrayList<>();
    /**
     * Ids in display order; each id is matched case-insensitively against earning and reward ids.
     */
    private ArrayList<String> sortedIdList = new ArrayList<>();
    private final Context context;
    private final DecimalFormat decimalFormat;
    private final LoadMoreClick LoadMoreClickListener;

    public NewPaymentHistoryRecyclerAdapter(Context context, BookingTransaction bookingTransaction, LoadMoreClick clickListener) {
        this.context = context;
        // "##.##" prints at most two decimals and drops trailing zeros, e.g. 12.5 gives "12.5" and
        // 100.0 gives "100"; Locale.US symbols keep the decimal point a dot whatever the device
        // locale.
        this.decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        this.LoadMoreClickListener = clickListener;
    }

    @NonNull
    @Override
    public BookingRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEarningsDataBinding itemPaymentListBinding =




                DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_earnings_data, parent, false);
        return new BookingRecyclerViewHolder(itemPaymentListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingRecyclerViewHolder holder, int position) {
        // The extra last position holds the "load more" card
        if(position == sortedIdList.size() && !sortedIdList.isEmpty()) {
            holder.itemPaymentListBinding.rewardCard.setVisibility(View.GONE);
            holder.itemPaymentListBinding.itemLayout.setVisibility(View.GONE);
            holder.itemPaymentListBinding.loadMoreCard.setVisibility(View.VISIBLE);
            // The listener is set on every bind of the card, replacing any earlier one on a reused
            // holder.
            holder.itemPaymentListBinding.loadMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoadMoreClickListener.onLoadMoreClick();
                }
            });
        } else {
            // Hidden here because a holder last used for the load-more card may come back as a
            // history row.
            holder.itemPaymentListBinding.loadMoreCard.setVisibility(View.GONE);

            String id = sortedIdList.get(position);
            boolean isEarningCard = false;
            Earning innerEarning = null;
            RewardTransaction rewardTransaction = null;
            // Both lists are scanned in full for each row; on duplicate ids the last match in each
            // list wins.
            for (Earning earning : earningList) {
                if(id.equalsIgnoreCase(earning.getId())) {
                    innerEarning = earning;
                    isEarningCard = true;
                }
            }

            // A reward match clears isEarningCard, so an id present in both lists is shown as a
            // reward.
            for (RewardTransaction transaction : rewardList) {
                if(id.equalsIgnoreCase(transaction.getId())) {
                    isEarningCard = false;
                    rewardTransaction = transaction;
                }
            }

            if(isEarningCard) {
                holder.itemPaymentListBinding.itemLayout.setVisibility(View.VISIBLE);
                holder.itemPaymentListBinding.rewardCard.setVisibility(View.GONE);

                // The booking timestamp is converted with toDate() and shown as relative time.
                holder.itemPaymentListBinding.timeStampBooking.setText(Utility.getTimeAgo(innerEarning.getBookingTimeStamp().toDate()));
                holder.itemPaymentListBinding.setPosition(position);
                holder.itemPaymentListBinding.setEarning(innerEarning);

                // The breakdown rows are set up only when earning detail exists; without it they
                // are left as they are.
                if (innerEarning.getDriverEarningDetail() != null) {
                    // Total fare, divider and collected amount start hidden; only the cash branch
                    // with a non-negative balance shows the collected amount again.
                    holder.itemPaymentListBinding.layoutTotalFair.setVisibility(View.GONE);
                    holder.itemPaymentListBinding.divider.setVisibility(View.GONE);
                    holder.itemPaymentListBinding.layoutCollectedAmount.setVisibility(View.GONE);

                    // The third-party charge always gets its text, but its row is shown only when
                    // the charge is above zero.
                    String thirdPartyCharges = "+ " + context.getString(R.string.Rs) + " " + decimalFormat.format(innerEarning.getThirdPartyCharges());
                    holder.itemPaymentListBinding.thirdPartyCharges.setText(thirdPartyCharges);
                    holder.itemPaymentListBinding.layoutThirdPartyCharges.setVisibility(innerEarning.getThirdPartyCharges()> 0 ? View.VISIBLE : View.GONE);

                    // Cash rides compare what the driver earned with the cash collected in hand.
                    if("CASH".equalsIgnoreCase(innerEarning.getPaymentType())) {
                        // A negative result means more cash was collected than earned, e.g.
                        // earning 80 and collected 100 gives -20, so the deductions (service
                        // charge, GST, round-off, pending payment, reward) are listed instead of
                        // the earning line.
                        if((innerEarning.getDriverEarningDetail().getDriverEarning()) - innerEarning.getCollectedAmount() < 0) {
                            if(innerEarning.getAppliedRewardAmount() > 0) {
                                holder.itemPaymentListBinding.layoutRewardAmount.setVisibility(View.VISIBLE);
                            } else {
                                holder.itemPaymentListBinding.layoutRewardAmount.setVisibility(View.GONE);
                            }
                            // A cancelled booking with a cost above zero shows only the driver
                            // earning, in either cash case.
                            if(innerEarning.isBookingCancelled() && innerEarning.getCost() > 0.0) {
                                showOnlyDriverEarning(holder, context.getString(R.string.Rs) + " " + decimalFormat.format(innerEarning.getDriverEarningDetail().getDriverEarning()));
                            }
                            else {
                                // The earning row is hidden here, the reverse of what
                                // showOnlyDriverEarning does.
                                holder.itemPaymentListBinding.layoutYourEarning.setVisibility(View.GONE);
                                holder.itemPaymentListBinding.layoutGstCharge.setVisibility(View.VISIBLE);
                                holder.itemPaymentListBinding.layoutRoundOff.setVisibility(View.VISIBLE);
                                holder.itemPaymentListBinding.layoutServiceCharge.setVisibility(View.VISIBLE);

                                if(innerEarning.getPendingPaymentAmount() > 0) {
                                    holder.itemPaymentListBinding.layoutPendingPayment.setVisibility(View.VISIBLE);
                                } else {
                                    holder.itemPaymentListBinding.layoutPendingPayment.setVisibility(View.GONE);
                                }
                                // Each deduction is shown with a "- " prefix before the currency.
                                holder.itemPaymentListBinding.serviceCost.setText("- " + context.getString(R.string.Rs) + " " + decimalFormat.format(innerEarning.getDriverEarningDetail().getServiceTaxCost()));
                                holder.itemPaymentListBinding.gstCost.setText("- " + context.getString(R.string.Rs) + " " + decimalFormat.format(innerEarning.getDriverEarningDetail().getGstCost()));
                                holder.itemPaymentListBinding.gstRoundUpCost.setText("- " + context.getString(R.string.Rs) + " " + decimalFormat.format(innerEarning.getDriverEarningDetail().getRoundUpGstCost()));

                                String pendingAmount = "- " + context.getString(R.string.Rs) + " " + decimalFormat.format(innerEarning.getPendingPaymentAmount());
                                holder.itemPaymentListBinding.pendingPayment.setText(pendingAmount);

                                // The reward amount uses two leading spaces instead of a sign; its
                                // row was shown or hidden above by whether the applied reward is
                                // above zero.
                                String rewardAmount = "  " + context.getString(R.string.Rs) + " " + decimalFormat.format(innerEarning.getAppliedRewardAmount());
                                holder.itemPaymentListBinding.rewardAmount.setText(rewardAmount);
                            }
                        }
                        else {
                            // A non-negative balance, e.g. earning 120 and collected 100 gives 20,
                            // shows the collected amount as a deduction followed by the earning
                            // line.
                            if(innerEarning.isBookingCancelled() && innerEarning.getCost() > 0.0) {
                                showOnlyDriverEarning(holder, context.getString(R.string.Rs) + " " + decimalFormat.format(innerEarning.getDriverEarningDetail().getDriverEarning()));
                            }
                            else {
                                holder.itemPaymentListBinding.layoutRewardAmount.setVisibility(View.GONE);
                                // This row stays visible after showOnlyDriverEarning below,
                                // because that method does not touch layoutCollectedAmount.
                                holder.itemPaymentListBinding.layoutCollectedAmount.setVisibility(View.VISIBLE);
                                String collectedAmount = "- " + context.getString(R.string.Rs) + " " + decimalFormat.format(innerEarning.getCollectedAmount());
                                holder.itemPaymentListBinding.collectedAmount.setText(collectedAmount);
                                String earningCost = "  " + context.getString(R.string.Rs) + " " + decimalFormat.format(innerEarning.getDriverEarningDetail().getDriverEarning());
                                showOnlyDriverEarning(holder, earningCost);
                            }
                        }

                    }
                    else {
                        //showOnly Driver Earning
                        showOnlyDriverEarning(holder, context.getString(R.string.Rs) + " " + decimalFormat.format(innerEarning.getDriverEarningDetail().getDriverEarning()));
                    }
                }

                // Spot, outstation and rental bookings each set the booking-type label; any other
                // type leaves the label unchanged.
                if(innerEarning.getBookingType() == AppConstants.BookingType.SPOT_BOOKING) {
                    holder.itemPaymentListBinding.bookingTypeLayout.setText(context.getString(R.string.text_spot_booking));
                }
                else if(innerEarning.getBookingType() == AppConstants.BookingType.OUTSTATION_BOOKING) {
                    String baseStr = context.getString(R.string.title_outstation);
                    // The outstation info is read without a null check, so outstation bookings
                    // need it set; the suffix is one-way for ONE_WAY_TRIP and round trip for any
                    // other type.
                    String suffixStr = context.getString((innerEarning.getOutstationInfoForBookingRequest()).getOutstationType() == AppConstants.OutstationBookingType.ONE_WAY_TRIP ? R.string.one_way_trip : (R.string.round_trip));
                    String completeStr = baseStr+ ": " + suffixStr;

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(completeStr);
                    // The first colour covers the title and the colon, the second covers the rest.
                    // For a 10-character title the first span runs from 0 to 11 and the second
                    // starts at 11, so the space after the colon takes the second colour.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.torvalor_logo_color)), 0,baseStr.length() + 1,  Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.button_color_green)),baseStr.length() + 1 , completeStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.itemPaymentListBinding.bookingTypeLayout.setText(spannableStringBuilder);

                }
                else if(innerEarning.getBookingType() == AppConstants.BookingType.RENTAL_BOOKING) {
                    holder.itemPaymentListBinding.bookingTypeLayout.setText(context.getString(R.string.title_rental));
                }


            } else if (rewardTransaction != null) {
                holder.itemPaymentListBinding.rewardCard.setVisibility(View.VISIBLE);
                holder.itemPaymentListBinding.itemLayout.setVisibility(View.GONE);
                holder.itemPaymentListBinding.setPosition(position);
                holder.itemPaymentListBinding.setRewardTransaction(rewardTransaction);
                // Reward timestamps are in seconds; multiplying by 1000L gives milliseconds in
                // long arithmetic for Date.
                holder.itemPaymentListBinding.timestamp.setText(Utility.getTimeAgo(new Date(rewardTransaction.getTimestamp() * 1000L)));
            } else {
                holder.itemPaymentListBinding.rewardCard.setVisibility(View.GONE);
                holder.itemPaymentListBinding.itemLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // One more than the id count leaves room for the load-more card; an empty or null id list
        // shows no rows and no card.
        return sortedIdList != null && !sortedIdList.isEmpty() ?  sortedIdList.size() + 1 : 0;
    }

    public void updateList(BookingTransaction bookingTransaction){
        // Each list is replaced only when the transaction carries it, so a missing part keeps the
        // previous data; the new lists are kept by reference.
        if (bookingTransaction.getHistoryItemsOrder() != null){
            sortedIdList = bookingTransaction.getHistoryItemsOrder();
        }
        if (bookingTransaction.getRewardHistory() != null) {
            rewardList = bookingTransaction.getRewardHistory();
        }
        if (bookingTransaction.getBookingHistory() != null) {
            earningList = bookingTransaction.getBookingHistory();
        }
    }

    /**
     * Hides every breakdown and bonus row and shows only the earning line with the given text; it
     * leaves the third-party, collected-amount and total-fare rows as they are.
     */
    private void showOnlyDriverEarning(BookingRecyclerViewHolder holder, String earningCost) {
        holder.itemPaymentListBinding.layoutPendingPayment.setVisibility(View.GONE);
        holder.itemPaymentListBinding.layoutGstCharge.setVisibility(View.GONE);
        holder.itemPaymentListBinding.layoutRoundOff.setVisibility(View.GONE);
        holder.itemPaymentListBinding.layoutServiceCharge.setVisibility(View.GONE);
        holder.itemPaymentListBinding.layoutRewardAmount.setVisibility(View.GONE);

        holder.itemPaymentListBinding.layoutYourEarning.setVisibility(View.VISIBLE);
        holder.itemPaymentListBinding.earningCost.setText(earningCost);
        holder.itemPaymentListBinding.layoutPickupBonus.setVisibility(View.GONE);
        holder.itemPaymentListBinding.layoutTripBonus.setVisibility(View.GONE);
        holder.itemPaymentListBinding.layoutIncentive.setVisibility(View.GONE);
        holder.itemPaymentListBinding.layoutNetearning.setVisibility(View.GONE);
    }

    /**
     * Holds the row binding so onBindViewHolder can switch between the earning, reward and
     * load-more sections of one layout.
     */
    static class BookingRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemEarningsDataBinding itemPaymentListBinding;
        public BookingRecyclerViewHolder(ItemEarningsDataBinding itemPaymentListBinding) {
            super(itemPaymentListBinding.getRoot());
            this.itemPaymentListBinding = itemPaymentListBinding;
        }
    }

    /**
     * Implemented by the host to load more history when the load-more card's button is tapped.
     */
    public interface LoadMoreClick{
        void onLoadMoreClick();
    }
}
