/*
 * Fills the month, year and life price cards from entries 0, 1 and 2 of the tier list, so the list
 * needs at least three entries or get throws IndexOutOfBoundsException. Each card takes the same
 * steps: name, current price, original price, activity label, then visibility of the last two.
 */
package app.member;

import android.widget.TextView;

import app.ext.ViewExtKt;
import app.ui2.MemberOpenBinding;

import com.pelvivel.app.cylador.data.bean.MemberDetailBean;

import java.util.List;

public final class MemberPriceBinder implements Runnable {
    public final MemberOpenBinding $this_apply;
    public final List<MemberDetailBean> $vipList;

    public MemberPriceBinder(MemberOpenBinding memberOpenBinding, List<MemberDetailBean> list) {
        this.$this_apply = memberOpenBinding;
        this.$vipList = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$this_apply.monthVipName.setText(this.$vipList.get(0).getVipName());
        // Amounts are in hundredths: a presentAmount of 1990 becomes 19.9f and shows "19.9", and
        // 2000 shows "20.0", since String.valueOf of a float keeps at least one decimal.
        this.$this_apply.monthPrice.setText(String.valueOf(((float) this.$vipList.get(0).getPresentAmount()) / 100.0f));
        // The original price is built from the "¥" sign and the amount over 100, e.g. 2990 with
        // 29.9f.
        this.$this_apply.monthOriginalPrice.setText(wa.e_2.n("¥", Float.valueOf(((float) this.$vipList.get(0).getOriginalAmount()) / 100.0f)));
        this.$this_apply.monthDiscount.setText(this.$vipList.get(0).getActivityName());
        TextView monthOriginalPrice = this.$this_apply.monthOriginalPrice;
        wa.e_2.f(monthOriginalPrice, "monthOriginalPrice");
        // The original price is hidden when its amount is 0, so a tier with no list price shows
        // only its current price.
        ViewExtKt.setVisible(monthOriginalPrice, this.$vipList.get(0).getOriginalAmount() != 0);
        TextView monthDiscount = this.$this_apply.monthDiscount;
        wa.e_2.f(monthDiscount, "monthDiscount");
        // The label shows only for a non-empty activityName; a null activityName would throw here.
        ViewExtKt.setVisible(monthDiscount, this.$vipList.get(0).getActivityName().length() > 0);
        // The year card repeats the month steps with entry 1.
        this.$this_apply.yearVipName.setText(this.$vipList.get(1).getVipName());
        this.$this_apply.yearPrice.setText(String.valueOf(((float) this.$vipList.get(1).getPresentAmount()) / 100.0f));
        this.$this_apply.yearOriginalPrice.setText(wa.e_2.n("¥", Float.valueOf(((float) this.$vipList.get(1).getOriginalAmount()) / 100.0f)));
        this.$this_apply.yearDiscount.setText(this.$vipList.get(1).getActivityName());
        TextView yearOriginalPrice = this.$this_apply.yearOriginalPrice;
        wa.e_2.f(yearOriginalPrice, "yearOriginalPrice");
        ViewExtKt.setVisible(yearOriginalPrice, this.$vipList.get(1).getOriginalAmount() != 0);
        TextView yearDiscount = this.$this_apply.yearDiscount;
        wa.e_2.f(yearDiscount, "yearDiscount");
        ViewExtKt.setVisible(yearDiscount, this.$vipList.get(1).getActivityName().length() > 0);
        // The life card uses entry 2; entries after index 2 are never shown.
        this.$this_apply.lifeVipName.setText(this.$vipList.get(2).getVipName());
        this.$this_apply.lifePrice.setText(String.valueOf(((float) this.$vipList.get(2).getPresentAmount()) / 100.0f));
        this.$this_apply.lifeOriginalPrice.setText(wa.e_2.n("¥", Float.valueOf(((float) this.$vipList.get(2).getOriginalAmount()) / 100.0f)));
        this.$this_apply.lifeDiscount.setText(this.$vipList.get(2).getActivityName());
        TextView lifeOriginalPrice = this.$this_apply.lifeOriginalPrice;
        wa.e_2.f(lifeOriginalPrice, "lifeOriginalPrice");
        ViewExtKt.setVisible(lifeOriginalPrice, this.$vipList.get(2).getOriginalAmount() != 0);
        TextView lifeDiscount = this.$this_apply.lifeDiscount;
        wa.e_2.f(lifeDiscount, "lifeDiscount");
        ViewExtKt.setVisible(lifeDiscount, this.$vipList.get(2).getActivityName().length() > 0);
    }
}
