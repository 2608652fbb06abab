package segmake

import android.app.Activity
import android.content.Intent
import app.ext.showToast
import com.pelvivel.app.cylador.data.bean.ImageBean
import com.pelvivel.app.cylador.data.bean.ImageDealBean
import com.pelvivel.app.cylador.data.db.DB
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity
import com.pelvivel.app.cylador.ui.segment.make.SegMakeActivity
import androidx.lifecycle.Observer
import java.io.File

/**
 * SegMakeActivity's two streams: kind 0 the cut-out's result, kind 1 its progress. The cut-out is
 * recorded as the source photo's matting; then it opens the editor, or, for a caller that waits
 * for it (its "code"), goes back with it as "path".
 */
class SegMakeObserver(private val activity: SegMakeActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (kind == 1) {
            val progress = value as Int? ?: return
            activity.getBinding().progress.progress = progress
            return
        }
        @Suppress("UNCHECKED_CAST")
        val result = value as Result<File>
        result.onSuccess { cutOut ->
            val originPath = activity.originPath.value as String
            DB.instance.getUserDao().updateSource(originPath, null, cutOut.path, null)
            if (activity.code.value as Int == -1) {
                val intent = Intent(activity, ResultChangeActivity::class.java)
                    .putExtra("image_background_file_url", cutOut.path)
                    .putExtra("image_bean_parcelable", activity.`imageDeal$delegate`.value as ImageDealBean)
                    .putExtra("data_bean_parcelable", activity.`imageBean$delegate`.value as ImageBean)
                activity.startActivity(intent)
            } else {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("path", cutOut.path))
            }
            activity.finish()
        }.onFailure { error ->
            activity.showToast(error.message ?: "抠图失败")
            activity.finish()
        }
    }
}
