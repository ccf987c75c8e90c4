package common;

public final class AccessorStub {
    public static int flags;
}
