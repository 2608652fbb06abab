package app.cylador.imagedeal;

import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import com.xiaopo.flying.sticker.StickerView;
import app.ui.BaseAdapter;

/**
 * StickerView 操作监听
 */
public final class StickerOperationListener implements StickerView.a_2 {
    public final ResultChangeActivity activity;

    public StickerOperationListener(ResultChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(int count) {
        // The chosen adapter must be set before stickers change, or this throws.
        BaseAdapter baseAdapter = activity.stickerChosenAdapter;
        if (baseAdapter == null) {
            wa.e_2.q("stickerChosenAdapter");
            throw null;
        }
        // The chosen list is rebuilt from the current sticker count, so positions stay in step
        // with StickerView after stickers are added or removed.
        baseAdapter.setItems(ig.j_2.A(qe.d_2.C(0, activity.getBinding().svImageDeal.getStickerCount())));
    }

    @Override
    public void a(le.g_2 sticker) {
        // The remaining callbacks only forward to le.j_2 and never touch the chosen list.
        le.j_2.e(this, sticker);
    }

    @Override
    public void b(le.g_2 sticker) {
        le.j_2.a(this, sticker);
    }

    @Override
    public void c(le.g_2 sticker) {
        le.j_2.d(this, sticker);
    }

    @Override
    public void d(le.g_2 sticker) {
        le.j_2.b(this, sticker);
    }

    @Override
    public void f(le.g_2 sticker) {
        le.j_2.f(this, sticker);
    }

    @Override
    public void g(le.g_2 sticker) {
        le.j_2.g(this, sticker);
    }

    @Override
    public void h(le.g_2 sticker) {
        le.j_2.c(this, sticker);
    }
}
