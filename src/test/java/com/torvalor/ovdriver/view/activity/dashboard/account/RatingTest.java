/*
 * Robolectric tests for the ratings screen. The first opens it from the drawer and checks the
 * summary rating of 4.6. It also checks that the reviews include both a written comment and the
 * not-available text used for a review without one. The second stores a count map in the cached
 * driver and deletes the driver document. It then checks the totals the view model derives, that
 * the latest dialog closes, and that the review list stays empty.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.dashboard.RatingViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
        AccountScreens.signIn(app, -1);
    }

    @Test
    public void ratingSummaryAndReviewsListed() {
        RatingActivity screen = AccountScreens.openFromDrawer(R.id.nav_ratings, RatingActivity.class);
        // Read without waiting, so the summary must be set as soon as the screen opens.
        assertEquals("4.6", ((TextView) screen.findViewById(R.id.text_rating)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.review_recyclerview);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        AccountScreens.layout(list);
        List<String> comments = new ArrayList<>();
        // Only laid-out children are read; contains checks that a comment is present, not where it
        // sits.
        for (int i = 0; i < list.getChildCount(); i++) {
            comments.add(((TextView) list.getChildAt(i).findViewById(R.id.comment)).getText().toString());
        }
        assertTrue(comments.contains("Very polite and on time."));
        assertTrue(comments.contains(app.getString(R.string.txt_na)));
    }
    @Test
    public void countsWithoutAKeyAndARefusedReplyLeaveTheScreenUsable() {
        Driver driver = AppInstance.getAppDriverInstance(app);
        HashMap<String, Integer> counts = new HashMap<>();
        counts.put("4", 3);
        counts.put("5", 7);
        // Counts are keyed by star as strings: 3 + 7 gives the 10 ratings asserted below, and with
        // no "1" key the one-star total is 0.
        driver.getRatingDetails().setRatingRecordMap(counts);
        AppInstance.setAppDriverInstance(driver, app);
        // With the document deleted, the screen must still close its dialog and show no reviews.
        FirestoreData.delete("global_drivers/" + DriverDevice.DRIVER);

        RatingActivity screen = AccountScreens.openFromDrawer(R.id.nav_ratings, RatingActivity.class);
        RatingViewModel model = new ViewModelProvider(screen).get(RatingViewModel.class);
        assertEquals(10, model.noOfRatings.get());
        assertEquals(0, model.totalRating1.get());
        // The latest dialog must be closed even though nothing was loaded.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.review_recyclerview)).getAdapter().getItemCount());
    }
}
