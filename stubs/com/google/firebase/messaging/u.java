// Stand-in for Firebase Cloud Messaging's message: its data, and its notification part or null.
package com.google.firebase.messaging;

import java.util.Map;

public class u {
    private final Map<String, String> data;
    private final b notification;

    public u(Map<String, String> data, b notification) { this.data = data; this.notification = notification; }
    public Map<String, String> B1() { return data; }
    public b C1() { return notification; }

    public static class b {
        private final String title, body;

        public b(String title, String body) { this.title = title; this.body = body; }
        public String c() { return title; }
        public String a() { return body; }
    }
}
