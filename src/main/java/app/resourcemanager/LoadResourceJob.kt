package app.resourcemanager

import com.pelvivel.app.cylador.CylaDorApp
import com.pelvivel.app.cylador.data.bean.ImageBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.PathUtils
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The resources of one page, newest first: page 0 the photos kept for cut-outs, page 1 the faces
 * kept for face-swap videos. Each is an ImageBean whose id and url are the file's path, which is
 * what a delete removes.
 */
class LoadResourceJob(
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<ImageBean> {
    override suspend fun invoke(scope: CoroutineScope): List<ImageBean> = withContext(Dispatchers.IO) {
        val context = CylaDorApp.getInstance()
        val dir = if (position == 0) PathUtils.getSaveDir(context) else PathUtils.getFaceDir(context)
        (File(dir).listFiles() ?: emptyArray()).filter { it.isFile }.sortedByDescending { it.lastModified() }
            .map { ImageBean(id = it.path, url = it.path, modifyTime = it.lastModified()) }
    }
}
