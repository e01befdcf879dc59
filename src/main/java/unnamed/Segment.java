package unnamed;

/**
 * A run of values, made of steps.
 */
public class Segment {
    public final int values;
    public final int steps;

    /**
     * Counts are stored as given; nothing is checked, not even the sign.
     */
    public Segment(int values, int steps) {
        this.values = values;
        this.steps = steps;
    }

    public int valueCount() {
        return this.values;
    }

    public int stepCount() {
        return this.steps;
    }
}
