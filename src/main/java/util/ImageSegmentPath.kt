package util

import android.content.Context

/** Where the body cut-outs are kept (the segmentation's downloads): the editor offers them as people to add. */
val Context.imageSegmentPath: String
    get() = PathUtils.createDownloadPath(this)
