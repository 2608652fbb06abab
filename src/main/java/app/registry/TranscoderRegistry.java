/*
 * Groups transcoder entries by string key, remembers the order in which keys were first used, and
 * answers which output classes can be reached from a given input class. entriesFor is the only
 * method that adds a key to the order list. It returns the live list for that key, so callers add
 * entries to it directly. findTranscodeTypes walks the keys in that order.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 【转码器注册表】
 * 按 KEY 分组存放转码器条目。
 */
public class TranscoderRegistry {

	// 记录 KEY 出现的顺序
	public final List<String> keys = new ArrayList<>();
	// 存储映射：KEY -> 该 KEY 下的所有转码器条目
	public final Map<String, List<TranscoderEntry<?, ?>>> entries = new HashMap<>();

	// 辅助：按 KEY 分类管理转码器列表
	public final synchronized List<TranscoderEntry<?, ?>> entriesFor(String key) {
		// Keeps each key in the list only once, so the first request fixes the key's place in the
		// order.
		if (!keys.contains(key)) {
			keys.add(key);
		}
		List<TranscoderEntry<?, ?>> transcoderEntries = entries.get(key);
		if (transcoderEntries == null) {
			transcoderEntries = new ArrayList<>();
			entries.put(key, transcoderEntries);
		}
		return transcoderEntries;
	}

	/**
	 * 【核心：查找所有可转码的目标类型】
	 */
	public synchronized <T, R> List<Class<R>> findTranscodeTypes(Class<T> fromWaClass,
																 Class<R> toWaClass) {
		List<Class<R>> transcodeClassList = new ArrayList<>();
		for (String key : keys) {
			List<TranscoderEntry<?, ?>> transcoderEntries = entries.get(key);

			if (transcoderEntries == null) {
				continue;
			}

			for (TranscoderEntry<?, ?> entry : transcoderEntries) {
				if (entry.matches(fromWaClass, toWaClass)) {
					// 类型转型：将 Class<R> 视作特定的转码后类型
					Class<R> transcodeClass = (Class<R>) entry.toWaClass;
					// Keeps only distinct classes, in the order they are first found.
					if (!transcodeClassList.contains(transcodeClass)) {
						transcodeClassList.add(transcodeClass);
					}
				}
			}
		}

		return transcodeClassList;
	}

	/**
	 * 【内部类：转码器条目】
	 */
	public static class TranscoderEntry<T, R> {
		@NonNull
		public final Class<T> fromWaClass; // 输入类型
		@NonNull
		public final Class<R> toWaClass;   // 输出类型
		@NonNull
		public final f_2<T, R> transcoder; // 真正的转换动作实现

		public TranscoderEntry(
				@NonNull Class<T> fromWaClass,
				@NonNull Class<R> toWaClass,
				@NonNull f_2<T, R> transcoder) {
			this.fromWaClass = fromWaClass;
			this.toWaClass = toWaClass;
			this.transcoder = transcoder;
		}

		// 匹配逻辑：
		// 1. 支持多态匹配
		// 2. 确保拿到的数据类型能安全地被转码
		public boolean matches(@NonNull Class<?> fromDataClass, @NonNull Class<?> toWaClass) {
			// An entry Bitmap→BitmapDrawable matches the query (Bitmap, Drawable), since
			// BitmapDrawable is a Drawable. It doesn't match (Drawable, Drawable), because a
			// Drawable isn't a Bitmap.
			return fromWaClass.isAssignableFrom(fromDataClass)
					&& toWaClass.isAssignableFrom(this.toWaClass);
		}
	}
}
