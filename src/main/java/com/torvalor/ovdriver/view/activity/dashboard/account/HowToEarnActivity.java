/*
 * Lists instructional YouTube videos and opens the one the driver taps. HowToEarnViewModel fetches
 * the URL list and reports through its APIResponse LiveData to onAPIResponseHandler, which either
 * shows a message string or passes the list to the adapter built once in setupRecyclerView. Taps
 * come back from the adapter through onClicked, which tries the YouTube app first and falls back
 * to the web player.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityHowToEarnBinding;
import com.torvalor.ovdriver.model.youtube.pojo.YoutubeUrl;
import com.torvalor.ovdriver.view.adapter.YoutubeVideoRecyclerAdapter;
import com.torvalor.ovdriver.viewmodel.dashboard.account.HowToEarnViewModel;

import java.util.ArrayList;

public class HowToEarnActivity extends AppCompatActivity implements APIResponseHandler,
        YoutubeVideoRecyclerAdapter.OnItemClickedListener {

    private static final String TAG = HowToEarnActivity.class.getSimpleName();
    private ActivityHowToEarnBinding mActivityHowToEarnBinding;
    private HowToEarnViewModel mViewModel;
    /**
     * Holds the latest list received from the view model; it is set only when a SUCCESS reply
     * carries a list.
     */
    private ArrayList<YoutubeUrl> mYoutubeUrlList;
    private RecyclerView mVideoRecyclerView;
    private YoutubeVideoRecyclerAdapter mRecyclerAdapter;
    private AlertDialog mProgressDialog;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The binding is created here before initialize() runs, because initialize reads
        // videoRecycler from it.
        mActivityHowToEarnBinding = DataBindingUtil.setContentView(this, R.layout.activity_how_to_earn);
        initialize();
    }

    private void initialize() {
        mViewModel = new ViewModelProvider(this).get(HowToEarnViewModel.class);
        mViewModel.init();
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();
        mVideoRecyclerView = mActivityHowToEarnBinding.videoRecycler;

        // The observer is attached before fetchUrlList is called, so the LOADING state and the
        // reply for request 1001 both reach the handler.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // When there is no network nothing is fetched and no message is shown.
        if(Utility.isNetworkAvailable(this)){
            mViewModel.fetchUrlList(1001);
        }

        mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        setupRecyclerView();
    }

    /**
     * The adapter is created once here; later results are pushed in through updateList instead of
     * replacing the adapter, as HelpActivity does.
     */
    private void setupRecyclerView(){
        mVideoRecyclerView.setLayoutManager(mLinearLayoutManager);
        mVideoRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter = new YoutubeVideoRecyclerAdapter(this, mYoutubeUrlList, this);
        mVideoRecyclerView.setAdapter(mRecyclerAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status){
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID){
                    case 1001:
                        // A String payload on success is treated as a message to show in place of
                        // the list, for example when no videos are found; any other payload is
                        // cast to a list of YoutubeUrl.
                        if(apiResponse.data instanceof String){
                            mActivityHowToEarnBinding.noDataFoundMsg.setVisibility(View.VISIBLE);
                            mActivityHowToEarnBinding.noDataFoundMsg.setText((String)apiResponse.data);
                        }else {
                            mYoutubeUrlList = (ArrayList<YoutubeUrl>) apiResponse.data;
                            mActivityHowToEarnBinding.noDataFoundMsg.setVisibility(View.GONE);
                            // notifyDataSetChanged redraws every row after the list is swapped in.
                            mRecyclerAdapter.updateList(mYoutubeUrlList);
                            mRecyclerAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                Toast.makeText(this, R.string.err_firestore_call_failure, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onClicked(String url) {
        // Both intents carry the video ID that Utility.getVideoId extracts from the stored URL;
        // the vnd.youtube scheme targets the YouTube app.
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + Utility.getVideoId(url)));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + Utility.getVideoId(url)));
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }
}
