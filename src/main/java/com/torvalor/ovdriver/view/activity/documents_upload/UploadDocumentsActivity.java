/*
 * Hosts two document-upload tabs, driver documents and then cab documents, in a ViewPager linked
 * to a TabLayout. The OPEN_FROM intent extra decides the mode. When it matches the account tab
 * name, the toolbar shows an up arrow and no menu. Otherwise the skip menu is inflated, and
 * choosing skip opens the dashboard as a fresh task. The same OPEN_FROM value is passed to both
 * fragments. The driver fragment reports its next button through onClicked, which moves the pager
 * to the cab tab. A gallery pick-up listener is stored in a static field, which onDestroy clears.
 */
package com.torvalor.ovdriver.view.activity.documents_upload;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.interfaces.PickUpDocumentFromGallery;
import com.torvalor.ovdriver.databinding.ActivityUploadDocumentsBinding;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.adapter.DocumentSelectionPagerAdapter;
import com.torvalor.ovdriver.view.fragment.document.CabDocumentsFragment;
import com.torvalor.ovdriver.view.fragment.document.DriverDocumentsFragment;

import java.util.ArrayList;

public class UploadDocumentsActivity extends AppCompatActivity implements DriverDocumentsFragment.OnNextButtonClicked {

    private static final String TAG = UploadDocumentsActivity.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and set only through
     * initializeDocumentPickUpListener.
     */
    private static boolean isCallForCab;
    /**
     * Fragment order here is the tab order: index 0 is driver documents and index 1 is cab
     * documents.
     */
    private final ArrayList<Fragment> mList = new ArrayList<>();
    private ActivityUploadDocumentsBinding mActivityBinding;
    

    private ViewPager mViewPager;

    TabLayout mTabLayout;
    private DriverDocumentsFragment driverDocumentsFragment;
    private CabDocumentsFragment cabDocumentsFragment;
    private String mOpenFrom;
    /**
     * Static, so the listener stays referenced beyond the registering fragment until onDestroy
     * sets it to null.
     */
    public static PickUpDocumentFromGallery pickUpDocumentFromGalleryListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    private void initialize() {
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_upload_documents);

        mTabLayout = mActivityBinding.tabs;
        mViewPager = mActivityBinding.viewPager;

        // The toolbar must be installed as the action bar before getSupportActionBar is used for
        // the title and up arrow.
        setSupportActionBar(mActivityBinding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_upload_documents));

        if (getIntent() != null) {
            mOpenFrom = getIntent().getStringExtra("OPEN_FROM");
            // A missing extra leaves mOpenFrom null, and equalsIgnoreCase(null) returns false, so
            // that case is treated as the non-account mode.
            if (getString(R.string.tab_name_account).equalsIgnoreCase(mOpenFrom)) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        // Must run after mOpenFrom is read, because the fragments' arguments copy it.
        setFragmentList();

        DocumentSelectionPagerAdapter documentPagerAdapter = new DocumentSelectionPagerAdapter(
                this,
                getSupportFragmentManager(), mList);

        mViewPager.setAdapter(documentPagerAdapter);


        // The tabs are built from the adapter's pages, so they follow the order of mList.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setSelectedTabIndicatorColor(Color.WHITE);
    }


    private void setFragmentList() {
        // One Bundle instance is given to both fragments as their arguments.
        Bundle args = new Bundle();
        args.putString("OPEN_FROM", mOpenFrom);
        // The activity is handed in so the driver fragment's next button can call onClicked.
        driverDocumentsFragment = DriverDocumentsFragment.newInstance(UploadDocumentsActivity.this);
        driverDocumentsFragment.setArguments(args);

        mList.add(driverDocumentsFragment);

        cabDocumentsFragment = CabDocumentsFragment.newInstance();
        cabDocumentsFragment.setArguments(args);
        mList.add(cabDocumentsFragment);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getString(R.string.tab_name_account).equalsIgnoreCase(mOpenFrom)) {
            // Account mode returns true without inflating, so the skip item never appears.
            return true;
        }

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.upload_document, menu);
        return true;
    }

    /**
     * Click method for the menu items
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_skip:
                startDashBoardScreen();
                // Finishing here removes this screen after the dashboard is launched.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void startDashBoardScreen(){
        Intent intent = new Intent(this, DashBoardActivity.class);
        // NEW_TASK together with CLEAR_TASK wipes the existing task, so back from the dashboard
        // cannot return to this upload flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the static field no longer holds the listener once
        // this activity is gone.
        pickUpDocumentFromGalleryListener = null;
        super.onDestroy();
    }

    @Override
    public void onClicked() {
        // Index 1 is the cab documents tab, given the order set in setFragmentList.
        mViewPager.setCurrentItem(1);
    }

    /**
     * Interface for fragment activity communication
     */
    public static void initializeDocumentPickUpListener(PickUpDocumentFromGallery listener, boolean isForCab) {
        // Both static fields are overwritten on each call, so only the most recent registration is
        // kept.
        pickUpDocumentFromGalleryListener = listener;
        isCallForCab = isForCab;
    }

}
