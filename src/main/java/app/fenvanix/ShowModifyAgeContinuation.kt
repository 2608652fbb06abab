package app.fenvanix

import app.ext.FileTaskUtils
import common.ViewBindings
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
    // The fragment receives the path of the file returned here, not imagePath.
    val compressedFile = FileTaskUtils.runFileTask(sourceFile, 1200, outputDir, false)
    
    this.supportFragmentManager.beginTransaction()
        .i(this.mCameraFragment)
        .i(this.detectFragment)
        .j(R.id.fragment_container, 
            ModifyAgeFragment().apply {
                arguments = ViewBindings.toBundle(
                    Pair("young:param:imgPath", compressedFile.absolutePath),
                    Pair("young:param:ageEditType", this@showModifyAgeFragment.fenvaNixType),
                    Pair("young:param:location", faceLocation)
                )
            }, null)
        .d()
}
