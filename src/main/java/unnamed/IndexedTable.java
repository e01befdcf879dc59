/*
 * Concatenates a list of keyed segments into one sequence. For each segment it stores the key, the
 * segment itself, and its starting step and value offsets as running prefix sums, and it maps each
 * key to its position. Position lookups search those offset arrays with SearchUtil.floorIndex, and
 * the per-index accessors read the stored arrays directly. Totals are fixed at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class IndexedTable extends CompositeSegment {
    public final int[] stepOffsets;
    public final HashMap indexByKey;
    public final Object[] keys;
    public final int totalSteps;
    public final int[] valueOffsets;
    public final int totalValues;
    public final Segment[] segments;

    /**
     * Each offset is the sum of all earlier segments' counts. For example, segments holding 3, 0
     * and 5 values give valueOffsets [0, 3, 3] and totalValues 8. Step counts come from the
     * wrapped segment's inner stepCount(). With duplicate keys, the later index replaces the
     * earlier one in indexByKey, while keys still holds both.
     */
    public IndexedTable(ArrayList entries, IndexOrder order) {
        super(order);
        int size = entries.size();
        this.valueOffsets = new int[size];
        this.stepOffsets = new int[size];
        this.segments = new Segment[size];
        this.keys = new Object[size];
        this.indexByKey = new HashMap();
        Iterator it = entries.iterator();
        int index = 0;
        int steps = 0;
        int values = 0;
        while (it.hasNext()) {
            SegmentEntry entry = (SegmentEntry) it.next();
            WrappingSegment seg = entry.source.segment;
            this.segments[index] = seg;
            this.stepOffsets[index] = steps;
            this.valueOffsets[index] = values;
            steps += seg.inner.stepCount();
            values += this.segments[index].valueCount();
            this.keys[index] = entry.key;
            this.indexByKey.put(entry.key, index);
            index++;
        }
        this.totalSteps = steps;
        this.totalValues = values;
    }

    @Override
    public final int valueCount() {
        return this.totalValues;
    }

    @Override
    public final int stepCount() {
        return this.totalSteps;
    }

    @Override
    public final int indexOfKey(Object key) {
        Integer index = (Integer) this.indexByKey.get(key);
        // An unknown key yields -1 rather than an exception.
        return index == null ? -1 : index;
    }

    @Override
    public final int segmentIndexForValue(int position) {
        return SearchUtil.floorIndex(this.valueOffsets, position + 1, false, false);
    }

    @Override
    public final int segmentIndexForStep(int position) {
        return SearchUtil.floorIndex(this.stepOffsets, position + 1, false, false);
    }

    @Override
    public final Object keyAt(int index) {
        return this.keys[index];
    }

    @Override
    public final int firstValueIndex(int index) {
        return this.valueOffsets[index];
    }

    @Override
    public final int firstStepIndex(int index) {
        return this.stepOffsets[index];
    }

    @Override
    public final Segment segmentAt(int index) {
        return this.segments[index];
    }
}
