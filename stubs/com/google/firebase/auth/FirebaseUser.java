// Stand-in for Firebase Auth's FirebaseUser: the signed-in uid; its ID token is "idtoken:" + uid, the form the
// backend stand-in reads back.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Fails once this user is no longer the signed-in one. Completed at once, as a cached token is:
     * callers wait for it on other threads (Tasks.await in the HTTP client).
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        TaskCompletionSource<GetTokenResult> source = new TaskCompletionSource<>();
        if (uid.equals(FirebaseAuth.signedInUid())) {
            source.setResult(new GetTokenResult("idtoken:" + uid));
        } else {
            source.setException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "The user is signed out."));
        }
        return source.getTask();
    }
}
