/*
 * Shared network state: a static network callback, a flag marking it unregistered, and a
 * connectivity manager.
 */
package network;

import android.net.ConnectivityManager;

public class NetworkStateManager {
    public static ConnectivityManager.NetworkCallback networkCallback;

    public static boolean callbackUnregistered;

    public ConnectivityManager connectivityManager;
}
