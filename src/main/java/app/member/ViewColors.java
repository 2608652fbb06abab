/*
 * Applies a color resource to a TextView, resolving the id through the dialog's resources.
 */
package app.member;

import android.widget.TextView;

public final class ViewColors {
    public static void setTextColorRes(MemberOpenDialog $this$getColor, int res, TextView view) {
        view.setTextColor($this$getColor.getResources().getColor(res));
    }
}
