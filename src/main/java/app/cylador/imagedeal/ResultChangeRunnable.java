/*
 * Chooses by kind which ResultChangeActivity panel to offset: 0 means functionPanel and any other
 * value means bottomPanel.
 */
package app.cylador.imagedeal;

import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResultChangeRunnable implements Runnable {
    public final int kind;
    public final ResultChangeActivity activity;

    public ResultChangeRunnable(ResultChangeActivity resultChangeActivity, int i10) {
        this.kind = i10;
        this.activity = resultChangeActivity;
    }

    // Moves a panel down by its own height so that it starts hidden.
    @Override
    public final void run() {
        // getHeight is 0 until the panel is laid out, so the offset only has an effect when this
        // runs after layout.
        switch (this.kind) {
            case 0:
                ResultChangeActivity resultChangeActivity = this.activity;
                int i10 = ResultChangeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(resultChangeActivity, "this$0");
                resultChangeActivity.getBinding().functionPanel.setTranslationY(resultChangeActivity.getBinding().functionPanel.getHeight());
                return;
            default:
                ResultChangeActivity resultChangeActivity2 = this.activity;
                int i11 = ResultChangeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(resultChangeActivity2, "this$0");
                resultChangeActivity2.getBinding().bottomPanel.setTranslationY(resultChangeActivity2.getBinding().bottomPanel.getHeight());
                return;
        }
    }
}
