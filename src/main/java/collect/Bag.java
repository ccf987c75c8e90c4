/*
 * A collection that counts copies, exposing its distinct elements and its element-count entries.
 */
package collect;

import java.util.Collection;
import java.util.Set;

public interface Bag extends Collection {
    Set elementSet();

    Set entrySet();
}
