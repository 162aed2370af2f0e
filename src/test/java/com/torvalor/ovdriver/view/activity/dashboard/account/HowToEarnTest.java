/*
 * Robolectric tests for the how-to-earn screen, opened from the navigation drawer after setUp
 * starts the app through AppTestSupport.start and signs in through AccountScreens.signIn. One test
 * checks that the two seeded videos are listed in order, and that tapping the second card starts a
 * view intent for that video. The other deletes every global_videos document first, then checks
 * that the screen shows the server's message over an empty list.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.AppTestSupport;
import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToEarnTest {

    private Application app;

    @Before
    public void setUp() {
        // setUp runs before each test, so every test starts from a freshly started app and a
        // signed-in driver.
        app = AppTestSupport.start();
        AccountScreens.signIn(app, -1);
    }

    @Test
    public void videosListedAndOneOpened() {
        HowToEarnActivity screen = AccountScreens.openFromDrawer(R.id.nav_how_to_earn, HowToEarnActivity.class);
        RecyclerView list = screen.findViewById(R.id.videoRecycler);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The list must be laid out before getChildAt, because a RecyclerView has no child views
        // until it is measured and laid out.
        AccountScreens.layout(list);
        assertEquals("Going online and taking your first trip",
                ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Earning incentives and rewards",
                ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        AccountScreens.passTapGuard();
        list.getChildAt(1).findViewById(R.id.item_card).performClick();
        Intent video = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("vnd.youtube:ScMzIvxBSi4", video.getDataString());
    }
    @Test
    public void noVideosShowsTheServersMessage() {
        // Deleting each document leaves the collection empty, which is the case the screen answers
        // with its message.
        for (String id : FirestoreData.documentIds("global_videos")) {
            FirestoreData.delete("global_videos/" + id);
        }
        HowToEarnActivity screen = AccountScreens.openFromDrawer(R.id.nav_how_to_earn, HowToEarnActivity.class);
        TextView message = screen.findViewById(R.id.noDataFoundMsg);
        // Both conditions are needed so the assertion reads the final text, not a view that is
        // visible but still empty.
        AppTestSupport.waitFor(() -> message.getVisibility() == View.VISIBLE && message.getText().length() > 0);
        assertEquals("No videos are available yet.", message.getText().toString());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.videoRecycler)).getAdapter().getItemCount());
    }
}
