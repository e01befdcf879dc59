package unnamed;

/**
 * The reply to one method call; exactly one of its methods is called.
 */
public interface PluginResult {
    void success(Object value);

    /**
     * Every caller here passes null details.
     */
    void error(String code, String message, Object details);

    void notImplemented();
}
