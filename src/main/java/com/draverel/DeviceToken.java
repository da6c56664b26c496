/*
 * Saves the push token under "deviceToken" in private "bravohr" preferences; apply writes it to
 * disk in the background.
 */
package com.draverel;

import android.content.Context;

public class DeviceToken {
    static void save(Context context, String deviceToken) {
        context.getSharedPreferences("bravohr", Context.MODE_PRIVATE).edit().putString("deviceToken", deviceToken).apply();
    }
}
