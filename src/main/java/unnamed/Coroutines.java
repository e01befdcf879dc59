package unnamed;

/**
 * Starts blocks on the interceptor of their scope's context merged with a given one.
 */
public final class Coroutines {
    /**
     * The mask marks defaulted arguments of the caller; no argument here has a default.
     */
    public static void launch(Scope scope, ExecutionContext context, BinaryFunction block, int mask) {
        // The given context's entries join the scope's; the merged context must hold an
        // Interceptor, or dispatch throws a NullPointerException.
        ExecutionContext merged = scope.context.plus(context);
        ((Interceptor) merged.get(InterceptorKey.INSTANCE)).dispatch(() -> block.invoke(scope, null));
    }
}
