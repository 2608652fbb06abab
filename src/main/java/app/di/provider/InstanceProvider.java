package app.di.provider;

/**
 * A provider which always returns a given value.
 */
public final class InstanceProvider<T> implements javax.inject.Provider<T> {
  /**
   * Fixed at construction; get returns the same reference every time, null included.
   */
  public final T instance;

  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
