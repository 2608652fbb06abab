/*
 * Acts as a bit cursor for parsing packed bitstreams, with reads dispatching on mode. Each cursor
 * move made by skipBit, skipBits, readBits, byteAlign, setBitPosition, readAlignedBytes or
 * skipBytes ends in checkBounds, which asserts that the cursor has not run past the limit. Some
 * helpers use a single field layout in every mode: bitsLeft, byteAlign, getBytePosition,
 * readBitsInto, readAlignedBytes, reset, setBitPosition and skipBytes use the mode 1 fields, while
 * hasBits and canReadExpGolomb use the mode 0 and 2 fields.
 */
package bitstream;

/**
 * Reads bits from a byte array in one of three modes: 0 reads the least significant bit of
 * each byte first, 1 reads the most significant bit first, 2 reads the most significant bit
 * first and skips emulation prevention bytes (0x00 0x00 0x03).
 * In modes 0 and 2 bitIndex is the current byte, bitOffset the bit within it and byteIndex the
 * byte limit; in mode 1 byteIndex is the current byte, bitIndex the bit within it and
 * bitOffset the byte limit.
 */
public final class BitReader {
    public int bitIndex;
    public int mode;
    public byte[] buffer;
    public int byteIndex;
    public int bitOffset;

    public BitReader() {
        mode = 1;
        buffer = com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY;
    }

    /**
     * For modes other than 1, the whole array length becomes the limit in byteIndex and the cursor
     * starts at byte 0, bit 0; for mode 1 the length goes into bitOffset instead. No bounds check
     * runs here.
     */
    public BitReader(byte[] bArr, int mode, android.support.v4.media.a_2 marker) {
        this.mode = mode;
        if (mode != 1) {
            this.buffer = bArr;
            byteIndex = bArr.length;
            return;
        }
        int length = bArr.length;
        this.mode = 1;
        this.buffer = bArr;
        bitOffset = length;
    }

    /**
     * Treats byteIndex as the limit, which matches the mode 0 and 2 layout. Example: with bytes 00
     * 00 03 at positions 4, 5 and 6, position 6 gives true and position 5 gives false.
     */
    public boolean isEmulationPrevention(int position) {
        if (2 <= position && position < this.byteIndex) {
            byte[] bArr = this.buffer;
            if (bArr[position] == 3 && bArr[position - 2] == 0 && bArr[position - 1] == 0) {
                return true;
            }
        }
        return false;
    }

    public BitReader(byte[] bArr, int limit) {
        mode = 1;
        this.buffer = bArr;
        bitOffset = limit;
    }

    /**
     * Mode 2 reader over the bytes from offset up to limit; checkBounds asserts that 0 <= offset
     * <= limit.
     */
    public BitReader(byte[] bArr, int offset, int limit) {
        mode = 2;
        this.buffer = bArr;
        this.bitIndex = offset;
        this.byteIndex = limit;
        bitOffset = 0;
        checkBounds();
    }

    /**
     * Example: with limit 10 at byte 3, bit 2, this gives (10 - 3) * 8 - 2 = 54 bits.
     */
    public int bitsLeft() {
        return (this.bitOffset - this.byteIndex) * 8 - this.bitIndex;
    }

    public void byteAlign() {
        if (this.bitIndex == 0) {
            return;
        }
        this.bitIndex = 0;
        this.byteIndex++;
        checkBounds();
    }

    /**
     * A cursor is valid strictly inside [0, limit), or exactly at the limit with bit 0, which
     * means everything has been read. Modes 0 and 2 test the same fields; mode 1 tests its own.
     */
    public void checkBounds() {
        int mode = this.mode;
        boolean valid = false;
        switch (mode) {
            case 0:
                {
                    int position = this.bitIndex;
                    if (position >= 0) {
                        int limit = this.byteIndex;
                        if (position < limit || position == limit && this.bitOffset == 0) {
                            valid = true;
                        }
                    }
                    com.google.android.exoplayer2.util.Assertions.checkState(valid);
                    return;
                }
            case 1:
                {
                    int position = this.byteIndex;
                    if (position >= 0) {
                        int limit = this.bitOffset;
                        if (position < limit || position == limit && this.bitIndex == 0) {
                            valid = true;
                        }
                    }
                    com.google.android.exoplayer2.util.Assertions.checkState(valid);
                    return;
                }
            default:
                {
                    int position = this.bitIndex;
                    if (position >= 0) {
                        int limit = this.byteIndex;
                        if (position < limit || position == limit && this.bitOffset == 0) {
                            valid = true;
                        }
                    }
                    com.google.android.exoplayer2.util.Assertions.checkState(valid);
                    return;
                }
        }
    }

