/*
 * Builds the three native modules JavaScript calls for a given React context; each call also
 * replaces the static NativeMessage, so it always points at the newest context's module and is
 * null before the first call.
 */
package com.draverel;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.Arrays;
import java.util.List;

public class NativePackage implements ReactPackage {
    /** The NativeMessage made for the current React context; PushMessage hands it each message. */
    static NativeMessage nativeMessage;

    @Override
    public List<ReactContextBaseJavaModule> createNativeModules(ReactApplicationContext reactContext) {
        nativeMessage = new NativeMessage(reactContext);
        return Arrays.asList(new NativeAuthentication(reactContext), new NativeFirebaseDatabase(reactContext), nativeMessage);
    }
}
