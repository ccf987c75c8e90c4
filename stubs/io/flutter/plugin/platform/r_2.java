// Stand-in for the Flutter plugin's fetch-result handler that answers a channel call.
package io.flutter.plugin.platform;

import channel.Reply;
import java.util.ArrayList;
import support.Utils;

public final class r_2 {
    public final ArrayList<Object> result;
    public final Reply reply;

    public r_2(ArrayList<Object> result, Reply reply) {
        this.result = result;
        this.reply = reply;
    }

    public void success() {
        result.add(0, null);
        reply.send(result);
    }

    public void error(Throwable error) {
        reply.send(Utils.wrapError(error));
    }
}
