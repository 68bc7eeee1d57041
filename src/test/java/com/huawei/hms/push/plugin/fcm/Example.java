/*
 * Runs the whole flow once under Robolectric and prints each result instead of asserting anything.
 * It opts in to auto-init through meta-data, creates the init provider and shows the service's
 * enabled state. It then feeds one message, a new token and a deletion notice to the service and
 * lists the broadcasts the app recorded. It ends by initialising the SDK and printing the stored
 * secret and channel.
 */
package com.huawei.hms.push.plugin.fcm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sdk.base.module.manager.SDKManager;

import config.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start: the app, Android and Firebase in Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // The meta-data has to be in place before the provider is created, because the tests show
        // the service is enabled only when this flag is set.
        app.getApplicationInfo().metaData = new Bundle();
        app.getApplicationInfo().metaData.putBoolean("fcm_proxy_auto_init", true);

        System.out.println("FcmInitProvider.onCreate: " + Robolectric.setupContentProvider(FcmInitProvider.class).onCreate());
        ComponentName component = new ComponentName(app, FcmService.class);
        // Prints 1, which is COMPONENT_ENABLED_STATE_ENABLED, once the provider has enabled the
        // service.
        System.out.println("FcmService state (1 = enabled): " + app.getPackageManager().getComponentEnabledSetting(component));

        FcmService service = Robolectric.setupService(FcmService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("msgId", "id-1").addData("msgType", "0")
                .addData("fgShow", "1").addData("token", "token-1").addData("msg", "Hello").build());
        service.onNewToken("token-2");
        service.onDeletedMessages();
        // Robolectric records each broadcast sent through the application, so this should print
        // three intents: the message, the new token and the deleted-messages notice.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            System.out.println("app received " + intent.getAction() + " " + intent.getExtras());
        }

        // The channel comes before the secret here; the printout shows them stored as channelId
        // and appSecret.
        SDKManager.init(app, "channel-1", "secret-1");
        SdkConfig config = SdkConfig.getInstance(app);
        System.out.println("SdkConfig: appSecret=" + config.appSecret + ", channelId=" + config.channelId);
    }
}
