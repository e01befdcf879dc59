package unnamed;

/**
 * Checks a resume value, in which a Throwable stands for a failure.
 */
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        if (result instanceof Throwable) {
            ResultChecks.<RuntimeException>rethrow((Throwable) result);
        }
    }

    private static <T extends Throwable> void rethrow(Throwable failure) throws T {
        // The unchecked cast lets checked exceptions pass without wrapping or a throws clause.
        throw (T) failure;
    }
}
