// Stand-in for Firebase Storage's object metadata (com.google.firebase:firebase-storage, not
// served here).
package com.google.firebase.storage;

public class StorageMetadata {

    private final String bucket;
    private final String path;

    StorageMetadata(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public String getBucket() {
        return bucket;
    }

    /** The object's path in its bucket, without a leading slash. */
    public String getPath() {
        return path;
    }
}
