package com.draverel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.soloader.SoLoader;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.p;
import com.rumax.reactnative.pdfviewer.d_2;

import d.e.m.f_2;
import d.e.m.o;
import d.e.m.t;
import d.e.m.u;
import d.g.a.c.o.e_2;

import io.intercom.android.sdk.Intercom;

import java.util.List;

public class MainApplication extends Application implements o {
    private final t reactNativeHost = new t(this){
        @Override
        protected String e() {
            return "index";
        }
        @Override
        protected List<u> g() {
            // Packages from f_2 come first; the two local packages are appended after them.
            List<u> packages = new f_2(this).a();
            packages.add(new a_2());
            packages.add(new d_2());
            return packages;
        }
        @Override
        public boolean k() {
            return false;
        }
    };

    private static void initialize(Context context) {}

    @Override
    public t a() {
        return reactNativeHost;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        //intercom
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
        SoLoader.g(this, false);

        initialize(this);
        // The token arrives asynchronously after onCreate returns. Only a fixed message is logged,
        // never the token itself, before the token is passed to b_2.b.
        FirebaseInstanceId.i().j().g(new e_2<p>() {
            @Override
            public void b(p instanceIdResult) {
                String deviceToken = instanceIdResult.b();
                Log.d("FCM Token", "token received");
                b_2.b(getBaseContext(), deviceToken);
            }
        });
    }
}
