// Stand-in for the Firestore client: a snapshot listener that can be stopped.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
