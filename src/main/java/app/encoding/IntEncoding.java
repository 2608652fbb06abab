/*
 * Three constants that ProtobufAnnotation stores as its intEncoding setting.
 */
package app.encoding;

public enum IntEncoding {
  DEFAULT,
  SIGNED,
  FIXED
}
