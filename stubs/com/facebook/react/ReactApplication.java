// Stand-in for React Native's ReactApplication: an app that gives its host.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
