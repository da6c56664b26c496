// Stand-in for Firebase Realtime Database's error.
package com.google.firebase.database;

public class c_2 {
    private final String message;

    public c_2(String message) { this.message = message; }
    @Override public String toString() { return "DatabaseError: " + message; }
}
