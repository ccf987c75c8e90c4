package collect;

public final class BagBuilder {
    public boolean built;
    public CountMap counts;

    /**
     * Same as addCopies with a count of 1.
     */
    public void add(Object element) {
        addCopies(element, 1);
    }

    public void addCopies(Object element, Object count) {
        // The count must be a non-null Integer; anything else fails here. counts must be set
        // before the first add.
        int n = (Integer) count;
        // A zero count returns before the copy, so it never detaches shared counts.
        if (n == 0) {
            return;
        }
        // A bag already made shares counts, so it is copied before any change.
        if (built) {
            counts = counts.copy();
            built = false;
        }
        counts.add(element, n);
    }
}
