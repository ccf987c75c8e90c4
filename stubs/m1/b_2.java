// Stand-in for the media player's load error handling policy.
package m1;

import I3.o_2;

public abstract class b_2 {
    public final int minimumLoadableRetryCount;

    public b_2(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }

    public int j(int dataType) {
        return minimumLoadableRetryCount;
    }

    public abstract long l(o_2 info);
}
