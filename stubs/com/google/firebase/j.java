// Stand-in for FirebaseException.
package com.google.firebase;

public class j extends Exception {
    public j(String message) { super(message); }
}
