// Stand-in for Google Maps' MapsInitializer: records the renderer asked for and reports it on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    private static Renderer renderer;

    private MapsInitializer() {
    }

    /** Returns 0 (success); the callback gets the renderer in use. */
    public static synchronized int initialize(Context context, Renderer preferred, OnMapsSdkInitializedCallback callback) {
        if (renderer == null) renderer = preferred != null ? preferred : Renderer.LATEST;
        final Renderer used = renderer;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(used));
        return 0;
    }
}
