// Stand-in for the Firestore client (stand-in-only helper, not a Firestore API): the one in-memory store
// behind the stand-in classes, its snapshot listeners, and a thread-safe static API that the backend
// stand-in calls from its HTTP threads. Writes through either side notify listeners on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.MainTasks;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class FirestoreData {
    private static final Object LOCK = new Object();
    private static final TreeMap<String, Map<String, Object>> DOCS = new TreeMap<>();
    private static final List<Watch<?>> WATCHES = new ArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private FirestoreData() {
    }

    // ---- static API for the backend stand-in ----

    /** A deep copy of the document's fields, or null when there is no such document. */
    public static Map<String, Object> get(String docPath) {
        synchronized (LOCK) {
            Map<String, Object> d = DOCS.get(docPath);
            return d == null ? null : Values.copyMap(d);
        }
    }

    /** Replaces the document (values are stored as the app's writes store them: ints as Long, Date as Timestamp). */
    public static void set(String docPath, Map<String, Object> data) {
        applyQuietly(new Op(Op.SET, checkPath(docPath, false), Values.encodeDocument(data)));
    }

    /** Sets fields by dotted path ("a.b"); creates the document when it is missing. */
    public static void update(String docPath, Map<String, Object> dottedFields) {
        applyQuietly(new Op(Op.UPSERT, checkPath(docPath, false), Values.encodeDocument(dottedFields)));
    }

    public static void delete(String docPath) {
        applyQuietly(new Op(Op.DELETE, checkPath(docPath, false), null));
    }

    /** Ids of the documents directly in the collection, sorted. */
    public static List<String> documentIds(String collectionPath) {
        synchronized (LOCK) {
            return new ArrayList<>(children(checkPath(collectionPath, true)).keySet());
        }
    }

    /** The documents directly in the collection, by id (sorted), as deep copies. */
    public static Map<String, Map<String, Object>> documents(String collectionPath) {
        return children(checkPath(collectionPath, true));
    }

    /** A new random 20-character document id. */
    public static String newId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return sb.toString();
    }

    /** Drops all documents and stops all snapshot listeners. */
    public static void clear() {
        synchronized (LOCK) {
            DOCS.clear();
            for (Watch<?> w : WATCHES) {
                w.active = false;
            }
            WATCHES.clear();
        }
    }

    // ---- used by the stand-in classes ----

    static final class Op {
        static final int SET = 0, UPDATE = 1, UPSERT = 2, DELETE = 3;
        final int kind;
        final String path;
        final Map<String, Object> data;

        Op(int kind, String path, Map<String, Object> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }
    }

    interface Work<T> {
        T run() throws FirebaseFirestoreException;
    }

    interface Reader<T> {
        T read();
    }

    /** Runs the work now (as the client's local cache does) and completes the task on the main thread. */
    static <T> Task<T> task(Work<T> work) {
        try {
            return MainTasks.done(work.run());
        } catch (FirebaseFirestoreException e) {
            return MainTasks.failed(e);
        }
    }

    /** Applies the writes all together, or none of them when an update finds no document. */
    static void apply(List<Op> ops) throws FirebaseFirestoreException {
        List<Runnable> events = new ArrayList<>();
        synchronized (LOCK) {
            Map<String, Boolean> exists = new HashMap<>();
            for (Op op : ops) {
                boolean there = exists.containsKey(op.path) ? exists.get(op.path) : DOCS.containsKey(op.path);
                if (op.kind == Op.UPDATE && !there) {
                    throw new FirebaseFirestoreException("No document to update: " + op.path);
                }
                exists.put(op.path, op.kind != Op.DELETE);
            }
            for (Op op : ops) {
                if (op.kind == Op.DELETE) {
                    DOCS.remove(op.path);
                } else if (op.kind == Op.SET) {
                    DOCS.put(op.path, Values.copyMap(op.data));
                } else {
                    Map<String, Object> doc = DOCS.get(op.path);
                    doc = doc == null ? new LinkedHashMap<>() : Values.copyMap(doc);
                    for (Map.Entry<String, Object> e : op.data.entrySet()) {
                        Values.setPath(doc, e.getKey(), e.getValue());
                    }
                    DOCS.put(op.path, doc);
                }
            }
            for (Watch<?> w : WATCHES) {
                w.refresh(events);
            }
        }
        for (Runnable r : events) {
            post(r);
        }
    }

    static void apply(Op op) throws FirebaseFirestoreException {
        apply(Collections.singletonList(op));
    }

    private static void applyQuietly(Op op) {
        try {
            apply(op);
        } catch (FirebaseFirestoreException e) {
            throw new IllegalStateException(e);
        }
    }

    static DocumentSnapshot readDoc(String path) {
        synchronized (LOCK) {
            Map<String, Object> d = DOCS.get(path);
            return new DocumentSnapshot(path, d == null ? null : Values.copyMap(d));
        }
    }

    /** Documents directly in a collection, by id (sorted), as deep copies. */
    static TreeMap<String, Map<String, Object>> children(String collectionPath) {
        synchronized (LOCK) {
            TreeMap<String, Map<String, Object>> out = new TreeMap<>();
            String prefix = collectionPath + "/";
            for (Map.Entry<String, Map<String, Object>> e
                    : DOCS.subMap(prefix, true, prefix + Character.MAX_VALUE, false).entrySet()) {
                String id = e.getKey().substring(prefix.length());
                if (id.indexOf('/') < 0) {
                    out.put(id, Values.copyMap(e.getValue()));
                }
            }
            return out;
        }
    }

    /** Registers a listener: the first event is the current state, then one event per change. */
    static <T> ListenerRegistration watch(Reader<T> reader, EventListener<T> listener) {
        Watch<T> w = new Watch<>(reader, listener);
        T first;
        synchronized (LOCK) {
            first = reader.read();
            w.last = first;
            WATCHES.add(w);
        }
        post(() -> w.deliver(first));
        return w;
    }

    /** Joins a relative path onto a base; a collection path has an odd number of segments. */
    static String join(String base, String relative, boolean collection) {
        Objects.requireNonNull(relative, "Provided path must not be null.");
        return checkPath(base == null ? relative : base + "/" + relative, collection);
    }

    private static String checkPath(String path, boolean collection) {
        Objects.requireNonNull(path, "Provided path must not be null.");
        String[] parts = path.split("/", -1);
        for (String p : parts) {
            if (p.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (empty segment): '" + path + "'");
            }
        }
        if ((parts.length % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document")
                    + " path: '" + path + "' has " + parts.length + " segments");
        }
        return path;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static final class Watch<T> implements ListenerRegistration {
        final Reader<T> reader;
        final EventListener<T> listener;
        volatile boolean active = true;
        T last;

        Watch(Reader<T> reader, EventListener<T> listener) {
            this.reader = reader;
            this.listener = listener;
        }

        /** Called under LOCK after a write: queues an event when this listener's view changed. */
        void refresh(List<Runnable> events) {
            T now = reader.read();
            if (!now.equals(last)) {
                last = now;
                events.add(() -> deliver(now));
            }
        }

        void deliver(T value) {
            if (active) {
                listener.onEvent(value, null);
            }
        }

        @Override
        public void remove() {
            active = false;
            synchronized (LOCK) {
                WATCHES.remove(this);
            }
        }
    }
}
