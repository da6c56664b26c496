// Stand-in for a React Native unchecked exception.
package com.facebook.react.uimanager;

public class g_2 extends RuntimeException {}
