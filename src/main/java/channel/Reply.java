/*
 * Passed to message handlers so they can answer a message with a reply object.
 */
package channel;

public interface Reply {
    void send(Object reply);
}
