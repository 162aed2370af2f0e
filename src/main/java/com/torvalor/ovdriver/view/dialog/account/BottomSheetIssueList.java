/*
 * Shows a bottom sheet listing booking issues fetched over the network, lets the user pick one,
 * and returns the chosen issue's name to the host. onCreateView inflates the layout and calls
 * initialize. That method binds an activity-scoped ViewModel, observes its API responses, sets up
 * the list and requests the issues when a network is available. onAPIResponseHandler drives the
 * progress dialog, and on success fills the adapter and only then starts observing the selected
 * issue. Each selection clears the other rows and rebinds Done to report that issue's name through
 * IssueListDialogResult before dismissing.
 */
package com.torvalor.ovdriver.view.dialog.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.DialogIssueListBinding;
import com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ovdriver.view.activity.dashboard.account.AddComplaintActivity;
import com.torvalor.ovdriver.view.adapter.IssueRecyclerAdapter;
import com.torvalor.ovdriver.viewmodel.dashboard.account.IssueListDialogViewModel;

import java.util.ArrayList;

public class BottomSheetIssueList extends BottomSheetDialogFragment implements APIResponseHandler {
    private static final String TAG = "BottomSheetIssueList";
    private Context mContext;
    private AddComplaintActivity mAddComplaintActivity;
    private RecyclerView mIssueRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Stays unset until the first successful response replaces it with the received list.
     */
    private ArrayList<BookingIssue> mBookingIssues;
    private IssueListDialogViewModel mViewModel;
    private IssueListDialogResult mIssueListDialogResult;
    private DialogIssueListBinding mDialogBinding;
    private IssueRecyclerAdapter mRecyclerAdapter;
    private AlertDialog mProgressDialog;
    private Button mBtnCancel, mBtnDone;

    /**
     * Context, activity and callback are kept in fields, not arguments. All three must be
     * non-null, because initialize uses them as soon as the view is created; a sheet the system
     * recreates takes all three from its host activity.
     */
    public static BottomSheetIssueList newInstance(Context context, AddComplaintActivity addComplaintActivity,
                                                   IssueListDialogResult issueListDialogResult) {
        BottomSheetIssueList bottomSheetIssueList = new BottomSheetIssueList();
        bottomSheetIssueList.mContext = context;
        bottomSheetIssueList.mAddComplaintActivity = addComplaintActivity;
        bottomSheetIssueList.mIssueListDialogResult = issueListDialogResult;
        return bottomSheetIssueList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_issue_list,
                container, false);
        View view = mDialogBinding.getRoot();
        initialize();
        return view;
    }

    public void initialize() {
        // The cast requires the host to be AddComplaintActivity, which also serves as the result
        // callback.
        if (mAddComplaintActivity == null) {
            mAddComplaintActivity = (AddComplaintActivity) requireActivity();
            mContext = mAddComplaintActivity;
            mIssueListDialogResult = mAddComplaintActivity;
        }
        // The ViewModel uses the activity as scope. Both observers follow this sheet's view
        // lifecycle, so they are removed after dismiss.
        mViewModel = new ViewModelProvider(mAddComplaintActivity).get(IssueListDialogViewModel.class);
        mViewModel.init();
        mDialogBinding.setViewModel(mViewModel);
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), this::onAPIResponseHandler);
        mIssueRecyclerView = mDialogBinding.reasonList;
        // A new progress dialog is built for each view. It is shown on LOADING and dismissed on
        // SUCCESS and on ERROR.
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(mContext)
                .setMessage(mAddComplaintActivity.getResources().getString(R.string.please_wait))
                .build();
        mBtnCancel = mDialogBinding.btnCancel;
        mBtnDone = mDialogBinding.btnDone;
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        setupRecyclerView();
        // Without a network no request is made, so the list stays empty and no progress dialog
        // appears.
        if (Utility.isNetworkAvailable(mContext)) {
            // 1032 is the request ID that onAPIResponseHandler matches, so the two values must
            // stay equal.
            mViewModel.doGetIssueList(1032);
        }
        // Only Cancel is wired here. Done has no click listener until onDoneButtonClick runs after
        // a selection, so tapping it earlier does nothing.
        onCancelButtonClick();
    }

    private void onCancelButtonClick() {
        mBtnCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Each call replaces Done's previous listener, so Done always reports the most recently
     * selected issue.
     */
    private void onDoneButtonClick(BookingIssue bookingIssue) {
        mBtnDone.setOnClickListener(view -> {
            this.mIssueListDialogResult.onIssueSelected(bookingIssue.getName());
            dismiss();
        });
    }

    private void setupRecyclerView() {
        mIssueRecyclerView.setLayoutManager(mLinearLayoutManager);
        mIssueRecyclerView.setHasFixedSize(true);
        // The adapter receives the list field before any response has set it, and the rows arrive
        // later through updateList.
        mRecyclerAdapter = new IssueRecyclerAdapter(mContext, mBookingIssues, mViewModel);
        mIssueRecyclerView.setAdapter(mRecyclerAdapter);
    }

    private void getSelectedReason() {
        // Every successful response calls this method, so the earlier observers are removed first.
        // Otherwise one selection would run the lambda once per earlier registration.
        mViewModel.selectedBookingIssue.removeObservers(getViewLifecycleOwner());
        mViewModel.selectedBookingIssue.observe(getViewLifecycleOwner(), bookingIssue -> {
            if (bookingIssue != null) {
                // Issues are matched by name, and every issue whose name differs from the
                // selection is cleared. For example, with issues A, B and C and B selected, A and
                // C get setSelected(false) and B is left as it is.
                for (BookingIssue issue : mBookingIssues) {
                    if (!issue.getName().equals(bookingIssue.getName())) {
                        issue.setSelected(false);
                    }
                }
                onDoneButtonClick(bookingIssue);
            }
        });
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        switch (response.status) {
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (response.requestID) {
                    case 1032:
                        // This unchecked cast assumes the data for this request is an ArrayList of
                        // BookingIssue.
                        ArrayList<BookingIssue> issueArrayList = (ArrayList<BookingIssue>) response.data;
                        if (issueArrayList != null) {
                            mBookingIssues = issueArrayList;
                            mRecyclerAdapter.updateList(issueArrayList);
                            mRecyclerAdapter.notifyDataSetChanged();

                            // Observation starts only once the list is filled, so the loop in
                            // getSelectedReason never walks an unset list.
                            getSelectedReason();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case LOADING:
                mProgressDialog.show();
                break;
            case ERROR:
                mProgressDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the name of the issue the user confirmed with Done.
     */
    public interface IssueListDialogResult {
        void onIssueSelected(String reason);
    }
}
