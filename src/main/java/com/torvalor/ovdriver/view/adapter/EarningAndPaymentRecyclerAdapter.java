/*
 * Shows the driver's payment and earning transactions, one item_payment_earnign row per
 * AccountingData. Each bind derives the row's look from the item. The status code picks a label
 * and colour, and the transaction type and booking data pick the amount labels. Whether there is a
 * booking id or an online payment id picks which detail views appear. A positive driver earning
 * switches from the payment layout to the earning layout and lets a tap open
 * NewTripDetailAvtivity. updateData swaps the whole list and redraws every row.
 */
package com.torvalor.ovdriver.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ItemPaymentEarnignBinding;
import com.torvalor.ovdriver.model.payment.pojo.accounting.AccountingData;
import com.torvalor.ovdriver.view.activity.dashboard.earnings.NewTripDetailAvtivity;

import java.util.ArrayList;

public class EarningAndPaymentRecyclerAdapter extends RecyclerView.Adapter<EarningAndPaymentRecyclerAdapter.ViewHolder> {

    private final Context context;
    /**
     * Public and replaced by updateData. Every bind reads it, so whatever it points to is what
     * gets drawn.
     */
    public ArrayList<AccountingData> accountingDataList;

    public EarningAndPaymentRecyclerAdapter(Context context, ArrayList<AccountingData> payments) {
        this.context = context;
        this.accountingDataList = payments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPaymentEarnignBinding itemPaymentEarningBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_payment_earnign,
                parent,
                false
        );

