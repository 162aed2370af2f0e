// Stand-in for Firebase Dynamic Links' DynamicLink.Builder: a short link is the long link's scheme and host
// with a path made from a hash of the long link; the pair is kept so the short link opens the long one.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri longLink;

        Builder() {
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /**
         * Completes on the main thread with no network call and no domain prefix, whereas
         * Firebase's buildShortDynamicLink asks the Dynamic Links service for the short link under
         * the project's configured domain prefix.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            TaskCompletionSource<ShortDynamicLink> source = new TaskCompletionSource<>();
            Uri link = longLink;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (link == null || link.getScheme() == null || link.getHost() == null) {
                    source.setException(new IllegalArgumentException("Long link must be an absolute URL: " + link));
                    return;
                }
                Uri shortLink = new Uri.Builder().scheme(link.getScheme()).authority(link.getAuthority())
                        .path(hashPath(link.toString())).build();
                FirebaseDynamicLinks.remember(shortLink, link);
                source.setResult(new ShortDynamicLink(shortLink));
            });
            return source.getTask();
        }

        private static String hashPath(String longLink) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8));
                String base36 = new BigInteger(1, digest).toString(36);
                return base36.substring(0, Math.min(10, base36.length()));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
