/*
 * Contract for a receiver that applies a given Typeface, implemented by TextHelper.
 */
package text;

import android.graphics.Typeface;

public interface TypefaceTarget {
    void applyTypeface(Typeface typeface);
}
