/*
 * Holds encoders with the resource class each one handles. For a request it returns the first
 * encoder, in list order, whose class equals the requested class or is a supertype of it, or null
 * when none matches.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class EncoderRegistry {
	public final List<EncoderEntry<?>> entries = new ArrayList<>();

	public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> resourceClass) {
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			EncoderEntry<?> entry = entries.get(i);
			// Because the first match wins, an Object entry listed earlier would shadow any more
			// specific one.
			if (entry.resourceClass.isAssignableFrom(resourceClass)) {
				return (ResourceEncoder<Z>) entry.encoder;
			}
		}
		return null;
	}

	public static final class EncoderEntry<T> {
		public final Class<T> resourceClass;
		public final ResourceEncoder<T> encoder;

		public EncoderEntry(Class<T> resourceClass, ResourceEncoder<T> encoder) {
			this.resourceClass = resourceClass;
			this.encoder = encoder;
		}
	}
}
