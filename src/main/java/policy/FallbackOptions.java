/*
 * Counts locations and tracks along with how many of each are excluded, and answers whether a
 * fallback of type 1 (locations) or type 2 (tracks) remains.
 */
package policy;

public final class FallbackOptions {
    public final int locations;
    public final int excludedLocations;
    public final int tracks;
    public final int excludedTracks;

    public FallbackOptions(int locations, int excludedLocations, int tracks, int excludedTracks) {
        this.locations = locations;
        this.excludedLocations = excludedLocations;
        this.tracks = tracks;
        this.excludedTracks = excludedTracks;
    }

    // A fallback needs at least one usable alternative besides the failing one.
    public boolean isFallbackAvailable(int type) {
        if (type == 1) {
            // E.g. 3 locations with 1 excluded leaves 2, so the answer is true; 2 with 1 excluded
            // leaves 1, so it is false. Other types are always false.
            return locations - excludedLocations > 1;
        }
        return type == 2 && tracks - excludedTracks > 1;
    }
}
