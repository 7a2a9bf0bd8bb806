// Stand-in for the stark basic library's Wi-Fi helper (not served by any registry).
package stark.common.basic.utils;

public class WiFiUtil {
    /**
     * File transfer runs over the current network and this app never opens a hotspot, so there is
     * none to close.
     */
    public static void closeHotSpot() {
    }
}
