/*
 * Shows a bottom sheet where the driver enters an amount to pay against an outstanding balance,
 * and passes that amount to a listener when it is valid. The balance text arrives through the
 * fragment arguments, so it survives recreation; the listener lives in a field that onCreate
 * refills when it is empty. showDetail takes the figure after the first '-' in the balance, puts
 * it in the amount field and wires the Pay button. The button accepts an entry of at least 100 and
 * no more than that figure.
 */
package com.torvalor.ovdriver.view.fragment.dashboard.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.BottomsheetPaymentTransactionDetailsBinding;

public class PaymentTransactionDetailsBottomsheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = PaymentTransactionDetailsBottomsheetFragment.class.getSimpleName();
    private BottomsheetPaymentTransactionDetailsBinding mViewBinding;
    private TransactionDetailsBottomsheetResult mBottomsheetResult;
    /**
     * Raw balance text from the arguments, which showDetail expects to hold a '-' before the
     * amount.
     */
    private String closingBalance;
    /**
     * Figure parsed from closingBalance; it is both the prefilled entry and the upper limit for a
     * payment.
     */
    private String totalAmount;

    /** The system recreates the sheet through this one; the balance comes back from the arguments. */
    public PaymentTransactionDetailsBottomsheetFragment() {
    }

    public PaymentTransactionDetailsBottomsheetFragment(TransactionDetailsBottomsheetResult
                                                         transactionDetailsBottomsheetResult,
                                                        String closingBalance) {
        this.mBottomsheetResult = transactionDetailsBottomsheetResult;
        Bundle args = new Bundle();
        args.putString("closingBalance", closingBalance);
        setArguments(args);
    }

    public interface TransactionDetailsBottomsheetResult{
        void onPayButtonClick(double totalAmount, double rewardAmount);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This key must match the one written by the two-argument constructor.
        closingBalance = requireArguments().getString("closingBalance");
        // A recreated sheet gets its listener back from the screen beside it that opened it.
        if (mBottomsheetResult == null) {
            mBottomsheetResult = Utility.fragmentBeside(this, TransactionDetailsBottomsheetResult.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.bottomsheet_payment_transaction_details, null, false);
        setCancelable(true);
        showDetail();
        return mViewBinding.getRoot();
    }

    private void showDetail() {
        // Splitting "-250" on '-' gives an empty first part and "250" second, so the sheet shows
        // 250.
        totalAmount = closingBalance.split("-")[1];
        mViewBinding.totalAmount.setText(totalAmount);
        // A balance of 80 leaves the amount field disabled, while 250 keeps it editable;
        // Double.parseDouble throws NumberFormatException if the text is not numeric.
        mViewBinding.totalAmount.setEnabled(Double.parseDouble(totalAmount) >= 100);
        onPayButtonClick();
    }

    private void onPayButtonClick() {
        mViewBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double payableAmount;
                // Blank text and unparsable text both become 0.0, which always fails the check
                // below and shows the low-amount message.
                try {
                    payableAmount = Double.parseDouble(mViewBinding.totalAmount.getText().toString().trim().isEmpty()
                            ? "0.0" : mViewBinding.totalAmount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    payableAmount = 0.0;
                }
                // With a balance of 250, an entry of 150 is sent and 300 is refused; the reward
                // amount passed on is always 0.
                if (payableAmount >= 100 && payableAmount <= Double.parseDouble(totalAmount)) {
                    mBottomsheetResult.onPayButtonClick(payableAmount, 0);
                    dismiss();
                }else {
                    // Entries at or below 100 get the low-amount message; any other rejected entry
                    // exceeds the balance and gets the general amount message.
                    Utility.showToast(requireContext(), payableAmount <= 100
                            ? getString(R.string.less_amount_error): getString(R.string.amount_error));
                }
            }
        });
    }
}
