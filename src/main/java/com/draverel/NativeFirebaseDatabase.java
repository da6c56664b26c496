/*
 * Forwards per-user popup entries to JavaScript as "onChange" events carrying a JSON array.
 * readDatabase stores the user ID and readFirebase registers an s object on myRef, set from
 * h_2.c().g("popups"). Whenever that object's b method runs, it collects the values under the
 * child whose key equals the user ID and either emits them at once or keeps them in trackingData
 * until readyRealtime has set ready. After a non-empty result it calls L() on the user's child of
 * myRef. removePopupWidthId also works through myRef, so readDatabase must run before it;
 * setAnnoucement re-emits its argument as an "annoucementId" event.
 */
package com.draverel;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.c_2;
import com.google.firebase.database.e_2;
import com.google.firebase.database.h_2;
import com.google.firebase.database.s;
import com.google.gson.Gson;

import java.util.ArrayList;

public class NativeFirebaseDatabase extends ReactContextBaseJavaModule {
    private static final String TAG = "NativeFirebaseDatabase";
    /**
     * Empty until readDatabase runs; readFirebase and removePopupWidthId both use it as the child
     * key under myRef.
     */
    private String userId = "";
    private PushMessage pushMessage;
    private Callback remoteUserPopup;
    e_2 myRef;
    /**
     * Only the exact string "YES" lets new results be emitted immediately; any other value sends
     * them to trackingData.
     */
    private String ready = "NO";
    private ReactContext reactContext;
    /**
     * Holds just one pending JSON string, so a second result buffered before a flush overwrites
     * the first.
     */
    private String trackingData;
    private ArrayList arr;

    public NativeFirebaseDatabase(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }
    private void sendEvent(ReactContext reactContext, String eventName, String param) {
        reactContext
                .getJSModule(
                        DeviceEventManagerModule.RCTDeviceEventEmitter.class
                )
                .emit(eventName, param);
    }

    @Override
    public String getName() {
        return "NativeFirebaseDatabase";
    }

    @ReactMethod
    public void readDatabase(String userId) {
        this.userId = userId;
        readFirebase();

    }

    public void readFirebase() {
        // Each call replaces myRef and registers a fresh s object through d.
        myRef = h_2.c().g("popups");
        myRef.d(new s() {

            @Override
            public void a(c_2 databaseError) {
                Log.d(TAG, "Failed to read value: " + databaseError);
            }

            @Override
            public void b(com.google.firebase.database.b_2 dataSnapshot) {
                // A new list for every result, so values from an earlier run never carry over.
                arr = new ArrayList();
                try {

                    // Only the first child whose key equals userId is used, and its children's
                    // values are collected.
                    for (com.google.firebase.database.b_2 ds: dataSnapshot.c()) {
                        if (!ds.e().equals(userId)) continue;
                        for (com.google.firebase.database.b_2 ds2: ds.c()) {
                            arr.add(ds2.i(Object.class));
                        }
                        break;
                    }

                    // An empty list, whether from no matching child or a child with no entries,
                    // emits nothing and leaves the stored data alone.
                    if(arr.size() > 0) {
                        if (ready.equals("YES")) {
                            sendEvent(reactContext, "onChange", new Gson().toJson(arr));
                        } else {
                            // For example, a result that arrives before JavaScript calls
                            // readyRealtime("YES") waits here until that call's delayed task emits
                            // it.
                            trackingData = new Gson().toJson(arr);
                        }
                        myRef.H(userId).L();
                    }

                } catch (IllegalViewOperationException err) {
                    myRef.H(userId).L();
                }
            }
        });
    }

    @ReactMethod
    public void readyRealtime(String ready) {

        // The flag change and flush happen 5000 ms later on the main thread, so results arriving
        // during that wait are still buffered.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                NativeFirebaseDatabase.this.ready = ready;
                if(trackingData != null && trackingData != "") {
                    sendEvent(reactContext, "onChange", trackingData);
                    trackingData = null;
                }
            }
        }, 5000);
    }

    @ReactMethod
    public void removePopupWidthId(final  String popupId) {
        // Uses the userId from the last readDatabase call, and needs myRef to have been set by it.
        myRef.H(userId).H(popupId).L().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d(TAG, "removePopupWidthId: success" + popupId);
            }
        });
    }

    @ReactMethod
    public void setAnnoucement(String alertData) {
        Log.d(TAG, "setAnnoucement: "+alertData);
        // Emits the string unchanged; no database access happens here.
        reactContext
                .getJSModule(
                        DeviceEventManagerModule.RCTDeviceEventEmitter.class
                )
            .emit("annoucementId", alertData);
    }
}
