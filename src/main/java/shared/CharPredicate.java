/*
 * Tests whether a single char matches.
 */
package shared;

public interface CharPredicate {
    boolean matches(char c);
}
