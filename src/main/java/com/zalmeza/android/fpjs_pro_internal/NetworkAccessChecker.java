/*
 * Reports whether the device has validated internet access. It checks the active network, or, when
 * the active network is a VPN, any other non-VPN network.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkAccessChecker {
    public static final boolean hasInternetAccess(Context context) {
        // Reading network state here needs the ACCESS_NETWORK_STATE permission.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
        Network network = manager.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities caps = manager.getNetworkCapabilities(network);
            if (caps != null) {
                // On a VPN, look for another non-VPN network that is validated and has internet.
                if (caps.hasTransport(4)) {
                    Network[] allNetworks = manager.getAllNetworks();
                    for (Network candidate : allNetworks) {
                        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(candidate);
                        // Transport 4 is TRANSPORT_VPN, capability 12 is NET_CAPABILITY_INTERNET
                        // and 16 is NET_CAPABILITY_VALIDATED. A candidate counts only if it is not
                        // a VPN and has both capabilities.
                        if (networkCapabilities != null ? (!networkCapabilities.hasTransport(4) && networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16)) : false) {
                            return true;
                        }
                    }
                    // A VPN reports false when no qualifying non-VPN network exists, even if the
                    // VPN itself is validated.
                    return false;
                }
                if (caps.hasCapability(12) && caps.hasCapability(16)) {
                    return true;
                }
            }
        }
        // No active network, or no capabilities for it, also ends here.
        return false;
    }
}
