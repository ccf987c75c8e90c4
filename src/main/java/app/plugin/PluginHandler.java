package app.plugin;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class PluginHandler {
    public final View primary;
    public final ViewGroup secondary;
    public final RouteButtonHost tertiary;

    public PluginHandler(View primary, ViewGroup secondary, RouteButtonHost tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public void onFailure(Throwable t) {
        Log.e("PluginHandler", "Failed to get the media route button", t);
    }
}
