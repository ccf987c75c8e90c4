package collect;

import java.util.AbstractCollection;

public abstract class FrozenBag extends AbstractCollection implements Bag {
    public static int flags = 0;
}
