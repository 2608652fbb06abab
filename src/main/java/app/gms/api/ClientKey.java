package app.gms.api;

import java.util.Objects;

public final class ClientKey<L> {

  // Comparing with another key or hashing always fails with a NullPointerException.
  @Override
  public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o instanceof ClientKey) {
          ClientKey other = (ClientKey) o;
          Objects.requireNonNull(other);
          throw null;
      }
      // Objects that are not a ClientKey, including null, compare unequal without throwing.
      return false;
  }

  @Override
  public int hashCode() {
      Object obj = null;
      System.identityHashCode(obj);
      throw null;
  }
}
