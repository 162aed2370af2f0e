// Stand-in for Firebase Instance ID (needs a Firebase project and Google's servers): the token is made once
// per process (a random UUID) and kept.
package com.google.firebase.iid;

import com.google.android.gms.location.MainTasks;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final InstanceIdResult result = new InstanceIdResult(UUID.randomUUID().toString());

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return MainTasks.done(result);
    }
}
