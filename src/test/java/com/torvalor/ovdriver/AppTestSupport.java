package com.torvalor.ovdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What a device does before the app's code runs, for each test: the backend stand-in up with its
 * seed data, the startup provider run, no driver signed in and no preferences left from another test.
 */
public final class AppTestSupport {

    private static boolean sProviderStarted;
    /** The previous test's application, still an observer of the process lifecycle. */
    private static Application sLastApp;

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
            freshProcessLifecycle(app);
            ProcessLifecycleOwner.Companion.init$lifecycle_process_release(app);
        }
        sLastApp = app;
        FirebaseAuth.getInstance().signOut();
        AppInstance.setAppDriverInstance(null, app);
        AppInstance.setCabDetailsInstance(null, app);
        AppPreferencesManager.clearSharedPref(app);
        return app;
    }

    /**
     * The process lifecycle as a new process has it when this test's application observes it: the previous test's
     * application no longer observes it, no activity is counted as started, and its state is CREATED (the previous
     * test's activities were never stopped, and this application was created while the process seemed resumed).
     */
    private static void freshProcessLifecycle(Application app) {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        owner.getLifecycle().removeObserver((LifecycleObserver) sLastApp);
        owner.getLifecycle().removeObserver((LifecycleObserver) app);
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        try {
            for (String[] f : new String[][]{{"startedCounter", "0"}, {"resumedCounter", "0"}, {"pauseSent", "true"},
                    {"stopSent", "true"}}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(f[0]);
                field.setAccessible(true);
                field.set(owner, f[1].equals("0") ? (Object) 0 : (Object) true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        owner.getLifecycle().addObserver((LifecycleObserver) app);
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
