/*
 * Eagerly maps each list item, in order, into a new mutable ArrayList of the same size.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

import util.Mapper;

public final class Transforms {
    public static List transform(List list, Mapper mapper) {
        ArrayList<Object> out = new ArrayList<>(list.size());
        for (Object obj : list) {
            out.add(mapper.apply(obj));
        }
        return out;
    }
}
