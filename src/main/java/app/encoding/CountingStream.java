/*
 * Counts the bytes written to it without storing them, which lets it measure how long an output
 * would be. Each write overload adds its byte count to count, and getCount reads the total back.
 */
package app.encoding;

import java.io.OutputStream;

public final class CountingStream extends OutputStream {

  public final int mode;
  /**
   * Running total of bytes accepted by the write methods. It is public, so callers can also read
   * or reset it directly.
   */
  public long count = 0L;

  public CountingStream(int mode) {
    this.mode = mode;
  }

  public long getCount() {
    // Every mode returns the same running total.
    switch (mode) {
      case 0:
        return count;
      case 1:
        return count;
      default:
        return count;
    }
  }

  @Override
  public void write(int b) {
    switch (mode) {
      case 0:
        // A single-byte write adds one whatever the value of b, since only the int's low byte
        // would be written.
        count++;
        break;
      case 1:
        count++;
        break;
      default:
        count++;
    }
  }

  @Override
  public void write(byte[] b) {
    switch (mode) {
      case 0:
        // A null b throws NullPointerException here, before count changes.
        count += b.length;
        break;
      case 1:
        count += b.length;
        break;
      default:
        count += b.length;
    }
  }

  @Override
  public void write(byte[] b, int off, int len) {
    switch (mode) {
      case 0:
        // Rejects a range outside b before counting, so a bad call leaves count unchanged. The off
        // + len < 0 test catches int overflow: off 1 with len Integer.MAX_VALUE wraps to a
        // negative sum that the b.length test alone would let through.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
          throw new IndexOutOfBoundsException();
        }
        // A len of zero passes the check and leaves count as it was.
        count += len;
        break;
      case 1:
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
          throw new IndexOutOfBoundsException();
        }
        count += len;
        break;
      default:
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
          throw new IndexOutOfBoundsException();
        }
        count += len;
    }
  }
}
