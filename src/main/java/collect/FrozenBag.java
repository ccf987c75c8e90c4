/*
 * Abstract base that joins AbstractCollection with the Bag contract.
 */
package collect;

import java.util.AbstractCollection;

public abstract class FrozenBag extends AbstractCollection implements Bag {
}
