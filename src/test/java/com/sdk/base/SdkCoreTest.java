/*
 * Robolectric tests of the SDK core's static entry points. They cover init storing the context,
 * secret and channel and marking first launch, and stopping the stored network callback. They also
 * cover passing failures to a listener and forwarding crashes to a delegate handler.
 */
package com.sdk.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sdk.base.framework.handler.CrashHandler;
import com.sdk.base.framework.utils.app.AppUtils;
import com.sdk.base.module.manager.SDKManager;

import config.SdkConfig;

import network.NetworkStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void initStoresContextSecretAndChannelAndRecordsFirstLaunch() {
        SDKManager.init(context, "channel", "secret");
        SdkConfig config = SdkConfig.getInstance(context);
        assertSame(context, SDKManager.getAppContext());
        assertEquals("secret", config.appSecret);
        assertEquals("channel", config.channelId);
        // The assertion expects init to have stored the first-launch flag already, so this later
        // check returns false.
        assertFalse(AppUtils.isFirstLogin(context));

        // The two-argument overload takes only the secret, and on the same shared config object it
        // leaves channelId null.
        SDKManager.init(context, "other");
        assertEquals("other", config.appSecret);
        assertNull(config.channelId);
    }

    @Test
    public void stopNetworkCallbackUnregistersStoredCallbackOnce() {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        NetworkStateManager.networkCallback = new ConnectivityManager.NetworkCallback();
        connectivityManager.registerDefaultNetworkCallback(NetworkStateManager.networkCallback);

        SDKManager.stopNetworkCallback(context);
        assertTrue(shadowOf(connectivityManager).getNetworkCallbacks().isEmpty());
        // Stopping must unregister the callback from the ConnectivityManager, set the flag and
        // drop the stored reference.
        assertTrue(NetworkStateManager.callbackUnregistered);
        assertNull(NetworkStateManager.networkCallback);
        // A second call, made with no stored callback, must not throw.
        SDKManager.stopNetworkCallback(context);
    }

    @Test
    public void reportFailurePassesCodeAndMessageAndSkipsNullListener() {
        Object[] got = new Object[1];
        // The listener gets status 1, the given code and message, and a null result, which
        // concatenate to "1 7 bad null".
        SDKManager.reportFailure((status, code, msg, result) -> got[0] = status + " " + code + " " + msg + " " + result, 7, "bad");
        assertEquals("1 7 bad null", got[0]);
        // A null listener must be skipped without an exception.
        SDKManager.reportFailure(null, 7, "bad");
    }

    @Test
    public void crashGoesToDelegateWhenOneIsSet() {
        Object[] got = new Object[1];
        CrashHandler.setUncaughtExceptionHandler((thread, ex) -> got[0] = thread + " " + ex);
        Throwable ex = new IllegalStateException("boom");
        new CrashHandler().uncaughtException(Thread.currentThread(), ex);
        assertEquals(Thread.currentThread() + " " + ex, got[0]);

        // With the delegate cleared, the crash call must finish without throwing back into the
        // test.
        CrashHandler.setUncaughtExceptionHandler(null);
        new CrashHandler().uncaughtException(Thread.currentThread(), ex);
    }
}
