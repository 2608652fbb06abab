/*
 * Reads one EventMessage from the buffer's backing array, from index 0 up to the buffer's limit.
 * It returns that message as the only entry of a Metadata.
 */
package app.metadata.parse;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Decoder for event message metadata wrapped in an EMSG box.
 */
public final class EmsgMetadataDecoder extends SimpleMetadataDecoder {
    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        var entries = new Metadata.Entry[1];
        var data = buffer.array();
        var limit = buffer.limit();
        var reader = new ParsableByteArray(data, limit);
        // Fields are read in this order: the null-terminated scheme URI, the null-terminated
        // value, two 8-byte longs for duration and id, and the remaining bytes as message data.
        var schemeIdUri = Objects.requireNonNull(reader.readNullTerminatedString());

        var value = Objects.requireNonNull(reader.readNullTerminatedString());
        var durationMs = reader.readLong();
        var id = reader.readLong();
        // Everything from the current position to the limit is copied. A message with no trailing
        // bytes therefore gets an empty array.
        var messageData = Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.limit());
        entries[0] = new EventMessage(schemeIdUri, value, durationMs, id, messageData);
        return new Metadata(entries);
    }
}
