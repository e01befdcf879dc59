/*
 * Declares the lookups of a segment built from sub-segments: key to index, value or step position
 * to segment index, and each segment's key, first indices and segment.
 */
package unnamed;

/**
 * A segment made of other segments laid end to end.
 */
public abstract class CompositeSegment extends Segment {
    public final IndexOrder order;

    public CompositeSegment(IndexOrder order) {
        // The base counts are zero, since the parts hold the values and steps.
        super(0, 0);
        this.order = order;
    }

    public abstract int indexOfKey(Object key);

    public abstract int segmentIndexForValue(int position);

    public abstract int segmentIndexForStep(int position);

    public abstract Object keyAt(int index);

    public abstract int firstValueIndex(int index);

    public abstract int firstStepIndex(int index);

    public abstract Segment segmentAt(int index);
}
