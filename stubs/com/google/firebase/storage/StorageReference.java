// Stand-in for Firebase Storage's StorageReference: a path to an object kept as a file on this machine.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

public final class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    static String normalize(String path) {
        return path == null ? "" : path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public StorageReference child(String pathString) {
        String childPath = normalize(pathString);
        return new StorageReference(storage, path.isEmpty() ? childPath : childPath.isEmpty() ? path : path + "/" + childPath);
    }

    File file() {
        return new File(storage.root(), path);
    }

    /** Starts copying the Uri's bytes (content resolver or file path) into this object. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask(this, uri);
        task.start();
        return task;
    }

    /** A file:// Uri of the stored object; fails when nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        File file = file();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (file.isFile()) source.setResult(Uri.fromFile(file));
            else source.setException(new FileNotFoundException("Object does not exist at location: " + path));
        });
        return source.getTask();
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
