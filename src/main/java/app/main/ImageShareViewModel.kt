package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the template pages of one activity: whether a page's list has been scrolled away from
 * its top. Posting false through notifyScrolled takes the pages back to their tops.
 */
class ImageShareViewModel : ViewModel() {
    @JvmField
    var scrolled = false

    @JvmField
    val state = MutableLiveData<Boolean>()

    fun notifyScrolled() {
        state.value = scrolled
    }
}
