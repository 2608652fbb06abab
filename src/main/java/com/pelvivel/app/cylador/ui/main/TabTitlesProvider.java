/*
 * Supplies the three bottom-tab titles for MainActivity, which creates one tab for each entry in
 * this list.
 */
package com.pelvivel.app.cylador.ui.main;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabTitlesProvider extends Lambda implements Function0 {
    public static final TabTitlesProvider INSTANCE = new TabTitlesProvider();


    public TabTitlesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.listOf("首页", "抠图", "我的");
    }

}
