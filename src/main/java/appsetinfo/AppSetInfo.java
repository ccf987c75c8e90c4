/*
 * Immutable pair of an id string and an integer scope.
 */
package appsetinfo;

public final class AppSetInfo {
    public final String id;
    public final int scope;
    public AppSetInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
