/*
 * Runs an FFmpeg command line as a coroutine body. A small quote-aware tokenizer splits the
 * command string into arguments, an FFmpegKit session runs them synchronously, and the return code
 * is then checked. Code 0 finishes normally, 255 cancels the session by id, and any other code,
 * null included, throws an exception carrying the session's failure stack trace. create and invoke
 * both store the scope passed in, and invokeSuspend reads it back. invoke discards the body's
 * result and returns the unit value.
 */
package app.ext;

import kotlinx.coroutines.CoroutineScope;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

@DebugMetadata(c = "com.pelvivel.app.cylador.core.ext.FFmpegExt$execute$2", f = "FFmpegExt.kt", l = {}, m = "invokeSuspend")
public final class FFmpegExecuteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set by create and again by invoke before invokeSuspend runs; it holds the coroutine scope
    // that invokeSuspend casts back.
    public Object scope;
    public final String command;

    public FFmpegExecuteCoroutine(String command, Continuation<? super FFmpegExecuteCoroutine> completion) {
        super(2, (Continuation) completion);
        this.command = command;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FFmpegExecuteCoroutine fFmpegExecuteCoroutine = new FFmpegExecuteCoroutine(this.command, (Continuation) completion);
        fFmpegExecuteCoroutine.scope = value;
        return (Continuation<Unit>) (Continuation) fFmpegExecuteCoroutine;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        FFmpegExecuteCoroutine fFmpegExecuteCoroutine = (FFmpegExecuteCoroutine) (Continuation) create(scope, (Continuation) completion);
        fFmpegExecuteCoroutine.scope = scope;
        Unit unit = Unit.INSTANCE;
        fFmpegExecuteCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Placed inside the try so that a failed resume leaves through the same rethrow path.
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.scope;
            String command = this.command;
            // split the command into arguments, honouring single and double quotes
            ArrayList list = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            // Quote flags as 0 or 1. At most one is on at a time, because a quote of the other
            // kind met inside is kept as a literal character.
            int inSingleQuotes = 0;
            int inDoubleQuotes = 0;
            // Example: -i "my file.mp4" out.mp4 becomes the three arguments -i, my file.mp4 and
            // out.mp4. Toggling quote characters are dropped from the text.
            for (int index = 0; index < command.length(); index++) {
                Character previous;
                // previous stays null for the first character, so a quote there always counts as
                // unescaped.
                if (index > 0) {
                    previous = command.charAt(index - 1);
                } else {
                    previous = null;
                }
                char current = command.charAt(index);
                // Spaces split arguments only outside quotes. Runs of spaces add no empty
                // arguments, because an empty builder is never added.
                if (current == ' ') {
                    if (inSingleQuotes == 0 && inDoubleQuotes == 0) {
                        if (builder.length() > 0) {
                            list.add(builder.toString());
                            builder = new StringBuilder();
                        }
                    } else {
                        builder.append(current);
                    }
                } else if (current == '\'' && (previous == null || previous.charValue() != '\\')) {
                    if (inSingleQuotes != 0) {
                        inSingleQuotes = 0;
                    } else if (inDoubleQuotes != 0) {
                        builder.append(current);
                    } else {
                        inSingleQuotes = 1;
                    }
                } else if (current == '"' && (previous == null || previous.charValue() != '\\')) {
                    if (inDoubleQuotes != 0) {
                        inDoubleQuotes = 0;
                    } else if (inSingleQuotes != 0) {
                        builder.append(current);
                    } else {
                        inDoubleQuotes = 1;
                    }
                } else {
                    builder.append(current);
                }
            }
            // Flushes the last argument, which has no trailing space. An unclosed quote still
            // yields its text up to the end.
            if (builder.length() > 0) {
                list.add(builder.toString());
            }
            String[] arguments = (String[]) list.toArray(new String[0]);
            FFmpegSession session = new FFmpegSession(arguments);
            // Runs synchronously on the current thread, so the return code is ready on the next
            // line.
            FFmpegKitConfig.ffmpegExecute(session);
            ReturnCode returnCode = session.getReturnCode();
            // A null return code fails both checks and ends in the exception below.
            if (!(returnCode != null && returnCode.getValue() == 0)) {
                if (!(returnCode != null && returnCode.getValue() == 255)) {
                    Intrinsics.checkNotNullExpressionValue(String.format("Command failed with state %s and rc %s.%s",
                            Arrays.copyOf(new Object[]{session.getState(), returnCode, session.getFailStackTrace()}, 3)), "java.lang.String.format(format, *args)");
                    Objects.requireNonNull(scope);
                    throw new Exception(session.getFailStackTrace());
                }
                // Return code 255 is handled by cancelling the session rather than throwing.
                FFmpegKit.cancel(session.getSessionId());
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
