package app.media.decoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * Buffer whose sample data is held in a growable {@link ByteBuffer}, with attached crypto info.
 */
public class SimpleDecoder extends com.google.android.exoplayer2.decoder.Buffer {

    public final CryptoInfoHolder cryptoInfoHolder = new CryptoInfoHolder();


    /**
     * Thrown when a buffer is too small.
     */
    public static final class InsufficientCapacityException extends IllegalStateException {

        public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
            super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
        }

    }

    static {
        // Runs once at class load with this module name.
        ExoPlayerLibraryInfo.registerModule("goog.exo.decoder");
    }

    public final int allocationMode;
    public final int padding;

   public boolean outputReady;
   public ByteBuffer outputBuffer;


    public ByteBuffer inputBuffer;

    public long lastTimeUs;

    /**
     * @param allocationMode 1 allocates heap buffers, 2 allocates direct buffers.
     */
    public SimpleDecoder(int allocationMode) {
        this.allocationMode = allocationMode;
        this.padding = 0;
    }

    /**
     * Clears the flags and both buffers.
     */
    public void flushBuffers() {
        // Resets the flags and both buffers, and marks output as not ready.
        clear();
        ByteBuffer input = inputBuffer;
        if (input != null) {
            ((Buffer) input).clear();
        }

        ByteBuffer output = outputBuffer;
        if (output != null) {
            ((Buffer) output).clear();
        }

        outputReady = false;
    }

    /**
     * Ensures {@link #inputBuffer} has capacity for at least {@code length} additional bytes, expanding
     * or replacing it if necessary to accommodate the requirement.
     *
     * @param length The length of the sample in bytes.
     */
    @EnsuresNonNull("data")
    public void ensureInputCapacity(int length) {
        // Padding is always 0 here, so the required size is length plus the bytes already written.
        // Example: capacity 100, position 60, length 50 gives 110, so a 110-byte buffer is
        // allocated and the 60 bytes are copied.
        int requiredCapacity = length + padding;
        ByteBuffer input = inputBuffer;
        if (input == null) {
            // Allocate the first input buffer.
            inputBuffer = createBuffer(requiredCapacity);
            return;
        }

        // inputBuffer is non-null.
        int inputCapacity = input.capacity();
        int position = input.position();
        requiredCapacity += position;
        if (inputCapacity >= requiredCapacity) {
            // There's sufficient space in the current input buffer.
            inputBuffer = input;
            return;
        }

        // Create a larger buffer.
        ByteBuffer newInputBuffer = createBuffer(requiredCapacity);
        // Keeps the old byte order so multi-byte values read the same after growth.
        newInputBuffer.order(input.order());
        // Copy the contents of the existing capacity into the new buffer.
        if (position > 0) {
            ((Buffer) input).flip();
            // Flip then put copies bytes 0 to position and leaves the new buffer positioned after
            // them, ready for more writes.
            newInputBuffer.put(input);
        }
        inputBuffer = newInputBuffer;
    }

    public final void flipBuffers() {
        // Switches both buffers from writing to reading; a second call with no writes in between
        // sets their limit to 0.
        ByteBuffer input = inputBuffer;
        if (input != null) {
            ((Buffer) input).flip();
        }
        ByteBuffer output = outputBuffer;
        if (output != null) {
            ((Buffer) output).flip();
        }
    }

    public final ByteBuffer createBuffer(int length) {
        // Any mode other than 1 or 2 throws, reporting the current input capacity or 0 if there is
        // none.
        if (allocationMode == 1) {
            return ByteBuffer.allocate(length);
        } else if (allocationMode == 2) {
            return ByteBuffer.allocateDirect(length);
        } else {
            int capacity = inputBuffer == null ? 0 : inputBuffer.capacity();
            throw new InsufficientCapacityException(capacity, length);
        }
    }

    public final boolean isLargeSizeAllowed() {
        // 1073741824 is 1 << 30, bit 30 of the flags.
        return getFlag(1073741824);
    }

}