        return new ViewHolder(itemPaymentEarningBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        AccountingData accountingData = accountingDataList.get(position);
        // Mutates the item itself before the binding reads it. The flag is true only when the
        // transaction type equals "DEBIT" exactly, so "CREDIT", a lowercase "debit" or any other
        // value gives false. A null type throws here.
        accountingData.setAmountPaidToOv(accountingData.getTransactionType().equals("DEBIT"));
        // 101 success, 102 failed, 103 requested, 104 approved, 105 paid, 106 rejected, 107 pending
        switch (accountingData.getTransactionStatus()) {
            case AppConstants.TRANSACTION_STATUS.PAYMENT_STATUS_SUCCESS:
                holder.itemPaymentEarningBinding.status.setText(context.getString(R.string.success));
                holder.itemPaymentEarningBinding.status.setTextColor(context.getColor(R.color.button_color_green));
                break;
            case AppConstants.TRANSACTION_STATUS.TRANSACTION_STATUS_FAILED:
                holder.itemPaymentEarningBinding.status.setText(context.getString(R.string.failed));
                holder.itemPaymentEarningBinding.status.setTextColor(context.getColor(R.color.red));
                break;
            case AppConstants.TRANSACTION_STATUS.TRANSACTION_STATUS_REQUESTED:
                holder.itemPaymentEarningBinding.status.setText(context.getString(R.string.requested));
                holder.itemPaymentEarningBinding.status.setTextColor(context.getColor(R.color.torvalor_logo_color));
                break;
            case AppConstants.TRANSACTION_STATUS.TRANSACTION_STATUS_APPROVED:
                holder.itemPaymentEarningBinding.status.setText(context.getString(R.string.approved));
                holder.itemPaymentEarningBinding.status.setTextColor(context.getColor(R.color.torvalor_logo_color));
                break;
            case AppConstants.TRANSACTION_STATUS.TRANSACTION_STATUS_PAID:
                holder.itemPaymentEarningBinding.status.setText(context.getString(R.string.paid));
                holder.itemPaymentEarningBinding.status.setTextColor(context.getColor(R.color.button_color_green));
                break;
            case AppConstants.TRANSACTION_STATUS.TRANSACTION_STATUS_REJECTED:
                holder.itemPaymentEarningBinding.status.setText(context.getString(R.string.rejected));
                holder.itemPaymentEarningBinding.status.setTextColor(context.getColor(R.color.red));
                break;
            case 107:
                holder.itemPaymentEarningBinding.status.setText(context.getString(R.string.pending));
                holder.itemPaymentEarningBinding.status.setTextColor(context.getColor(R.color.torvalor_logo_color));
                break;
            // Any status code not listed above leaves the status text blank.
            default:
                holder.itemPaymentEarningBinding.status.setText("");
                break;
        }

        holder.itemPaymentEarningBinding.setAccountData(accountingData);
        // For example, a CREDIT entry with booking data is labelled as the booking amount. A
        // CREDIT entry without booking data, or any DEBIT entry, falls back to the
        // collected-amount label.
        holder.itemPaymentEarningBinding.cashLable.setText(accountingData.getTransactionType().equals("CREDIT") && accountingData.getBookingData() != null ? context.getString(R.string.booking_amount) : context.getString(R.string.lable_collected_amount));
        // The detail block and its divider on the next line use the same test: they are shown only
        // when there is an invoice number and the entry is not a reward.
        holder.itemPaymentEarningBinding.earningDetailLl.setVisibility(accountingData.getInvoiceNo() != null && !accountingData.getHasReward() ? View.VISIBLE : View.GONE);
        holder.itemPaymentEarningBinding.view.setVisibility(accountingData.getInvoiceNo() != null && !accountingData.getHasReward() ? View.VISIBLE : View.GONE);

        // Requested, approved and paid entries all show the tentative-amount title, whether or not
        // they carry a reward. For every other status, a reward entry gets the received-reward
        // title and anything else the amount-paid title.
        if (accountingData.getTransactionStatus() == AppConstants.TRANSACTION_STATUS.TRANSACTION_STATUS_REQUESTED ||
                accountingData.getTransactionStatus() == AppConstants.TRANSACTION_STATUS.TRANSACTION_STATUS_APPROVED  ||
                accountingData.getTransactionStatus() == AppConstants.TRANSACTION_STATUS.TRANSACTION_STATUS_PAID) {
            holder.itemPaymentEarningBinding.amountTitle.setText(context.getString(R.string.text_tentative_amount));
        } else {
            if (accountingData.getHasReward()) {
                holder.itemPaymentEarningBinding.amountTitle.setText(context.getString(R.string.text_received_reward));
            } else {
                holder.itemPaymentEarningBinding.amountTitle.setText(context.getString(R.string.text_amount_paied));
            }
        }

        // A booking id takes precedence over an online payment id, so an entry with both is laid
        // out as a booking row and the transaction block is hidden. On booking rows the forward
        // arrow is hidden for rewards.
        if (accountingData.getBookingId() != null) {
            holder.itemPaymentEarningBinding.transactionLayout.setVisibility(View.GONE);
            holder.itemPaymentEarningBinding.invoiceNumber.setVisibility(accountingData.getInvoiceNo() != null ? View.VISIBLE : View.GONE);
            holder.itemPaymentEarningBinding.forwardIcon.setVisibility(accountingData.getHasReward() ? View.GONE : View.VISIBLE);
        } else if (accountingData.getOnlinePaymentId() != null) {
            holder.itemPaymentEarningBinding.transactionLayout.setVisibility(View.VISIBLE);
            holder.itemPaymentEarningBinding.invoiceNumber.setVisibility(View.GONE);
            holder.itemPaymentEarningBinding.forwardIcon.setVisibility(View.GONE);
        } else {
            // With neither id, all three detail views are hidden.
            holder.itemPaymentEarningBinding.transactionLayout.setVisibility(View.GONE);
            holder.itemPaymentEarningBinding.invoiceNumber.setVisibility(View.GONE);
            holder.itemPaymentEarningBinding.forwardIcon.setVisibility(View.GONE);
        }

        // getDate must be non-null; it is converted to a Date and shown as a relative time.
        holder.itemPaymentEarningBinding.timestamp.setText(Utility.getTimeAgo(accountingData.getDate().toDate()));
        // The test is strictly greater than zero, so an earning of 0.0 or a negative earning gets
        // the payment amount layout.
        if (accountingData.getDriverEarning()>0.0){
            holder.itemPaymentEarningBinding.layoutEarningAmount.setVisibility(View.VISIBLE);
            holder.itemPaymentEarningBinding.paymentAmountLayout.setVisibility(View.GONE);
        }else {
            holder.itemPaymentEarningBinding.layoutEarningAmount.setVisibility(View.GONE);
            holder.itemPaymentEarningBinding.paymentAmountLayout.setVisibility(View.VISIBLE);
        }
        // A fresh listener is set on every bind so that it captures this row's current item rather
        // than the one the recycled view showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same test as the layout switch above, so only earning rows open trip
                // details and taps on any other row do nothing. The booking id extra may be null
                // for entries that have no booking.
                if (accountingData.getDriverEarning()>0.0) {
                    Intent newTripDetailInent = new Intent(context, NewTripDetailAvtivity.class);
                    newTripDetailInent.putExtra("KEY_BOOKING_ID", accountingData.getBookingId());
                    newTripDetailInent.putExtra("transactionType", accountingData.getTransactionType());
                    context.startActivity(newTripDetailInent);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return accountingDataList != null ? accountingDataList.size() : 0;
    }

    /**
     * Replaces the list reference, so a null list shows no rows. notifyDataSetChanged redraws
     * every row because no per-item changes are computed.
     */
    public void updateData(ArrayList<AccountingData> transactionList) {
        this.accountingDataList = transactionList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemPaymentEarnignBinding itemPaymentEarningBinding;

        public ViewHolder(@NonNull ItemPaymentEarnignBinding itemPaymentEarningBinding) {
            super(itemPaymentEarningBinding.getRoot());
            this.itemPaymentEarningBinding = itemPaymentEarningBinding;
        }
    }
}
