/*
 * Handles one message and answers it through the given Reply.
 */
package messaging;

public interface MessageHandler {
    void handleMessage(Object message, channel.Reply reply);
}
