package app.home

import androidx.lifecycle.Observer

/** Keeps the banner image on show observed while the home view lives; it needs no other action there. */
object BannerLiveDataObserver : Observer<String> {
    override fun onChanged(value: String) {
    }
}
