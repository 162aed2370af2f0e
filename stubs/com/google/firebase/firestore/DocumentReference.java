// Stand-in for the Firestore client: one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirestoreData.join(path, collectionPath, true));
    }

    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    /**
     * The source is ignored and every read comes from the in-memory store, whereas in Firestore
     * SERVER fails when offline and CACHE fails when the document is not cached.
     */
    public Task<DocumentSnapshot> get(Source source) {
        return FirestoreData.task(() -> FirestoreData.readDoc(path));
    }

    /** Replaces the whole document with the map or bean. */
    public Task<Void> set(Object data) {
        return write(FirestoreData.Op.SET, Values.encodeDocument(data));
    }

    /** Sets fields by dotted path; the task fails when the document does not exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return write(FirestoreData.Op.UPDATE, Values.fieldPairs(field, value, moreFieldsAndValues));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirestoreData.watch(() -> FirestoreData.readDoc(path), listener);
    }

    private Task<Void> write(int kind, Map<String, Object> data) {
        return FirestoreData.task(() -> {
            FirestoreData.apply(new FirestoreData.Op(kind, path, data));
            return null;
        });
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && path.equals(((DocumentReference) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
