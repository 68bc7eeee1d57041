/*
 * Runs push-proxy initialization from the provider's onCreate; it returns false without
 * initializing when no context is available or auto-initialization is turned off in the plugin
 * config, otherwise whatever ProxyInitializer reports.
 */
package com.huawei.hms.push.plugin.fcm;

import android.content.Context;

import pushconfig.PushPluginConfig;
import pushproxy.ProxyInitializer;

import com.huawei.hms.push.plugin.base.init.BasePluginProvider;
import com.huawei.hms.support.log.HMSLog;

public class FcmInitProvider extends BasePluginProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            HMSLog.e("FcmInitProvider", "context is null");
            return false;
        }

        if (!PushPluginConfig.isAutoInitEnabled(context)) {
            HMSLog.i("FcmInitProvider", "not enabled auto initialize proxy");
            return false;
        }

        return ProxyInitializer.initialize(context);
    }
}
