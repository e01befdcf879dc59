/*
 * Bundles several fold operations over context entries into one BinaryFunction, chosen by kind.
 * Kind 0 joins entries into a comma-separated string, kind 1 merges an entry into a context, kinds
 * 3 and 4 add it with plus, and kind 5 counts entries. Kinds 2 and 6, and any unknown kind, return
 * the accumulator unchanged; kind 7 accepts only a null accumulator.
 */
package unnamed;

public final class OperatorFunction implements BinaryFunction {
    public final int kind;

    public OperatorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        Object value;
        switch (kind) {
            case 0: {
                String text = (String) acc;
                KeyedEntry item = (KeyedEntry) element;
                text.getClass();
                item.getClass();
                // The first entry is placed without a separator. For example, "" with A gives "A",
                // and "A" with B gives "A, B".
                return text.length() == 0 ? item.toString() : text + ", " + item;
            }
            case 1: {
                ExecutionContext context = (ExecutionContext) acc;
                KeyedEntry item = (KeyedEntry) element;
                ExecutionContext merged = item;
                context.getClass();
                merged.getClass();
                // Removing the entry's key first lets the new entry replace any existing entry
                // with the same key. If nothing else remains, the entry alone is the result.
                ExecutionContext remaining = context.minusKey(item.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                if (remaining != empty) {
                    // An interceptor left in the context is taken out and re-added last. For
                    // example, {X, I} merged with Y becomes Combined(Combined(X, Y), I).
                    InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                    Interceptor interceptor = (Interceptor) remaining.get(interceptorKey);
                    if (interceptor == null) {
                        merged = new CombinedContext(remaining, item);
                    } else {
                        ExecutionContext rest = remaining.minusKey(interceptorKey);
                        if (rest != empty) {
                            merged = new CombinedContext(new CombinedContext(rest, item), interceptor);
                        } else {
                            // Only the interceptor remained, so the result is Combined(entry,
                            // interceptor).
                            merged = new CombinedContext(merged, interceptor);
                        }
                    }
                }
                return merged;
            }
            case 2: {
                Boolean bool = (Boolean) acc;
                value = bool;
                // The unboxing call throws NullPointerException on a null Boolean; otherwise the
                // accumulator is returned unchanged.
                bool.booleanValue();
                break;
            }
            case 3: {
                return ((ExecutionContext) acc).plus((KeyedEntry) element);
            }
            case 4: {
                return ((ExecutionContext) acc).plus((KeyedEntry) element);
            }
            case 5: {
                int intValue = ((Integer) acc).intValue();
                KeyedEntry item = (KeyedEntry) element;
                // Each element adds one, so folding from 0 yields the number of entries.
                return intValue + 1;
            }
            case 6: {
                KeyedEntry item = (KeyedEntry) element;
                return acc;
            }
            case 7: {
                // A non-null accumulator goes to Failures.raise(); either way the result is null.
                if (acc == null) {
                    KeyedEntry item = (KeyedEntry) element;
                } else {
                    Failures.raise();
                }
                return null;
            }
            default:
                value = (FoldValue) acc;
                break;
        }
        // Kind 2 and the default kind also cast the element, so a non-KeyedEntry throws
        // ClassCastException.
        KeyedEntry item = (KeyedEntry) element;
        return value;
    }
}
