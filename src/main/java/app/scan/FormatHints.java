/*
 * Builds four shared ZXing decode-hint maps once, when the class loads, each limiting decoding to
 * a different set of barcode formats. Every map gets the same three entries through applyHints:
 * the allowed format list, the thorough-search flag and a UTF-8 character set. The maps are
 * EnumMaps keyed by DecodeHintType, so iteration follows the enum's declared order rather than
 * insertion order.
 */
package app.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class FormatHints {
    public static final Map<DecodeHintType, Object> allHints;
    public static final Map<DecodeHintType, Object> oneDHints;
    public static final Map<DecodeHintType, Object> twoDHints;
    public static final Map<DecodeHintType, Object> productHints;

    /**
     * Map.put replaces any earlier value for these three keys, and the format list is stored by
     * reference, so a later change to that list would show through the map.
     */
    public static void applyHints(Map<DecodeHintType, Object> hints, List<BarcodeFormat> formats) {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, true);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    static {

        // Single-format hint maps are built here but not kept.
        Map<DecodeHintType, Object> hints
                = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        applyHints(hints, Collections.singletonList(BarcodeFormat.CODE_128));
        hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        applyHints(hints, Collections.singletonList(BarcodeFormat.QR_CODE));


        // The four fields are static final, so each must be assigned exactly once in this block
        // before the class finishes initialising.
        allHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        oneDHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        twoDHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        productHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);


        // Seventeen formats: the union of the twelve one-dimensional and five two-dimensional
        // formats listed below.
        List<BarcodeFormat> allFormats = new ArrayList<BarcodeFormat>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        applyHints(allHints, allFormats);

        // Twelve linear formats; the same entries as the full list minus the five two-dimensional
        // ones.
        List<BarcodeFormat> oneDFormats = new ArrayList<BarcodeFormat>();
        oneDFormats.add(BarcodeFormat.CODABAR);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.EAN_8);
        oneDFormats.add(BarcodeFormat.EAN_13);
        oneDFormats.add(BarcodeFormat.ITF);
        oneDFormats.add(BarcodeFormat.RSS_14);
        oneDFormats.add(BarcodeFormat.RSS_EXPANDED);
        oneDFormats.add(BarcodeFormat.UPC_A);
        oneDFormats.add(BarcodeFormat.UPC_E);
        oneDFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        applyHints(oneDHints, oneDFormats);

        // Five formats, the ones the full list has that the linear list lacks.
        List<BarcodeFormat> twoDFormats = new ArrayList<BarcodeFormat>();
        twoDFormats.add(BarcodeFormat.AZTEC);
        twoDFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDFormats.add(BarcodeFormat.MAXICODE);
        twoDFormats.add(BarcodeFormat.PDF_417);
        twoDFormats.add(BarcodeFormat.QR_CODE);
        applyHints(twoDHints, twoDFormats);

        // Mixes one two-dimensional format, QR_CODE, with three linear ones.
        List<BarcodeFormat> productFormats = new ArrayList<BarcodeFormat>();
        productFormats.add(BarcodeFormat.QR_CODE);
        productFormats.add(BarcodeFormat.UPC_A);
        productFormats.add(BarcodeFormat.EAN_13);
        productFormats.add(BarcodeFormat.CODE_128);
        applyHints(productHints, productFormats);
    }
}
