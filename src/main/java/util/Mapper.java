/*
 * Single-method contract mapping one untyped object to another.
 */
package util;

public interface Mapper {
    Object apply(Object obj);
}
