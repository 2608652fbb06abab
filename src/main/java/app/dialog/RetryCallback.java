package app.dialog;

/** What FaceNotDetectedDialog's retry button runs: the screen picks a new photo and checks it again. */
public interface RetryCallback {
    void retry();
}
