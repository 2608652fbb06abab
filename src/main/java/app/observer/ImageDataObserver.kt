package app.observer

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.home.ImageFragment

/** Takes an image page's list back to its top when the shared scroll state turns false. */
class ImageDataObserver(private val fragment: ImageFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) {
            (fragment.binding.content as RecyclerView).scrollToPosition(0)
        }
    }
}
