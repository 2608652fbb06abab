package app.home

import android.view.View

/** Older face: the face editor in mode 1002. */
class OldClickListener(view: View, interval: Long, fragment: HomeFragment) :
    FaceEditClickListener(view, interval, fragment, 1002)
