// Stand-in for React Native's ReactContextBaseJavaModule: a native module that JS finds by its name.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule {
    /**
     * The context is dropped; React Native's keeps it for getReactApplicationContext.
     */
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {}
    public abstract String getName();
}
