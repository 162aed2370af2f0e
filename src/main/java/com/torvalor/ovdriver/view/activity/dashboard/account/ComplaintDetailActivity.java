/*
 * Shows one complaint's title, summary and comment thread, and lets the driver add comments. The
 * complaint arrives as a Parcelable extra. Its title and summary are copied into the view model's
 * observable fields, and its id drives request 1033, which loads the comments. Sending a comment
 * issues request 1034; on success the input is cleared and the thread is fetched again with 1033,
 * so the list is rebuilt from a fresh query rather than appended to. Going up removes the view
 * model's complaint listener before closing.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.network.firebase.APIResponse;
import com.torvalor.ovdriver.common.network.firebase.APIResponseHandler;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivityComplaintDetailBinding;
import com.torvalor.ovdriver.model.help.pojo.Comment;
import com.torvalor.ovdriver.model.help.pojo.Complaint;
import com.torvalor.ovdriver.view.adapter.CommentRecyclerAdapter;
import com.torvalor.ovdriver.viewmodel.dashboard.account.ComplaintDetailsViewModel;

import java.util.ArrayList;

public class ComplaintDetailActivity extends AppCompatActivity implements APIResponseHandler {
    //region Variable Declaration
    private static final String TAG = "HelpActivity";
    private ActivityComplaintDetailBinding mActivityComplaintDetailBinding;
    private ComplaintDetailsViewModel mViewModel;
    private Complaint mComplaint;
    private AlertDialog mProgressDialog;
    private RecyclerView mCommentRecycler;
    private CommentRecyclerAdapter mCommentRecyclerAdapter;
    private long mLastClickTime = 0; //For Avoid Multiple click
    //endregion

    //region Superclass Method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra is a precondition: initialize reads the complaint's title, summary and id
        // without checking for null.
        if (this.getIntent() != null) {
            mComplaint = getIntent().getParcelableExtra("KEY_COMPLAINT_DATA");
        }
        initialize();
    }
    //endregion

    //region Helper Method

    /**
     * This method is used for initialize things
     */
    private void initialize() {
        //Binding Declaration
        mActivityComplaintDetailBinding = DataBindingUtil.setContentView(ComplaintDetailActivity.this,
                R.layout.activity_complaint_detail);

        //ViewModel
        mViewModel = new ViewModelProvider(ComplaintDetailActivity.this).get(ComplaintDetailsViewModel.class);
        mViewModel.init();
        mActivityComplaintDetailBinding.setViewModel(mViewModel);
        // Title and summary are shown straight from the passed complaint; only the comments are
        // fetched from the server.
        mViewModel.complaintTitle.set(mComplaint.getTitle());
        mViewModel.complaintDescription.set(mComplaint.getSummary());

        //Handle the API response event here by observing event from view model
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(final APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        //LoadingProgressBar instance
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(ComplaintDetailActivity.this).
                setMessage(getString(R.string.please_wait)).build();

        // Kept in a field so setUpAdapter can reach the list each time comments are loaded.
        mCommentRecycler = mActivityComplaintDetailBinding.commentsRecyclerview;

        //If network is available than going to get the comments of the complaint
        if (Utility.isNetworkAvailable(this)) {
            // Offline, no comments are requested and the list stays empty with no message.
            mViewModel.doGetComments(mComplaint.getId(), 1033);
        }
    }

    //endregion

    //region Event Listener

    public void onSendButtonClick(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < AppConstants.DOUBLE_CLICK_THRESHOLD_VALUE) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Input that is empty or only whitespace is ignored, with no toast.
        if (mViewModel.inputComment.get() == null || mViewModel.inputComment.get().trim().isEmpty()) {
            return;
        }
        if (Utility.isNetworkAvailable(this)) {
            Comment comment = new Comment();
            // Every comment sent from this screen is labelled as written by "Driver" and stamped
            // with the device clock at send time. The text is stored trimmed, so "  hi " is saved
            // as "hi".
            comment.setCommentBy("Driver");
            comment.setSummary(mViewModel.inputComment.get().trim());
            comment.setTimestamp(Timestamp.now());
            // The input is cleared only when 1034 succeeds, so text from a failed send stays in
            // the field for another try.
            mViewModel.doAddComment(mComplaint.getId(), comment, 1034);
        }
    }

    //endregion

    //region Callback Interface Implementation
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                //Show loading
                mProgressDialog.show();
                break;
            case SUCCESS:
                //Hide loading
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    //Comments received
                    case 1033:
                        QuerySnapshot collectionSnap = (QuerySnapshot) apiResponse.data;
                        if (collectionSnap != null && !collectionSnap.isEmpty()) {
                            ArrayList<Comment> comments = new ArrayList<>();
                            for (int i = 0; i < collectionSnap.size(); i++) {
                                Comment comment = collectionSnap.getDocuments().get(i).toObject(Comment.class);
                                // Each comment's id is set explicitly from its snapshot document.
                                comment.setId(collectionSnap.getDocuments().get(i).getId());
                                comments.add(comment);
                            }

                            //Initialize Adapter
                            setUpAdapter(comments);
                        }
                        break;
                    //Comment added
                    case 1034:
                        mViewModel.inputComment.set("");

                        if (Utility.isNetworkAvailable(this)) {
                            // Reloads the whole thread instead of inserting the new comment
                            // locally, so the list shows the stored comments, including the new
                            // one with its document id.
                            mViewModel.doGetComments(mComplaint.getId(), 1033);
                        }
                        break;
                }
                break;
            // A failure of either request only hides the dialog; after a failed send, the typed
            // text stays in place.
            case ERROR:
                //Hide loading
                mProgressDialog.dismiss();
                break;
        }
    }

    private void setUpAdapter(ArrayList<Comment> comments) {
        mCommentRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCommentRecycler.setHasFixedSize(true);
        // Scrolls to the last comment, at index size minus one (5 comments give index 4).
        // setUpAdapter is only called with a non-empty list, so the index is at least 0.
        mCommentRecycler.smoothScrollToPosition(comments.size() - 1);
        mCommentRecyclerAdapter = new CommentRecyclerAdapter(mViewModel, this, comments);
        mCommentRecycler.setAdapter(mCommentRecyclerAdapter);
    }

    //endregion

    //region Override System Method
    @Override
    public boolean onSupportNavigateUp() {

        // Only the toolbar Up path calls this; the back button is not overridden, so it does not
        // pass through here.
        mViewModel.unRegisterCurrentComplaintsDocListener();

        finish();
        return true;
    }
    //endregion

}
