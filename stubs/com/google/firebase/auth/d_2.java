// Stand-in for Firebase Auth's sign-in result.
package com.google.firebase.auth;

public class d_2 {
    private final r user;

    d_2(r user) { this.user = user; }
    public r d1() { return user; }
}
