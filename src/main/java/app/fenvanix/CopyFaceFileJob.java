/*
 * Coroutine body launched by OnFaceDetectedAction that copies the photo at $path into the
 * directory from PathUtils.getDirectory, keeping its file name, and records the copy through the
 * user DAO. The copy is skipped when a file of that name already exists there, so a second run for
 * the same photo only repeats the DAO update. invoke builds a fresh instance through create and
 * runs invokeSuspend once.
 */
package app.fenvanix;

import com.pelvivel.app.cylador.CylaDorApp;
import com.pelvivel.app.cylador.data.db.DB;

import app.dao.ResourceDao;
import util.PathUtils;
import face.Face;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity$showFaceDetectFragment$1$1", f = "FenvaNixActivity.kt", l = {}, m = "invokeSuspend")
public final class CopyFaceFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Face $it;
    public final String $path;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        File originalFile = new File(this.$path);
        CylaDorApp cylaDorApp = CylaDorApp.EMPTY;
        // The target keeps only the source's file name, so sources with the same name in different
        // folders map to one target.
        File checkSuccessOriginalFile = new File(PathUtils.getDirectory(CylaDorApp.getInstance()), originalFile.getName());
        if (!checkSuccessOriginalFile.exists()) {
            // default overwrite (false) and default buffer size
            FilesKt.copyTo(originalFile, checkSuccessOriginalFile, false, 8192);
        }
        DB db = DB.instance;
        if (db != null) {
            ResourceDao mResourceDao = db.getUserDao();
            String path = checkSuccessOriginalFile.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "checkSuccessOriginalFile.path");
            // The image path is stored only for a single detected face (faceSize == 1); otherwise
            // an empty string is passed.
            ResourceDao.DefaultImpls.updateSourceWithDefaults(mResourceDao, path, null, null, $it.faceSize == 1 ? $it.imagePath : "", 6, null);
            return Unit.INSTANCE;
        } else {
            // Reached when DB.instance has not been set; by then the file copy above has already
            // happened.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
    }

    public CopyFaceFileJob(String str, Face face, Continuation<? super CopyFaceFileJob> continuation) {
        super(2, (Continuation) continuation);
        this.$path = str;
        this.$it = face;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((CopyFaceFileJob) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CopyFaceFileJob(this.$path, this.$it, (Continuation) continuation);
    }
}
