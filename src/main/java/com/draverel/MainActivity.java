/*
 * Adds nothing to Activity; all its behavior is the platform default.
 */
package com.draverel;

import android.app.Activity;

public class MainActivity extends Activity {
}
