/*
 * Callback taking an integer index paired with an object value.
 */
package unnamed;

public interface IntObjectConsumer {
    void accept(int index, Object value);
}
