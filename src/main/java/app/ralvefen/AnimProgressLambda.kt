/*
 * Stores a reported progress value in selectedCount.
 */
package app.ralvefen

fun FaceSelectViewModel.setProgress(it: Int) {
    selectedCount.value = it
}
