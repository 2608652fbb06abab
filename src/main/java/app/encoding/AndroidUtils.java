/*
 * Static helpers with no shared state, covering theme attributes, whole-file reads and writes,
 * toolbar title lookup, fixed date patterns, null-aware comparison, bitmap sample sizes, color
 * blending and app locale switching. The methods are independent, except that setAppLocale uses
 * contentEquals to compare language and country codes. The file helpers send every error through
 * Kotlin's closeFinally, so the stream is closed whether or not the body throws.
 */
package app.encoding;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public class AndroidUtils {
    /**
     * XOR folds the high 32 bits onto the low 32 before truncation, so both halves affect the
     * hash; e.g. 0x100000001 gives 1 ^ 1 in the low word, so the result is 0.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    /**
     * Returns the resolved attribute's raw data word, or defaultValue when resolve finds nothing
     * for the attribute in this context's theme.
     */
    public static int resolveThemeInt(Context context, int attr, int defaultValue) {
        TypedValue value = com.google.android.material.resources.MaterialAttributes.resolve(context, attr);
        return value != null ? value.data : defaultValue;
    }

    /**
     * There is no default here: resolveOrThrow fails when the attribute cannot be resolved, and
     * the view's class name is passed for its error message.
     */
    public static int resolveViewThemeInt(View view, int attr) {
        Context context = view.getContext();
        return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(context, attr, view.getClass().getCanonicalName());
    }

    /**
     * Sizes one array from file.length(), fills it, then adjusts if the file turned out shorter or
     * longer than that length while reading.
     */
    public static byte[] readBytes(File file) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "$this$readBytes");
        FileInputStream fileInputStream = new FileInputStream(file);
        byte[] bytes;
        try {
            long length = file.length();
            // A Java array cannot hold more than Integer.MAX_VALUE bytes, so larger files fail
            // here instead of overflowing the int cast below.
            if (length > 2147483647L) {
                throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
            }
            int size = (int) length;
            bytes = new byte[size];
            int offset = 0;
            int remaining = size;
            // read may return fewer bytes than requested, so this loops until the array is full or
            // read returns -1 at end of stream.
            while (remaining > 0) {
                int read = fileInputStream.read(bytes, offset, remaining);
                if (read < 0) {
                    break;
                }
                remaining -= read;
                offset += read;
            }
            // The stream ended early, so the array is trimmed to what was read; e.g. 100 expected
            // and 60 read gives a 60-byte result.
            if (remaining > 0) {
                bytes = Arrays.copyOf(bytes, offset);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "java.util.Arrays.copyOf(this, newSize)");
            } else {
                // The array is full, so one more byte is read to detect data added after length()
                // was taken.
                int extraByte = fileInputStream.read();
                if (extraByte != -1) {
                    // The file grew while reading; collect the rest and append it.
                    buffers.ExposedByteArrayOutputStream extra = new buffers.ExposedByteArrayOutputStream(8193);
                    extra.write(extraByte);
                    kotlin.io.ByteStreamsKt.copyTo(fileInputStream, extra, 8192);
                    int totalSize = extra.size() + size;
                    // The int sum wraps negative once the combined size passes Integer.MAX_VALUE;
                    // that case is rejected here.
                    if (totalSize < 0) {
                        throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                    }
                    byte[] extraBytes = extra.buffer();
                    bytes = Arrays.copyOf(bytes, totalSize);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "java.util.Arrays.copyOf(this, newSize)");
                    // The extra bytes go after the first size bytes, and the copy is bounded by
                    // extra.size(), the count actually written, not by the buffer's length.
                    kotlin.collections.ArraysKt.copyInto(extraBytes, bytes, size, 0, extra.size());
                }
            }
        } catch (Throwable error) {
            // Rethrows the original error while closeFinally closes the stream; the error is
            // passed along so a failing close is attached to it instead of replacing it.
            try {
                throw error;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fileInputStream, error);
            }
        }
        // Success path: closing with no pending error, so a failure in close propagates to the
        // caller.
        kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
        return bytes;
    }

    /**
     * FileOutputStream truncates an existing file, so the file ends up holding exactly the array;
     * the stream is closed the same way as in readBytes.
     */
    public static void writeBytes(File file, byte[] array) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "$this$writeBytes");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "array");
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(array);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, error);
            }
        }
        kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
    }

    /**
     * Only direct children are scanned, in child order, and the first TextView whose text matches
     * by content is returned; null means none matched.
     */
    public static TextView findTitleTextView(Toolbar toolbar, CharSequence charSequence) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            if ((childAt instanceof TextView) && TextUtils.equals(((TextView) childAt).getText(), charSequence)) {
                return (TextView) childAt;
            }
        }
        return null;
    }

    /**
     * Builds a fixed US-English pattern, whatever the device locale, as date part, space, time
     * part; styles 0 to 3 line up with DateFormat FULL, LONG, MEDIUM and SHORT, e.g. (2, 3) gives
     * "MMM d, yyyy h:mm a".
     */
    public static DateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
        String str;
        StringBuilder sb = new StringBuilder();
        // Any date style outside 0..3 is rejected with IllegalArgumentException.
        if (dateStyle == 0) {
            str = "EEEE, MMMM d, yyyy";
        } else if (dateStyle == 1) {
            str = "MMMM d, yyyy";
        } else if (dateStyle == 2) {
            str = "MMM d, yyyy";
        } else if (dateStyle == 3) {
            str = "M/d/yy";
        } else {
            throw new IllegalArgumentException(androidx.appcompat.widget.v_2.a("Unknown DateFormat style: ", dateStyle));
        }
        sb.append(str);
        sb.append(" ");
        // Time styles 0 and 1 share one pattern that includes the time zone.
        if (timeStyle == 0 || timeStyle == 1) {
            sb.append("h:mm:ss a z");
        } else if (timeStyle == 2) {
            sb.append("h:mm:ss a");
        } else if (timeStyle == 3) {
            sb.append("h:mm a");
        } else {
            throw new IllegalArgumentException(androidx.appcompat.widget.v_2.a("Unknown DateFormat style: ", timeStyle));
        }
        String pattern = sb.toString();
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Null sorts before any non-null value, and two nulls (or the same reference) compare equal;
     * otherwise t.compareTo decides, so values of types that cannot compare fail at that call.
     */
    @SuppressWarnings("unchecked")
    public static final <T extends Comparable<?>> int compareNullable(T t, T t2) {
        if (t == t2) {
            return 0;
        }
        if (t == null) {
            return -1;
        }
        if (t2 == null) {
            return 1;
        }
        return ((Comparable<Object>) t).compareTo(t2);
    }

    /**
     * Returns the smallest power of two that, with integer division, brings both dimensions within
     * the request; e.g. 4000x3000 for 1000x1000: 1 gives 4000, 2 gives 2000, 4 gives 1000 and 750,
     * so 4.
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        // Both dimensions zero returns 2; an exact match with the requested size returns 1.
        if ((width == 0 && height == 0) || (width == reqWidth && height == reqHeight)) {
            return (width == 0 && height == 0) ? 2 : 1;
        }
        int i = 1;
        // Images already within the requested size skip the loop and keep 1.
        if (height > reqHeight || width > reqWidth) {
            while (height / i > reqHeight || width / i > reqWidth) {
                i *= 2;
            }
        }
        return i;
    }

    /**
     * Scales the overlay's own alpha by alphaFactor, then composites that overlay over baseColor;
     * e.g. overlay alpha 200 with factor 0.5 becomes 100. Keep alphaFactor between 0 and 1 so the
     * alpha passed to setAlphaComponent stays within 0..255.
     */
    public static int blendColor(int baseColor, int overlayColor, float alphaFactor) {
        return androidx.core.graphics.ColorUtils.compositeColors(
                androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, Math.round(((float) Color.alpha(overlayColor)) * alphaFactor)),
                baseColor);
    }

    /**
     * Java's % keeps the dividend's sign, and adding i2 to a negative remainder moves it into the
     * divisor's range; e.g. -7 and 3: -7 % 3 is -1, plus 3 gives 2. A zero i2 throws
     * ArithmeticException.
     */
    public static final int floorMod(int i, int i2) {
        int i3 = i % i2;
        return i3 < 0 ? i3 + i2 : i3;
    }

    /**
     * Codes 1 to 10 pick a fixed locale, while 0 and codes above 10 fall to Locale.CHINESE.
     * Non-negative codes are saved under KEY_LOCALE in the private "locale" preferences, and
     * Resources are updated only when the language or country differs. Negative codes save nothing
     * and reset Resources to Locale.getDefault().
     */
    public static void setAppLocale(Context context, int i) {
        Locale locale;
        WeakReference weakReference = new WeakReference(context);
        if (i >= 0) {
            Context localeContext = (Context) weakReference.get();
            switch (i) {
                case 1:
                    locale = Locale.TRADITIONAL_CHINESE;
                    break;
                case 2:
                    locale = Locale.ENGLISH;
                    break;
                case 3:
                    locale = Locale.KOREA;
                    break;
                case 4:
                    locale = Locale.GERMANY;
                    break;
                case 5:
                    locale = Locale.FRANCE;
                    break;
                case 6:
                    locale = Locale.JAPAN;
                    break;
                case 7:
                    locale = new Locale("vi");
                    break;
                case 8:
                    locale = new Locale("es", "ES");
                    break;
                case 9:
                    locale = new Locale("pt", "PT");
                    break;
                case 10:
                    locale = new Locale("ar", "AE");
                    break;
                default:
                    locale = Locale.CHINESE;
                    break;
            }
            // Locale.ENGLISH and the "vi" locale have an empty country, so the stored value has
            // nothing after "$".
            String language = locale.getLanguage();
            String country = locale.getCountry();
            android.content.SharedPreferences prefs = localeContext.getSharedPreferences("locale", Context.MODE_PRIVATE);
            String str = text.Strings.concat(language, "$", country);
            prefs.edit().putString("KEY_LOCALE", str).apply();
            Resources resources = localeContext.getResources();
            Configuration configuration = resources.getConfiguration();
            Locale currentLocale = configuration.locale;
            // The preference is written even when this check finds nothing to change; variants and
            // scripts are ignored, so only language and country can trigger an update.
            if (!contentEquals(currentLocale.getLanguage(), locale.getLanguage()) || !contentEquals(currentLocale.getCountry(), locale.getCountry())) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                configuration.setLocale(locale);
                localeContext.createConfigurationContext(configuration);
                // updateConfiguration changes these Resources in place, so later lookups through
                // them use the new locale.
                resources.updateConfiguration(configuration, displayMetrics);
                return;
            }
            return;
        }
        // This branch neither writes nor clears KEY_LOCALE, so a previously saved choice stays
        // stored.
        Context defaultContext = (Context) weakReference.get();
        Resources defaultResources = defaultContext.getResources();
        Configuration defaultConfiguration = defaultResources.getConfiguration();
        DisplayMetrics defaultDisplayMetrics = defaultResources.getDisplayMetrics();
        defaultConfiguration.setLocale(Locale.getDefault());
        defaultContext.createConfigurationContext(defaultConfiguration);
        defaultResources.updateConfiguration(defaultConfiguration, defaultDisplayMetrics);
    }

    /**
     * The instanceof test also filters out null, so null does nothing; IOException from close is
     * swallowed, but runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable instanceof Closeable) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Compares character by character, so a String and a StringBuilder with the same text are
     * equal; null equals only null. Two Strings use String.equals once their lengths match.
     */
    public static boolean contentEquals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        int length = a.length();
        if (length != b.length()) {
            return false;
        }
        if ((a instanceof String) && (b instanceof String)) {
            return a.equals(b);
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
