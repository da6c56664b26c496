// Stand-in for React Native's host: the app's config; nativeModules does React Native's part, every package's modules by name.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ReactNativeHost {
    protected ReactNativeHost(Application application) {}
    protected abstract String getJSMainModuleName();
    protected abstract List<ReactPackage> getPackages();
    public abstract boolean getUseDeveloperSupport();

    public Map<String, ReactContextBaseJavaModule> nativeModules(ReactApplicationContext reactContext) {
        Map<String, ReactContextBaseJavaModule> modules = new LinkedHashMap<>();
        for (ReactPackage reactPackage : getPackages()) {
            // A repeated name silently replaces the earlier module; React Native throws unless
            // overriding is allowed.
            for (ReactContextBaseJavaModule module : reactPackage.createNativeModules(reactContext)) modules.put(module.getName(), module);
        }
        return modules;
    }
}
