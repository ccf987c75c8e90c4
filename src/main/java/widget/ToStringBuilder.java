/*
 * Renders className{v1, v2} from the values of AppSetHelper nodes linked through next.
 */
package widget;

import appset.AppSetHelper;

public final class ToStringBuilder {
    public final String className;
    public final AppSetHelper head = new AppSetHelper(0, false);
    public AppSetHelper tail = head;
    public ToStringBuilder(String className) {
        this.className = className;
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String sep = "";
        // head is a sentinel whose own value is skipped; with nothing after it the result is
        // className{}.
        for (AppSetHelper h = head.next; h != null; h = h.next) {
            sb.append(sep).append(h.value);
            sep = ", ";
        }
        return sb.append('}').toString();
    }
}
