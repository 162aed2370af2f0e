// Stand-in for the Firestore client: writes that commit together or not at all.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Queues set and update operations and applies them together on commit; unlike Firestore, which
 * throws once committed, this stub accepts more writes and commits again.
 */
public class WriteBatch {
    private final List<FirestoreData.Op> ops = new ArrayList<>();

    WriteBatch() {
    }

    public WriteBatch set(DocumentReference ref, Object data) {
        ops.add(new FirestoreData.Op(FirestoreData.Op.SET, ref.path, Values.encodeDocument(data)));
        return this;
    }

    public WriteBatch update(DocumentReference ref, String field, Object value, Object... moreFieldsAndValues) {
        ops.add(new FirestoreData.Op(FirestoreData.Op.UPDATE, ref.path,
                Values.fieldPairs(field, value, moreFieldsAndValues)));
        return this;
    }

    public WriteBatch update(DocumentReference ref, Map<String, Object> data) {
        ops.add(new FirestoreData.Op(FirestoreData.Op.UPDATE, ref.path, Values.encodeDocument(data)));
        return this;
    }

    /** Fails, writing nothing, when an update's document does not exist. */
    public Task<Void> commit() {
        List<FirestoreData.Op> all = new ArrayList<>(ops);
        return FirestoreData.task(() -> {
            FirestoreData.apply(all);
            return null;
        });
    }
}
