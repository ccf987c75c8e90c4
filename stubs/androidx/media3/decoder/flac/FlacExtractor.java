// Stand-in for Media3's FLAC extractor.
package androidx.media3.decoder.flac;

import extractor.MediaExtractor;

/**
 * Only stores the flags, while Media3's FlacExtractor also sniffs and reads FLAC data, which this
 * stub has no code for.
 */
public final class FlacExtractor implements MediaExtractor {
    public final int flags;

    public FlacExtractor(int flags) {
        this.flags = flags;
    }
}
