// Stand-in for Firebase Auth (a sign-in service, not reachable here): a custom token "custom:" + uid, as the
// backend stand-in issues it, signs in that uid. The signed-in uid is kept in memory only.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FirebaseAuth {
    private static final String CUSTOM_TOKEN_PREFIX = "custom:";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static volatile String signedInUid;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    static String signedInUid() {
        return signedInUid;
    }

    public FirebaseUser getCurrentUser() {
        String uid = signedInUid;
        return uid != null ? new FirebaseUser(uid) : null;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || !token.startsWith(CUSTOM_TOKEN_PREFIX) || token.length() == CUSTOM_TOKEN_PREFIX.length()) {
                source.setException(new FirebaseAuthException("The custom token format is incorrect."));
                return;
            }
            signedInUid = token.substring(CUSTOM_TOKEN_PREFIX.length());
            source.setResult(new AuthResult());
        });
        return source.getTask();
    }

    public void signOut() {
        signedInUid = null;
    }
}
