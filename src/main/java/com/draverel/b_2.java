package com.draverel;

import android.content.Context;

public class b_2 {
    static void b(Context context, String deviceToken) {
        context.getSharedPreferences("bravohr", Context.MODE_PRIVATE).edit().putString("deviceToken", deviceToken).apply();
    }
}
