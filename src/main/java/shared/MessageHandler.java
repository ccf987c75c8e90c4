/*
 * Handles a method-call message and answers it through the given Reply.
 */
package shared;

import channel.Reply;

public interface MessageHandler {
    void handleMethodCall(Object message, Reply reply);
}
