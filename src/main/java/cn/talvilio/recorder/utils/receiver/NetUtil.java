/*
 * Reduces the device's current connectivity to one of the four int codes declared below, which
 * NetWorkStateReceiver passes on to its listener. Below API 23 it asks ConnectivityManager for the
 * fixed Wi-Fi and mobile entries and can report both at once; from API 23 it walks every network
 * and gives Wi-Fi priority. The shared instance holds no state, so each call stands on its own.
 */
package cn.talvilio.recorder.utils.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * @Description: 网络状态的工具类
 */
public class NetUtil {
    /**
     * Result codes; -1 means no connected Wi-Fi or mobile network was found, and 2 is produced
     * only on the pre-API-23 path.
     */
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_WIFI_MOBILE = 2;

    private static NetUtil instance;

    private NetUtil() {
    }

    public static NetUtil getInstance() {
        if (instance == null) {
            instance = new NetUtil();
        }
        return instance;
    }

    /**
     * 获取网络状态：WIFI，GPRS，无网络
     *
     * @param mContext 上下文
     * @return 网络类型
     */
    public int getNetworkStatus(Context mContext) {
        int netType = NETWORK_NONE;
        boolean isGprs = false;
        // Below Android M (API 23) the per-type lookup is used; newer releases take the
        // getAllNetworks branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The four branches cover every combination of the two connected flags; for example,
            // Wi-Fi connected and mobile not gives NETWORK_WIFI.
            if (wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
                netType = NETWORK_WIFI_MOBILE;
            } else if (wifiNetworkInfo.isConnected() && !mobileNetworkInfo.isConnected()) {
                netType = NETWORK_WIFI;
            } else if (!wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
                netType = NETWORK_MOBILE;
            } else {
                netType = NETWORK_NONE;
            }
        } else {
            ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = manager.getAllNetworks();
            // An empty network array means nothing is registered, so the loop is skipped and -1 is
            // returned.
            if (networks.length == 0) {
                netType = NETWORK_NONE;
            } else {
                // Any connected Wi-Fi network reports NETWORK_WIFI; otherwise any other
                // connected network reports NETWORK_MOBILE.
                boolean isWifi = false;
                for (int i = 0; i < networks.length; i++) {
                    NetworkInfo networkInfo = manager.getNetworkInfo(networks[i]);
                    // A null NetworkInfo is skipped and counts as neither Wi-Fi nor mobile.
                    if (networkInfo != null) {
                        String type = networkInfo.getSubtypeName();
                        if (networkInfo.isConnected()) {
                            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                isWifi = true;
                            } else {
                                isGprs = true;
                            }
                        }
                        String state = networkInfo.getDetailedState().name();
                    }
                }

                // Because Wi-Fi is checked first, a device with both Wi-Fi and cellular connected
                // reports NETWORK_WIFI here, never NETWORK_WIFI_MOBILE.
                if (isWifi) {
                    netType = NETWORK_WIFI;
                } else if (isGprs) {
                    netType = NETWORK_MOBILE;
                } else {
                    netType = NETWORK_NONE;
                }
            }
        }
        return netType;
    }
}
