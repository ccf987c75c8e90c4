/*
 * Receives the reply object for a message that was sent.
 */
package messaging;

public interface ReplyHandler {
    void onReply(Object reply);
}
