/*
 * Marker interface for extractors that declares no methods.
 */
package extractor;

public interface MediaExtractor {
}
