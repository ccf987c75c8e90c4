// Stand-in for the media player's load error info.
package I3;

public final class o_2 {
    public final int b;

    public o_2(int errorCount) {
        b = errorCount;
    }
}
