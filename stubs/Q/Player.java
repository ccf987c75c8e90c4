// Stand-in for the media player.
package Q;

import java.util.ArrayList;
import java.util.List;

public final class Player {
    public int playbackState = 1;
    public boolean playWhenReady;
    public long position;
    public long duration;
    public float f0 = 1f;
    public e0_2 tracks = new e0_2(new ArrayList<>());
    public m1.b_2 loadErrorPolicy;
    public final List<P_2> listeners = new ArrayList<>();
    public final Thread thread = Thread.currentThread();

    public int J() {
        return playbackState;
    }

    public void Z(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public long B() {
        return position;
    }

    public long G() {
        return duration;
    }

    public void g0(float volume) {
        f0 = volume;
    }

    public void m0() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void addListener(P_2 listener) {
        listeners.add(listener);
    }
}
