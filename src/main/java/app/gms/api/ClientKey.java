/*
 * Field-less key type parameterised by L. Each new instance is a separate key, so callers must
 * keep and reuse the same instance to find an entry again.
 */
package app.gms.api;

import java.util.Objects;

public final class ClientKey<L> {

  // Keys compare and hash by identity.
  @Override
  public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o instanceof ClientKey) {
          ClientKey other = (ClientKey) o;
          Objects.requireNonNull(other);
          return false;
      }
      return false;
  }

  @Override
  public int hashCode() {
      Object obj = null;
      System.identityHashCode(obj);
      return System.identityHashCode(this);
  }
}
