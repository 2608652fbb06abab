/*
 * Shows a tips dialog whose button counts down five seconds and then closes the dialog itself,
 * while a tap on the button closes it sooner. The countdown job is kept so onDismiss can cancel
 * it, whichever way the dialog closes.
 */
package app.video.preview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.lifecycle.lifecycleScope
import app.databinding.DialogPictureTipsBinding
import app.ext.lastClickTime
import app.ui.BaseDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class PictureTipsDialog : BaseDialogFragment() {
    private lateinit var binding: DialogPictureTipsBinding

    private var loadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPictureTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label reads 5s down to 1s as it runs 0 through 4, one step per second, so the dialog
        // closes after about five seconds.
        loadJob = lifecycleScope.launchWhenCreated {
            repeat(5) {
                binding.btn.text = "知道了（${5 - it}s）"
                delay(1000)
            }
            dismissDialog()
        }

        val btn = binding.btn
        btn.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore taps repeated within 300 ms, except on checkable views
            if (currentTimeMillis - btn.lastClickTime > 300L || btn is Checkable) {
                btn.lastClickTime = currentTimeMillis
                dismissDialog()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelling stops the loop from updating the label or dismissing again after a tap has
        // already closed the dialog.
        loadJob?.cancel()
        super.onDismiss(dialog)
    }
}
