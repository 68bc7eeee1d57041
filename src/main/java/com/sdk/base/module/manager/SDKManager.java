/*
 * Holds process-wide SDK settings in static fields and forwards some of them to other components.
 * init stores the application context and writes the secret and channel into the SdkConfig
 * singleton. The debug and auto-collect switches go straight to SdkLog, and the remaining flags
 * and identifiers live here behind getters and setters. stopNetworkCallback tears down the network
 * callback shared through NetworkStateManager's static fields.
 */
package com.sdk.base.module.manager;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.Keep;

import com.sdk.base.framework.utils.app.AppUtils;

import callback.ResultCallback;

import config.SdkConfig;

import logging.SdkLog;

import network.NetworkStateManager;

public abstract class SDKManager {

    public static Context appContext;

    private static String channelId = "";

    private static String appId = "";

    /**
     * Starts as null, while channelId and appId start as empty strings.
     */
    private static String appSecret ;

    private static boolean testMode;

    /**
     * Initialization, data collection and statistics default to enabled until a setter turns them
     * off.
     */
    private static boolean initEnabled = true;

    private static boolean dataCollectEnabled = true;

    private static boolean statEnabled = true;

    public static void setTestMode(boolean testMode) {
        SDKManager.testMode = testMode;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isInitEnabled() {
        return initEnabled;
    }

    public static boolean isStatEnabled() {
        return statEnabled;
    }

    public static void stopNetworkCallback(Context context) {
        // The new NetworkStateManager only receives the ConnectivityManager; the callback and the
        // unregistered flag are static and shared.
        NetworkStateManager networkStateManager = new NetworkStateManager();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkStateManager.connectivityManager = connectivityManager;
        if (connectivityManager != null) {
            ConnectivityManager.NetworkCallback callback = NetworkStateManager.networkCallback;
            if (callback != null) {
                connectivityManager.unregisterNetworkCallback(callback);
                NetworkStateManager.callbackUnregistered = true;
                // Clearing the static callback makes a second call a no-op, since Android throws
                // when asked to unregister a callback that is not registered.
                NetworkStateManager.networkCallback = null;
            }
        }
    }

    @Keep
    public static void init(Context appContext, String appSecret) {
        // The secret goes into SdkConfig, not into this class's appSecret field, so getAppSecret
        // still returns only what setAppSecret stored.
        SDKManager.appContext = appContext;
        SdkConfig config = SdkConfig.getInstance(appContext);
        AppUtils.isFirstLogin(appContext);
        config.appSecret = appSecret;
        // This overload clears any channel previously stored in SdkConfig.
        config.channelId = null;
    }

    @Keep
    public static void init(Context appContext, String channelId, String appSecret) {
        SDKManager.appContext = appContext;
        SdkConfig config = SdkConfig.getInstance(appContext);
        AppUtils.isFirstLogin(appContext);
        config.appSecret = appSecret;
        config.channelId = channelId;
    }

    public static void setAutoCollect(boolean autoCollect) {
        SdkLog.autoCollect = autoCollect;
    }

    @Keep
    public static void setDebug(boolean debug) {
        SdkLog.debugEnabled = debug;
    }

    public static void setInitEnabled(boolean initEnabled) {
        SDKManager.initEnabled = initEnabled;
    }

    public static void setStatEnabled(boolean statEnabled) {
        SDKManager.statEnabled = statEnabled;
    }

    public static void setChannelId(String channelId) {
        SDKManager.channelId = channelId;
    }

    public static void setAppId(String appId) {
        SDKManager.appId = appId;
    }

    public static void setDataCollectEnabled(boolean dataCollectEnabled) {
        SDKManager.dataCollectEnabled = dataCollectEnabled;
    }

    public static void setAppSecret(String appSecret) {
        SDKManager.appSecret = appSecret;
    }

    public static <T> void reportFailure(ResultCallback<T> resultListener, int errorCode, String msg) {
        if (resultListener != null) {
            // Does nothing when the listener is null; the first argument is always 1 and the last
            // always null.
            resultListener.onFailed(1, errorCode, msg, null);
        }
    }

    public static boolean isDataCollectEnabled() {
        return dataCollectEnabled;
    }
}
