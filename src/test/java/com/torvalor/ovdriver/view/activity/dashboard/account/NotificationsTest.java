/*
 * Robolectric tests for the notifications screen opened from the drawer. A verified driver sees
 * two notifications in a fixed order. A driver stored as unverified sees a different list, led by
 * a documents reminder. After global_notifications is emptied, a relaunched screen sets its view
 * model's showEmpty to visible while the adapter holds nothing.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.AppTestSupport;
import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.dashboard.account.NotificationViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
        AccountScreens.signIn(app, -1);
    }

    @Test
    public void notificationsForAVerifiedDriverListed() {
        NotificaionsActivity screen = AccountScreens.openFromDrawer(R.id.nav_notifications, NotificaionsActivity.class);
        RecyclerView list = screen.findViewById(R.id.notification_recyclerview);
        // The wait ends at the first item, and the exact count of two is asserted afterwards, so
        // any other count fails.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        AccountScreens.layout(list);
        // AccountScreens.views collects the row's TextViews, and the first of them is taken as the
        // title.
        assertEquals("Airport queue open", AccountScreens.views(list.getChildAt(0), TextView.class).get(0).getText().toString());
        assertEquals("Weekend bonus", AccountScreens.views(list.getChildAt(1), TextView.class).get(0).getText().toString());
    }
    @Test
    public void unverifiedDriverGetsTheirOwnAndEmptyListShowsTheEmptyView() {
        Driver driver = AppInstance.getAppDriverInstance(app);
        driver.setIsDriverDocumentAndCabDocumentVerified(false);
        // The changed driver is stored back before the screen opens; the list shown then differs
        // from the verified case.
        AppInstance.setAppDriverInstance(driver, app);
        NotificaionsActivity screen = AccountScreens.openFromDrawer(R.id.nav_notifications, NotificaionsActivity.class);
        RecyclerView list = screen.findViewById(R.id.notification_recyclerview);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        AccountScreens.layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Finish your documents", AccountScreens.views(list.getChildAt(0), TextView.class).get(0).getText().toString());

        for (String id : FirestoreData.documentIds("global_notifications")) {
            FirestoreData.delete("global_notifications/" + id);
        }
        // A second screen is launched after the deletions so that it loads from the now-empty
        // collection.
        NotificaionsActivity empty = AppTestSupport.launch(new Intent(app, NotificaionsActivity.class), NotificaionsActivity.class);
        // ViewModelProvider with the same activity returns the NotificationViewModel the screen
        // already holds, so its showEmpty can be read.
        NotificationViewModel model = new ViewModelProvider(empty).get(NotificationViewModel.class);
        AppTestSupport.waitFor(() -> model.showEmpty.get() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.notification_recyclerview)).getAdapter().getItemCount());
    }
}