    /**
     * Tests whether numBits more bits fit before the limit, without moving the cursor, and counts
     * each emulation prevention byte on the way as extra length. Example: from byte 0, bit 5,
     * asking for 12 bits gives one whole byte plus 5 + 4 = 9 bits, which carries to byte 2, bit 1;
     * that is true with limit 3 and false with limit 2.
     */
    public boolean hasBits(int numBits) {
        int position = this.bitIndex;
        int wholeBytes = numBits / 8;
        int newPosition = position + wholeBytes;
        int newBit = this.bitOffset + numBits - wholeBytes * 8;
        if (newBit > 7) {
            newPosition++;
            newBit -= 8;
        }
        boolean canRead = true;
        // Each prevention byte met pushes the end one byte further and skips the scan two
        // positions ahead; the scan stops once the end reaches the limit.
        while (++position <= newPosition && newPosition < this.byteIndex) {
            if (isEmulationPrevention(position)) {
                newPosition++;
                position += 2;
            }
        }
        int limit = this.byteIndex;
        return newPosition >= limit && (newPosition != limit || newBit != 0) ? false : canRead;
    }

    /**
     * An Exp-Golomb code with n leading zeros is 2n + 1 bits long, so after counting the zeros the
     * cursor is restored and hasBits checks that length from the start. Example: 001xx needs 5
     * bits. The result is false when the zero scan ends at the limit.
     */
    public boolean canReadExpGolomb() {
        int savedPosition = this.bitIndex;
        int savedBit = this.bitOffset;
        int leadingZeros = 0;
        while (this.bitIndex < this.byteIndex && !readBit()) {
            leadingZeros++;
        }
        boolean reachedLimit = this.bitIndex == this.byteIndex;
        this.bitIndex = savedPosition;
        this.bitOffset = savedBit;
        return !reachedLimit && hasBits(leadingZeros * 2 + 1);
    }

    public int getBytePosition() {
        com.google.android.exoplayer2.util.Assertions.checkState(this.bitIndex == 0);
        return this.byteIndex;
    }

    /**
     * Example: byte 3, bit 5 gives 29. Every mode other than 0 reads the mode 1 fields here.
     */
    public int getBitPosition() {
        switch (mode) {
            case 0:
                return (this.bitIndex * 8) + this.bitOffset;
            default:
                return (this.byteIndex * 8) + this.bitIndex;
        }
    }

