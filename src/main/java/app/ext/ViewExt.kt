/*
 * Holds view visibility shortcuts, a per-view last-click timestamp and a suspending integer
 * animation.
 */
package app.ext

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import com.pelvora.funcutout.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Stored as a view tag under id_single_click so it lives with the view; a missing or non-Long tag
 * reads as 0.
 */
var <T : View> T.lastClickTime: Long
    get() = (this.getTag(R.id.id_single_click) as? Long) ?: 0L
    set(value) = this.setTag(R.id.id_single_click, value)

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * false means GONE, not INVISIBLE, so the view also gives up its layout space.
 */
fun View.setVisible(value: Boolean) {
    if(value) setVisible() else setGone()
}

private object IdentityInterpolator: TimeInterpolator {
    override fun getInterpolation(input: Float): Float = input
}

suspend fun animateInt(
    from: Int,
    to: Int,
    duration: Long,
    interpolator: TimeInterpolator? = null,
    onUpdate: ((Int) -> Unit)?
) {
    // Suspends until the animator ends and reports each distinct integer once, since several
    // frames can map to the same value.
    suspendCancellableCoroutine<Unit> { cont ->
        var lastReportValue = -1
        val animator = ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener {
                val newValue = it.animatedValue as Int
                if (lastReportValue != newValue) {
                    lastReportValue = newValue
                    onUpdate?.invoke(newValue)
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Cancelling a ValueAnimator also calls onAnimationEnd; after coroutine
                    // cancellation the continuation is no longer active, so this check prevents a
                    // second resume.
                    if (cont.isActive) {
                        cont.resume(Unit)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            // With no interpolator, the ValueAnimator default is kept.
            if (interpolator != null) {
                this.interpolator = interpolator
            }
        }
        animator.start()
        // Cancelling the coroutine stops a still-running animator, so no updates arrive after the
        // caller is gone.
        cont.invokeOnCancellation {
            if (animator.isRunning) {
                animator.cancel()
            }
        }
    }
}
