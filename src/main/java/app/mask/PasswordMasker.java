/*
 * Displays a field's text entirely as bullets by wrapping the source in a masked view that reads
 * its length from the source.
 */
package app.mask;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMasker extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Wraps the source by reference, so the reported length follows later edits.
        return new MaskedSequence(source);
    }

    // Shows every character as a bullet while keeping the original length
    private class MaskedSequence implements CharSequence {
        private CharSequence text;

        public MaskedSequence(CharSequence text) {
            this.text = text;
        }

        @Override
        public char charAt(int index) {
            return '\u2022';
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slicing the wrapped text keeps sub-ranges masked; subSequence(1, 4) of "secret"
            // yields three bullets.
            return new MaskedSequence(text.subSequence(start, end));
        }
    }
}
