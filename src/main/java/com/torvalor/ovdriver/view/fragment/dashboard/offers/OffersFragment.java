/*
 * Shows a paged list of offers loaded through OffersViewModel and keeps accumulating pages as the
 * user scrolls. Each resume resets the held data model and asks for a page with no last document;
 * the scroll listener asks for the next page, using the model's last visible document, once a user
 * drag reaches the end of the list. Both kinds of request report back through the view model's
 * LiveData, observed in initialize and routed to onAPIResponseHandler. That handler appends each
 * new page to the list already held and refreshes the adapter. A shared flag decides whether
 * loading shows a blocking dialog or a bottom bar. Resuming also marks notifications as read.
 */
package com.torvalor.ovdriver.view.fragment.dashboard.offers;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.FragmentOffersBinding;
import com.torvalor.ovdriver.model.offers.Offers;
import com.torvalor.ovdriver.model.offers.OffersDataModel;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.adapter.OffersRecyclerAdapter;
import com.torvalor.ovdriver.viewmodel.dashboard.offers.OffersViewModel;

import java.util.ArrayList;

/**
 * To display the offer list with details
 */
public class OffersFragment extends Fragment implements APIResponseHandler {

    private FragmentOffersBinding mFragmentOffersBinding;
    private OffersViewModel mViewModel;

    /**
     * Blocking dialog shown while a reload started from onResume is in flight.
     */
    private AlertDialog mProgressDialog;
    private RecyclerView mOffersRecycleView;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayout.LayoutParams params;

    private OffersRecyclerAdapter mOffersRecyclerAdapter;
    /**
     * Holds both the accumulated offer list and the paging cursor; it is replaced on every
     * successful response and reset on each resume.
     */
    private OffersDataModel mOffersDataModel = new OffersDataModel();

    private String mDriverRegisteredID;

    private int screenWidth;
    /**
     * Set when the user starts a drag and cleared once the end is reached, so one drag triggers at
     * most one page request.
     */
    private boolean isScrolling = false;
    /**
     * True for page requests from scrolling, which show the bottom bar; false for resume reloads,
     * which show the dialog.
     */
    private boolean isShowBottomProgressDialog = false;
    private int currentItems, totalItems, scrollOutItems;

    @SuppressWarnings("unused")
    private DashBoardActivity dashBoardActivity;

    /**
     * The index is stored in the arguments under "section_number" so it survives fragment
     * recreation.
     */
    public static OffersFragment newInstance(int index) {
        OffersFragment fragment = new OffersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        mFragmentOffersBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_offers, container, false);
        View root = mFragmentOffersBinding.getRoot();
        initialize();
        return root;
    }

    private void initialize() {
        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment lives.
        mViewModel = new ViewModelProvider(this).get(OffersViewModel.class);
        mViewModel.init();
        mFragmentOffersBinding.setViewModel(mViewModel);
        mOffersRecycleView = mFragmentOffersBinding.offersRecycleVIew;
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(getActivity())
                .setMessage(getString(R.string.please_wait))
                .build();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // responses never touch a dead binding.
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // Width is 96% of the screen and height equals the screen width: a 1080-pixel screen gives
        // 1036 by 1080.
        params = new LinearLayout.LayoutParams((int) (screenWidth * .96), screenWidth);
        mDriverRegisteredID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", getActivity());
        // Starts with an empty list; rows arrive only through onAPIResponseHandler.
        setUpAdapter(new ArrayList<>());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Utility.isNetworkAvailable(getContext())) {
            // A fresh model means the next SUCCESS starts from an empty list, so returning to the
            // screen reloads instead of appending to the old offers.
            mOffersDataModel = new OffersDataModel();
            isShowBottomProgressDialog = false;
            // No last document is passed here, unlike the scroll path, which passes the cursor
            // from the previous page.
            mViewModel.doGetOffers(null, mDriverRegisteredID, 1007);
        }
        // Mark notifications as read
        if (!AppPreferencesManager.getBoolean("NOTIFICATION_READ", getContext()))
            AppPreferencesManager.putBoolean("NOTIFICATION_READ", true, getContext());
    }

    private void setUpAdapter(ArrayList<Offers> dataList) {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mOffersRecycleView.setLayoutManager(mLinearLayoutManager);
        mOffersRecycleView.setHasFixedSize(true);
        mOffersRecyclerAdapter = new OffersRecyclerAdapter(getContext(), dataList, screenWidth);
        mOffersRecycleView.setAdapter(mOffersRecyclerAdapter);
        mOffersRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant has the same value, 1, as RecyclerView's
                // dragging state, so this catches the start of a user drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = mLinearLayoutManager.getChildCount();
                totalItems = mLinearLayoutManager.getItemCount();
                scrollOutItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                // The total items are going to be fetch data using pagination while the last docs item reaches.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    // With 4 rows on screen, the first visible at position 6 and 10 in total, 4 +
                    // 6 equals 10 and the next page is requested.
                    isScrolling = false;
                    // No request is made while the model has no last document, for example before
                    // the first page has arrived.
                    if (mOffersDataModel.getLastVisibleDoc() != null
                            && Utility.isNetworkAvailable(getActivity())) {
                        // A page load shows the bottom bar; a resume reload sets this back so it
                        // shows the dialog.
                        isShowBottomProgressDialog = true;
                        mViewModel.doGetOffers(
                                mOffersDataModel.getLastVisibleDoc(),
                                mDriverRegisteredID,
                                1007
                        );
                    }
                }
            }

        });
    }

    /**
     * Called for every LiveData emission; the status decides between showing progress, merging a
     * page, or reporting failure.
     */
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                if (isShowBottomProgressDialog) {
                    mViewModel.showBottomProgressBar.set(View.VISIBLE);
                } else {
                    mProgressDialog.show();
                }
                break;
            case SUCCESS:
                // Both indicators are cleared, because either one may have been shown for this
                // request.
                mProgressDialog.dismiss();
                mViewModel.showBottomProgressBar.set(View.GONE);
                ArrayList<Offers> allOffers = mOffersDataModel.getOffers();    // Firstly, get all the existing data which are already inside data list.
                // The cast expects OffersDataModel; taking over the new model also takes over its
                // last visible document as the cursor for the next page.
                mOffersDataModel = (OffersDataModel) apiResponse.data;
                // 10 held offers plus a page of 10 gives 20 rows.
                allOffers.addAll(mOffersDataModel.getOffers());      // Append the newly fetched data into data list.
                mOffersDataModel.setOffers(allOffers);               // Set the appended list into the data list.
                // When the combined list is empty the adapter is cleared and the
                // empty-state view is shown.
                if (allOffers.size() > 0) { // Check whether the data list has anything to display or not. if exists, need to update the adapter for displaying the list items.
                    mViewModel.showEmptyListVisibility.set(View.GONE);
                    // notifyDataSetChanged rebinds every row, not only the appended ones.
                    mOffersRecyclerAdapter.updateList(allOffers);
                    mOffersRecyclerAdapter.notifyDataSetChanged();
                } else {
                    mOffersRecyclerAdapter.updateList(allOffers);
                    mOffersRecyclerAdapter.notifyDataSetChanged();
                    mViewModel.showEmptyListVisibility.set(View.VISIBLE);
                }
                break;
            case ERROR:
                // On failure the list and cursor are left as they were, so a later scroll to the
                // end asks for the same page again.
                mProgressDialog.dismiss();
                mViewModel.showBottomProgressBar.set(View.GONE);
                Utility.showToast(getContext(), getString(R.string.err_firestore_call_failure));
                break;
        }
    }
}
