// Stand-in for Firebase Storage: see FirebaseStorage.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path + "/" + pathString);
    }

    /** Keeps a copy of bytes under this path, replacing what was there. */
    public UploadTask putBytes(byte[] bytes) {
        storage.objects.put(path, bytes.clone());
        return new UploadTask(bytes.length);
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes = storage.objects.get(path);
        // A missing object fails with IllegalStateException here; Firebase fails it with a
        // StorageException whose code is ERROR_OBJECT_NOT_FOUND.
        if (bytes == null) return Tasks.forException(new IllegalStateException("Object does not exist at location " + path));
        if (bytes.length > maxDownloadSizeBytes) return Tasks.forException(new IllegalStateException("Object is larger than " + maxDownloadSizeBytes));
        return Tasks.forResult(bytes.clone());
    }
}
