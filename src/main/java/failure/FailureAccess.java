/*
 * Empty abstract base class that BaseFuture extends.
 */
package failure;

public abstract class FailureAccess {
}
