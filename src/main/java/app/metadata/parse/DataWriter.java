/*
 * Holds a DataOutputStream whose writes collect in an in-memory byte stream. The byte stream
 * starts at 512 bytes of capacity and grows as needed.
 */
package app.metadata.parse;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class DataWriter {

   public final ByteArrayOutputStream byteStream = new ByteArrayOutputStream(512);

   public final DataOutputStream dataStream = new DataOutputStream(byteStream);

}
