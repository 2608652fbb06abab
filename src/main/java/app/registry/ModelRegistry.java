package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

/**
 * 【加载路径缓存】
 * 按类型组合键（[i_2]）存放对应的加载条目（[s_2]）。
 */
public class ModelRegistry {

	/**
	 * 占位条目：三个类型均为 Object，只包含一个通用的空解码步骤。
	 */
	public static final LoadPath<?, ?, ?> DEFAULT_ENTRY;

	/**
	 * 内部存储结构：类型组合键 -> 加载条目。
	 */
	public final androidx.collection.ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> registry = new androidx.collection.ArrayMap<>();

	/**
	 * 可复用的查询键。
	 */
	public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();

	static {
		// 创建一个通用的空解码步骤
		DecodePath defaultDecodeStep = new DecodePath(
				Object.class,
				Object.class,
				Object.class,
				Collections.emptyList(),
				new com.bumptech.glide.load.resource.transcode.UnitTranscoder(),
				null
		);

		// 包装成只含该步骤的加载条目
		DEFAULT_ENTRY = new LoadPath(
				Object.class,
				Object.class,
				Object.class,
				Collections.singletonList(defaultDecodeStep),
				null
		);
	}

}
