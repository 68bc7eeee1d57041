/*
 * Relays push events to the host app as broadcasts that setPackage confines to the app's own
 * package. A message becomes an ACTION_MESSAGE intent with five string extras. A deletion notice
 * becomes an ACTION_DELETED_MESSAGES intent with no extras.
 */
package pushmessage;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.log.HMSLog;

public class MessageHandler {
    public static final String ACTION_MESSAGE = "com.huawei.hms.push.plugin.fcm.MESSAGE";

    public static final String ACTION_DELETED_MESSAGES = "com.huawei.hms.push.plugin.fcm.DELETED_MESSAGES";

    /**
     * values must hold at least five entries in the order msgId, msgType, fgShow, token, msg. A
     * shorter array throws ArrayIndexOutOfBoundsException, and null entries arrive as null extras.
     */
    public static void dispatchMessage(Context context, String[] values) {
        context.sendBroadcast(new Intent(ACTION_MESSAGE).setPackage(context.getPackageName())
                .putExtra("msgId", values[0]).putExtra("msgType", values[1]).putExtra("fgShow", values[2])
                .putExtra("token", values[3]).putExtra("msg", values[4]));
    }

    public static boolean notifyDeletedMessages(Context context) {
        try {
            context.sendBroadcast(new Intent(ACTION_DELETED_MESSAGES).setPackage(context.getPackageName()));
            return true;
        } catch (RuntimeException e) {
            HMSLog.e("MessageHandler", "broadcast failed: " + e);
            return false;
        }
    }
}
