// Stand-in for Firebase Auth's phone credential.
package com.google.firebase.auth;

public class b0 {
    final String verificationId, smsCode, phoneNumber;
    long expires;

    b0(String verificationId, String smsCode, String phoneNumber) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
    }

    public String D1() { return smsCode; }
}
