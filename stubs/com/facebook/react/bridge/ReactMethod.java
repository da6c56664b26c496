// Stand-in for React Native's ReactMethod: marks a method that JS calls.
package com.facebook.react.bridge;

/**
 * No runtime retention here, unlike React Native's, so reflection cannot find it.
 */
public @interface ReactMethod {}
