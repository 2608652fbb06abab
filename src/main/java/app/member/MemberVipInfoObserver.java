/*
 * Registers MemberListLoadedCallback as the success handler on a CallbackHolder, so the loaded
 * tier list reaches the dialog and its price cards. i performs the registration at once for a
 * given continuation, and o does the same on resume; m only copies the block onto a new
 * completion.
 */
package app.member;

import ah.x_2;

import app.viewmodel.CallbackHolder;

@mg.e_2(c = "com.pelvivel.app.cylador.ui.MemberOpenDialog$initData$$inlined$observes$1", f = "MemberOpenDialog.kt", l = {}, m = "invokeSuspend")
public final class MemberVipInfoObserver extends mg.h_2 implements rg.p_2 {
    public final CallbackHolder source;
    public final MemberOpenDialog dialog;

    public MemberVipInfoObserver(CallbackHolder source, kg.d_2 continuation, MemberOpenDialog memberOpenDialog) {
        super(2, continuation);
        this.source = source;
        this.dialog = memberOpenDialog;
    }

    // Runs the block at once instead of resuming a new instance
    @Override
    public Object i(Object scopeArg, Object continuationArg) {
        x_2 scope = (x_2) scopeArg;
        kg.d_2 continuation = (kg.d_2) continuationArg;
        CallbackHolder source;
        MemberOpenDialog memberOpenDialog;
        new MemberVipInfoObserver(source = this.source, continuation, memberOpenDialog = this.dialog);
        hg.k_2 unit = hg.k_2.a;
        hg.g_2.m(unit);
        // Each run registers a new MemberListLoadedCallback bound to the same dialog.
        source.onSuccess(new MemberListLoadedCallback(memberOpenDialog));
        return unit;
    }

    @Override
    public final kg.d_2<hg.k_2> m(Object value, kg.d_2<?> completion) {
        return (kg.d_2<hg.k_2>) (kg.d_2) new MemberVipInfoObserver(this.source, completion, this.dialog);
    }

    @Override
    public final Object o(Object $result) {
        hg.g_2.m($result);
        // Same registration as in i, reached when the block is resumed.
        this.source.onSuccess(new MemberListLoadedCallback(this.dialog));
        return hg.k_2.a;
    }
}
