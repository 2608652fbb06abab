/*
 * Runs an int animation and passes each value it reports to setProgress.
 */
package app.ralvefen

import app.ext.animateInt

suspend fun FaceSelectViewModel.animateProgress() = animateInt(0, 100, 800, onUpdate = {
    setProgress(it)
})
