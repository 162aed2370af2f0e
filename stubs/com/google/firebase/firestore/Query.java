// Stand-in for the Firestore client: equality filters and ordering over one collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters;
    private final List<Object[]> orders;

    Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, List<Object[]> orders) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[]{field, Values.encode(value)});
        return new Query(firestore, collectionPath, f, orders);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[]{field, direction});
        return new Query(firestore, collectionPath, filters, o);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    public Task<QuerySnapshot> get(Source source) {
        // The source argument is ignored, so every read is served from the in-memory store;
        // Firestore reads only the local cache for CACHE and only the backend for SERVER.
        return FirestoreData.task(this::run);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return FirestoreData.watch(this::run, listener);
    }

    /** Matching documents: filtered, then sorted by each orderBy (documents lacking the field drop out), then id. */
    private QuerySnapshot run() {
        // Any mix of filters and orderBy runs here without an index, while Firestore fails a query
        // that combines an equality filter with orderBy on a different field unless a composite
        // index exists.
        List<Map.Entry<String, Map<String, Object>>> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : FirestoreData.children(collectionPath).entrySet()) {
            boolean keep = true;
            for (Object[] f : filters) {
                Object v = Values.getPath(e.getValue(), (String) f[0]);
                keep &= v != Values.MISSING && Values.same(v, f[1]);
            }
            for (Object[] o : orders) {
                keep &= Values.getPath(e.getValue(), (String) o[0]) != Values.MISSING;
            }
            if (keep) {
                rows.add(e);
            }
        }
        Collections.sort(rows, (a, b) -> {
            Direction last = Direction.ASCENDING;
            for (Object[] o : orders) {
                last = (Direction) o[1];
                int c = Values.compare(Values.getPath(a.getValue(), (String) o[0]),
                        Values.getPath(b.getValue(), (String) o[0]));
                if (c != 0) {
                    return last == Direction.DESCENDING ? -c : c;
                }
            }
            int c = a.getKey().compareTo(b.getKey());
            return last == Direction.DESCENDING ? -c : c;
        });
        List<DocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : rows) {
            docs.add(new DocumentSnapshot(collectionPath + "/" + e.getKey(), e.getValue()));
        }
        return new QuerySnapshot(docs);
    }
}
