/*
 * Holds a PopupWindow sized to wrap its content and shows it as a drop-down below an anchor view
 * that can be replaced.
 */
package widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class MenuPopup {
    public final PopupWindow popup;
    public View anchor;
    public MenuPopup(View content, View anchor) {
        this.popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
    }
    public boolean isShowing() {
        return popup.isShowing();
    }
    // The popup has no title, so showTitle changes nothing here.
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        // With useOffsets false both offsets are zero, so x and y are ignored.
        popup.showAsDropDown(anchor, useOffsets ? x : 0, useOffsets ? y : 0);
    }
}
