// Stand-in for React Native's autolinked package list: none is linked here.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
    public PackageList(ReactNativeHost host) {}
    /**
     * Always empty; React Native's generated list holds at least MainReactPackage.
     */
    public List<ReactPackage> getPackages() { return new ArrayList<>(); }
}
