/*
 * Enables the FcmService component at runtime so the system can start it, and reports whether the
 * PackageManager call succeeded.
 */
package pushproxy;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.hms.push.plugin.fcm.FcmService;
import com.huawei.hms.support.log.HMSLog;

public class ProxyInitializer {
    public static boolean initialize(Context context) {
        try {
            // DONT_KILL_APP changes the component state without stopping the app's running
            // process.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, FcmService.class),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            return true;
        } catch (RuntimeException e) {
            HMSLog.e("ProxyInitializer", "enable failed: " + e);
            return false;
        }
    }
}
