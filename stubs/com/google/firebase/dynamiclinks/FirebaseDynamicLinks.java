// Stand-in for Firebase Dynamic Links (needs a Firebase project and Google's servers): the link is the
// intent's data Uri (a short link made here opens its long link); short links are made by DynamicLink.Builder.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final Map<Uri, Uri> LONG_BY_SHORT = new HashMap<>();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    static void remember(Uri shortLink, Uri longLink) {
        synchronized (LONG_BY_SHORT) {
            LONG_BY_SHORT.put(shortLink, longLink);
        }
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** Completes with null when the intent carries no data Uri. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<>();
        Uri data = intent != null ? intent.getData() : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (data == null) {
                source.setResult(null);
                return;
            }
            Uri link;
            synchronized (LONG_BY_SHORT) {
                link = LONG_BY_SHORT.containsKey(data) ? LONG_BY_SHORT.get(data) : data;
            }
            source.setResult(new PendingDynamicLinkData(link));
        });
        return source.getTask();
    }
}
