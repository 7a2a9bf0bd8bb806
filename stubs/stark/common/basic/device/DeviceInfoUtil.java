// Stand-in for the stark basic library's device info helper (not served by any registry).
package stark.common.basic.device;

import android.os.Build;

public class DeviceInfoUtil {
    /**
     * The device's name (Build.DEVICE).
     */
    public static String getDeviceDevice() {
        return Build.DEVICE;
    }
}
