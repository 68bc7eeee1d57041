/*
 * Tracks first launch with a flag in the private "sdk_base" preferences.
 */
package com.sdk.base.framework.utils.app;

import android.content.Context;
import android.content.SharedPreferences;

public class AppUtils {
    public static boolean isFirstLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("sdk_base", Context.MODE_PRIVATE);
        if (preferences.getBoolean("first_login_done", false)) {
            return false;
        }
        // isFirstLogin returns true only until this flag is stored. apply writes to disk
        // asynchronously, but the in-memory preferences change at once, so a second call in the
        // same process already returns false.
        preferences.edit().putBoolean("first_login_done", true).apply();
        return true;
    }
}
