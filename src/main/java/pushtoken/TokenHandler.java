/*
 * Forwards a new push token to the host app in the "token" extra of an ACTION_NEW_TOKEN broadcast
 * confined to the app's own package.
 */
package pushtoken;

import android.content.Context;
import android.content.Intent;

public class TokenHandler {
    public static final String ACTION_NEW_TOKEN = "com.huawei.hms.push.plugin.fcm.NEW_TOKEN";

    public static void reportToken(Context context, String token) {
        context.sendBroadcast(new Intent(ACTION_NEW_TOKEN).setPackage(context.getPackageName()).putExtra("token", token));
    }
}
