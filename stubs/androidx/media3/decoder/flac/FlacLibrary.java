// Stand-in for Media3's FLAC native library loader.
package androidx.media3.decoder.flac;

public final class FlacLibrary {
    private static Boolean loaded;

    public static synchronized boolean isAvailable() {
        if (loaded == null) {
            try {
                System.loadLibrary("flacJNI");
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                loaded = false;
            }
        }
        return loaded;
    }
}
