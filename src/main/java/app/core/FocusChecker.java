/*
 * Defines a single check for whether a given view has focus.
 */
package app.core;

import android.view.View;

public interface FocusChecker {
    boolean hasFocus(View view);
}
