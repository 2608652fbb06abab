package app.detect

/** Which face detector a check runs: Baidu's face API or ML Kit on the device. */
sealed class DetectMode {
    object Baidu : DetectMode()

    object Mlkit : DetectMode()
}
