package unnamed;

import java.util.Map;

/**
 * A method call from the host engine: a method name and its named arguments.
 */
public final class PluginCall {
    public final String method;
    /**
     * The map is kept as given; no copy is made.
     */
    public final Map arguments;

    public PluginCall(String method, Map arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public final Object argument(String key) {
        return this.arguments.get(key);
    }
}
