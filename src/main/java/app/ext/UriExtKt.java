/*
 * Copies the content behind a Uri into a file in a given directory, on the IO dispatcher. The
 * suffix comes from the content's MIME type. The file name is the MD5 hex of the bytes plus that
 * suffix, so identical content maps to one file, and a file that already exists is reused without
 * being rewritten. The caller gets the File, or null when the resolver gives no stream.
 */
package app.ext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import okio.ByteString;
import app.encoding.AndroidUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * 文件拷贝.
 */
public final class UriExtKt {
    public static final Object copyUriToFile(Uri uri, Context context, String dir, Continuation<? super File> completion) {
        // Switches to the IO dispatcher and suspends the caller until the copy completes.
        // Exceptions from the copy reach the caller unwrapped.
        return BuildersKt.withContext(Dispatchers.getIO(), new CopyUriCoroutine(uri, context, dir, null), completion);
    }

    @DebugMetadata(c = "com.pelvivel.app.cylador.core.ext.UriExtKt$copy$2", f = "UriExt.kt", l = {},  m = "invokeSuspend")
    static final class CopyUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        final /* synthetic */ Uri $this_copy;
        final /* synthetic */ Context $context;
        final /* synthetic */ String $outputPath;

        public CopyUriCoroutine(Uri uri, Context context, String str, Continuation<? super CopyUriCoroutine> continuation) {
            super(2, (Continuation) continuation);
            $this_copy = uri;
            $context = context;
            $outputPath = str;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new CopyUriCoroutine($this_copy, $context, $outputPath, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            CoroutineScope coroutineScope = (CoroutineScope) p1;
            Continuation continuation = (Continuation) p2;
            return new CopyUriCoroutine($this_copy, $context, $outputPath, continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            try {
                ResultKt.throwOnFailure(obj);

                File tempFile;

                String mimeType = $context.getContentResolver().getType($this_copy);
                Timber.Forest logger = Timber.Forest;
                // Timber's tag applies only to the next log call, which is why it is set again
                // before each one.
                logger.tag("UriExt");

                logger.d("mimeType is " + mimeType);
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                logger.tag("UriExt");

                logger.d("extension is " + extension);
                // Falls back to the part after the slash. For example, a type "foo/bar" that
                // MimeTypeMap does not know gives "bar".
                if (TextUtils.isEmpty(extension)) {
                    if (mimeType != null && mimeType.contains("/")) {
                        extension = mimeType.split("/")[1];
                    }
                }
                String suffix = TextUtils.isEmpty(extension) ? "" : extension;
                Intrinsics.checkNotNull(suffix);

                // The dot is added only when there is a suffix, so content with no known type gets
                // a bare hash as its name.
                suffix = TextUtils.isEmpty(suffix) ? suffix :  ("." + suffix);

                // try-with-resources closes the stream on every exit path, including a throw.
                try (InputStream inputStream = $context.getContentResolver().openInputStream($this_copy)) {
                    if (inputStream != null) {
                        // All the content is held in memory, because the hash must cover every
                        // byte before the name is known. The initial capacity is at least 8192
                        // bytes.
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                        ByteStreamsKt.copyTo(inputStream, buffer, 8192);
                        byte[] bytes = buffer.toByteArray();
                        // The file is named after the MD5 hex of its content.
                        String fileName = ByteString.of(bytes).md5().hex() + suffix;
                        // $outputPath names the directory, and the hash name is the file inside
                        // it.
                        File outFile = new File($outputPath, fileName);

                        // Only the name is checked: a file that already exists is assumed to hold
                        // the same bytes, and it is returned untouched.
                        if (outFile.exists()) {
                            tempFile = outFile;
                        } else {
                            AndroidUtils.writeBytes(outFile, bytes);
                            tempFile = outFile;
                        }

                        return tempFile;
                    }
                    // A null stream from the resolver means the caller gets null, not an
                    // exception.
                    return null;
                }
            } catch (Throwable thrown) {
                // Checked exceptions such as FileNotFoundException from openInputStream are
                // rethrown unchanged.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }


}
