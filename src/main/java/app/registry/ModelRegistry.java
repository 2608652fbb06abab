package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import p4.i_2;

import v3.j_2;
import v3.s_2;

/**
 * 【加载路径缓存】
 * 按类型组合键（[i_2]）存放对应的加载条目（[s_2]）。
 */
public class ModelRegistry {

	/**
	 * 占位条目：三个类型均为 Object，只包含一个通用的空解码步骤。
	 */
	public static final s_2<?, ?, ?> DEFAULT_ENTRY;

	/**
	 * 内部存储结构：类型组合键 -> 加载条目。
	 */
	public final i0.a_2<i_2, s_2<?, ?, ?>> registry = new i0.a_2<>();

	/**
	 * 可复用的查询键。
	 */
	public final AtomicReference<i_2> pendingKey = new AtomicReference<>();

	static {
		// 创建一个通用的空解码步骤
		j_2 defaultDecodeStep = new j_2(
				Object.class,
				Object.class,
				Object.class,
				Collections.emptyList(),
				new h4.d_2(),
				null
		);

		// 包装成只含该步骤的加载条目
		DEFAULT_ENTRY = new s_2(
				Object.class,
				Object.class,
				Object.class,
				Collections.singletonList(defaultDecodeStep),
				null
		);
	}

}
