// Stand-in for Firebase Realtime Database's reference (com.google.firebase:firebase-database, not
// served here): a path in the tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        // Split on '/' without checks, unlike the library, which throws on '.', '#', '$', '[' or
        // ']'.
        this.path = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(database, String.join("/", this.path) + "/" + path);
    }

    /** A child under a new key; keys of later pushes sort after earlier ones. */
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    /** Stores the value as the service does (beans as maps of their properties); null removes. */
    public Task<Void> setValue(Object value) {
        database.set(path, Mapper.toTree(value));
        // Complete on return here; the library's task completes after the server acknowledges.
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.post(() -> listener.onDataChange(new DataSnapshot(
                path.length == 0 ? null : path[path.length - 1], database.get(path))));
    }

    /** Tells of the children there now, in key order, then of every later change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /** No event reaches the listener after this, not even one already on its way. */
    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(path, listener);
    }
}
