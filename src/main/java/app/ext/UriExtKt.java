package app.ext;

import ah.CoroutineScope;
import ah.Dispatchers;
import bi.Timber;
import hg.ResultKt;
import hg.Unit;
import kg.Continuation;
import mg.DebugMetadata;
import mg.SuspendLambda;
import qe.ByteStreamsKt;
import rg.Function2;
import uh.ByteString;
import app.encoding.d6_2;
import wa.Intrinsics;
import yg.BuildersKt;
import zg.StringsKt;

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
    /**
     * Copies the content behind uri into dir and completes with that File. It completes with null
     * when the content resolver opens no stream. The name comes from the content, so copying the
     * same bytes twice gives the same file.
     */
    public static final Object copyUriToFile(Uri uri, Context context, String dir, Continuation<? super File> completion) {
        return BuildersKt.j(Dispatchers.b, new CopyUriCoroutine(uri, context, dir, null), completion);
    }

    @DebugMetadata(c = "com.pelvivel.app.cylador.core.ext.UriExtKt$copy$2", f = "UriExt.kt", l = {},  m = "invokeSuspend")
    static final class CopyUriCoroutine extends SuspendLambda implements Function2 {
        final /* synthetic */ Uri $this_copy;
        final /* synthetic */ Context $context;
        final /* synthetic */ String $outputPath;

        // dir is kept as $outputPath. create and invoke build a fresh instance for each start, so
        // no two runs share state.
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
                ResultKt.m(obj);

                File tempFile;

                String mimeType = $context.getContentResolver().getType($this_copy);
                Timber.Forest logger = Timber.Forest;
                logger.d("UriExt");

                logger.c("mimeType is " + mimeType);
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                logger.d("UriExt");

                logger.c("extension is " + extension);
                // When MimeTypeMap knows no extension for the type, a fallback is taken only from
                // a non-null mimeType that contains "/".
                if (TextUtils.isEmpty(extension)) {
                    if (mimeType != null && StringsKt.C(mimeType, "/", false, 2)) {
                        extension = (String) StringsKt.S(mimeType, new String[]{"/"}, false, 0, 6).get(1);
                    }
                }
                String suffix = TextUtils.isEmpty(extension) ? "" : extension;
                Intrinsics.d(suffix);

                // A non-empty extension gets a leading dot, so "png" becomes ".png". With no
                // extension the file name has no suffix.
                suffix = TextUtils.isEmpty(suffix) ? suffix :  ("." + suffix);

                InputStream inputStream = $context.getContentResolver().openInputStream($this_copy);
                if (inputStream != null) {
                    // The whole content is read into memory first, because the name depends on all
                    // of it. The buffer starts at 8192 bytes or at available(), whichever is
                    // larger.
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                    ByteStreamsKt.h(inputStream, buffer, 0, 2);
                    byte[] bytes = buffer.toByteArray();
                    // The file is named after the MD5 hex of its content.
                    String fileName = ByteString.Companion.c(ByteString.Companion, bytes, 0, 0, 3).n().j() + suffix;
                    File outFile = new File($outputPath, fileName);

                    // An existing file of that name is taken to hold the same content, so it is
                    // returned as is and nothing is written.
                    if (outFile.exists()) {
                        tempFile = outFile;
                    } else {
                        d6_2.n(outFile, bytes);
                        tempFile = outFile;
                    }

                    inputStream.close();
                    return tempFile;
                }
                return null;
            } catch (Throwable thrown) {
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
