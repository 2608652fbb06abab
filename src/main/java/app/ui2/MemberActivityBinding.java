/*
 * Inflates the membership screen and gathers its views into final fields in one pass. inflate
 * builds the tree without a parent, then looks up each required child by id in a fixed order. It
 * throws on the first id it cannot find, so it only returns a binding once every child view has
 * been found. The constructor stores those views and sets three extra label fields to the same
 * TextView objects as the price labels. getRoot hands back the LinearLayout root for the activity
 * to show.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvora.funcutout.R;

/**
 * Binding for activity_member. monthName, yearName and lifeName are the plan labels.
 */
public final class MemberActivityBinding implements ViewBinding {
    /**
     * Root of the inflated tree. inflate casts the layout's top view to LinearLayout, so this only
     * works when the layout's root really is one.
     */
    public final LinearLayout root;
    public final RelativeLayout alipayPayContainer;
    public final ImageView alipaySelectView;
    public final ImageView backBtn;
    /**
     * Each plan prefix (life, month, year) has the same set of fields: discount, original price,
     * price, container, label and top text. Code written for one plan carries over to another by
     * swapping the prefix.
     */
    public final TextView lifeDiscount;
    public final TextView lifeOriginalPrice;
    public final TextView lifePrice;
    public final ConstraintLayout lifePriceContainer;
    public final TextView lifePriceLabel;
    public final TextView lifeTopText;
    public final TextView memberDesc;
    public final TextView monthDiscount;
    public final TextView monthOriginalPrice;
    public final TextView monthPrice;
    public final ConstraintLayout monthPriceContainer;
    public final TextView monthPriceLabel;
    public final TextView monthTopText;
    public final TextView renewNow;
    public final ShapeableImageView userIcon;
    public final LinearLayout userInfoContainer;
    public final TextView userName;
    public final LinearLayout userUnLoginContainer;
    public final RelativeLayout wechatPayContainer;
    public final ImageView wechatSelectView;
    public final TextView yearDiscount;
    public final TextView yearOriginalPrice;
    public final TextView yearPrice;
    public final ConstraintLayout yearPriceContainer;
    public final TextView yearPriceLabel;
    public final TextView yearTopText;
    /**
     * These three are not looked up on their own. The constructor points them at the price label
     * views, so monthName and monthPriceLabel are one object, and text set through either shows on
     * the same view.
     */
    public final TextView monthName;
    public final TextView yearName;
    public final TextView lifeName;

    /**
     * Takes every looked-up view but not the three name fields, which it derives from its own
     * label parameters. The arguments are stored without checks.
     */
    public MemberActivityBinding(LinearLayout root, RelativeLayout alipayPayContainer, ImageView alipaySelectView, ImageView backBtn, TextView lifeDiscount, TextView lifeOriginalPrice, TextView lifePrice, ConstraintLayout lifePriceContainer, TextView lifePriceLabel, TextView lifeTopText, TextView memberDesc, TextView monthDiscount, TextView monthOriginalPrice, TextView monthPrice, ConstraintLayout monthPriceContainer, TextView monthPriceLabel, TextView monthTopText, TextView renewNow, ShapeableImageView userIcon, LinearLayout userInfoContainer, TextView userName, LinearLayout userUnLoginContainer, RelativeLayout wechatPayContainer, ImageView wechatSelectView, TextView yearDiscount, TextView yearOriginalPrice, TextView yearPrice, ConstraintLayout yearPriceContainer, TextView yearPriceLabel, TextView yearTopText) {
        this.root = root;
        this.alipayPayContainer = alipayPayContainer;
        this.alipaySelectView = alipaySelectView;
        this.backBtn = backBtn;
        this.lifeDiscount = lifeDiscount;
        this.lifeOriginalPrice = lifeOriginalPrice;
        this.lifePrice = lifePrice;
        this.lifePriceContainer = lifePriceContainer;
        this.lifePriceLabel = lifePriceLabel;
        this.lifeTopText = lifeTopText;
        this.memberDesc = memberDesc;
        this.monthDiscount = monthDiscount;
        this.monthOriginalPrice = monthOriginalPrice;
        this.monthPrice = monthPrice;
        this.monthPriceContainer = monthPriceContainer;
        this.monthPriceLabel = monthPriceLabel;
        this.monthTopText = monthTopText;
        this.renewNow = renewNow;
        this.userIcon = userIcon;
        this.userInfoContainer = userInfoContainer;
        this.userName = userName;
        this.userUnLoginContainer = userUnLoginContainer;
        this.wechatPayContainer = wechatPayContainer;
        this.wechatSelectView = wechatSelectView;
        this.yearDiscount = yearDiscount;
        this.yearOriginalPrice = yearOriginalPrice;
        this.yearPrice = yearPrice;
        this.yearPriceContainer = yearPriceContainer;
        this.yearPriceLabel = yearPriceLabel;
        this.yearTopText = yearTopText;
        // Aliases, not copies. For example, monthName.setText on this binding changes what
        // monthPriceLabel shows, because both fields refer to one TextView.
        this.monthName = monthPriceLabel;
        this.yearName = yearPriceLabel;
        this.lifeName = lifePriceLabel;
    }

