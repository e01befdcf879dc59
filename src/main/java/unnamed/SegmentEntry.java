package unnamed;

/**
 * A segment's source under its key.
 */
public final class SegmentEntry {
    public final Object key;
    public final SegmentSource source;

    /**
     * Key and source are stored as given; neither is checked.
     */
    public SegmentEntry(Object key, SegmentSource source) {
        this.key = key;
        this.source = source;
    }
}
