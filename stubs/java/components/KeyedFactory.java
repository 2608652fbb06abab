// Stands in for ML Kit's LazyInstanceMap: makes the instance that belongs to a key.
package components;

public abstract class KeyedFactory {
    public abstract Object create(Object key);
}
