/*
 * Key type without members; since equals is not overridden, map lookups match by identity.
 */
package manager;

public final class ApiKey {
}
