package com.torvalor.ovdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What a device does before the app's code runs, for each test: the backend stand-in up with its
 * seed data, the startup provider run, no driver signed in and no preferences left from another test.
 */
public final class AppTestSupport {

    private static boolean sProviderStarted;

    private AppTestSupport() {
    }

    public static Application start() {
        BackendServer.start();
        BackendServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        if (!sProviderStarted) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.torvalor.ovdriver.androidx-startup");
            sProviderStarted = true;
        } else {
            attachProcessLifecycle(app);
        }
        FirebaseAuth.getInstance().signOut();
        AppInstance.setAppDriverInstance(null, app);
        AppInstance.setCabDetailsInstance(null, app);
        AppPreferencesManager.clearSharedPref(app);
        return app;
    }

    /**
     * The process lifecycle outlives each test's application, and every application so far still
     * observes it: moving it back for this test would call them on receivers that are gone. They
     * are dropped first, and this test's application observes it again from its new state.
     */
    private static void attachProcessLifecycle(Application app) {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        List<LifecycleObserver> apps = new ArrayList<>();
        try {
            Field field = LifecycleRegistry.class.getDeclaredField("observerMap");
            field.setAccessible(true);
            for (Map.Entry<?, ?> e : (Iterable<Map.Entry<?, ?>>) field.get(registry)) {
                if (e.getKey() instanceof Application) {
                    apps.add((LifecycleObserver) e.getKey());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        apps.forEach(registry::removeObserver);
        ProcessLifecycleOwner.Companion.init$lifecycle_process_release(app);
        if (apps.contains(app)) {
            registry.addObserver((LifecycleObserver) app);
        }
    }

    /**
     * Runs the main looper until the condition holds, waiting for replies from the backend stand-in.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The next screen the app started, or null.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static <T extends Activity> T launch(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
