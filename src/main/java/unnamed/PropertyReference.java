package unnamed;

/**
 * A reference to a property.
 */
public final class PropertyReference extends ReflectiveProperty {
    public PropertyReference(Object receiver, Class owner, String name, String signature) {
        // Passes all four arguments on to ReflectiveProperty unchanged.
        super(receiver, owner, name, signature);
    }
}
