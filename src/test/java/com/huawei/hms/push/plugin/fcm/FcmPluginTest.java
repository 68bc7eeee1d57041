/*
 * Robolectric tests of the path from FCM callbacks to the app. The init provider must enable
 * FcmService only when the manifest flag is set. A received message must reach the app as one
 * package-scoped broadcast carrying each field, and the new-token and deleted-messages callbacks
 * must each produce their own broadcast. Helpers build messages from KEYS with one key left out
 * and check that exactly one broadcast was recorded.
 */
package com.huawei.hms.push.plugin.fcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pushmessage.MessageHandler;
import pushtoken.TokenHandler;

@RunWith(RobolectricTestRunner.class)
public class FcmPluginTest {
    /**
     * The order matters: deliver stores "value" plus the index under each key, so msgId gets
     * value0 and msg gets value4.
     */
    private static final String[] KEYS = {"msgId", "msgType", "fgShow", "token", "msg"};

    private final Application app = RuntimeEnvironment.getApplication();

    private boolean serviceEnabled() {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, FcmService.class))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    /**
     * skip names the key to leave out; null leaves none out, because no key equals null.
     */
    private void deliver(String skip) {
        Bundle data = new Bundle();
        for (int i = 0; i < KEYS.length; i++) {
            if (!KEYS[i].equals(skip)) {
                data.putString(KEYS[i], "value" + i);
            }
        }
        Robolectric.setupService(FcmService.class).onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Fails unless exactly one broadcast was recorded, so callers clear the list between steps.
     */
    private Intent onlyBroadcast(String action) {
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        Intent intent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(action, intent.getAction());
        assertEquals(app.getPackageName(), intent.getPackage());
        return intent;
    }

    @Test
    public void appStartEnablesServiceOnlyWhenOptedIn() {
        // A provider built with new has no attached context. Neither it nor one set up without the
        // meta-data flag reports success, and the service stays off.
        assertFalse(new FcmInitProvider().onCreate());
        assertFalse(Robolectric.setupContentProvider(FcmInitProvider.class).onCreate());
        assertFalse(serviceEnabled());

        app.getApplicationInfo().metaData = new Bundle();
        app.getApplicationInfo().metaData.putBoolean("fcm_proxy_auto_init", true);
        Robolectric.setupContentProvider(FcmInitProvider.class);
        assertTrue(serviceEnabled());
    }

    @Test
    public void messageReachesAppWithEachValueOnlyWhenRequiredFieldsAreSet() {
        deliver(null);
        Intent intent = onlyBroadcast(MessageHandler.ACTION_MESSAGE);
        for (int i = 0; i < KEYS.length; i++) {
            assertEquals("value" + i, intent.getStringExtra(KEYS[i]));
        }

        shadowOf(app).clearBroadcastIntents();
        // Leaving out any of msgId, msgType, fgShow or token sends nothing, so the list is still
        // empty after these four deliveries.
        for (int i = 0; i < 4; i++) {
            deliver(KEYS[i]);
        }
        // msg is optional: without it the message still goes out with a null msg extra, and it is
        // the single broadcast that onlyBroadcast counts.
        deliver("msg");
        assertNull(onlyBroadcast(MessageHandler.ACTION_MESSAGE).getStringExtra("msg"));
    }

    @Test
    public void newTokenAndDeletedMessagesReachApp() {
        // Each callback gets a fresh service instance, yet the broadcasts still collect on the
        // shared application.
        Robolectric.setupService(FcmService.class).onNewToken("new-token");
        assertEquals("new-token", onlyBroadcast(TokenHandler.ACTION_NEW_TOKEN).getStringExtra("token"));
        shadowOf(app).clearBroadcastIntents();
        Robolectric.setupService(FcmService.class).onDeletedMessages();
        onlyBroadcast(MessageHandler.ACTION_DELETED_MESSAGES);
    }
}
