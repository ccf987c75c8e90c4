// Stand-in for the media player's subtitle cue.
package S;

public final class b_2 {
    public final CharSequence E;
    public final Long G;
    public final Long K;

    public b_2(CharSequence text, Long startMs, Long endMs) {
        E = text;
        G = startMs;
        K = endMs;
    }
}
