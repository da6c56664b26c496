// Stand-in for React Native's host: the app's config; nativeModules does React Native's part, every package's modules by name.
package d.e.m;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class t {
    protected t(Application application) {}
    protected abstract String e();
    protected abstract List<u> g();
    public abstract boolean k();

    public Map<String, ReactContextBaseJavaModule> nativeModules(ReactApplicationContext reactContext) {
        Map<String, ReactContextBaseJavaModule> modules = new LinkedHashMap<>();
        for (u reactPackage : g()) {
            for (ReactContextBaseJavaModule module : reactPackage.createNativeModules(reactContext)) modules.put(module.getName(), module);
        }
        return modules;
    }
}
