/*
 * Empty final class with no fields or methods.
 */
package host;

public final class Host {
}
