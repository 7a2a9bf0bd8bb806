// Stand-in for the scan library's frame decoder (not served by any registry): reads a barcode from
// a luminance (Y) plane with zxing core.
package decode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

public class ByteFrameDecoder {
    private final MultiFormatReader reader = new MultiFormatReader();

    public ByteFrameDecoder(Map<DecodeHintType, Object> hints) {
        reader.setHints(hints);
    }

    /** Returns the decoded result, or null when the frame holds no readable code. */
    public synchronized Result decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
