/*
 * Delegates byte-size formatting to blankj ConvertUtils, always with two decimal places.
 */
package util;

import com.blankj.utilcode.util.ConvertUtils;

public class FileSizeUtil {

    /**
     * Bytes as text with two decimals in the fitting unit, e.g. 1536 gives "1.50KB".
     */
    public static String formatFileSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }
}
