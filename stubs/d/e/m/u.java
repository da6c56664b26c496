// Stand-in for React Native's ReactPackage: makes a React context's native modules.
package d.e.m;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public interface u {
    java.util.List<ReactContextBaseJavaModule> createNativeModules(ReactApplicationContext reactContext);
}
