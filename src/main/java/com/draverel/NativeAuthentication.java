/*
 * Exposes two-step phone verification to JavaScript as the module "NativeAuthentication".
 * verifyPhoneNumber stores its callbacks and calls d0.b().d with a 60-second timeout and the
 * listener object. That listener's methods then either store a verification ID and token and
 * report "OK_CODE", store a credential and report "OK_NO_CODE", or report an error message.
 * signInWithCredential must come afterwards: given "OK_NO_CODE" it reuses the stored credential,
 * otherwise it builds one with d0.a from the stored verification ID and the code. It passes that
 * to firebaseAuth.i and lets onCompleteListener report the outcome; each new call replaces the
 * callbacks stored by the previous one.
 */
package com.draverel;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.b0;
import com.google.firebase.auth.d0;
import com.google.firebase.auth.d_2;
import com.google.firebase.auth.r;

import java.util.concurrent.TimeUnit;

public class NativeAuthentication extends ReactContextBaseJavaModule {
    /**
     * Static, so the context of the most recently constructed instance supplies getCurrentActivity
     * for every instance.
     */
    private static ReactApplicationContext reactContext;

    public static String TAG = "com.draverel.NativeAuthentication";

    /**
     * Set only by the listener's b method, and only while a success callback is stored;
     * signInWithCredential refuses to continue while it is null.
     */
    private String verificationId;
    private d0.a_2 token;
    /**
     * Set by the listener's c method; signInWithCredential uses it only when JavaScript passes
     * "OK_NO_CODE".
     */
    private b0 authCredential;
    private FirebaseAuth firebaseAuth;

    /**
     * Replaced on each call to signInWithCredential or verifyPhoneNumber; the listeners always
     * invoke the pair stored last.
     */
    private Callback signInSuccessCallback;
    private Callback signInErrorCallback;
    private Callback verifySuccessCallback;
    private Callback verifyErrorCallback;

    NativeAuthentication(ReactApplicationContext context) {
        super(context);
        reactContext = context;
        firebaseAuth = FirebaseAuth.getInstance();
    }

    private d0.b_2 onVerificationStateChangedCallbacks =
            new d0.b_2() {

                @Override
                public void b(String verificationId, d0.a_2 token) {
                    super.b(verificationId, token);

                    Log.e(TAG, "NativeAuthentication onCodeSent:$verificationId");
                    // With no success callback stored, the ID and token are dropped as well, so a
                    // later signInWithCredential with a code ends at its null check.
                    if (verifySuccessCallback == null) return;
                    NativeAuthentication.this.verificationId = verificationId;
                    NativeAuthentication.this.token = token;
                    verifySuccessCallback.invoke("OK_CODE");
                }

                @Override
                public void c(b0 credential) {
                    Log.e(TAG, "NativeAuthentication onVerificationCompleted:$credential");
                    // Continues only when D1() returns null; otherwise the value is neither stored
                    // nor reported to JavaScript.
                    if (credential.D1() != null) return;
                    NativeAuthentication.this.authCredential = credential;
                    verifySuccessCallback.invoke("OK_NO_CODE");
                }

                @Override
                public void d(FirebaseException exception) {
                    Log.e(TAG, "NativeAuthentication onVerificationFailed", exception);
                    if (verifyErrorCallback == null) return;
                    verifyErrorCallback.invoke(exception.getLocalizedMessage());
                }
            };

    private OnCompleteListener<d_2> onCompleteListener =
            new OnCompleteListener<d_2>() {
                @Override
                public void onComplete(Task<d_2> task) {

                    if (task.isSuccessful()) {
                        Log.e(TAG, "NativeAuthentication signInWithCredential:success");
                        // JavaScript receives the value of E1() on the object returned by d1() of
                        // the task result.
                        r user = task.getResult().d1();
                        if (signInSuccessCallback == null) return;
                        signInSuccessCallback.invoke(user.E1());
                    } else {
                        Log.w(TAG, "NativeAuthentication signInWithCredential:failure", task.getException());
                        // Only exceptions of type j map to the invalid-code message; every other
                        // failure is reported as "Unknown".
                        if (task.getException() instanceof com.google.firebase.auth.j) {
                            if (signInErrorCallback == null) return;
                            signInErrorCallback.invoke("The verification code entered was invalid");
                        } else {
                            signInErrorCallback.invoke("Unknown");
                        }
                    }
                }
            };

    @Override
    public String getName() {
        return "NativeAuthentication";
    }

    @ReactMethod
    public void signInWithCredential(
            String code, Callback signInSuccessCallback, Callback signInErrorCallback) {
        this.signInSuccessCallback = signInSuccessCallback;
        this.signInErrorCallback = signInErrorCallback;
        b0 credential;
        // "OK_NO_CODE" is the exact string the listener sends, so JavaScript can hand back what it
        // received to sign in without typing a code.
        if (code.equals("OK_NO_CODE")) {
            credential = this.authCredential;
        } else {
            // validate verification id
            if (verificationId == null) {
                signInErrorCallback.invoke("Cannot sign in with credential");
                return;
            }
            // Uses whatever verification ID the latest b call stored, so a code from an older
            // request is checked against the newest ID.
            credential = d0.a(verificationId, code);
        }
        // Registering with the current activity ties the listener to that activity, which removes
        // it when the activity stops.
        firebaseAuth.i(credential).addOnCompleteListener(reactContext.getCurrentActivity(), onCompleteListener);
    }

    @ReactMethod
    public void verifyPhoneNumber(
            String phoneNumber, Callback verifySuccessCallback, Callback verifyErrorCallback) {
        this.verifySuccessCallback = verifySuccessCallback;
        this.verifyErrorCallback = verifyErrorCallback;
        // Each call starts a new request whose results overwrite verificationId, token or
        // authCredential as they arrive.
        d0.b()
                .d(
                        phoneNumber, // Phone number to verify
                        60L, // Timeout duration
                        TimeUnit.SECONDS, // Unit of timeout
                        reactContext.getCurrentActivity(), // Activity (for callback binding)
                        onVerificationStateChangedCallbacks);
    }
}
