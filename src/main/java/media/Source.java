/*
 * Builds one Info around the given entry list at construction; getInfo returns that same instance
 * on every call.
 */
package media;

import java.util.List;

import model.Entry;

public final class Source {
    private final Info info;

    public Source(List<Entry> entries) {
        this.info = new Info(entries);
    }

    public Info getInfo() {
        return info;
    }

    public static final class Info {
        public final List<Entry> entries;

        public Info(List<Entry> entries) {
            this.entries = entries;
        }
    }
}
