/*
 * Plain mutable holder for a menu view, its open popup and a pending open action.
 */
package widget;

import android.view.View;

public final class MenuPresenter {
    public View menuView;
    public MenuPopup openPopup;
    public Runnable pendingOpen;
}
