package app.metadata.parse;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import d8.d_2;
import d8.f_2;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import y8.v_2;

/**
 * Decoder for event message metadata wrapped in an EMSG box.
 */
public final class EmsgMetadataDecoder extends f_2 {
    @Override
    public Metadata b(d_2 inputBuffer, ByteBuffer buffer) {
        // The returned Metadata always holds exactly one entry.
        var entries = new Metadata.Entry[1];
        var data = buffer.array();
        var limit = buffer.limit();
        // The reader is bounded by the buffer's limit, not its capacity; array() requires an
        // array-backed buffer.
        var reader = new v_2(data, limit);
        // Field order matters: scheme id, value, duration, id, then the remaining bytes as message
        // data.
        var schemeIdUri = Objects.requireNonNull(reader.n());

        var value = Objects.requireNonNull(reader.n());
        var durationMs = reader.m();
        var id = reader.m();
        var messageData = Arrays.copyOfRange(reader.a, reader.b, reader.c);
        entries[0] = new EventMessage(schemeIdUri, value, durationMs, id, messageData);
        return new Metadata(entries);
    }
}
