/*
 * Robolectric tests of the app's native side: modules come from the app's own React host and are
 * called as JavaScript would call them. Events for JavaScript are read back from the
 * "ReactNativeJS" log tag, callback answers gather in answers as "ok …" or "error …" in call
 * order, and backend state is read from h_2's in-memory tree.
 */
package com.draverel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.draverel.bravohr.R;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.soloader.SoLoader;
import com.google.firebase.auth.d0;
import com.google.firebase.database.b_2;
import com.google.firebase.database.c_2;
import com.google.firebase.database.e_2;
import com.google.firebase.database.h_2;
import com.google.firebase.database.s;
import com.google.firebase.messaging.RemoteMessage;

import io.intercom.android.sdk.Intercom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    /**
     * nativeModules runs every package's createNativeModules, so this also puts a fresh
     * NativeMessage in NativePackage.nativeMessage before each test.
     */
    private final Map<String, ReactContextBaseJavaModule> modules = app.getReactNativeHost().nativeModules(new ReactApplicationContext(app));
    private final NativeAuthentication auth = (NativeAuthentication) modules.get("NativeAuthentication");
    private final NativeFirebaseDatabase database = (NativeFirebaseDatabase) modules.get("NativeFirebaseDatabase");
    private final e_2 popups = h_2.c().g("popups");
    private final List<Object> answers = new ArrayList<>();
    private final Callback ok = args -> answers.add("ok " + args[0]);
    private final Callback error = args -> answers.add("error " + args[0]);

    /**
     * ReactContext.getJSModule logs each emitted event under this tag as its name, a space and its
     * data, so the list holds JS events in emit order.
     */
    private static List<String> jsEvents() {
        return ShadowLog.getLogsForTag("ReactNativeJS").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Relies on h_2.listen handing the current snapshot to the listener before it returns; the
     * one-slot array lets the anonymous class pass the value out.
     */
    private static Object read(String path) {
        Object[] value = new Object[1];
        h_2.c().g(path).d(new s() {
            public void a(c_2 error) {}
            public void b(b_2 snapshot) { value[0] = snapshot.i(Object.class); }
        });
        return value[0];
    }

    /**
     * Start-up is expected to pass the placeholder Intercom id and init SoLoader; the token
     * appears only after the main looper runs, where FirebaseInstanceId posts it, and no log line
     * may contain it.
     */
    @Test
    public void startKeepsThePushTokenOnceItArrives() {
        assertEquals("YOUR_INTERCOM_APP_ID", Intercom.appId);
        assertTrue(SoLoader.initialized);
        assertNull(app.getSharedPreferences("bravohr", Context.MODE_PRIVATE).getString("deviceToken", null));
        ShadowLooper.idleMainLooper();
        String token = app.getSharedPreferences("bravohr", Context.MODE_PRIVATE).getString("deviceToken", null);
        assertNotNull(token);
        ShadowLog.getLogs().forEach(log -> assertFalse(log.msg.contains(token)));
    }

    /**
     * The host's LinkedHashMap keeps put order, so this checks the names and that they follow
     * NativePackage's list.
     */
    @Test
    public void hostBuildsTheModulesJsCalls() {
        assertEquals(List.of("NativeAuthentication", "NativeFirebaseDatabase", "NativeMessage"), List.copyOf(modules.keySet()));
    }

    @Test
    public void launcherOpensMainActivity() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertFalse(Robolectric.buildActivity(MainActivity.class, launch).setup().get().isFinishing());
    }

    /**
     * With nativeMessage null, a data-only message must still post a notification titled from the
     * data map, on a channel whose id is the package name and whose name is the title; tapping
     * must open MainActivity with the data and the notification id as the int extra requestId, and
     * nothing may reach JS.
     */
    @Test
    public void pushShowsANotificationThatOpensMainActivity() {
        NativePackage.nativeMessage = null;
        Notification n = push(new RemoteMessage(Map.of("title", "T", "body", "B", "data", "D"), null));
        assertEquals(List.of("T", "B"), List.of(n.extras.getString(Notification.EXTRA_TITLE), n.extras.getString(Notification.EXTRA_TEXT)));
        assertEquals(R.mipmap.ic_launcher, n.getSmallIcon().getResId());
        assertEquals("T", app.getSystemService(NotificationManager.class).getNotificationChannel(app.getPackageName()).getName());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(List.of("T", "B", "D", requestId()),
                List.of(tap.getStringExtra("title"), tap.getStringExtra("body"), tap.getStringExtra("data"), tap.getIntExtra("requestId", -1)));
        assertEquals(List.of(), jsEvents());
    }

    /**
     * A notification part's title and body win over the data's, while data still comes from the
     * map; the event carries the id as a quoted string because receiveMessage takes it as a
     * String.
     */
    @Test
    public void notificationPartWinsAndReachesJsOnceTheModulesExist() {
        Notification n = push(new RemoteMessage(Map.of("title", "T", "body", "B", "data", "D"), new RemoteMessage.Notification("NT", "NB")));
        assertEquals(List.of("NT", "NB"), List.of(n.extras.getString(Notification.EXTRA_TITLE), n.extras.getString(Notification.EXTRA_TEXT)));
        assertEquals(List.of("onMessage {\"requestId\":\"" + requestId() + "\",\"title\":\"NT\",\"body\":\"NB\",\"data\":\"D\"}"), jsEvents());
    }

    /**
     * Fails unless exactly one notification was posted for the message, and returns it.
     */
    private Notification push(RemoteMessage message) {
        Robolectric.setupService(PushMessage.class).onMessageReceived(message);
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private int requestId() {
        return app.getSystemService(NotificationManager.class).getActiveNotifications()[0].getId();
    }

    /**
     * A new number gets a code, answered OK_CODE, and the inboxed code signs in to a uid.
     * Verifying again finds the number in FirebaseAuth.uids, so d0 completes at once with no code,
     * OK_NO_CODE is expected, and sign-in reuses that uid via computeIfAbsent.
     */
    @Test
    public void signsInWithTheCodeSentThenAtOnce() {
        auth.verifyPhoneNumber("+15550001", ok, error);
        auth.signInWithCredential(d0.inbox.get("+15550001"), ok, error);
        Object uid = answers.get(1);
        auth.verifyPhoneNumber("+15550001", ok, error);
        auth.signInWithCredential("OK_NO_CODE", ok, error);
        assertEquals(List.of("ok OK_CODE", uid, "ok OK_NO_CODE", uid), answers);
        assertTrue(uid.toString().matches("ok \\S+"));
    }

    /**
     * Expected in order: signing in before any verification fails; d0 rejects a number without a
     * leading +; a wrong code's j failure reaches JS in the module's own wording; and once 61 s of
     * looper time advance SystemClock, the right code is expected to have expired, a plain
     * FirebaseException shown as "Unknown".
     */
    @Test
    public void signInFailuresAnswerWithTheirMessages() {
        auth.signInWithCredential("123456", ok, error);
        auth.verifyPhoneNumber("5550002", ok, error);
        auth.verifyPhoneNumber("+15550002", ok, error);
        auth.signInWithCredential("12345", ok, error);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        auth.signInWithCredential(d0.inbox.get("+15550002"), ok, error);
        assertEquals(List.of("error Cannot sign in with credential", "error The format of the phone number provided is incorrect.",
                "ok OK_CODE", "error The verification code entered was invalid", "error Unknown"), answers);
    }

    /**
     * u2's popups leave the database as soon as readDatabase runs, u1's stay, and the values reach
     * JS only 5000 ms after readyRealtime("YES"): nothing at 4999 ms, then one onChange in key
     * order p2, p3. A later popup is sent at once and removed again.
     */
    @Test
    public void readSendsTheUsersPopupsFiveSecondsAfterReadyThenAtOnce() {
        popups.H("u1").setValue(Map.of("p1", "a"));
        popups.H("u2").setValue(Map.of("p2", Map.of("text", "b"), "p3", "c"));
        database.readDatabase("u2");
        assertNull(read("popups/u2"));
        assertEquals(Map.of("p1", "a"), read("popups/u1"));
        database.readyRealtime("YES");
        ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS);
        assertEquals(List.of(), jsEvents());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        popups.H("u2/p4").setValue("d");
        assertEquals(List.of("onChange [{\"text\":\"b\"},\"c\"]", "onChange [\"d\"]"), jsEvents());
        assertNull(read("popups/u2"));
    }

    /**
     * With no node for u4, nothing is sent even after the 5 s wait, and u3's popup stays.
     */
    @Test
    public void readForAUserWithoutPopupsSendsAndRemovesNothing() {
        popups.H("u3/p5").setValue("e");
        database.readDatabase("u4");
        database.readyRealtime("YES");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(List.of(), jsEvents());
        assertEquals("e", read("popups/u3/p5"));
    }

    /**
     * The id is expected to be looked up under the reading user, popups/u5/p9, so top-level
     * popups/p9 survives; the success line is logged before the call returns, since e_2.L gives an
     * already finished task.
     */
    @Test
    public void removePopupWidthIdLooksUnderTheUser() {
        popups.H("p9").setValue("f");
        database.readDatabase("u5");
        database.removePopupWidthId("p9");
        assertEquals("f", read("popups/p9"));
        assertEquals("removePopupWidthId: successp9", ShadowLog.getLogsForTag("NativeFirebaseDatabase").get(0).msg);
    }

    @Test
    public void setAnnoucementTellsJs() {
        database.setAnnoucement("hello");
        assertEquals(List.of("annoucementId hello"), jsEvents());
    }
}
