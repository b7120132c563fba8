// Stand-in for Firebase Storage: see FirebaseStorage. The bytes are stored when the task is made; its listeners
// run on the main thread, as Firebase runs them: progress once with all bytes sent, then success.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class UploadTask {
    public final class TaskSnapshot {
        public long getBytesTransferred() {
            return size;
        }

        public long getTotalByteCount() {
            return size;
        }
    }

    private final long size;
    private final Handler main = new Handler(Looper.getMainLooper());

    UploadTask(long size) {
        this.size = size;
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        main.post(() -> listener.onProgress(new TaskSnapshot()));
        return this;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        main.post(() -> listener.onSuccess(new TaskSnapshot()));
        return this;
    }

    /** The in-memory bucket doesn't fail an upload, so a failure listener is never called. */
    public UploadTask addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
