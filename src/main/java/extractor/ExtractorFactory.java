/*
 * Creates an array of MediaExtractor instances.
 */
package extractor;

public interface ExtractorFactory {
    MediaExtractor[] createExtractors();
}
