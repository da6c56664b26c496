// Stand-in for Firebase Auth's phone provider: each code it sends "by SMS" lands in inbox, by phone number, where a user reads it.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.SystemClock;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class d0 {
    private static final d0 instance = new d0();
    public static final Map<String, String> inbox = new HashMap<>();
    static final Map<String, b0> sent = new HashMap<>();

    public static d0 b() { return instance; }
    public static b0 a(String verificationId, String smsCode) { return new b0(verificationId, smsCode, null); }

    public void d(String phoneNumber, long timeout, TimeUnit unit, Activity activity, b_2 callbacks) {
        if (!phoneNumber.matches("\\+[0-9]+")) {
            callbacks.d(new j("The format of the phone number provided is incorrect."));
        } else if (FirebaseAuth.getInstance().uids.containsKey(phoneNumber)) {
            callbacks.c(new b0(null, null, phoneNumber));
        } else {
            String verificationId = UUID.randomUUID().toString();
            b0 credential = new b0(verificationId, String.format("%06d", new SecureRandom().nextInt(1000000)), phoneNumber);
            credential.expires = SystemClock.elapsedRealtime() + unit.toMillis(timeout);
            sent.put(verificationId, credential);
            // No SMS goes out; the code is only stored in inbox.
            inbox.put(phoneNumber, credential.smsCode);
            callbacks.b(verificationId, new a_2());
        }
    }

    public static class a_2 {}

    public abstract static class b_2 {
        public void b(String verificationId, a_2 token) {}
        public abstract void c(b0 credential);
        public abstract void d(com.google.firebase.FirebaseException exception);
    }
}
