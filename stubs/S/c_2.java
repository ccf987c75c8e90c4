// Stand-in for the media player's group of subtitle cues.
package S;

import java.util.List;

public final class c_2 {
    public final List<b_2> a;

    public c_2(List<b_2> a) {
        this.a = a;
    }
}
