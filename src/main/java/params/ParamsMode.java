/*
 * Enum with a single constant, FILL_PARENT.
 */
package params;

public enum ParamsMode {
    FILL_PARENT
}
