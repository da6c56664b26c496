// Stand-in for Firebase Instance ID, a push service: this install's token, made once at random, given on the main looper.
package com.google.firebase.iid;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    /**
     * Lives only as long as this class; Firebase keeps the token across launches.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() { return instance; }

    public Task<InstanceIdResult> getInstanceId() {
        Task<InstanceIdResult> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> task.set(() -> token, null));
        return task;
    }
}
