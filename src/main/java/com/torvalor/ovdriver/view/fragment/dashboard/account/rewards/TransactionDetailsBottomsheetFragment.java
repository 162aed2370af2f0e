/*
 * Shows a bottom sheet that turns the driver's reward points above the required minimum into a
 * money amount. When OK is tapped, it hands a pending bank transaction for that amount to a
 * listener. The cost per point travels in the fragment arguments so it survives recreation, while
 * the listener is held only in a field. onCreate restores the cost and, if the field is empty,
 * falls back to the host activity. onCreateView inflates the layout and calls showDetail, which
 * computes the figures, fills the views and wires the OK button with those same figures.
 */
package com.torvalor.ovdriver.view.fragment.dashboard.account.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.databinding.BottomsheetTransactionDetailsBinding;
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;

public class TransactionDetailsBottomsheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = TransactionDetailsBottomsheetFragment.class.getSimpleName();
    private BottomsheetTransactionDetailsBinding mViewBinding;
    /**
     * Set by the two-argument constructor; after recreation it is null until onCreate takes it
     * from the activity.
     */
    private TransactionDetailsBottomsheetResult mBottomsheetResult;
    /**
     * Cost of one reward point, read back from the arguments in onCreate and used both for display
     * and for the submitted amount.
     */
    private double mCostPerReward;

    /** The system recreates the sheet through this one; the cost per point comes back from the arguments. */
    public TransactionDetailsBottomsheetFragment() {
    }

    public TransactionDetailsBottomsheetFragment(TransactionDetailsBottomsheetResult
                                                         transactionDetailsBottomsheetResult,
                                                 double costPerReward) {
        this.mBottomsheetResult = transactionDetailsBottomsheetResult;
        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putDouble("costPerReward", costPerReward);
        setArguments(args);
    }

    public interface TransactionDetailsBottomsheetResult {
        void onContinueButtonClick(RewardTransaction rewardTransaction);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments, so the
        // sheet must first be built through the two-argument constructor.
        mCostPerReward = requireArguments().getDouble("costPerReward");
        // A recreated sheet gets its listener back from the screen that opened it.
        if (mBottomsheetResult == null) {
            // The cast throws ClassCastException unless the hosting activity implements
            // TransactionDetailsBottomsheetResult.
            mBottomsheetResult = (TransactionDetailsBottomsheetResult) requireActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.bottomsheet_transaction_details, null, false);
        setCancelable(true);
        showDetail();
        return mViewBinding.getRoot();
    }

    private void showDetail() {
        long rewardPoints = AppInstance.getAppDriverInstance(getContext()).getRewardPoints();
        long minimumPoints = AppInstance.getAppInstance().getAppSetting().getMinimumRewardPointRequire();
        // Only points above the required minimum are offered: with 500 points, a minimum of 100
        // and a cost of 0.5, 400 points are requested and the amount is 200.0.
        long requestedPoints = rewardPoints - minimumPoints;
        double rewardAmount = requestedPoints * mCostPerReward;
        mViewBinding.availableReward.setText("" + rewardPoints);
        mViewBinding.minimumSavingRequired.setText("-" + minimumPoints);
        mViewBinding.requestedReward.setText("" + requestedPoints);
        mViewBinding.costPerReward.setText("" + "*" + mCostPerReward);
        mViewBinding.rewardAmount.setText(getContext().getString(R.string.Rs) + rewardAmount);
        // The click handler captures these values, so a tap submits the figures shown when the
        // view was built even if the stored balance changes later.
        onOkButtonClick(requestedPoints, rewardAmount);
    }

    private void onOkButtonClick(long requestedPoints, double rewardAmount) {
        mViewBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardTransaction rewardTransaction = new RewardTransaction();
                // The transaction carries PENDING status, BANK type and the tap time; the listener
                // receives it before dismiss closes the sheet.
                rewardTransaction.setStatus("PENDING");
                rewardTransaction.setRewardPoints(requestedPoints);
                rewardTransaction.setRewardAmount(rewardAmount);
                rewardTransaction.setTimestamp(System.currentTimeMillis());
                rewardTransaction.setType("BANK");
                mBottomsheetResult.onContinueButtonClick(rewardTransaction);
                dismiss();
            }
        });
    }
}
