// Stand-in for Media3's MIDI extractor.
package androidx.media3.decoder.midi;

import extractor.MediaExtractor;

public final class MidiExtractor implements MediaExtractor {
}
