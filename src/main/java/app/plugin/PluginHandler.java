/*
 * Keeps a placeholder view, its parent group and a RouteButtonHost, and logs any failure to get
 * the route button.
 */
package app.plugin;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class PluginHandler {
    public final View placeholder;
    public final ViewGroup parent;
    public final RouteButtonHost routeButtonHost;

    public PluginHandler(View placeholder, ViewGroup parent, RouteButtonHost routeButtonHost) {
        this.placeholder = placeholder;
        this.parent = parent;
        this.routeButtonHost = routeButtonHost;
    }

    /**
     * Only logs at error level with the stack trace; nothing is rethrown or retried.
     */
    public void onFailure(Throwable t) {
        Log.e("PluginHandler", "Failed to get the media route button", t);
    }
}
