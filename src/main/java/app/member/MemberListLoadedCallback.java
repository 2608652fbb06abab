/*
 * Takes the loaded list of member tiers, stores it on the dialog, preselects the first tier, and
 * schedules MemberPriceBinder to fill the price cards.
 */
package app.member;

import app.ui2.MemberOpenBinding;

import com.pelvivel.app.cylador.data.bean.MemberDetailBean;

import java.util.List;

public final class MemberListLoadedCallback extends sg.j_2 implements rg.l_2 {
    public final MemberOpenDialog this$0;

    public MemberListLoadedCallback(MemberOpenDialog memberOpenDialog) {
        super(1);
        this.this$0 = memberOpenDialog;
    }

    @Override
    public Object d(Object p1) {
        List<MemberDetailBean> it = (List<MemberDetailBean>) p1;
        wa.e_2.g(it, "it");
        MemberOpenDialog memberOpenDialog = this.this$0;
        memberOpenDialog.vipList = it;
        // Requires a non-empty list: get(0) throws on an empty one.
        memberOpenDialog.selectedMemberId = it.get(0).getId();
        MemberOpenBinding binding = this.this$0.binding;
        if (binding != null) {
            // View.post runs the binder later on the UI thread; nothing is bound while the binding
            // is null.
            binding.monthVipName.post(new MemberPriceBinder(binding, it));
        }
        return hg.k_2.a;
    }
}
