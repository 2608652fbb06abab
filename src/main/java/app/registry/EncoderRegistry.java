package app.registry;

import java.util.ArrayList;
import java.util.List;

import t3.g_2;

public class EncoderRegistry {
	public final List<EncoderEntry<?>> entries = new ArrayList<>();

	/**
	 * Returns the encoder of the first entry, in list order, whose class is the resource class or
	 * a supertype of it. Returns null when none match.
	 */
	public synchronized <Z> g_2<Z> getEncoder(Class<Z> resourceClass) {
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			EncoderEntry<?> entry = entries.get(i);
			if (entry.resourceClass.isAssignableFrom(resourceClass)) {
				return (g_2<Z>) entry.encoder;
			}
		}
		return null;
	}

	public static final class EncoderEntry<T> {
		public final Class<T> resourceClass;
		public final g_2<T> encoder;

		public EncoderEntry(Class<T> resourceClass, g_2<T> encoder) {
			this.resourceClass = resourceClass;
			this.encoder = encoder;
		}
	}
}
