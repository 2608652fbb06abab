/*
 * Loads one face's aged result into the age screen based on the face's preLoadState. A locked face
 * for a non-VIP user only gets a two-second loading display, and only the first time. A VIP user
 * or an unlocked face has modifyAge run on the IO dispatcher, and a non-null result is stored as
 * that face's output path and shown. isModifying stays true while either path waits.
 */
package app.fenvanix

import app.ext.isVip
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.CylaDorApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ModifyAgeFragment.loadAgeInfo(faceIndex: Int) {
    val face = faceArray[faceIndex]
    selectedFace = face
    // selectedFace is assigned first, so a null slot clears the selection and returns before any
    // UI change.
    if (face == null) return

    updateFaceSelection(faceIndex + 1)
    loadFaceImage(face)

    // preLoadState: 0 and 1 while no result exists yet, 2 once the output image is loaded
    when (face.preLoadState) {
        0, 1 -> {
            if (!isVip() && !face.isUnlocked) {
                isModifying = true
                // Only state 0 waits, so reopening a locked face in state 1 updates at once.
                if (face.preLoadState == 0) {
                    showModifyingState(getString(R.string.modify_photo_loading))
                    delay(2000)
                    face.preLoadState = 1
                }
                isModifying = false
                updateModifyState(face.isUnlocked)
            } else {
                showModifyingState(
                    getString(
                        if (face.preLoadState == 0) {
                            R.string.modify_photo_loading
                        } else {
                            R.string.modify_photo_pre_loading
                        }
                    )
                )
                isModifying = true
                val age = face.age
                val inputPath = imgPath
                // The name joins the current millis and the age, for example 12345 and age 60 give
                // 12345age_60.jpg.
                val outputFile = File(
                    CylaDorApp.instance.getExternalFilesDir("age_modify")?.path!!,
                    "${System.currentTimeMillis()}age_${face.age}.jpg"
                )
                val result = withContext(Dispatchers.IO) {
                    modifyAge(inputPath, age, outputFile)
                }
                // A null result leaves preLoadState unchanged, so the next call runs the
                // modification again.
                result?.also {
                    face.preLoadState = 2
                    face.outputPath = it.absolutePath
                    binding.button.isEnabled = true
                    loadFaceImage(face)
                    updateModifyState(face.isUnlocked)
                }
                isModifying = false
            }
        }
        2 -> {
            face.preLoadState = 2
            updateModifyState(face.isUnlocked)
        }
        else -> {}
    }
}
