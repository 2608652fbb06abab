/*
 * One-shot context that forwards a single value to ObjectWriter under the current fieldDescriptor
 * and inline flag, writing booleans as the ints 1 and 0. hasValue turns true on the first encode
 * call and makes any second call throw EncodingException, so reusing the context for another value
 * needs the flag cleared first.
 */
package app.encoding;

import java.io.IOException;

public final class ValueEncoderContext implements encoders.ValueContext {
    public encoders.FieldDescriptor fieldDescriptor;
    public boolean hasValue = false;
    public boolean inline = false;
    public final ObjectWriter objectWriter;

    @Override
    public final encoders.ValueContext encodeString(String value) throws IOException {
        if (this.hasValue) {
            throw new encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before the write, so even a write that throws blocks another encode on
        // this context.
        this.hasValue = true;
        this.objectWriter.writeString(this.fieldDescriptor, value, this.inline);
        return this;
    }

    @Override
    public final encoders.ValueContext encodeBoolean(boolean value) throws IOException {
        if (this.hasValue) {
            throw new encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        this.objectWriter.writeInt(this.fieldDescriptor, value ? 1 : 0, this.inline);
        return this;
    }

    public ValueEncoderContext(ObjectWriter objectWriter) {
        this.objectWriter = objectWriter;
    }
}
