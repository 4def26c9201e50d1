// Stand-in for Firebase Storage's upload task (com.google.firebase:firebase-storage, not served
// here): a finished upload, with the listener the callers chain first.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public class UploadTask {

    private final Task<TaskSnapshot> task;

    UploadTask(Task<TaskSnapshot> task) {
        this.task = task;
    }

    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        // This returns the inner Task, while Firebase returns the UploadTask itself.
        return task.addOnFailureListener(listener);
    }

    public static class TaskSnapshot {

        private final StorageMetadata metadata;

        TaskSnapshot(StorageMetadata metadata) {
            this.metadata = metadata;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }
    }
}
