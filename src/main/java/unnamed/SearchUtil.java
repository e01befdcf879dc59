package unnamed;

import java.util.Arrays;

/**
 * Searches in sorted arrays.
 */
public final class SearchUtil {
    /**
     * The index of the last element below value, or with inclusive the first element equal to it;
     * -1 when there is none, 0 then with stayInBounds.
     */
    public static int floorIndex(int[] a, int value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(a, value);
        if (index < 0) {
            // A miss gives -(p+1) for insertion point p, so this yields p-1: 4 in {1,3,3,5} gives
            // 2, and 0 gives -1.
            index = -(index + 2);
        } else {
            // The search may land on any equal element: 3 in {1,3,3,5} walks back to 1, or 0 when
            // not inclusive.
            while (index > 0 && a[index - 1] == value) {
                index--;
            }
            if (!inclusive) {
                index--;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
