// Stand-in for the Flutter engine's holder of a typeface target.
package io.flutter.plugin.editing;

public final class a_2 {
    public final Object a_3;
    public a_2(Object a_3) {
        this.a_3 = a_3;
    }
}
