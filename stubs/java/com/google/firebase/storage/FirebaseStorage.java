// Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served here): objects
// are files in a local folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Objects are kept as files at {@code <folder>/<bucket>/<path>}. The folder is the one named by
 * the system property {@code storage.dir}, else a temporary folder made at first use. The
 * default bucket is "local-bucket".
 */
public class FirebaseStorage {

    private static FirebaseStorage instance;
    private final File folder;

    private FirebaseStorage(File folder) {
        this.folder = folder;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            String dir = System.getProperty("storage.dir");
            try {
                instance = new FirebaseStorage(dir != null ? new File(dir) : Files.createTempDirectory("storage").toFile());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(folder, "local-bucket", "");
    }

    /** Takes "gs://bucket/path"; anything else is an IllegalArgumentException. */
    public StorageReference getReferenceFromUrl(String url) {
        Matcher m = Pattern.compile("gs://([^/]+)/?(.*)").matcher(url);
        if (!m.matches()) throw new IllegalArgumentException("Not a gs:// URL: " + url);
        return new StorageReference(folder, m.group(1), m.group(2));
    }
}
