/*
 * Runs the gender change for the screen's faceBean based on its preLoadState, following the same
 * flow as the age screen but without an isModifying flag. A locked face for a non-VIP user gets a
 * two-second loading display once. Otherwise editGender runs on the IO dispatcher, and a returned
 * file becomes the face's output and preview image. updateButtons is called after each path
 * changes state.
 */
package app.fenvanix

import app.fenvanix.GenderModifyFragment as ModifyGenderFragment
import android.util.Log
import app.ext.isVip
import app.ext.showToast
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.CylaDorApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ModifyGenderFragment.modifyPicGender() {
    Log.e(simpleName, "modifyPicGender, preLoadState=${faceBean.preLoadState}, isUnlocked=${faceBean.isUnlocked}")
    // preLoadState: 0 and 1 while no result exists yet, 2 once the output image is loaded
    when (faceBean.preLoadState) {
        0, 1 -> {
            if (!isVip() && !faceBean.isUnlocked) {
                // State 1 skips the wait, so only the first tap on a locked face is delayed.
                if (faceBean.preLoadState == 0) {
                    showProcessing(getString(R.string.modify_photo_loading))
                    delay(2000)
                    faceBean.preLoadState = 1
                }
                updateButtons()
            } else {
                showProcessing(
                    getString(
                        if (faceBean.preLoadState == 0) {
                            R.string.modify_photo_loading
                        } else {
                            R.string.modify_photo_pre_loading
                        }
                    )
                )
                val outputDir = CylaDorApp.instance.getExternalFilesDir("gender_modify_result")?.path!!
                val outputFile = withContext(Dispatchers.IO) {
                    // Inside withContext, this is the IO CoroutineScope, which editGender uses
                    // only for its log tag.
                    editGender(this, imgPath, genderType, outputDir)
                }
                // Re-enabled whether or not the edit produced a file.
                binding.action.isEnabled = true
                outputFile?.apply {
                    faceBean.preLoadState = 2
                    faceBean.outputPath = absolutePath
                    updateButtons()
                    loadImage(absolutePath)
                    Log.d(simpleName, "modifyPicGender, output is not null, path=$absolutePath")
                } ?: kotlin.run {
                    requireContext().showToast("性别修改失败，请检查log解决问题")
                }
            }
        }
        2 -> {
            faceBean.preLoadState = 2
            updateButtons()
        }
        else -> {}
    }
}
