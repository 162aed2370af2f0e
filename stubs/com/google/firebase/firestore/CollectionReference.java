// Stand-in for the Firestore client: a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.Map;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, Collections.emptyList(), Collections.emptyList());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, FirestoreData.join(collectionPath, documentPath, false));
    }

    /** Stores the data under a new random id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document(FirestoreData.newId());
        Map<String, Object> fields = Values.encodeDocument(data);
        return FirestoreData.task(() -> {
            FirestoreData.apply(new FirestoreData.Op(FirestoreData.Op.SET, ref.path, fields));
            return ref;
        });
    }
}
