/*
 * Process-wide holder of the app secret and channel ID.
 */
package config;

import android.content.Context;

public class SdkConfig {
    private static SdkConfig instance;

    public String appSecret;

    public String channelId;

    /**
     * Creates the single instance lazily. The context argument is ignored, and synchronized stops
     * two threads from each creating one.
     */
    public static synchronized SdkConfig getInstance(Context context) {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }
}
