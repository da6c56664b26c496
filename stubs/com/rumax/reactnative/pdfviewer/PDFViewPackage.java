// Stand-in for the PDF view's React package: a view, and no native module.
package com.rumax.reactnative.pdfviewer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's package, it offers no PDF view manager.
 */
public class PDFViewPackage implements com.facebook.react.ReactPackage {
    @Override
    public List<ReactContextBaseJavaModule> createNativeModules(ReactApplicationContext reactContext) { return Collections.emptyList(); }
}
