/*
 * Delivers a push message to JavaScript: receiveMessage puts its four strings in an
 * insertion-ordered map, Gson turns that into one JSON string, and it goes out as an "onMessage"
 * event, so the JS side gets a string to parse.
 */
package com.draverel;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class NativeMessage extends ReactContextBaseJavaModule {
    private ReactContext reactContext;

    NativeMessage(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "NativeMessage";
    }

    public void receiveMessage(String requestId, String title, String body, String data) {
        // LinkedHashMap keeps put order, so the JSON reads requestId, title, body, data; Gson
        // leaves out an entry whose value is null.
        Map<String, String> message = new LinkedHashMap<>();
        message.put("requestId", requestId);
        message.put("title", title);
        message.put("body", body);
        message.put("data", data);
        reactContext
                .getJSModule(
                        DeviceEventManagerModule.RCTDeviceEventEmitter.class
                )
                .emit("onMessage", new Gson().toJson(message));
    }
}
