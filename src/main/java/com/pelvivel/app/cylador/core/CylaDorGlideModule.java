package com.pelvivel.app.cylador.core;

/**
 * Description: 开启Glide的加载模式
 */
public final class CylaDorGlideModule extends j4.a_2 {
}
