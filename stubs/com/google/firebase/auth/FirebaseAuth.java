// Stand-in for Firebase Auth, a sign-in service: signs in with d0's credentials; one uid per phone number.
package com.google.firebase.auth;

import android.os.SystemClock;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Signs in without Firebase's servers: a phone number gets a random local uid on first sign-in and
 * keeps it.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    final Map<String, String> uids = new HashMap<>();

    public static FirebaseAuth getInstance() { return instance; }

    public Task<d_2> i(b0 credential) {
        String phoneNumber = credential.phoneNumber;
        if (phoneNumber == null) {
            b0 sent = d0.sent.get(credential.verificationId);
            if (sent == null || !sent.smsCode.equals(credential.smsCode)) return new Task<d_2>().set(null, new j("The SMS verification code is invalid."));
            if (SystemClock.elapsedRealtime() > sent.expires) return new Task<d_2>().set(null, new com.google.firebase.FirebaseException("The SMS code has expired."));
            phoneNumber = sent.phoneNumber;
        }
        return new Task<d_2>().set(new d_2(new r(uids.computeIfAbsent(phoneNumber, n -> UUID.randomUUID().toString()))), null);
    }
}
