// Stand-in for Firebase Auth's user.
package com.google.firebase.auth;

public class r {
    private final String uid;

    r(String uid) { this.uid = uid; }
    public String E1() { return uid; }
}
