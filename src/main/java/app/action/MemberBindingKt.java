/*
 * Sets a TextView's text color from color resource id i, resolved through the activity's
 * resources, and then returns that activity's binding so callers can keep working on it.
 */
package app.action;

import android.widget.TextView;

import app.ui2.MemberActivityBinding;
import com.pelvivel.app.cylador.ui.member.MemberActivity;

public final class MemberBindingKt {
    // 设置TextView的字体颜色
    public static MemberActivityBinding setTextColorAndGetBinding(MemberActivity memberActivity, int i, TextView textView) {
        textView.setTextColor(memberActivity.getResources().getColor(i));
        return memberActivity.getBinding();
    }
}
