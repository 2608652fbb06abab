/*
 * Compresses the chosen image into the app output directory with limit 1200. It then removes the
 * camera and detect fragments and puts an age-editing fragment in the container. The fragment's
 * arguments carry the compressed file path, the activity's fenvaNixType as the age edit type, and
 * the face location.
 */
package app.fenvanix

import app.ext.runFileTask
import androidx.core.os.bundleOf
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.data.bean.baidu.FaceLocation
import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity
import java.io.File
import util.PathUtils

public suspend fun FenvaNixActivity.showModifyAgeFragment(
    imagePath: String,
    faceLocation: FaceLocation
) {
    val sourceFile = File(imagePath)
    val outputDir = PathUtils.getOutputDir(this)
    val compressedFile = sourceFile.runFileTask(1200, outputDir, false)
    
    this.supportFragmentManager.beginTransaction()
        .remove(this.mCameraFragment)
        .remove(this.detectFragment)
        .replace(R.id.fragment_container,
            ModifyAgeFragment().apply {
                arguments = bundleOf(
                    Pair("young:param:imgPath", compressedFile.absolutePath),
                    Pair("young:param:ageEditType", this@showModifyAgeFragment.fenvaNixType),
                    Pair("young:param:location", faceLocation)
                )
            }, null)
        .commit()
}
