/*
 * Loads the driver's notifications once when the screen is created and shows them in a list, or an
 * empty message when there are none. The fetch goes through NotificationViewModel. Its LOADING,
 * SUCCESS and ERROR states come back through a LiveData observer into onAPIResponseHandler, which
 * acts on success only for request ID 1001. A progress dialog covers the request, and a toast
 * reports failure.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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
import com.torvalor.ovdriver.databinding.ActivityNotificaionsBinding;
import com.torvalor.ovdriver.model.notification.pojo.Notification;
import com.torvalor.ovdriver.view.adapter.NotificationRecyclerAdapter;
import com.torvalor.ovdriver.viewmodel.dashboard.account.NotificationViewModel;

import java.util.ArrayList;

import timber.log.Timber;

public class NotificaionsActivity extends AppCompatActivity implements APIResponseHandler {


    private static final String TAG = "NotificaionsActivity";
    private ActivityNotificaionsBinding mActivityNotificationsBinding;
    private RecyclerView mNotificationRecyclerView;
    private NotificationViewModel mViewModel;
    private NotificationRecyclerAdapter mRecyclerAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private int currentItems, totalItems, scrollOutItems;
    private final boolean isScrolling = false;
    private ArrayList<Notification> mNotificationList;
    private AlertDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding();
        // The dialog is built and the observer attached before the fetch is sent, because a
        // LOADING status shows the dialog.
        mProgressDialog = new LoadingProgressBarDialog.Builder().
                setContext(this).
                setMessage(getString(R.string.please_wait)).
                build();
        mNotificationRecyclerView = mActivityNotificationsBinding.notificationRecyclerview;
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With no network nothing is requested and no message is shown.
        if (Utility.isNetworkAvailable(this)) {
            mViewModel.featchNotificationList(AppInstance.getAppDriverInstance(this).getReferralCode(), 1001);
        }
        // The layout manager has to exist before setupRecyclerView attaches it; results reach the
        // adapter later through updateList.
        mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());

        setupRecyclerView();
        Timber.e("onNotificationActivity");
    }

    private void setupBinding() {
        mActivityNotificationsBinding = DataBindingUtil.setContentView(this, R.layout.activity_notificaions);
        mViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        mViewModel.init();
        mActivityNotificationsBinding.setViewModel(mViewModel);


    }

    private void setupRecyclerView() {
        mNotificationRecyclerView.setLayoutManager(mLinearLayoutManager);
        mNotificationRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter = new NotificationRecyclerAdapter(mNotificationList, NotificaionsActivity.this);
        mNotificationRecyclerView.setAdapter(mRecyclerAdapter);


    }


    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        // Only LOADING shows the dialog; SUCCESS and ERROR dismiss it.
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    case 1001:
                        mViewModel.bottomLoading.set(View.GONE);

                        // Each response replaces the held list; a null or empty one only shows the
                        // empty view and leaves the adapter's rows unchanged.
                        mNotificationList = (ArrayList<Notification>) apiResponse.data;
                        if (mNotificationList == null || mNotificationList.size() == 0)
                            mViewModel.showEmpty.set(View.VISIBLE);
                        else {
                            mViewModel.showEmpty.set(View.GONE);
                            mRecyclerAdapter.updateList(mNotificationList);
                            mRecyclerAdapter.notifyDataSetChanged();

                        }
                        break;

                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // Every failure shows the same toast, whatever the request ID.
                mViewModel.bottomLoading.set(View.GONE);
                Toast.makeText(this, R.string.err_firestore_call_failure, Toast.LENGTH_SHORT).show();
                break;


        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
