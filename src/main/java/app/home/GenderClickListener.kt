package app.home

import android.view.View

/** Gender swap: the face editor in mode 1003. */
class GenderClickListener(view: View, interval: Long, fragment: HomeFragment) :
    FaceEditClickListener(view, interval, fragment, 1003)