    /**
     * Mode 0 takes the bit bitOffset places up from the least significant end. Modes 1 and 2 mask
     * with 128 shifted right by the bit index, so bit 0 is the top bit.
     */
    public boolean readBit() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    boolean bit = ((this.buffer[this.bitIndex] & 0xff) >> this.bitOffset & 1) == 1;
                    skipBits(1);
                    return bit;
                }
            case 1:
                {
                    boolean bit = (this.buffer[this.byteIndex] & 128 >> this.bitIndex) != 0;
                    skipBit();
                    return bit;
                }
            default:
                {
                    boolean bit = (this.buffer[this.bitIndex] & 128 >> this.bitOffset) != 0;
                    skipBit();
                    return bit;
                }
        }
    }

    public int readBits(int numBits) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    // Takes up to 8 - bitOffset bits from the current byte, shifted down to bit 0,
                    // then ORs each following byte in above them and masks to numBits. Example:
                    // byte 0xB4 at bitOffset 2 with numBits 4 gives (0xB4 >> 2) & 0x0F = 13.
                    int position = this.bitIndex;
                    int bitsRead = Math.min(numBits, 8 - this.bitOffset);
                    byte[] buffer = this.buffer;
                    int next = position + 1;
                    int value = (buffer[position] & 0xff) >> this.bitOffset & 255 >> 8 - bitsRead;
                    while (bitsRead < numBits) {
                        value |= (this.buffer[next] & 0xff) << bitsRead;
                        bitsRead += 8;
                        next++;
                    }
                    skipBits(numBits);
                    return value & -1 >>> 32 - numBits;
                }
            case 1:
                {
                    int result = 0;
                    // A request for zero bits returns 0 without moving. Example: bytes 0xAB 0xCD
                    // at byte 0, bit 4, numBits 6: the bit index becomes 10, which takes 0xAB <<
                    // 2; then 0xCD >> 6 adds 3, and the 6-bit mask leaves 47, with the cursor at
                    // byte 1, bit 2.
                    if (numBits != 0) {
                        this.bitIndex += numBits;
                        int value = 0;
                        int bit;
                        while (true) {
                            bit = this.bitIndex;
                            if (bit <= 8) {
                                break;
                            }
                            bit -= 8;
                            this.bitIndex = bit;
                            value |= (this.buffer[this.byteIndex++] & 0xff) << bit;
                        }
                        byte[] buffer = this.buffer;
                        int position = this.byteIndex;
                        // The mask -1 >>> (32 - numBits) keeps exactly numBits low bits, which
                        // drops the high bits of the first byte that were already consumed.
                        result = -1 >>> 32 - numBits & (value | (0xff & buffer[position]) >> 8 - bit);
                        if (bit == 8) {
                            this.bitIndex = 0;
                            this.byteIndex = position + 1;
                        }
                        checkBounds();
                        return result;
                    }
                    return result;
                }
            default:
                {
                    // Uses the same shifting as mode 1 on the mode 2 fields, except that leaving a
                    // byte whose successor is an emulation prevention byte advances two positions,
                    // so that 0x03 never enters the value.
                    this.bitOffset += numBits;
                    int value = 0;
                    int bit;
                    while (true) {
                        bit = this.bitOffset;
                        int step = 2;
                        if (bit <= 8) {
                            break;
                        }
                        bit -= 8;
                        this.bitOffset = bit;
                        byte[] buffer = this.buffer;
                        int position = this.bitIndex;
                        value |= (buffer[position] & 0xff) << bit;
                        if (!isEmulationPrevention(position + 1)) {
                            step = 1;
                        }
                        this.bitIndex = position + step;
                    }
                    byte[] buffer = this.buffer;
                    int position = this.bitIndex;
                    int result = -1 >>> 32 - numBits & (value | (0xff & buffer[position]) >> 8 - bit);
                    if (bit == 8) {
                        this.bitOffset = 0;
                        this.bitIndex = position + (isEmulationPrevention(position + 1) ? 2 : 1);
                    }
                    checkBounds();
                    return result;
                }
        }
    }

    public void readBitsInto(byte[] bArr, int offset, int numBits) {
        // Copies numBits from the mode 1 cursor into bArr, starting at offset. Each whole byte is
        // the current byte shifted left by the bit index, ORed with the top bits of the next byte;
        // at bit index 0 the next byte shifts out and the byte is copied as is.
        int end = (numBits >> 3) + offset;
        for (; offset < end; offset++) {
            byte[] buffer = this.buffer;
            int position = this.byteIndex;
            int next = this.byteIndex = position + 1;
            byte current = buffer[position];
            int bit = this.bitIndex;
            bArr[offset] = (byte) (current << bit);
            byte shifted = bArr[offset];
            bArr[offset] = (byte) ((0xff & buffer[next]) >> 8 - bit | shifted);
        }
        int remaining = numBits & 7;
        if (remaining == 0) {
            return;
        }
        // The top bits of the last destination byte are cleared so that the leftover bits can fill
        // them; its low bits stay as they were.
        bArr[end] &= 255 >> remaining;
        int bit = this.bitIndex;
        // When the leftover bits straddle two source bytes, the low bits of the current byte go in
        // first and bitIndex turns negative. Example: bit 6 with 3 leftover bits puts the last 2
        // bits of one byte and the first bit of the next into the top of bArr[end].
        if (bit + remaining > 8) {
            bArr[end] |= (this.buffer[this.byteIndex++] & 0xff) << bit;
            this.bitIndex = bit - 8;
        }
        int newBit = this.bitIndex + remaining;
        this.bitIndex = newBit;
        byte[] buffer = this.buffer;
        int position = this.byteIndex;
        bArr[end] = (byte) ((byte) ((0xff & buffer[position]) >> 8 - newBit << 8 - remaining) | bArr[end]);
        if (newBit == 8) {
            this.bitIndex = 0;
            position++;
            this.byteIndex = position;
        }
        checkBounds();
    }

    public void readAlignedBytes(byte[] bArr, int offset, int length) {
        com.google.android.exoplayer2.util.Assertions.checkState(this.bitIndex == 0);
        System.arraycopy(this.buffer, this.byteIndex, bArr, offset, length);
        this.byteIndex += length;
        checkBounds();
    }

    /**
     * Counts zeros up to a one bit, reads that many more bits and adds 2^n - 1. Example: 00101 has
     * n = 2 and suffix 1, which gives 3 + 1 = 4. The zero loop reads until it meets a one bit,
     * which is why canReadExpGolomb is there to check ahead.
     */
    public int readExpGolombUnsigned() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        int readBits = leadingZeros > 0 ? readBits(leadingZeros) : 0;
        return ((1 << leadingZeros) - 1) + readBits;
    }

    public int readExpGolombSigned() {
        int codeNum = readExpGolombUnsigned();
        // Maps code numbers 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2: odd codes are positive, even codes
        // negative, and the magnitude is (k + 1) / 2.
        int sign = codeNum % 2 == 0 ? -1 : 1;
        return (codeNum + 1) / 2 * sign;
    }

    /**
     * Keeps the current mode; the limit goes into bitOffset, which holds the limit only in the
     * mode 1 layout.
     */
    public void reset(byte[] bArr, int limit) {
        this.buffer = bArr;
        this.byteIndex = 0;
        this.bitIndex = 0;
        this.bitOffset = limit;
    }

    public void setBitPosition(int position) {
        this.byteIndex = position / 8;
        this.bitIndex = position - (this.byteIndex * 8);
        checkBounds();
    }

    /**
     * Mode 1 rolls bit 8 over to the next byte. Every other mode rolls bitOffset instead and moves
     * two bytes when the next one is an emulation prevention byte.
     */
    public void skipBit() {
        switch (mode) {
            case 1:
                if (++this.bitIndex == 8) {
                    this.bitIndex = 0;
                    this.byteIndex++;
                }
                checkBounds();
                return;
            default:
                if (++this.bitOffset == 8) {
                    this.bitOffset = 0;
                    int position = this.bitIndex;
                    this.bitIndex = position + (isEmulationPrevention(position + 1) ? 2 : 1);
                }
                checkBounds();
                return;
        }
    }

    public void skipBits(int numBits) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    // Example: at byte 2, bit 6, skipping 11 bits adds one whole byte and 6 + 3 =
                    // 9 bits, which carries to byte 4, bit 1.
                    int wholeBytes = numBits / 8;
                    int newPosition = this.bitIndex += wholeBytes;
                    int newBit = numBits - wholeBytes * 8 + this.bitOffset;
                    this.bitOffset = newBit;
                    if (newBit > 7) {
                        this.bitIndex = newPosition + 1;
                        newBit -= 8;
                        this.bitOffset = newBit;
                    }
                    checkBounds();
                    return;
                }
            case 1:
                {
                    int wholeBytes = numBits / 8;
                    int newPosition = this.byteIndex += wholeBytes;
                    int newBit = numBits - wholeBytes * 8 + this.bitIndex;
                    this.bitIndex = newBit;
                    if (newBit > 7) {
                        this.byteIndex = newPosition + 1;
                        newBit -= 8;
                        this.bitIndex = newBit;
                    }
                    checkBounds();
                    return;
                }
            default:
                {
                    // Moves as in mode 0 first; the loop below then scans from the old byte
                    // position.
                    int position = this.bitIndex;
                    int wholeBytes = numBits / 8;
                    int newPosition = this.bitIndex = position + wholeBytes;
                    int newBit = numBits - wholeBytes * 8 + this.bitOffset;
                    this.bitOffset = newBit;
                    if (newBit > 7) {
                        this.bitIndex = newPosition + 1;
                        newBit -= 8;
                        this.bitOffset = newBit;
                    }
                    // Step over emulation prevention bytes passed on the way
                    while (true) {
                        position++;
                        if (position > this.bitIndex) {
                            break;
                        }
                        if (isEmulationPrevention(position)) {
                            this.bitIndex++;
                            position += 2;
                        }
                    }
                    checkBounds();
                    return;
                }
        }
    }

    public void skipBytes(int count) {
        com.google.android.exoplayer2.util.Assertions.checkState(this.bitIndex == 0);
        this.byteIndex += count;
        checkBounds();
    }
}
