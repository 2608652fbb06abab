/*
 * Success step for the membership plan list. It stores the list on MemberActivity and selects the
 * entry at index 0 by its id. It then fills three groups of views (month, year and life) from
 * entries 0, 1 and 2: the name, the current price, the original price with a ¥ prefix, and the
 * discount label. The original price is hidden when it is zero, and the discount label is hidden
 * when its text is empty.
 */
package app.action;

import android.widget.TextView;

import com.pelvivel.app.cylador.data.bean.MemberDetailBean;
import com.pelvivel.app.cylador.ui.member.MemberActivity;

import java.util.List;

import app.ext.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class VipListHandler extends Lambda implements Function1 {
    final /*synthetic*/ MemberActivity activity;

    public VipListHandler(MemberActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        List<MemberDetailBean> list = (List) p1;
        // Throws if the list is null, before any activity state changes.
        Intrinsics.checkNotNullParameter(list, "it");

        // The list must hold at least three entries, or a later get throws partway through, after
        // some views have already been updated.
        activity.vipList = list;
        // The first entry is the default selection until a plan listener changes priceType.
        activity.priceType = ((MemberDetailBean) list.get(0)).getId();

        activity.getBinding().monthName.setText(((MemberDetailBean) list.get(0)).getVipName());
        // Amounts are divided by 100 and shown as decimal text: a presentAmount of 1990 shows
        // "19.9", and 3000 shows "30.0".
        activity.getBinding().monthPrice.setText(String.valueOf(((MemberDetailBean) list.get(0)).getPresentAmount() / 100.0f));
        // An originalAmount of 2990 shows "¥29.9".
        activity.getBinding().monthOriginalPrice.setText(Intrinsics.stringPlus("¥", Float.valueOf(((MemberDetailBean) list.get(0)).getOriginalAmount() / 100.0f)));
        activity.getBinding().monthDiscount.setText(((MemberDetailBean) list.get(0)).getActivityName());

        TextView tvOriginalPrice = activity.getBinding().monthOriginalPrice;
        Intrinsics.checkNotNullExpressionValue(tvOriginalPrice, "binding.monthOriginalPrice");
        // Hidden only when the amount is exactly zero, so an amount of 1 still shows "¥0.01".
        ViewExtKt.setVisible(tvOriginalPrice, !(((MemberDetailBean) list.get(0)).getOriginalAmount() == 0.0f));

        TextView tvDiscount = activity.getBinding().monthDiscount;
        Intrinsics.checkNotNullExpressionValue(tvDiscount, "binding.monthDiscount");
        // getActivityName must not return null, because length() is called on it.
        ViewExtKt.setVisible(tvDiscount, ((MemberDetailBean) list.get(0)).getActivityName().length() > 0);

        // Entry 1 fills the year group with the same rules.
        activity.getBinding().yearName.setText(((MemberDetailBean) list.get(1)).getVipName());
        activity.getBinding().yearPrice.setText(String.valueOf(((MemberDetailBean) list.get(1)).getPresentAmount() / 100.0f));
        activity.getBinding().yearOriginalPrice.setText(Intrinsics.stringPlus("¥", Float.valueOf(((MemberDetailBean) list.get(1)).getOriginalAmount() / 100.0f)));
        activity.getBinding().yearDiscount.setText(((MemberDetailBean) list.get(1)).getActivityName());

        TextView tvYearOriginalPrice = activity.getBinding().yearOriginalPrice;
        Intrinsics.checkNotNullExpressionValue(tvYearOriginalPrice, "binding.yearOriginalPrice");
        ViewExtKt.setVisible(tvYearOriginalPrice, !(((MemberDetailBean) list.get(1)).getOriginalAmount() == 0.0f));

        TextView tvYearDiscount = activity.getBinding().yearDiscount;
        Intrinsics.checkNotNullExpressionValue(tvYearDiscount, "binding.yearDiscount");
        ViewExtKt.setVisible(tvYearDiscount, ((MemberDetailBean) list.get(1)).getActivityName().length() > 0);

        // Entry 2 fills the life group with the same rules.
        activity.getBinding().lifeName.setText(((MemberDetailBean) list.get(2)).getVipName());
        activity.getBinding().lifePrice.setText(String.valueOf(((MemberDetailBean) list.get(2)).getPresentAmount() / 100.0f));
        activity.getBinding().lifeOriginalPrice.setText(Intrinsics.stringPlus("¥", Float.valueOf(((MemberDetailBean) list.get(2)).getOriginalAmount() / 100.0f)));
        activity.getBinding().lifeDiscount.setText(((MemberDetailBean) list.get(2)).getActivityName());
        TextView tvLifeOriginalPrice = activity.getBinding().lifeOriginalPrice;
        Intrinsics.checkNotNullExpressionValue(tvLifeOriginalPrice, "binding.lifeOriginalPrice");
        ViewExtKt.setVisible(tvLifeOriginalPrice, !(((MemberDetailBean) list.get(2)).getOriginalAmount() == 0.0f));

        TextView tvLifeDiscount = activity.getBinding().lifeDiscount;
        Intrinsics.checkNotNullExpressionValue(tvLifeDiscount, "binding.lifeDiscount");
        ViewExtKt.setVisible(tvLifeDiscount, ((MemberDetailBean) list.get(2)).getActivityName().length() > 0);
        return Unit.INSTANCE;
    }
}
