package unnamed;

/**
 * Where an entry's segment comes from.
 */
public final class SegmentSource {
    public final WrappingSegment segment;

    /**
     * The segment is kept as given; nothing is checked or copied.
     */
    public SegmentSource(WrappingSegment segment) {
        this.segment = segment;
    }
}
