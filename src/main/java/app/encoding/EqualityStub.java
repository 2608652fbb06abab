/*
 * Final class that overrides both equals and hashCode from Object.
 */
package app.encoding;

public final class EqualityStub {
  @Override
  public boolean equals(Object obj) {
    throw null;
  }

  @Override
  public int hashCode() {
    throw null;
  }
}
