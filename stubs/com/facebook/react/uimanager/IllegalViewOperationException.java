// Stand-in for a React Native unchecked exception.
package com.facebook.react.uimanager;

public class IllegalViewOperationException extends RuntimeException {}
