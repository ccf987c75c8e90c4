/*
 * Wraps a PowerManager WakeLock under the name releasable.
 */
package media;

import android.os.PowerManager;

public final class Handle {
    public final PowerManager.WakeLock releasable;

    public Handle(PowerManager.WakeLock releasable) {
        this.releasable = releasable;
    }
}
