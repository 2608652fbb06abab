/*
 * An immutable description of a decoder input: a non-empty name, a required main Format, an
 * optional secondary Format and a surface width and height. The constructor checks its arguments
 * before storing them. equals and hashCode cover all five fields, so specs built from equal
 * arguments act the same in hashed collections.
 */
package app.media.decoder;

import android.text.TextUtils;

import java.util.Objects;

import com.google.android.exoplayer2.Format;

public final class DecoderInputSpec {
        public final String name;
        public final Format format;
        public final Format secondaryFormat;
        public final int width;
        public final int height;

        public DecoderInputSpec(String name, Format mainFormat, Format secondaryFormat, int surfaceWidth, int surfaceHeight) {
            super();
            // At least one surface dimension must be zero. For example, 0x720 passes, while
            // 1280x720 fails with IllegalArgumentException before any field is set.
            com.google.android.exoplayer2.util.Assertions.checkArgument(surfaceWidth == 0 || surfaceHeight == 0);
            // TextUtils.isEmpty treats null and "" alike, so both are rejected.
            if (TextUtils.isEmpty(name)) {
                throw new IllegalArgumentException();
            }
            this.name = name;
            this.format = Objects.requireNonNull(mainFormat);
            // The secondary format may be null. equals and hashCode handle that through
            // Objects.equals and Objects.hashCode, which maps null to 0.
            this.secondaryFormat = secondaryFormat;
            this.width = surfaceWidth;
            this.height = surfaceHeight;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // This compares exact classes instead of using instanceof, so equality stays
            // symmetric. The class is final anyway.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
           DecoderInputSpec that = (DecoderInputSpec) obj;
            return this.width == that.width
                    && this.height == that.height
                    && name.equals(that.name)
                    && format.equals(that.format)
                    && Objects.equals(secondaryFormat, that.secondaryFormat);
        }

        @Override
        public int hashCode() {
            // This hashes the same five fields equals compares, so equal specs always produce
            // equal hashes.
            int result = 17;
            result = 31 * result + width;
            result = 31 * result + height;
            result = 31 * result + name.hashCode();
            result = 31 * result + format.hashCode();
            result = 31 * result + Objects.hashCode(secondaryFormat);
            return result;
        }

    }
