package unnamed;

/**
 * Takes the result of a suspended step; a Throwable result is a failure.
 */
public interface ResumeHandle {
    /**
     * Any value that is no Throwable, null included, counts as success.
     */
    void resumeWith(Object result);
}
