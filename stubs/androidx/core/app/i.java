// Stand-in for AndroidX's NotificationCompat: its builder hands each value on to Android's Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class i {
    public static class e_2 {
        private final Notification.Builder n;

        public e_2(Context context, String channelId) { n = new Notification.Builder(context, channelId); }
        public e_2(Context context) { n = new Notification.Builder(context); }
        public e_2 l(CharSequence title) { n.setContentTitle(title); return this; }
        public e_2 k(CharSequence text) { n.setContentText(text); return this; }
        public e_2 w(int icon) { n.setSmallIcon(icon); return this; }
        public e_2 m(int color) { n.setColor(color); return this; }
        public e_2 i(int color) { return m(color); }
        public e_2 f(boolean autoCancel) { n.setAutoCancel(autoCancel); return this; }
        public e_2 j(PendingIntent intent) { n.setContentIntent(intent); return this; }
        public e_2 t(int priority) { n.setPriority(priority); return this; }
        public e_2 u(int priority) { return t(priority); }
        public e_2 p(String category) { n.setCategory(category); return this; }
        public e_2 x(Uri sound) { n.setSound(sound); return this; }
        public Notification b() { return n.build(); }
    }
}
