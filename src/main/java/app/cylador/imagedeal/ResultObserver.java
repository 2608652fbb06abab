/*
 * One Observer class serves two unrelated callers, and kind picks the branch. Kind 0, from
 * ImageDealFragment, receives the (tagId, position) pair from SizeViewModel and clears the
 * fragment's checked item when the pick came from another tag. Kind 1, from RalveFenActivity,
 * receives a Result holding a File. When a file is present it may update the stored source record
 * keyed by the payload string, then opens DrabeRiaActivity with the file path, video URL and level
 * and finishes; otherwise it shows a toast.
 */
package app.cylador.imagedeal;

import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.app.cylador.data.bean.ImageDealBean;
import com.pelvivel.app.cylador.data.bean.VideoDetail;
import com.pelvivel.app.cylador.data.db.DB;
import com.pelvivel.app.cylador.ui.video.detect.RalveFenActivity;
import com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity;

import app.dao.ResourceDao;

import app.ext.ContextExtKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import app.util.Results;

public final class ResultObserver implements Observer {
    /**
     * Set by whichever constructor was used: 0 for the fragment, 1 for the activity; any non-zero
     * value takes the activity branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * Holds the fragment's item list or a nullable string key, depending on kind.
     */
    public final Object payload;

    public ResultObserver(RalveFenActivity ralveFenActivity, String str) {
        kind = 1;
        owner = ralveFenActivity;
        payload = str;
    }

    public ResultObserver(ImageDealFragment imageDealFragment, List list) {
        kind = 0;
        owner = imageDealFragment;
        payload = list;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                ImageDealFragment imageDealFragment = (ImageDealFragment) owner;
                List list = (List) payload;
                Pair pair = (Pair) obj;
                int i10 = ImageDealFragment.DEFAULT_TAG_ID;
                Intrinsics.checkNotNullParameter(imageDealFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$result");
                Intrinsics.checkNotNull(pair);
                int intValue = ((Number) pair.getFirst()).intValue();
                Integer num = imageDealFragment.tagId;
                // An item of another tag was picked: clear the checked item of this list.
                if (num == null || intValue != num.intValue()) {
                    Iterator it = list.iterator();
                    int i12 = 0;
                    while (it.hasNext()) {
                        // i12 counts in step with the iterator so the checked item's index can be
                        // passed to notifyItemChanged.
                        if (((ImageDealBean) it.next()).isChecked()) {
                            ((ImageDealBean) list.get(i12)).setChecked(false);
                            RecyclerView.Adapter adapter = imageDealFragment.adapter;
                            Intrinsics.checkNotNull(adapter);
                            adapter.notifyItemChanged(i12);
                            return;
                        }
                        i12++;
                    }
                    return;
                }
                return;
            }
            default: {
                RalveFenActivity ralveFenActivity = (RalveFenActivity) owner;
                String str = (String) payload;
                Result result = (Result) obj;
                int i13 = RalveFenActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ralveFenActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "it");
                Unit unit = null;
                File file = (File) Results.getOrNull(result);
                // unit stays null unless a file was obtained, and a null unit is what leads to the
                // toast.
                if (file != null) {
                    // A null payload skips the database update but still opens the next screen.
                    if (str != null) {
                        DB db2 = DB.instance;
                        // DB.instance must be set before this runs, or the uninitialized-property
                        // error is thrown.
                        if (db2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        ResourceDao.DefaultImpls.updateSourceWithDefaults(db2.getUserDao(), str, file.getPath(), null, null, 12, null);
                    }
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "it.path");
                    String videoUrl = ((VideoDetail) ralveFenActivity.video.getValue()).getVideoUrl();
                    int level = ((VideoDetail) ralveFenActivity.video.getValue()).getLevel();
                    Intrinsics.checkNotNullParameter(videoUrl, "video");
                    Intent intent = new Intent(ralveFenActivity, DrabeRiaActivity.class);
                    intent.putExtra("param:extra:target", path);
                    intent.putExtra("param:extra:video", videoUrl);
                    intent.putExtra("param:extra:level", level);
                    ralveFenActivity.startActivity(intent);
                    // Finishing after startActivity removes this screen, so going back does not
                    // return to it.
                    ralveFenActivity.finish();
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ContextExtKt.showToast(ralveFenActivity, "获取File失败");
                }
                return;
            }
        }
    }
}
