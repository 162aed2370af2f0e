package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.R;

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
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        AccountScreens.layout(list);
        assertEquals("Airport queue open", AccountScreens.views(list.getChildAt(0), TextView.class).get(0).getText().toString());
        assertEquals("Weekend bonus", AccountScreens.views(list.getChildAt(1), TextView.class).get(0).getText().toString());
    }
}
