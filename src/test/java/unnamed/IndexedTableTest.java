/*
 * Tests how IndexedTable lays segments end to end and finds them by value index, step index and
 * key, and how SearchUtil.floorIndex searches a sorted array with its two flags. It also checks
 * PropertyReference equality, hash and text, and checks that LifecycleRegistrar rejects null
 * arguments and hooks activity callbacks that Robolectric's activity setup then triggers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public final class IndexedTableTest {
    @Test
    public void laysSegmentsEndToEndAndFindsThem() {
        // Three segments with (values, steps) of (3, 2), (0, 0) and (2, 1); the key "a" is used
        // twice.
        ArrayList entries = new ArrayList();
        Object[] keys = {"a", "b", "a"};
        int[][] counts = {{3, 2}, {0, 0}, {2, 1}};
        for (int i = 0; i < 3; i++) {
            entries.add(new SegmentEntry(keys[i], new SegmentSource(new WrappingSegment(new Segment(counts[i][0], counts[i][1])))));
        }
        IndexedTable table = new IndexedTable(entries, new IndexOrder());
        // Totals are 3+0+2 = 5 values and 2+0+1 = 3 steps; segment 2 starts after 3 values and 2
        // steps.
        assertEquals(5, table.valueCount());
        assertEquals(3, table.stepCount());
        assertEquals(3, table.firstValueIndex(2));
        assertEquals(2, table.firstStepIndex(2));
        // Value 2 is the last one in segment 0, and value 3 falls in segment 2 because empty
        // segment 1 holds none; steps 1 and 2 split the same way.
        assertEquals(0, table.segmentIndexForValue(2));
        assertEquals(2, table.segmentIndexForValue(3));
        assertEquals(0, table.segmentIndexForStep(1));
        assertEquals(2, table.segmentIndexForStep(2));
        // With "a" twice, the expected index is 2, the later entry; a missing key gives -1.
        assertEquals(2, table.indexOfKey("a"));
        assertEquals(-1, table.indexOfKey("c"));
    }

    @Test
    public void floorIndexFindsTheLastElementBelowOrTheFirstEqual() {
        int[] a = {1, 3, 3, 5};
        // With a = {1, 3, 3, 5}: key 4 gives 2, the last element below it; key 3 gives 0, since
        // equal elements don't count while the third flag is false, but gives 1, the first equal
        // one, when it is true; key 1 has nothing below and gives -1, and key 0 with the last flag
        // true gives 0 instead.
        assertEquals(2, SearchUtil.floorIndex(a, 4, false, false));
        assertEquals(0, SearchUtil.floorIndex(a, 3, false, false));
        assertEquals(1, SearchUtil.floorIndex(a, 3, true, false));
        assertEquals(-1, SearchUtil.floorIndex(a, 1, false, false));
        assertEquals(0, SearchUtil.floorIndex(a, 0, false, true));
    }

    @Test
    public void propertiesMatchOnOwnerNameSignatureAndReceiver() {
        // Each assertNotEquals below changes exactly one of the four constructor arguments.
        PropertyReference size = new PropertyReference("r", String.class, "size", "getSize()I");
        assertEquals(size, new PropertyReference("r", String.class, "size", "getSize()I"));
        assertEquals(size.hashCode(), new PropertyReference("r", String.class, "size", "getSize()I").hashCode());
        assertNotEquals(size, new PropertyReference("r", Object.class, "size", "getSize()I"));
        assertNotEquals(size, new PropertyReference("r", String.class, "length", "getSize()I"));
        assertNotEquals(size, new PropertyReference("r", String.class, "size", "getLength()I"));
        assertNotEquals(size, new PropertyReference("s", String.class, "size", "getSize()I"));
        // The text is the property name inside fixed wording.
        assertEquals("property size (Kotlin reflection is not available)", size.toString());
    }

    @Test
    public void registeredCallbacksSeeTheActivityLifecycle() {
        ArrayList events = new ArrayList();
        // The proxy records the name of every callback method and returns null for all of them,
        // which is enough for these void methods.
        Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> events.add(method.getName()) ? null : null);
        ActivityController controller = Robolectric.buildActivity(Activity.class);
        // A null activity or null callbacks throw NullPointerException.
        assertThrows(NullPointerException.class, () -> LifecycleRegistrar.registerLifecycleCallbacks(null, callbacks));
        assertThrows(NullPointerException.class, () -> LifecycleRegistrar.registerLifecycleCallbacks((Activity) controller.get(), null));
        LifecycleRegistrar.registerLifecycleCallbacks((Activity) controller.get(), callbacks);
        // setup drives the activity through create, start and resume, so the proxy should have
        // seen onActivityCreated and onActivityResumed.
        controller.setup();
        assertEquals(true, events.contains("onActivityCreated") && events.contains("onActivityResumed"));
    }
}
