package app.security;

import android.util.Log;

/** Writes warnings with a "DOS:" tag prefix. */
public class Logger2 {
  /**
   * Prefixes every tag with "DOS:" so these warnings share one searchable prefix.
   */
  public static void warn(String TAG, String msg) {
    Log.w("DOS:" + TAG, msg);
  }

  public static void warnWithThrowable(String TAG, String msg, Throwable tr) {
    Log.w("DOS:" + TAG, msg, tr);
  }
}
