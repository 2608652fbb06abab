package com.pelvivel.app.cylador.core;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Description: 开启Glide的加载模式
 */
public final class CylaDorGlideModule extends AppGlideModule {
}
