/*
 * Click handler for the two pay-method options: type 0 sets payType 0 and selects wechatPayOption,
 * and any other type sets payType 1 and selects alipayPayOption. Each click selects one option and
 * clears the other.
 */
package app.member;

import android.view.View;

import app.ui2.MemberOpenBinding;

public final class TabSwitchListener implements View.OnClickListener {
    /**
     * 0 marks the first option; every other value is handled as the second.
     */
    public final int type;
    public final MemberOpenDialog dialog;
    public final MemberOpenBinding binding;

    public TabSwitchListener(MemberOpenDialog memberOpenDialog, MemberOpenBinding memberOpenBinding, int i) {
        this.type = i;
        this.dialog = memberOpenDialog;
        this.binding = memberOpenBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MemberOpenDialog memberOpenDialog = this.dialog;
                MemberOpenBinding memberOpenBinding = this.binding;
                int i = MemberOpenDialog.DEFAULT_PAY_TYPE;
                wa.e_2.g(memberOpenDialog, "this$0");
                wa.e_2.g(memberOpenBinding, "$this_apply");
                // payType 0 makes PayOrderCallback use payWithWechat for the next order.
                memberOpenDialog.payType = 0;
                memberOpenBinding.wechatPayOption.setSelected(true);
                memberOpenBinding.alipayPayOption.setSelected(false);
                return;
            default:
                MemberOpenDialog memberOpenDialog2 = this.dialog;
                MemberOpenBinding memberOpenBinding2 = this.binding;
                int i2 = MemberOpenDialog.DEFAULT_PAY_TYPE;
                wa.e_2.g(memberOpenDialog2, "this$0");
                wa.e_2.g(memberOpenBinding2, "$this_apply");
                // Any type other than 0, e.g. 1 or 5, lands here; payType 1 sends the next order
                // to the AlipayPayRunnable thread.
                memberOpenDialog2.payType = 1;
                memberOpenBinding2.wechatPayOption.setSelected(false);
                memberOpenBinding2.alipayPayOption.setSelected(true);
                return;
        }
    }
}
