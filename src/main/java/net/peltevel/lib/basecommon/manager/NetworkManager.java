/*
 * Answers whether the device is online by asking NetworkType about the application's current
 * network.
 */
package net.peltevel.lib.basecommon.manager;

import net.peltevel.lib.basecommon.util.data.NetworkType;

/**
 * 网络状态管理
 */
public class NetworkManager {

    private static final NetworkManager instance = new NetworkManager();

    public static NetworkManager getInstance() {
        return instance;
    }

    /**
     * True when Wi-Fi or a mobile network is connected, as NetworkType reports it.
     */
    public boolean isConnected() {
        // Any result other than the string "none" counts as connected.
        return !"none".equals(NetworkType.getNetworkType(EsBaseApplication.getInstance()));
    }
}
