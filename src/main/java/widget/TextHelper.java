/*
 * Wraps a TextView and, as a TypefaceTarget, applies each typeface it receives to that view.
 */
package widget;

import android.graphics.Typeface;
import android.widget.TextView;
import text.TypefaceTarget;

public final class TextHelper implements TypefaceTarget {
    public final TextView view;
    public Typeface typeface;
    public boolean asyncFontPending;
    public TextHelper(TextView view) {
        this.view = view;
    }
    @Override
    public void applyTypeface(Typeface typeface) {
        view.setTypeface(typeface);
        // The typeface is stored only after it has been set on the view.
        this.typeface = typeface;
    }
}
