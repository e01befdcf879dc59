/*
 * A property reference that compares, hashes and prints itself by owner, name and signature.
 * Equality with other property kinds, and printing, go through a reflected target that
 * resolveDelegate computes lazily and caches in reflected.
 */
package unnamed;

public abstract class ReflectiveProperty extends CallableRef implements PropertyCallable {
    public final boolean fallback = false;

    public ReflectiveProperty(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature, true);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ReflectiveProperty) {
            ReflectiveProperty that = (ReflectiveProperty) other;
            return owner().equals(that.owner())
                && this.name.equals(that.name)
                && signature.equals(that.signature)
                && Equality.areEqual(receiver, that.receiver);
        }
        if (other instanceof PropertyCallable) {
            return other.equals(resolveDelegate());
        }
        return false;
    }

    public final CallableTarget resolveDelegate() {
        if (this.fallback) {
            return this;
        }
        // Computed on first use and reused afterwards; if computeReflected returns null, it is
        // recomputed on the next call.
        CallableTarget cached = this.reflected;
        if (cached == null) {
            cached = computeReflected();
            this.reflected = cached;
        }
        return cached;
    }

    @Override
    public final int hashCode() {
        // The receiver is left out of the hash, which stays consistent with equals because equal
        // instances share owner, name and signature.
        return (signature.hashCode() + (name.hashCode() + (owner().hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        CallableTarget resolved = resolveDelegate();
        // When the target resolves to this object itself, a fixed message naming the property is
        // printed instead.
        return resolved != this
            ? resolved.toString()
            : "property " + this.name + " (Kotlin reflection is not available)";
    }
}
