// Stand-in for Firebase Storage's reference (com.google.firebase:firebase-storage, not served
// here): a file under the folder of FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

public class StorageReference {

    private final File folder;
    private final String bucket;
    private final String path;

    StorageReference(File folder, String bucket, String path) {
        this.folder = folder;
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String path) {
        // The path is joined as given, while Firebase trims and collapses slashes.
        return new StorageReference(folder, bucket, this.path.isEmpty() ? path : this.path + "/" + path);
    }

    /** Writes the file at once; the task's listeners run on the main thread. */
    public UploadTask putBytes(byte[] bytes) {
        File file = file();
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(new StorageMetadata(bucket, path))));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    /** A file: Uri of the object; fails when there is no such object. */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file))
                : Tasks.forException(new FileNotFoundException("gs://" + bucket + "/" + path));
    }

    private File file() {
        return new File(new File(folder, bucket), path);
    }
}