    /**
     * Builds the whole binding from a LayoutInflater; the caller still has to attach the returned
     * root to a window or parent itself.
     */
    public static MemberActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree stands alone. The root's layout_
        // attributes have no parent to be resolved against until the caller adds it somewhere.
        View view = inflater.inflate(R.layout.activity_member, null, false);
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        id = R.id.alipay_pay_container;
        // findChildViewById searches the children of the inflated view, not the view itself. It
        // returns null rather than throwing when an id is absent, and the check below turns that
        // null into an exception.
        RelativeLayout alipayPayContainer = ViewBindings.findChildViewById(view, id);
        if (alipayPayContainer == null) {
            // The exception is thrown here rather than inside missing. That lets the compiler see
            // that alipayPayContainer is non-null past this point, and it ends inflate before any
            // later lookup runs.
            throw missing(view, id);
        }
        id = R.id.alipay_select_view;
        ImageView alipaySelectView = ViewBindings.findChildViewById(view, id);
        if (alipaySelectView == null) {
            throw missing(view, id);
        }
        id = R.id.back_btn;
        ImageView backBtn = ViewBindings.findChildViewById(view, id);
        if (backBtn == null) {
            throw missing(view, id);
        }
        id = R.id.life_discount;
        TextView lifeDiscount = ViewBindings.findChildViewById(view, id);
        if (lifeDiscount == null) {
            throw missing(view, id);
        }
        id = R.id.life_original_price;
        TextView lifeOriginalPrice = ViewBindings.findChildViewById(view, id);
        if (lifeOriginalPrice == null) {
            throw missing(view, id);
        }
        id = R.id.life_price;
        TextView lifePrice = ViewBindings.findChildViewById(view, id);
        if (lifePrice == null) {
            throw missing(view, id);
        }
        id = R.id.life_price_container;
        ConstraintLayout lifePriceContainer = ViewBindings.findChildViewById(view, id);
        if (lifePriceContainer == null) {
            throw missing(view, id);
        }
        id = R.id.life_price_label;
        TextView lifePriceLabel = ViewBindings.findChildViewById(view, id);
        if (lifePriceLabel == null) {
            throw missing(view, id);
        }
        id = R.id.life_top_text;
        TextView lifeTopText = ViewBindings.findChildViewById(view, id);
        if (lifeTopText == null) {
            throw missing(view, id);
        }
        id = R.id.member_desc;
        TextView memberDesc = ViewBindings.findChildViewById(view, id);
        if (memberDesc == null) {
            throw missing(view, id);
        }
        id = R.id.month_discount;
        TextView monthDiscount = ViewBindings.findChildViewById(view, id);
        if (monthDiscount == null) {
            throw missing(view, id);
        }
        id = R.id.month_original_price;
        TextView monthOriginalPrice = ViewBindings.findChildViewById(view, id);
        if (monthOriginalPrice == null) {
            throw missing(view, id);
        }
        id = R.id.month_price;
        TextView monthPrice = ViewBindings.findChildViewById(view, id);
        if (monthPrice == null) {
            throw missing(view, id);
        }
        id = R.id.month_price_container;
        ConstraintLayout monthPriceContainer = ViewBindings.findChildViewById(view, id);
        if (monthPriceContainer == null) {
            throw missing(view, id);
        }
        id = R.id.month_price_label;
        TextView monthPriceLabel = ViewBindings.findChildViewById(view, id);
        if (monthPriceLabel == null) {
            throw missing(view, id);
        }
        id = R.id.month_top_text;
        TextView monthTopText = ViewBindings.findChildViewById(view, id);
        if (monthTopText == null) {
            throw missing(view, id);
        }
        id = R.id.renew_now;
        TextView renewNow = ViewBindings.findChildViewById(view, id);
        if (renewNow == null) {
            throw missing(view, id);
        }
        // The same check repeats for each id in the order written. Reordering these blocks changes
        // only which absent view the message names when several are absent.
        id = R.id.user_icon;
        ShapeableImageView userIcon = ViewBindings.findChildViewById(view, id);
        if (userIcon == null) {
            throw missing(view, id);
        }
        id = R.id.user_info_container;
        LinearLayout userInfoContainer = ViewBindings.findChildViewById(view, id);
        if (userInfoContainer == null) {
            throw missing(view, id);
        }
        id = R.id.user_name;
        TextView userName = ViewBindings.findChildViewById(view, id);
        if (userName == null) {
            throw missing(view, id);
        }
        id = R.id.user_un_login_container;
        LinearLayout userUnLoginContainer = ViewBindings.findChildViewById(view, id);
        if (userUnLoginContainer == null) {
            throw missing(view, id);
        }
        id = R.id.wechat_pay_container;
        RelativeLayout wechatPayContainer = ViewBindings.findChildViewById(view, id);
        if (wechatPayContainer == null) {
            throw missing(view, id);
        }
        id = R.id.wechat_select_view;
        ImageView wechatSelectView = ViewBindings.findChildViewById(view, id);
        if (wechatSelectView == null) {
            throw missing(view, id);
        }
        id = R.id.year_discount;
        TextView yearDiscount = ViewBindings.findChildViewById(view, id);
        if (yearDiscount == null) {
            throw missing(view, id);
        }
        id = R.id.year_original_price;
        TextView yearOriginalPrice = ViewBindings.findChildViewById(view, id);
        if (yearOriginalPrice == null) {
            throw missing(view, id);
        }
        id = R.id.year_price;
        TextView yearPrice = ViewBindings.findChildViewById(view, id);
        if (yearPrice == null) {
            throw missing(view, id);
        }
        id = R.id.year_price_container;
        ConstraintLayout yearPriceContainer = ViewBindings.findChildViewById(view, id);
        if (yearPriceContainer == null) {
            throw missing(view, id);
        }
        id = R.id.year_price_label;
        TextView yearPriceLabel = ViewBindings.findChildViewById(view, id);
        if (yearPriceLabel == null) {
            throw missing(view, id);
        }
        id = R.id.year_top_text;
        TextView yearTopText = ViewBindings.findChildViewById(view, id);
        if (yearTopText == null) {
            throw missing(view, id);
        }
        // The cast succeeds only when the layout root is a LinearLayout. Otherwise a
        // ClassCastException is thrown, and it comes only after every lookup has already passed.
        return new MemberActivityBinding((LinearLayout) view, alipayPayContainer, alipaySelectView, backBtn, lifeDiscount, lifeOriginalPrice, lifePrice, lifePriceContainer, lifePriceLabel, lifeTopText, memberDesc, monthDiscount, monthOriginalPrice, monthPrice, monthPriceContainer, monthPriceLabel, monthTopText, renewNow, userIcon, userInfoContainer, userName, userUnLoginContainer, wechatPayContainer, wechatSelectView, yearDiscount, yearOriginalPrice, yearPrice, yearPriceContainer, yearPriceLabel, yearTopText);
    }

    /**
     * Only builds the exception; the caller throws it. getResourceName gives the package-qualified
     * entry name, in the form <package>:id/back_btn, so the message names the view instead of
     * showing a raw integer.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the LinearLayout stored by the constructor. For a binding made by inflate, that is
     * the inflated view itself.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
