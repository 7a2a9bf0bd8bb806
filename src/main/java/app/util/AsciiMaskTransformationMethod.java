/*
 * Builds paired arrays for a text transformation that blanks visible ASCII while keeping text
 * length.
 */
package app.util;

import android.text.method.ReplacementTransformationMethod;

// Replaces every printable ASCII character with a space.
public class AsciiMaskTransformationMethod extends ReplacementTransformationMethod {

    @Override
    public char[] getOriginal() {
        char[] ascii = new char[95];
        // Index i - 32 maps code 32 to slot 0 and code 126 to slot 94, filling all 95 slots, the
        // same length as the replacement array.
        for (char i = 32; i < 127; i++) {
            ascii[i - 32] = i;
        }
        return ascii;
    }

    @Override
    public char[] getReplacement() {
        char[] spaces = new char[95];
        for (int i = 0; i < 95; i++) {
            spaces[i] = ' ';
        }
        return spaces;
    }

}
