/*
 * Single-method contract for objects that can report their size as an int.
 */
package app.encoding;

public interface Sized {
  int size();
}
