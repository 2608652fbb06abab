/*
 * Runs face merging into the output file while animating the view model's progress value from 0 to
 * 100, and delivers the outcome as a LiveData Result. Both jobs start together on the main
 * dispatcher. The merge is capped at 90 seconds, the same span given to the progress animation. If
 * the merge returns first, the animation is cancelled and the bar finishes over one second. Any
 * exception, including the timeout, is emitted as a failure.
 */
package draberia

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.ext.animateInt
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class VideoMakingTask(private val viewModel: DrabeRiaViewModel, private val outputFile: File, private val audioPath: String?) {

    /** The making run as the LiveData the screen observes. */
    fun start(): LiveData<Result<String>> = liveData { invoke() }

    suspend fun LiveDataScope<Result<String>>.invoke() {
        try {
            val result = withContext(Dispatchers.Main) {
                val durationInMillis = 90000L

                val renderJob = async {
                    withTimeout(durationInMillis) {
                        // audioPath must be non-null here; a null throws, and that exception is
                        // emitted as a failure.
                        viewModel.repository.faceMerge(outputFile, audioPath!!)
                    }
                }

                val progressJob = async {
                    animateInt(0, 100, durationInMillis, AccelerateDecelerateInterpolator()){
                        viewModel.progress.value = it
                    }
                }

                val renderResult = renderJob.await()

                // Rendering finished before the slow progress animation: stop it and run the bar quickly to 100
                if (progressJob.isActive) {
                    // Captures the current value so the quick finish resumes from where the bar
                    // stopped.
                    val cv = viewModel.progress.value ?: 0
                    progressJob.cancel()
                    animateInt(cv, 100, 1000L){
                        viewModel.progress.value = it
                    }
                } else {
                    progressJob.join()
                }

                renderResult
            }
            emit(Result.success(result))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }
}
