/*
 * MediaExtractor implementation that declares no members.
 */
package container;

import extractor.MediaExtractor;

public final class ContainerExtractor implements MediaExtractor {
}
