package unnamed;

/**
 * A reference to a named member of an owner class, bound to a receiver or not.
 */
public abstract class CallableRef implements CallableTarget {
    public final Object receiver;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean topLevel;
    public CallableTarget reflected;

    /**
     * Stores every argument as given; nothing is checked or copied.
     */
    public CallableRef(Object receiver, Class owner, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.ownerClass = owner;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }

    public final Class owner() {
        return this.ownerClass;
    }

    /**
     * No reflection is available here, so a reference stands for itself.
     */
    public final CallableTarget computeReflected() {
        // The reference is its own target, so the reflected field is not consulted here.
        return this;
    }
}
