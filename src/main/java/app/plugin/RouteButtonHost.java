/*
 * Stores the route button view that its inner Delegate hands over through attachView.
 */
package app.plugin;

import android.view.View;

public final class RouteButtonHost {
    public View routeButton;
    public final Delegate delegate = new Delegate();

    public final class Delegate {
        public void attachView(View view, boolean attach) {
            routeButton = view;
        }
    }
}
