// Stand-in for Firebase Realtime Database's error (com.google.firebase:firebase-database, not
// served here). The local tree has no access rules and no network, so no read is ever cancelled
// and nothing makes one.
package com.google.firebase.database;

/**
 * Abstract with only toException here; the library's class carries a code, a message and details.
 */
public abstract class DatabaseError {

    public abstract Exception toException();
}
