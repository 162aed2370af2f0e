/*
 * Shows a list of daily incentives. On view creation it gets the activity-scoped offers view
 * model, subscribes to its response stream, requests incentive data under request ID 1001 and
 * attaches an adapter over the still-unset list. Responses come back through onAPIResponseHandler,
 * which shows or hides a progress dialog, fills the list, shows an empty message or shows an error
 * toast. The list field is filled only by a successful 1001 response, after which the recycler
 * view is wired up again with the loaded data.
 */
package com.torvalor.ovdriver.view.fragment.incentive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.databinding.FragmentDailyIncentiveBinding;
import com.torvalor.ovdriver.model.offers.IncentiveBaseModel;
import com.torvalor.ovdriver.model.offers.IncentiveDataModel;
import com.torvalor.ovdriver.view.adapter.IncentiveListAdapter;
import com.torvalor.ovdriver.viewmodel.dashboard.offers.OffersViewModel;

import java.util.ArrayList;

public class DailyIncentiveFragment extends Fragment implements APIResponseHandler {

    private FragmentDailyIncentiveBinding mBinding;
    private IncentiveListAdapter incentiveListAdapter;
    private ArrayList<IncentiveDataModel> arrayList;
    private AlertDialog mProgressDialog;
    private OffersViewModel mViewModel;

    public DailyIncentiveFragment() {
    }

    public static DailyIncentiveFragment newInstance(String param1, String param2) {
        DailyIncentiveFragment fragment = new DailyIncentiveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_incentive, container, false);
        // Scoped to the host activity, so other fragments of the same activity that ask for
        // OffersViewModel share this instance and its response LiveData.
        mViewModel = new ViewModelProvider(getActivity()).get(OffersViewModel.class);
        mViewModel.init();

        // Observed with the view lifecycle owner, so the observer is removed when this view is
        // destroyed and a new one is added for the next view.
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // Built before the incentive request is made, because the response handler calls show and
        // dismiss on this field.
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(getActivity())
                .setMessage(getString(R.string.please_wait))
                .build();

        // 1001 is the request ID carried back in the response; the SUCCESS branch matches the same
        // number to know the data is an IncentiveBaseModel.
        mViewModel.getIncentiveData(getContext(), 1001);

        setRecyclerView();
        return mBinding.getRoot();
    }

    /**
     * Uses a vertical linear layout and a new adapter over the current arrayList. It is called
     * once with the unset list and again after data loads, and each call replaces the previous
     * adapter.
     */
    private void setRecyclerView() {
        mBinding.incentiveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // a full relayout.
        mBinding.incentiveRecyclerView.setHasFixedSize(true);
        incentiveListAdapter = new IncentiveListAdapter(getContext(), arrayList);
        mBinding.incentiveRecyclerView.setAdapter(incentiveListAdapter);
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        Object data = apiResponse.data;
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    case 1001:
                        IncentiveBaseModel incentiveBaseModel = (IncentiveBaseModel) data;
                        // A null list and an empty list both show the empty-state message and
                        // leave the current adapter in place.
                        if (incentiveBaseModel.getList() != null && !incentiveBaseModel.getList().isEmpty()) {
                            mBinding.emptyIncentiveMsg.setVisibility(View.GONE);
                            arrayList = incentiveBaseModel.getList();
                            // rebuild the adapter so the loaded list is shown
                            setRecyclerView();
                        } else {
                            mBinding.emptyIncentiveMsg.setVisibility(View.VISIBLE);
                        }
                        break;

                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                // The error carried in the response is not shown; the user sees a fixed message.
                Toast.makeText(getActivity(), R.string.err_firestore_call_failure, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
