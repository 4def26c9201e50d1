// Stand-in for Firebase Authentication's user (com.google.firebase:firebase-auth, not served here).
package com.google.firebase.auth;

/**
 * Concrete here; the library's FirebaseUser is abstract.
 */
public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** An anonymous user has no name. */
    public String getDisplayName() {
        return null;
    }
}
