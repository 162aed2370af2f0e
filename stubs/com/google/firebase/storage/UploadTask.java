// Stand-in for Firebase Storage's UploadTask: copies the bytes on a worker thread, reports progress and
// completes on the main thread; it is a real play-services Task (calls go to a TaskCompletionSource's task).
package com.google.firebase.storage;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Nothing here can pause, resume or cancel an upload, so the completion source is never cancelled
 * and canceled listeners never fire; Firebase's UploadTask can be paused, resumed and cancelled.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private static final int CHUNK = 256 * 1024;

    /**
     * Carries only byte counts, while Firebase's TaskSnapshot also gives the uploaded object's
     * StorageMetadata and its reference.
     */
    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    private final StorageReference reference;
    private final Uri source;
    private final TaskCompletionSource<TaskSnapshot> completion = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> task = completion.getTask();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UploadTask(StorageReference reference, Uri source) {
        this.reference = reference;
        this.source = source;
    }

    void start() {
        ContentResolver resolver = null;
        Application app = ActivityThread.currentApplication();
        if (app != null) resolver = app.getContentResolver();
        final ContentResolver contentResolver = resolver;
        new Thread(() -> {
            try {
                // Progress here counts bytes written to a local file after the whole source has
                // been read into memory, while Firebase Storage reports bytes sent to the server.
                byte[] bytes = read(contentResolver);
                File target = reference.file();
                File parent = target.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
                try (OutputStream out = new FileOutputStream(target)) {
                    int done = 0;
                    do {
                        int n = Math.min(CHUNK, bytes.length - done);
                        out.write(bytes, done, n);
                        done += n;
                        TaskSnapshot snapshot = new TaskSnapshot(done, bytes.length);
                        mainHandler.post(() -> {
                            for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) listener.onProgress(snapshot);
                        });
                    } while (done < bytes.length);
                }
                TaskSnapshot last = new TaskSnapshot(bytes.length, bytes.length);
                mainHandler.post(() -> completion.setResult(last));
            } catch (Exception e) {
                // Failures arrive as the raw exception, such as an IOException, while Firebase
                // Storage fails its tasks with a StorageException.
                mainHandler.post(() -> completion.setException(e));
            }
        }, "upload-" + reference).start();
    }

    private byte[] read(ContentResolver resolver) throws IOException {
        String scheme = source.getScheme();
        InputStream in;
        if (scheme == null || "file".equals(scheme)) {
            in = new FileInputStream(source.getPath());
        } else {
            if (resolver == null) throw new IOException("no content resolver for " + source);
            in = resolver.openInputStream(source);
            if (in == null) throw new IOException("cannot open " + source);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnSuccessListener(@NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnFailureListener(@NonNull OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnCompleteListener(@NonNull OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnCanceledListener(@NonNull OnCanceledListener listener) {
        task.addOnCanceledListener(listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnCanceledListener(@NonNull Activity activity, @NonNull OnCanceledListener listener) {
        task.addOnCanceledListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
        task.addOnCanceledListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public <R> Task<R> continueWith(@NonNull Continuation<TaskSnapshot, R> continuation) {
        return task.continueWith(continuation);
    }

    @NonNull
    @Override
    public <R> Task<R> continueWith(@NonNull Executor executor, @NonNull Continuation<TaskSnapshot, R> continuation) {
        return task.continueWith(executor, continuation);
    }

    @NonNull
    @Override
    public <R> Task<R> continueWithTask(@NonNull Continuation<TaskSnapshot, Task<R>> continuation) {
        return task.continueWithTask(continuation);
    }

    @NonNull
    @Override
    public <R> Task<R> continueWithTask(@NonNull Executor executor, @NonNull Continuation<TaskSnapshot, Task<R>> continuation) {
        return task.continueWithTask(executor, continuation);
    }

    @NonNull
    @Override
    public <R> Task<R> onSuccessTask(@NonNull SuccessContinuation<TaskSnapshot, R> continuation) {
        return task.onSuccessTask(continuation);
    }

    @NonNull
    @Override
    public <R> Task<R> onSuccessTask(@NonNull Executor executor, @NonNull SuccessContinuation<TaskSnapshot, R> continuation) {
        return task.onSuccessTask(executor, continuation);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(@NonNull Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
