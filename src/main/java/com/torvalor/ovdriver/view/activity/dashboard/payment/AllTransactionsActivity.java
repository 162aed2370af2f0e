/*
 * Shows the driver's transaction list: on creation it builds a loading dialog, binds the layout to
 * a PaymentsViewModel, observes that view model's API response LiveData and attaches an empty list
 * to the RecyclerView. If the network is available, it then asks the view model for transactions
 * under request ID 1002. Each response goes through onAPIResponseHandler. That handler shows the
 * dialog while loading and hides it and the bottom progress indicator on error or success. On a
 * successful 1002 response it either pushes the returned list into the adapter or reveals the
 * empty-list message.
 */
package com.torvalor.ovdriver.view.activity.dashboard.payment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityAllTransactionsBinding;
import com.torvalor.ovdriver.model.payment.pojo.Transaction;
import com.torvalor.ovdriver.view.adapter.TransactionRecyclerAdapter;
import com.torvalor.ovdriver.viewmodel.payment.PaymentsViewModel;

import java.util.ArrayList;

public class AllTransactionsActivity extends AppCompatActivity implements APIResponseHandler {

    private static final String TAG = AllTransactionsActivity.class.getSimpleName();
    private ActivityAllTransactionsBinding mActivityAllTransactionsBinding;
    private PaymentsViewModel mViewModel;
    private TransactionRecyclerAdapter mRecyclerAdapter;
    private RecyclerView mTransactionRecyclerView;

    private ArrayList<Transaction> mTransactions;
    private AlertDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the up arrow; tapping it reaches onSupportNavigateUp, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    private void initialize() {

        mTransactions = new ArrayList<>();
        // Built once here and reused for every LOADING, ERROR and SUCCESS response.
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(AllTransactionsActivity.this)
                .setMessage(getString(R.string.please_wait)).build();

        mActivityAllTransactionsBinding = DataBindingUtil.setContentView(this, R.layout.activity_all_transactions);
        mViewModel = new ViewModelProvider(this).get(PaymentsViewModel.class);
        mViewModel.init();
        mActivityAllTransactionsBinding.setViewModel(mViewModel);

        mTransactionRecyclerView = mActivityAllTransactionsBinding.transactionList;
        // The observer is bound to this activity's lifecycle, so responses are delivered to the
        // handler only while the activity is active.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // Must run after mTransactionRecyclerView is taken from the binding, since it configures
        // that view.
        setupRecyclerView();
        // When offline no request is sent, so the list stays empty and neither the dialog nor the
        // empty-list message changes.
        if (Utility.isNetworkAvailable(this)) {
            // The 1002 here must match the request ID checked in the SUCCESS branch, or the result
            // is never shown.
            mViewModel.doGetTransactions(AppInstance.getAppDriverInstance(this).getDriverId(), 1002);
        }

    }

    private void setupRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mTransactionRecyclerView.setLayoutManager(linearLayoutManager);
        mTransactionRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter = new TransactionRecyclerAdapter(this, mTransactions);
        mTransactionRecyclerView.setAdapter(mRecyclerAdapter);
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case ERROR:
                mProgressDialog.dismiss();
                mViewModel.bottomProgress.set(View.GONE);
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                mViewModel.bottomProgress.set(View.GONE);
                // Successes with any other request ID only hide the progress indicators and leave
                // the list untouched.
                if (apiResponse.requestID == 1002) {
                    // Unchecked cast: the data must be an ArrayList of Transaction, or a
                    // ClassCastException is thrown here.
                    mTransactions = (ArrayList<Transaction>) apiResponse.data;
                    // A null or empty result shows the empty-list message and leaves the adapter
                    // with whatever it held before.
                    if (mTransactions != null && mTransactions.size() > 0) {
                        mViewModel.emptyListMsg.set(View.GONE);
                         // The adapter receives the new list and then redraws every row, because
                         // no per-item change is reported.
                         mRecyclerAdapter.updateList(mTransactions);
                        mRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        mViewModel.emptyListMsg.set(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
