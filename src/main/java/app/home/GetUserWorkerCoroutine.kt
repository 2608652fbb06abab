/*
 * Gathers the entries of three work directories, maps each to a WorkerBean that carries the index
 * of its directory, and sorts the combined list with ModifyTimeComparator. The sorted list is then
 * passed to uiState through setValue. GetUserWorkerCoroutine wraps this as a suspend block that
 * takes a CoroutineScope.
 */
package app.home

import app.remote.continuation.IsFileFilter
import app.remote.continuation.ModifyTimeComparator
import com.pelvivel.app.cylador.data.bean.WorkerBean
import app.remote.continuation.WorkerBeanMapper
import app.util.getFirstWorkDir
import app.util.getSecondWorkDir
import app.util.getThirdWorkDir
import com.pelvivel.app.cylador.CylaDorApp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.File

suspend fun CoroutineScope.getUserWorker(viewModel: UserCenterViewModel) {
    viewModel.apply {
        val liveData = uiState
        val works = uiState.value.run {
            val paths = arrayOf(
                getFirstWorkDir(CylaDorApp.getInstance()),
                getSecondWorkDir(CylaDorApp.getInstance()),
                getThirdWorkDir(CylaDorApp.getInstance())
            )
            val list = ArrayList<WorkerBean>()
            // 目录下标一并交给映射，用来区分作品来自哪个目录
            paths.forEachIndexed { index, path ->
                list.addAll(File(path).walk().maxDepth(1).filter { IsFileFilter.INSTANCE.invoke(it) == true }.map { WorkerBeanMapper(index).invoke(it) as WorkerBean })
            }
            // sortedWith returns a new list, and that list is the result of the run block.
            list.sortedWith(ModifyTimeComparator<WorkerBean>())
        }
        liveData.setValue(works)
    }
}

/** The works listing as a launch block; the completion argument is the one SuspendLambda constructors take. */
class GetUserWorkerCoroutine(
    private val viewModel: UserCenterViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.getUserWorker(viewModel)
}
