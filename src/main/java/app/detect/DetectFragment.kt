/*
 * Shows the image at the path argument and runs face detection on it. While detection runs, a
 * loading dialog receives progress updates. It then either moves straight to selection when
 * exactly one face is found, or lists the faces in a horizontal strip. Results leave through the
 * onFileSelected and onFileError callbacks. onCreateView must inflate binding before onViewCreated
 * calls onFirstShow, because every step of onFirstShow reads binding.
 */
package app.detect

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvora.funcutout.R
import face.Face
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import app.ext.getLastClickTime
import app.ext.setGone
import app.ext.setLastClickTime
import app.ui.BaseFragment
import app.dialog.SegDetectDialog
import app.ui2.RalveFenBinding
import adapter.FaceSelectAdapter as DetectAdapter
import ui.EdgeSpacingDecoration
import image.BitmapUtils
import androidx.core.os.bundleOf

class DetectFragment() : BaseFragment() {

    companion object {
        const val DEFAULT_FLAG = 0     // 默认的标志
    }

    /**
     * Assigned only in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: RalveFenBinding
    /**
     * Throws when the argument is missing. The value is parsed as a Uri for loading and detection,
     * and is passed unchanged to the loading dialog.
     */
    val path: String by lazy {
        requireArguments().getString("params:path")!!
    }

    val detectType: DetectMode by lazy {
        // 0 selects Baidu; any other value selects ML Kit.
        val index = requireArguments().getInt("params:type", 0)
        if (index == 0) DetectMode.Baidu else DetectMode.Mlkit
    }

    val moreFace: Boolean by lazy {
        requireArguments().getBoolean("params:more:face", false)
    }

    /**
     * Set by the host; while either is null, that outcome is dropped silently.
     */
    var onFileSelected: ((Face) -> Unit)? = null
    var onFileError: ((Throwable) -> Unit)? = null

    private val viewModel by viewModels<DetectViewModel>()

    /**
     * Looked up by tag first, so an instance already attached to childFragmentManager is reused
     * rather than shown a second time.
     */
    private var loadingDialog: SegDetectDialog? = null

    override fun onFirstShow() {
        //load source image
        val uri = Uri.parse(path)
        lifecycleScope.launch(Dispatchers.IO) {
            "uri is $uri"
            // The stream is opened twice because reading the orientation consumes the first stream
            // before decoding can start.
            val bitmap = try {
                val input =
                    requireContext().contentResolver.openInputStream(uri)
                val degree = input.use { BitmapUtils.readDegree(it) }
                val ipt2 = requireContext().contentResolver.openInputStream(uri)
                val bmp = ipt2.use { BitmapFactory.decodeStream(it) }
                // A degree of 0 keeps the decoded bitmap; any other value, such as 90, returns a
                // rotated copy.
                if (degree != 0) BitmapUtils.rotate(bmp, degree)
                else bmp
            } catch (e: Exception) {
                e.printStackTrace()
                // If opening through the content resolver fails, the same string is treated as a
                // plain file path.
                val filePath = uri.toString()
                val bmp = BitmapFactory.decodeFile(
                    filePath
                )
                val degree =
                    BitmapUtils.readFileDegree(requireContext(), filePath)
                if (degree != 0) BitmapUtils.rotate(bmp, degree) else bmp
            }
            // Views may only be touched on the main thread.
            withContext(Dispatchers.Main) {
                binding.faceView.setSource(bitmap)
            }
        }

        //load 人脸识别
        loadingDialog = childFragmentManager.findFragmentByTag("tag_detect_loading") as SegDetectDialog?
        if (loadingDialog == null) {
            loadingDialog = SegDetectDialog().apply {
                arguments = bundleOf("head" to path)
                show(this@DetectFragment.childFragmentManager, "tag_detect_loading")
            }
        }

        binding.toolbar.setBackIcon {
            it.setGone()
        }

        // The detect flow is collected to completion before repeatOnLifecycle is reached, so
        // sourceBitmap previews start only after detection ends.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.detect(detectType, uri, requireContext()).collect {
                // Dismisses the dialog only while it is still attached under its tag.
                if (childFragmentManager.findFragmentByTag("tag_detect_loading") != null) {
                    loadingDialog?.dismissDialog()
                }
                //解析出faces
                val throwable = it.exceptionOrNull()
                if (throwable != null) {
                    onFileError?.invoke(throwable)
                } else {
                    (it.getOrNull() as List<Face>).let { it1 ->
                        if (it1.size == 1) {
                            // With exactly one face, its box is drawn and selection starts at
                            // once; any other count, including zero, takes the list branch.
                            showFaceBox(0)
                            onSelect()
                        } else {
                            binding.groupDetect.visibility = View.VISIBLE
                            binding.list.layoutManager =
                                LinearLayoutManager(
                                    requireContext(),
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                            binding.list.addItemDecoration(
                                EdgeSpacingDecoration(
                                    R.dimen.dp_10,
                                    0
                                )
                            )
                            // The adapter and showFaceBox read viewModel.faces, not the emitted
                            // list, so both depend on the view model having filled faces.
                            binding.list.adapter =
                                DetectAdapter(viewModel.faces).apply {
                                    onItemClick = HomeFragment(this@DetectFragment, this)
                                }
                            showFaceBox(0)
                        }
                    }
                }
            }

            //预览
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sourceBitmap.collect {
                    if (it != null) {
                        binding.faceView.setSource(it)
                    }
                }
            }
        }

        // Collection of the upstream flow keeps running for 5000 ms after the last observer goes
        // inactive, so a short stop does not restart it.
        val progressCache = liveData(timeoutInMs = 5000L) {
            viewModel.progress.collect {
                emit(it)
            }
        }
        // Progress is forwarded only once the dialog has its binding, that is, after its view
        // exists.
        progressCache.observe(viewLifecycleOwner) { if (loadingDialog?.binding != null) loadingDialog?.updateProgress(it) }

        binding.title.setOnClickListener {
            val current = System.currentTimeMillis()
            // Ignores clicks within 300 ms of the last one; for example, clicks at 1000 and 1200
            // ms trigger onSelect once. Checkable views skip this check.
            if (current - (it.getLastClickTime()) > 300 || (it is Checkable)) {
                it.setLastClickTime(current)
                onSelect()
            }
        }

    }

    private fun onSelect() {
        lifecycleScope.launch {
            viewModel.selectFile(requireContext()).collect {
                // A failed result and a null value both become null. That null, or a missing
                // onFileSelected, reports a generic exception through onFileError.
                val face =  if (it.isSuccess) {
                    it.getOrNull() as Face?
                } else null
                val selected = onFileSelected
                if (face != null && selected != null) {
                    selected.invoke(face)
                } else {
                    onFileError?.invoke(Exception("File Select Error!"))
                }
            }
        }
    }

    /**
     * i must be a valid index into viewModel.faces.
     */
    fun showFaceBox(i: Int){
        val boundingBox = viewModel.faces[i].face.boundingBox
        binding.faceView.setBoundingBox(boundingBox)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RalveFenBinding.inflate(inflater, container, false)
        return binding.frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so loading, detection and listeners are set up again each
        // time the view is recreated.
        onFirstShow()
    }
}
