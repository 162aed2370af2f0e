// Stand-in for the Firestore client: entry point to the in-memory document store (see FirestoreData).
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, FirestoreData.join(null, collectionPath, true));
    }

    public WriteBatch batch() {
        return new WriteBatch();
    }
}
