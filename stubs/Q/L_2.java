// Stand-in for the media player's playback error.
package Q;

public final class L_2 extends Exception {
    public final int a;

    public L_2(int a) {
        super("Playback error " + a);
        this.a = a;
    }
}
