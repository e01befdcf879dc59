package unnamed;

/**
 * The scheduler the controller keeps for its tasks.
 */
public final class TaskScheduler {
}
