/*
 * Reads the app's manifest meta-data to decide whether the push proxy should initialise
 * automatically.
 */
package pushconfig;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PushPluginConfig {
    /** The app opts in by boolean meta-data in its manifest. */
    public static boolean isAutoInitEnabled(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing meta-data bundle and a missing key both give false, because getBoolean
            // defaults to false.
            return metaData != null && metaData.getBoolean("fcm_proxy_auto_init");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the app is treated as not having opted in.
            return false;
        }
    }
}
