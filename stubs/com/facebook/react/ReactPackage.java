// Stand-in for React Native's ReactPackage: makes a React context's native modules.
package com.facebook.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public interface ReactPackage {
    java.util.List<ReactContextBaseJavaModule> createNativeModules(ReactApplicationContext reactContext);
}
