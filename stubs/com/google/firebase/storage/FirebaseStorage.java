// Stand-in for Firebase Storage (not reachable here): objects are files under the folder named by the system
// property "ov.storage.dir" (default <java.io.tmpdir>/ov-storage).
package com.google.firebase.storage;

import java.io.File;

public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference(String path) {
        return new StorageReference(this, StorageReference.normalize(path));
    }

    File root() {
        return new File(System.getProperty("ov.storage.dir", new File(System.getProperty("java.io.tmpdir"), "ov-storage").getPath()));
    }
}
