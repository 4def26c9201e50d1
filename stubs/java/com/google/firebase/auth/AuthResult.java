// Stand-in for Firebase Authentication's sign-in result (com.google.firebase:firebase-auth, not
// served here); the callers read nothing from it.
package com.google.firebase.auth;

/**
 * Empty here, unlike the library's AuthResult, which exposes getUser.
 */
public interface AuthResult {
}
