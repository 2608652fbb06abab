package app.home

import android.view.View

/** Younger face: the face editor in mode 1001. */
class FreshClickListener(view: View, interval: Long, fragment: HomeFragment) :
    FaceEditClickListener(view, interval, fragment, 1001)
