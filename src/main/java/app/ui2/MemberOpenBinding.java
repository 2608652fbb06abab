/*
 * Holds the views of the membership-purchase dialog as final fields set once by the constructor.
 * These include a title and description, a close image, three plan price groups, two pay-way
 * containers with their check marks, and the memberPay text. Five further fields are not passed
 * in: the constructor points them at views it already receives, so each is a second name for an
 * existing view rather than a separate one. getRoot returns the ConstraintLayout root.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_member_open. The *VipName fields are the plan labels and the *PayOption
 * fields the pay-way check marks, under the names the member code reads.
 */
public final class MemberOpenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView alipay;
    public final LinearLayoutCompat alipayContainer;
    public final ImageView alipaySelect;
    public final View bg;
    public final ImageView close;
    public final TextView desc;
    public final ImageView hotLabel;
    public final TextView lifeDiscount;
    public final TextView lifeOriginalPrice;
    public final TextView lifePrice;
    public final ConstraintLayout lifePriceContainer;
    public final TextView lifePriceLabel;
    public final TextView lifeTopText;
    public final TextView memberPay;
    public final ConstraintLayout memberPriceContainer;
    public final TextView monthDiscount;
    public final TextView monthOriginalPrice;
    public final TextView monthPrice;
    public final ConstraintLayout monthPriceContainer;
    public final TextView monthPriceLabel;
    public final TextView monthTopText;
    public final TextView title;
    public final TextView wechat;
    public final LinearLayoutCompat wechatContainer;
    public final ImageView wechatSelect;
    public final TextView yearDiscount;
    public final TextView yearOriginalPrice;
    public final TextView yearPrice;
    public final ConstraintLayout yearPriceContainer;
    public final TextView yearPriceLabel;
    public final TextView yearTopText;
    /**
     * Exact pairing of the aliases: monthVipName is monthPriceLabel, yearVipName is
     * yearPriceLabel, lifeVipName is lifePriceLabel, wechatPayOption is wechatSelect, and
     * alipayPayOption is alipaySelect.
     */
    public final TextView monthVipName;
    public final TextView yearVipName;
    public final TextView lifeVipName;
    public final ImageView wechatPayOption;
    public final ImageView alipayPayOption;

    /**
     * Stores the arguments as given with no checks, then fills the five alias fields from its own
     * parameters. Because of that, an alias can never point at a different view from its partner.
     */
    public MemberOpenBinding(ConstraintLayout root, TextView alipay, LinearLayoutCompat alipayContainer, ImageView alipaySelect, View bg, ImageView close, TextView desc, ImageView hotLabel, TextView lifeDiscount, TextView lifeOriginalPrice, TextView lifePrice, ConstraintLayout lifePriceContainer, TextView lifePriceLabel, TextView lifeTopText, TextView memberPay, ConstraintLayout memberPriceContainer, TextView monthDiscount, TextView monthOriginalPrice, TextView monthPrice, ConstraintLayout monthPriceContainer, TextView monthPriceLabel, TextView monthTopText, TextView title, TextView wechat, LinearLayoutCompat wechatContainer, ImageView wechatSelect, TextView yearDiscount, TextView yearOriginalPrice, TextView yearPrice, ConstraintLayout yearPriceContainer, TextView yearPriceLabel, TextView yearTopText) {
        this.root = root;
        this.alipay = alipay;
        this.alipayContainer = alipayContainer;
        this.alipaySelect = alipaySelect;
        this.bg = bg;
        this.close = close;
        this.desc = desc;
        this.hotLabel = hotLabel;
        this.lifeDiscount = lifeDiscount;
        this.lifeOriginalPrice = lifeOriginalPrice;
        this.lifePrice = lifePrice;
        this.lifePriceContainer = lifePriceContainer;
        this.lifePriceLabel = lifePriceLabel;
        this.lifeTopText = lifeTopText;
        this.memberPay = memberPay;
        this.memberPriceContainer = memberPriceContainer;
        this.monthDiscount = monthDiscount;
        this.monthOriginalPrice = monthOriginalPrice;
        this.monthPrice = monthPrice;
        this.monthPriceContainer = monthPriceContainer;
        this.monthPriceLabel = monthPriceLabel;
        this.monthTopText = monthTopText;
        this.title = title;
        this.wechat = wechat;
        this.wechatContainer = wechatContainer;
        this.wechatSelect = wechatSelect;
        this.yearDiscount = yearDiscount;
        this.yearOriginalPrice = yearOriginalPrice;
        this.yearPrice = yearPrice;
        this.yearPriceContainer = yearPriceContainer;
        this.yearPriceLabel = yearPriceLabel;
        this.yearTopText = yearTopText;
        this.monthVipName = monthPriceLabel;
        this.yearVipName = yearPriceLabel;
        this.lifeVipName = lifePriceLabel;
        // For example, setting an image or selected state on wechatPayOption changes wechatSelect
        // too, since both hold one ImageView; updating either name is the same operation.
        this.wechatPayOption = wechatSelect;
        this.alipayPayOption = alipaySelect;
    }

    /**
     * Returns the root stored by the constructor, the same object every time.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
