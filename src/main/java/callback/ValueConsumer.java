/*
 * Callback that receives one untyped value per call.
 */
package callback;

public interface ValueConsumer {
    void accept(Object obj);
}
