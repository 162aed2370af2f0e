// Stand-in for Firebase Auth's FirebaseUser: the signed-in uid; its ID token is "idtoken:" + uid, the form the
// backend stand-in reads back.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** Fails once this user is no longer the signed-in one. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // The token of a signed-in user is at hand at once, as a cached token is, so a caller on a
        // worker thread (the HTTP interceptor) need not wait for the main thread.
        if (uid.equals(FirebaseAuth.signedInUid())) {
            return Tasks.forResult(new GetTokenResult("idtoken:" + uid));
        }
        return Tasks.forException(new FirebaseAuthException("The user is signed out."));
    }
}
