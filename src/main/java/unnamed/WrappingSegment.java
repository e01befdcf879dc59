package unnamed;

/**
 * A segment that stands for an inner one, with its counts.
 */
public final class WrappingSegment extends Segment {
    public final Segment inner;

    public WrappingSegment(Segment inner) {
        // The counts are read from inner once, here.
        super(inner.valueCount(), inner.stepCount());
        this.inner = inner;
    }
}
