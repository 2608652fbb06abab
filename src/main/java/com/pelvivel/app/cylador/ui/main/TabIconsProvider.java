/*
 * Supplies the three tab icon drawables in the same order as TabTitlesProvider's titles, because
 * MainActivity pairs the two lists by index.
 */
package com.pelvivel.app.cylador.ui.main;

import com.pelvora.funcutout.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabIconsProvider extends Lambda implements Function0 {
    public static final TabIconsProvider INSTANCE = new TabIconsProvider();


    public TabIconsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(R.drawable.main_tab_home, R.drawable.main_tab_photo_shop, R.drawable.main_tab_user_center);
    }

}
