// Stand-in for Firebase Instance ID's result.
package com.google.firebase.iid;

public class p {
    private final String token;

    p(String token) { this.token = token; }
    public String b() { return token; }
}
