package com.torvalor.ovdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.auth.FirebaseAuth;
import com.torvalor.ovdriver.app_services.track_driver_online_status.PickUpReqForegroundService;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.DriverOnlineFloatingWidget;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.DriverOnlineOfflineStatusManager;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.view.activity.SplashScreenActivity;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.fragment.dashboard.payment.PaymentFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import timber.log.Timber;

import backend.BackendServer;

/**
 * What a device does before the app's code runs, for each test: the backend stand-in up with its
 * seed data, the startup provider run, no driver signed in and no preferences left from another test.
 */
public final class AppTestSupport {

    private static Application sPreviousApp;

    private AppTestSupport() {
    }

    public static Application start() {
        BackendServer.start();
        BackendServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        if (sPreviousApp == null) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.torvalor.ovdriver.androidx-startup");
        } else {
            newProcessLifecycle(app);
        }
        sPreviousApp = app;
        freshProcessSingletons(app);
        FirebaseAuth.getInstance().signOut();
        AppInstance.setAppDriverInstance(null, app);
        AppInstance.setCabDetailsInstance(null, app);
        AppPreferencesManager.clearSharedPref(app);
        return app;
    }

    /**
     * The process lifecycle outlives a test's application; bring it back to where a new process
     * starts (created, no activity started), with only this test's application observing it.
     */
    private static void newProcessLifecycle(Application app) {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.removeObserver((LifecycleObserver) sPreviousApp);
        registry.removeObserver((LifecycleObserver) app);
        registry.setCurrentState(Lifecycle.State.CREATED);
        resetScreenCount();
        registry.addObserver((LifecycleObserver) app);
        ProcessLifecycleOwner.Companion.init$lifecycle_process_release(app);
    }

    /** The process lifecycle counts no started or resumed screen, as in a new process. */
    static void resetScreenCount() {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        try {
            for (String counter : new String[]{"startedCounter", "resumedCounter"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
                field.setAccessible(true);
                field.setInt(owner, 0);
            }
            for (String sent : new String[]{"pauseSent", "stopSent"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(sent);
                field.setAccessible(true);
                field.setBoolean(owner, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The threads blocked in Tasks.await, which waits for a task that the main thread completes. */
    static List<Thread> waitingOnMainThread() {
        List<Thread> waiting = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals("com.google.android.gms.tasks.Tasks") && frame.getMethodName().equals("await")) {
                    waiting.add(thread.getKey());
                }
            }
        }
        return waiting;
    }

    /**
     * What a new process would not have: receivers that earlier tests' screens and applications
     * left in the shared broadcast manager (this application's own stay), one remote-log tree
     * planted per application created so far (the last one stays), threads and static state of
     * earlier tests, and a WorkManager and job schedulers bound to an earlier application.
     */
    private static void freshProcessSingletons(Application app) {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        try {
            Field receiversField = LocalBroadcastManager.class.getDeclaredField("mReceivers");
            receiversField.setAccessible(true);
            Map<?, ?> receivers = (Map<?, ?>) receiversField.get(broadcasts);
            for (Object receiver : new ArrayList<>(receivers.keySet())) {
                if (!ownedBy(receiver, app)) {
                    broadcasts.unregisterReceiver((BroadcastReceiver) receiver);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        List<Timber.Tree> trees = Timber.forest();
        Timber.uprootAll();
        Timber.plant(trees.get(trees.size() - 1));
        // Threads an earlier test's process left waiting for its main thread end with that process.
        waitingOnMainThread().forEach(Thread::interrupt);
        // The app's static state as a new process has it.
        PickUpReqForegroundService.doValidationNewPicRequestArrviedORNot = true;
        DriverOnlineOfflineStatusManager.isPickRequestDialogVisibleToUser = 0;
        DriverOnlineOfflineStatusManager.isDriverLocationTrackStarted = false;
        AppInstance.setIsGPS(false);
        AppInstance.getAppInstance().setAppSetting(null);
        AppInstance.setUserCurrentBookingData(null);
        setStatic(DriverOnlineOfflineStatusManager.class, "instance", null);
        setStatic(DriverOnlineFloatingWidget.class, "instance", null);
        setStatic(PaymentFragment.class, "isPaymentInitialiseByUser", false);
        // The process's own WorkManager, on this test's data directory, as OVApplication.onCreate gets it.
        setStatic(WorkManagerImpl.class, "sDelegatedInstance", null);
        setStatic(WorkManagerImpl.class, "sDefaultInstance", null);
        try {
            Field workManager = OVApplication.class.getDeclaredField("appWorkManager");
            workManager.setAccessible(true);
            workManager.set(app, WorkManager.getInstance(app));
            // JobIntentService keeps each service's job scheduler (of the process's context) in a static map.
            Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((Map<?, ?>) enqueuers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean ownedBy(Object receiver, Application app) throws IllegalAccessException {
        try {
            Field outer = receiver.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            return outer.get(receiver) == app;
        } catch (NoSuchFieldException e) {
            return false;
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

    /** {data, error} of a repository's answer to the call, once it has come. */
    public static Object[] fetch(Consumer<APIResponseListener> call) {
        Object[] reply = new Object[2];
        call.accept(new APIResponseListener() {
            @Override
            public void onSuccess(Object object, Integer requestId) {
                reply[0] = object;
            }

            @Override
            public void onFailure(Throwable throwable, Integer requestId) {
                reply[1] = throwable;
            }
        });
        waitFor(() -> reply[0] != null || reply[1] != null);
        return reply;
    }

    /**
     * The next screen the app started, or null.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The next screen of the given type that the app started, passing over the others it started before; or null.
     */
    public static Intent nextStarted(Class<?> screen) {
        Intent next = nextStarted();
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        return next;
    }

    /**
     * Waits for the app to start a screen of the given type, passing over the others it starts meanwhile.
     */
    public static Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(screen.getName()));
        return next[0];
    }

    /**
     * Starts the splash screen with the intent (null: as the launcher starts it), lets its timer run
     * and returns the screen it started.
     */
    public static Intent splashRoute(Intent intent) {
        Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return nextStarted();
    }

    public static <T extends Activity> T launch(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
