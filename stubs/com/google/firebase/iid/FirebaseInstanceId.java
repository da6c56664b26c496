// Stand-in for Firebase Instance ID, a push service: this install's token, made once at random, given on the main looper.
package com.google.firebase.iid;

import android.os.Handler;
import android.os.Looper;

import d.g.a.c.o.h_2;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId i() { return instance; }

    public h_2<p> j() {
        h_2<p> task = new h_2<>();
        new Handler(Looper.getMainLooper()).post(() -> task.set(new p(token), null));
        return task;
    }
}
