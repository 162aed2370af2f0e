package com.torvalor.ovdriver.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;


import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.view.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @Test
    public void splashWithoutDriverOpensLogin() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = AppTestSupport.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
