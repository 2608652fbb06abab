package app.ext;

import ah.x_2;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

@mg.e_2(c = "com.pelvivel.app.cylador.core.ext.FFmpegExt$execute$2", f = "FFmpegExt.kt", l = {}, m = "invokeSuspend")
public final class FFmpegExecuteCoroutine extends mg.h_2 implements rg.p_2 {

    public Object scope;
    public final String command;

    public FFmpegExecuteCoroutine(String command, kg.d_2<? super FFmpegExecuteCoroutine> completion) {
        super(2, (kg.d_2) completion);
        this.command = command;
    }

    @Override
    public final kg.d_2<hg.k_2> m(Object value, kg.d_2<?> completion) {
        FFmpegExecuteCoroutine fFmpegExecuteCoroutine = new FFmpegExecuteCoroutine(this.command, (kg.d_2) completion);
        fFmpegExecuteCoroutine.scope = value;
        return (kg.d_2<hg.k_2>) (kg.d_2) fFmpegExecuteCoroutine;
    }

    @Override
    public Object i(Object scope, Object completion) {
        FFmpegExecuteCoroutine fFmpegExecuteCoroutine = (FFmpegExecuteCoroutine) m(scope, (kg.d_2) completion);
        fFmpegExecuteCoroutine.scope = scope;
        hg.k_2 unit = hg.k_2.a;
        fFmpegExecuteCoroutine.o(unit);
        return unit;
    }

    // Splits the command into arguments and runs them synchronously through FFmpegKit. Return code
    // 0 succeeds, 255 calls nativeFFmpegCancel, and any other code, including null, throws.
    @Override
    public final Object o(Object result) {
        try {
            hg.g_2.m(result);
            x_2 scope = (x_2) this.scope;
            String command = this.command;
            // split the command into arguments, honouring single and double quotes
            ArrayList list = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            int inSingleQuotes = 0;
            int inDoubleQuotes = 0;
            for (int index = 0; index < command.length(); index++) {
                Character previous;
                if (index > 0) {
                    previous = command.charAt(index - 1);
                } else {
                    previous = null;
                }
                char current = command.charAt(index);
                // Runs of spaces outside quotes produce no empty arguments, and a quoted empty
                // string such as '' produces no argument at all.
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
                    // A single quote inside double quotes is kept as text, and the other way
                    // round; the enclosing quote characters themselves are dropped.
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
            // An unclosed quote does not fail; the rest of the text becomes the last argument.
            if (builder.length() > 0) {
                list.add(builder.toString());
            }
            String[] arguments = (String[]) list.toArray(new String[0]);
            o3.a_2 session = new o3.a_2(arguments);
            FFmpegKitConfig.b(session);
            o3.f_2 returnCode = session.j;
            // A null return code counts as a failure and throws with session.k as the message.
            if (!(returnCode != null && returnCode.a == 0)) {
                if (!(returnCode != null && returnCode.a == 255)) {
                    wa.e_2.f(String.format("Command failed with state %s and rc %s.%s",
                            Arrays.copyOf(new Object[]{session.i, returnCode, session.k}, 3)), "java.lang.String.format(format, *args)");
                    Objects.requireNonNull(scope);
                    throw new Exception(session.k);
                }
                FFmpegKitConfig.nativeFFmpegCancel(session.a);
            }
            return hg.k_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
