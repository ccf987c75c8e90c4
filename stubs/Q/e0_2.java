// Stand-in for the media player's current tracks.
package Q;

import java.util.List;

public final class e0_2 {
    public final List<Track> a;

    public e0_2(List<Track> a) {
        this.a = a;
    }

    public static final class Track {
        public final int type; // 3 = text
        public final String language;
        public final boolean selected;

        public Track(int type, String language, boolean selected) {
            this.type = type;
            this.language = language;
            this.selected = selected;
        }
    }
}
