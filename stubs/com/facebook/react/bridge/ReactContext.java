// Stand-in for React Native's ReactContext: JS events go to the log.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

public class ReactContext extends ContextWrapper {
    private Activity currentActivity;

    public ReactContext(Context base) { super(base); }
    public Activity getCurrentActivity() { return currentActivity; }
    public void setCurrentActivity(Activity activity) { currentActivity = activity; }

    /**
     * Other types fail the cast; React Native returns a proxy for any JS module.
     */
    public <T> T getJSModule(Class<T> type) {
        return type.cast((RCTDeviceEventEmitter) (name, data) -> Log.i("ReactNativeJS", name + " " + data));
    }
}
