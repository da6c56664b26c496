/*
 * Walks the app through one session and prints each step instead of asserting: it starts
 * MainActivity, builds the modules for a context tied to it, signs a phone number in, reads a
 * user's popups and sends a push, then lists the notifications posted. Log lines, and with them
 * the JS events, go to standard output as well.
 */
package com.draverel;

import android.app.Notification;
import android.app.NotificationManager;

import com.facebook.react.bridge.*;
import com.google.firebase.auth.d0;
import com.google.firebase.database.h_2;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        // Set before anything runs, so every later log line, JS events included, prints.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the posted FirebaseInstanceId result arrive, so the device token gets saved.
        ShadowLooper.idleMainLooper();
        ReactApplicationContext context = new ReactApplicationContext(activity.getApplication());
        // getCurrentActivity then returns this activity rather than null.
        context.setCurrentActivity(activity);
        Map<String, ReactContextBaseJavaModule> modules = ((MainApplication) activity.getApplication()).getReactNativeHost().nativeModules(context);
        System.out.println("native modules: " + modules.keySet());
        Callback print = args -> System.out.println("callback: " + Arrays.toString(args));
        NativeAuthentication auth = (NativeAuthentication) modules.get("NativeAuthentication");
        auth.verifyPhoneNumber("+15551234567", print, print);
        auth.signInWithCredential(d0.inbox.get("+15551234567"), print, print);
        h_2.c().g("popups/user1/p1").setValue(Map.of("title", "Welcome"));
        NativeFirebaseDatabase database = (NativeFirebaseDatabase) modules.get("NativeFirebaseDatabase");
        database.readDatabase("user1");
        database.readyRealtime("YES");
        // The user1 popup reaches JS only after these 5 s following readyRealtime.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Robolectric.setupService(PushMessage.class).onMessageReceived(new RemoteMessage(Map.of("title", "Hello", "body", "A new message", "data", "{}"), null));
        for (Notification n : Shadows.shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getString(Notification.EXTRA_TITLE) + " / " + n.extras.getString(Notification.EXTRA_TEXT));
        }
    }
}
