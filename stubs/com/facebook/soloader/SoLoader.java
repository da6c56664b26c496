// Stand-in for SoLoader: loads React Native's native libraries, which this host has none of.
package com.facebook.soloader;

public class SoLoader {
    public static boolean initialized;

    /**
     * Only sets the flag; SoLoader's own init prepares native library loading.
     */
    public static void init(android.content.Context context, boolean nativeExopackage) { initialized = true; }
}
