// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here):
// anonymous sign-in only, kept in this process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Always succeeds. The first sign-in makes a user with a new uid; later ones keep that user, as
     * the service does for an anonymous user already signed in. The listeners of the returned task
     * run on the main thread.
     */
    public synchronized Task<AuthResult> signInAnonymously() {
        // The uid is a random UUID here, unlike the service's own uid format.
        if (currentUser == null) currentUser = new FirebaseUser(UUID.randomUUID().toString());
        return Tasks.forResult(new AuthResult() {
        });
    }
}
