package unnamed;

/**
 * Points the controller at the plugin whose notifier tells the host of state changes.
 */
public final class StateOwner {
    public final Object plugin;

    public StateOwner(Object plugin) {
        // Held as Object; RecorderPlugin passes itself.
        this.plugin = plugin;
    }
}
