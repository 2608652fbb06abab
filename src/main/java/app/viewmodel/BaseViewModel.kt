package app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 基类viewmodel，viewmodel通过viewModelScope.launch启动协程，而生命周期由ViewModel决定，
 * 作用域跟viewModel相同，故不需要再调用cancel
 */
open class BaseViewModel : ViewModel() {
        /**
         * Runtime subclass name, so each subclass gets its own tag.
         */
        val TAG : String = javaClass.simpleName

    fun <T> launch(liveData: ResourceUiState<T>, block: suspend CoroutineScope.() -> T) {
        launch {
            //自定义异常处理
            tryCatch(liveData, block)
        }
    }

    /** Debug log under this view model's tag. */
    fun d(message: String) {
        Log.d(TAG, message)
    }

    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        //viewModelScope内创建的协程会在ViewModel Clear时自动取消
        viewModelScope.launch { block() }
    }

    /**
     * 内部使用，禁止外部调用
     * 执行自定义协程包装逻辑，必须要 try catch并在finally 里面 hideLoading，避免发生异常后就不能继续请求
     */
    private suspend fun <T> tryCatch(liveData: ResourceUiState<T>, block: suspend CoroutineScope.() -> T) {
        // Waits for children started in block, so their failures reach this try.
        try {
            d("DLog")
            liveData.showLoading()//开始协程，显示loading
            d("DLog")
            val result = coroutineScope { block() }//执行协程体
            d("DLog")
            liveData.success(result)//执行成功，处理返回值
            d("DLog")
        } catch (e: ApiException) {//网络返回异常
            e.printStackTrace()
            // -6: no network or a failed connection; the screen shows what it has for offline
            if (e.code == -6) liveData.refreshState.value = Pair(e.code, e.msg)
            liveData.errorState.value = Pair(e.code, e.msg)//执行失败，异常表达
        } catch (e: Exception) {
            // Every non-Api failure maps to code 1.
            liveData.errorState.value = Pair(1,"网络连接失败,请稍候重试!")//执行失败，异常表达
            e.printStackTrace()
        } finally {
            liveData.hideLoading()//执行完毕，隐藏loading
        }
    }
}
