/*
 * Runs a two-argument suspending block as a resumable state machine. invoke builds a fresh
 * instance through create and starts it with Unit. The first step hands the fields to
 * FileExtKt.compress with this object as its continuation. A later resume returns whatever value
 * compress resumed it with.
 */
package app.ext;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The body of runFileTask: writes the picture into outDir with its longer side at most width, turned
 * upright by its EXIF orientation, and yields the new file.
 */
public final class CompressFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final int width;
    public final boolean isCompressFile;
    public final String outDir;
    private int label;

    /**
     * Arity 2 matches Function2, and completion receives the block's final result.
     */
    public CompressFileContinuation(File file, int width, boolean isCompressFile, String outDir, Continuation completion) {
        super(2, completion);
        this.file = file;
        this.width = width;
        this.isCompressFile = isCompressFile;
        this.outDir = outDir;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each invocation gets its own copy, so label starts at 0. The scope value is not kept.
        return (Continuation) new CompressFileContinuation(file, width, isCompressFile, outDir, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CompressFileContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Setting label to 1 before the call sends any resume into the tail branch.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            Object out = FileExtKt.compress(file, width, false, outDir, this);
            // COROUTINE_SUSPENDED must be returned unchanged so that callers suspend too. Any
            // other value means compress finished at once.
            if (out == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return out;
            }
            return out;
        }
        // When resumed, a failed Result rethrows here. Otherwise result is compress's value.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
