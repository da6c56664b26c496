/*
 * Builds the React Native host and runs process-wide setup when the app starts. getReactNativeHost
 * hands out a single host whose package list is the autolinked set plus two packages added by
 * hand. onCreate initializes Intercom and SoLoader, then requests a Firebase instance ID and
 * stores its token through DeviceToken once the request succeeds.
 */
package com.draverel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.rumax.reactnative.pdfviewer.PDFViewPackage;

import io.intercom.android.sdk.Intercom;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /**
     * Created once per Application instance, so every caller of getReactNativeHost shares this
     * host and its settings.
     */
    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this){
        @Override
        protected String getJSMainModuleName() {
            return "index";
        }
        @Override
        protected List<ReactPackage> getPackages() {
            // PackageList supplies the autolinked packages; the two added after it are registered
            // only here, so dropping a line removes its modules from JavaScript.
            List<ReactPackage> packages = new PackageList(this).getPackages();
            packages.add(new NativePackage());
            packages.add(new PDFViewPackage());
            return packages;
        }
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, the host loads the JavaScript bundle packaged with the
            // app instead of contacting a development server.
            return false;
        }
    };

    private static void initialize(Context context) {}

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        //intercom
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
        // SoLoader must be initialized before React Native loads any native library.
        SoLoader.init(this, false);

        initialize(this);
        // The token arrives asynchronously; only the success listener is attached, so if the
        // request fails nothing is saved.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String deviceToken = instanceIdResult.getToken();
                Log.d("FCM Token", "token received");
                DeviceToken.save(getBaseContext(), deviceToken);
            }
        });
    }
}
