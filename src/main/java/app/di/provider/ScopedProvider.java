package app.di.provider;

/** A thread-safe provider which only calls the backing provider's get method once. */
public final class ScopedProvider<T> implements javax.inject.Provider<T> {
  /**
   * A private sentinel rather than null, so a null result from the factory is cached too.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile javax.inject.Provider<T> factory;
  public volatile Object instance = UNINITIALIZED;

  public ScopedProvider(javax.inject.Provider<T> factory) {
    this.factory = factory;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Fast path reads the volatile field once without locking; the value is checked again under
    // the lock.
    Object result = instance;

    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.get();
          // Checked before storing, so an instance stored by a recursive call is never silently
          // replaced.
          checkResultConsistency(instance, result);
          instance = result;

          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          factory = null;
        }
      }
    }
    return (T) result;
  }

  public static Object checkResultConsistency(Object result1, Object result2) {
    // A recursive call may already have stored an instance; it has to be the same one.
    if (result1 != UNINITIALIZED && result1 != result2) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + result1
              + " & "
              + result2
              + ". This is likely due to a circular dependency.");
    }

    // Returns the new result when it matches or nothing was stored before.
    return result2;
  }
}
