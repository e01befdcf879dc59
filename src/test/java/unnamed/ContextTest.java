/*
 * Tests how keyed context entries combine with plus and drop out with minusKey, and how
 * SuspendingTask suspends until its PendingState completes and then resumes with the value or
 * rethrows a failure. Entry is a minimal keyed element whose name is its text, so a context's
 * toString can be compared as a list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;

import org.junit.Test;

public final class ContextTest {
    /**
     * The record component is named getKey, so its generated accessor getKey() is the one
     * KeyedEntry asks for; toString returns the bare name, which gives texts like "[B, A2]".
     */
    record Entry(ContextKey getKey, String name) implements KeyedEntry {
        public String toString() {
            return this.name;
        }
    }

    /**
     * a and a2 share keyA so that a replacement can be tested; b and c each get a fresh anonymous
     * key, which no other entry equals.
     */
    final ContextKey keyA = new ContextKey() { };
    final Entry a = new Entry(this.keyA, "A");
    final Entry b = new Entry(new ContextKey() { }, "B");
    final Entry c = new Entry(new ContextKey() { }, "C");

    @Test
    public void plusKeepsOneEntryPerKeyAndTheInterceptorOutermost() {
        Dispatcher dispatcher = new Dispatcher(Runnable::run);
        Entry a2 = new Entry(this.keyA, "A2");
        // Trace: a plus the dispatcher, then b, then a2, which takes the place of a under keyA;
        // the dispatcher stays as the outer element and the rest reads [B, A2].
        CombinedContext context = (CombinedContext) this.a.plus(dispatcher).plus(this.b).plus(a2);
        assertSame(dispatcher, context.element);
        assertEquals("[B, A2]", context.left.toString());
        assertEquals(3, context.fold(0, new OperatorFunction(5)));
        CombinedContext pair = (CombinedContext) dispatcher.plus(this.a);
        assertSame(this.a, pair.left);
        assertSame(dispatcher, pair.element);
        // Adding the empty context returns the very same instance.
        assertSame(context, context.plus(EmptyContext.INSTANCE));
    }

    @Test
    public void minusKeyRemovesOnlyThatEntry() {
        ExecutionContext context = this.a.plus(this.b).plus(this.c);
        assertEquals("[A, C]", context.minusKey(this.b.getKey()).toString());
        assertEquals("[B, C]", context.minusKey(this.keyA).toString());
        // Removing c and then b from [A, B, C] leaves the bare entry a, not a one-element wrapper.
        assertSame(this.a, context.minusKey(this.c.getKey()).minusKey(this.b.getKey()));
        // No dispatcher was added here, so removing the interceptor key gives back the same
        // context.
        assertSame(context, context.minusKey(InterceptorKey.INSTANCE));
    }

    @Test
    public void suspendedTaskResumesWithTheValue() {
        SuspendingTask task = new SuspendingTask();
        Object[] got = new Object[1];
        // The first run has no value yet and returns SUSPENDED; complete("done") then resumes the
        // lambda. Once the state is complete, a run returns the value directly and never calls its
        // completion.
        assertSame(SuspendFrame.SUSPENDED, SuspendingTask.run(task, true, value -> got[0] = value));
        task.state.complete("done");
        assertEquals("done", got[0]);
        assertEquals("done", SuspendingTask.run(task, true, value -> fail()));
    }

    @Test
    public void failedResumeValueIsThrown() {
        SuspendingTask task = new SuspendingTask();
        SuspendingTask.run(task, true, value -> fail());
        IllegalStateException failure = new IllegalStateException("lost");
        // A Throwable passed to complete reaches the frame as its resume value and is rethrown
        // there, so the test expects complete itself to throw the same exception.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> task.state.complete(failure)));
    }
}
