/*
 * Resumes a suspended call to VideoManagerActivity.saveWatermarkedImage, holding the activity plus
 * the result, step label and saved state the call needs between suspensions. Each resume stores
 * the delivered result and then hands itself back to that method.
 */
package app.cylador.videopreview;

import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity", f = "VideoManagerActivity.kt", l = {305, 306}, m = "getShareImagePath")
public final class ShareImagePathContinuation extends ContinuationImpl {
    public final VideoManagerActivity activity;

    public Object result;

    public int label;

    public Object savedState;

    public ShareImagePathContinuation(VideoManagerActivity activity, Continuation<? super ShareImagePathContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the called method can tell it is being resumed with this object
        // rather than called fresh; the lower bits still hold the step to continue from.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the method with this continuation, so it picks up at the stored label using
        // the stored result.
        return VideoManagerActivity.saveWatermarkedImage(activity, this);
    }
}
