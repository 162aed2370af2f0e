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
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.databinding.FragmentTransactionDetailBottomSheetBinding;
import com.torvalor.ovdriver.model.driver.pojo.Driver;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Bottom sheet showing the payment amount reduced by the value of the driver's reward points, up to the payment,
 * and forwarding both figures when Pay is tapped.
 */
public class TransactionDetailBottomSheet extends BottomSheetDialogFragment {
    private static final String TAG = TransactionDetailBottomSheet.class.getSimpleName();
    private FragmentTransactionDetailBottomSheetBinding mViewBinding;
    private TransactionDetailsBottomsheetResult mBottomsheetResult;
    private double mCostPerReward;

    /** The system recreates the sheet through this one; the cost per point comes back from the arguments. */
    public TransactionDetailBottomSheet() {
    }

    public TransactionDetailBottomSheet(TransactionDetailsBottomsheetResult
                                                transactionDetailsBottomsheetResult,
                                        double costPerReward) {
        this.mBottomsheetResult = transactionDetailsBottomsheetResult;
        Bundle args = new Bundle();
        args.putDouble("costPerReward", costPerReward);
        setArguments(args);
    }

    public interface TransactionDetailsBottomsheetResult{
        void onPayButtonClick(double totalAmount, double rewardAmount);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCostPerReward = requireArguments().getDouble("costPerReward");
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
                R.layout.fragment_transaction_detail_bottom_sheet, null, false);
        setCancelable(true);
        showDetail();
        return mViewBinding.getRoot();
    }

    private void showDetail() {
        Driver driverInstance = AppInstance.getAppDriverInstance(getContext());
        // With a payment of 500, 200 points and a cost of 0.5, the reward is 100 and payable is
        // 400. When the reward exceeds the payment, the reward is limited to the payment and payable is 0.
        double payableAmount = Math.max(0, driverInstance.getPaymentAmount() - (driverInstance.getRewardPoints() * mCostPerReward));
        double rewardInRupees = Math.min(driverInstance.getRewardPoints() * mCostPerReward, driverInstance.getPaymentAmount());
        // Narrowed to int only for the label. The amounts use the full point count.
        int rewardPointsCount = (int)(driverInstance.getRewardPoints());

        // "##.##" prints at most two decimals with no trailing zeros or grouping: 400.0 gives
        // "400" and 1234.567 gives "1234.57". Locale.US keeps '.' as the separator on every
        // device.
        mViewBinding.totalAmount.setText(getContext().getString(R.string.Rs) + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(driverInstance.getPaymentAmount()));
        mViewBinding.rewardAmount.setText("- " + getContext().getString(R.string.Rs) + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(rewardInRupees));
        mViewBinding.costPerReward.setText("(" + rewardPointsCount + "*" + mCostPerReward + ")");
        mViewBinding.payableAmount.setText(getContext().getString(R.string.Rs) + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(payableAmount));
        mViewBinding.btnPay.setText(getContext().getString(R.string.btn_pay) + " " + getContext().getString(R.string.Rs) + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(payableAmount));

        // The listener keeps the amounts computed here, so the values passed on match the ones
        // displayed.
        onPayButtonClick(payableAmount, rewardInRupees);
    }

    private void onPayButtonClick(double payableAmount, double rewardInRupees) {
        mViewBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomsheetResult.onPayButtonClick(payableAmount, rewardInRupees);
                dismiss();
            }
        });
    }
}
