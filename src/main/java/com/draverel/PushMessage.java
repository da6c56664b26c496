/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification and forwards it
 * to NativeMessage when one is registered. Title, body and a "data" string come from the message's
 * data map. A requestId computed from the current time keys both the notification and the
 * PendingIntent that opens MainActivity with those values as extras. From Android 8.0 on, a
 * channel is created first and the builder is bound to it; older versions use the builder without
 * a channel ID.
 */
package com.draverel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.draverel.bravohr.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.Map;

public class PushMessage extends FirebaseMessagingService {
    /**
     * The tag is MainActivity's simple name, so these log lines appear under that activity's tag.
     */
    static final String TAG = MainActivity.class.getSimpleName();
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Map<String, String> data = message.getData();
        // data.get returns null for an absent key, so a message without "id" logs "null" here.
        Log.d(TAG, "onMessageReceivedclick"+data.get("id"));
        if (message.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + message.getData());
        }
        // Values from getNotification(), when present, replace this title and body.
        String title = data.get("title");
        String body = data.get("body");
        // Passed on unchanged as an intent extra and to NativeMessage; null when the message has
        // no "data" key.
        String dataPayload = data.get("data");
        if (message.getNotification() != null) {
            Log.d(TAG, "Message data Notification Body: " + message.getNotification().getBody());
            title = message.getNotification().getTitle();
            body = message.getNotification().getBody();
        }
        Calendar now = Calendar.getInstance();
        // Seconds since midnight, 0 to 86399. Two messages in the same second share this ID, so the
        // later notification and PendingIntent replace the earlier ones.
        int requestId = now.get(Calendar.HOUR_OF_DAY)*60*60 + now.get(Calendar.MINUTE)*60+now.get(Calendar.SECOND);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Notification notification;
        // From API 26 a notification needs an existing channel to be shown, so this branch creates
        // the channel before building.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getPackageName());
            Intent intent = new Intent(this, MainActivity.class);

            // One channel, under the ID given to the builder above, serves every message; it is
            // named after the latest title.
            NotificationChannel mChannel = new NotificationChannel(getPackageName(),title,NotificationManager.IMPORTANCE_HIGH);
            mChannel.setShowBadge(true);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);

            // SINGLE_TOP reuses a MainActivity already at the top instead of stacking a new one;
            // NEW_TASK is required because the activity is started from a service.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title",title);
            intent.putExtra("body",body);
            intent.putExtra("requestId",requestId);
            intent.putExtra("data", dataPayload);
            // For a message at 14:05:09, requestId is 14*3600 + 5*60 + 9 = 50709;
            // FLAG_UPDATE_CURRENT keeps the PendingIntent for that code but swaps in these newest
            // extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentTitle(title);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setColor(Color.WHITE);
            builder.setAutoCancel(true);
            builder.setContentText(body);
            builder.setContentIntent(pendingIntent);
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setCategory("com.appfbbadge.PUSH_ACTION");
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setPriority(Notification.PRIORITY_HIGH);
            notification = builder.build();
        } else  {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title",title);
            intent.putExtra("body",body);
            intent.putExtra("data", dataPayload);
            intent.putExtra("requestId",requestId);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // This constructor takes no channel ID, which versions below API 26 do not use.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setAutoCancel(true);
            // White is read from the platform color resources rather than the Color constant used
            // in the other branch.
            builder.setColor(ContextCompat.getColor(getBaseContext(), android.R.color.white));
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setPriority(Notification.PRIORITY_HIGH);

            builder.setCategory("com.appfbbadge.PUSH_ACTION");

            builder.setContentIntent(pendingIntent);
            notification = builder.build();

        }
        notificationManager.notify(requestId, notification);

        // Read at delivery time; when it is null, the message is only shown as a notification and
        // nothing is forwarded.
        NativeMessage nativeMessage = NativePackage.nativeMessage;
        if (nativeMessage != null) {
            // The same requestId is stored as the "requestId" intent extra, so this string equals
            // the value carried by the notification's tap intent.
            nativeMessage.receiveMessage(String.valueOf(requestId), title, body, dataPayload);
        }
    }
}
