// Stand-in for Firebase Auth's invalid-credentials exception.
package com.google.firebase.auth;

public class j extends com.google.firebase.FirebaseException {
    public j(String message) { super(message); }
}
