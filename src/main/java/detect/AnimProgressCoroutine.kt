/*
 * Feeds each value animateInt produces from 0 to 100 over 800 ms into detectState.progress.
 */
package detect

import app.ext.animateInt

internal class AnimProgressCoroutine(private val detectState: FaceDetectState) {
    suspend operator fun invoke() {
        val duration = 800L
        animateInt(0, 100, duration) {
            detectState.progress.update(it)
        }
    }
}
