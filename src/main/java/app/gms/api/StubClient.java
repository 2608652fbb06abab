package app.gms.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/** Placeholder client; most calls fail with a NullPointerException. */
public final class StubClient implements e9.a_2.f_2, ServiceConnection {

  /**
   * throw null raises a NullPointerException; the same holds for e, b, h, j and both
   * ServiceConnection callbacks.
   */
  @Override
  public void l(@RecentlyNonNull com.google.android.gms.common.internal.b_2.c_2 connectionProgressReportCallbacks) {
      Thread.currentThread();
      throw null;
  }

  @Override
  public void e(@RecentlyNonNull String reason) {
      Thread.currentThread();
      throw null;
  }

  /**
   * Accepts and ignores the callbacks, as d does with its accessor and scopes.
   */
  @Override
  public void a(@RecentlyNonNull com.google.android.gms.common.internal.b_2.e_2 callbacks) {

  }

  @Override
  public void d(com.google.android.gms.common.internal.e_2 accountAccessor, Set<Scope> scopes) {}

  @Override
  public final boolean b() {
      Thread.currentThread();
      throw null;
}

  /**
   * f and m answer false, g answers 0 and k answers null.
   */
  @Override
  public final boolean f() {
    return false;
  }

  @Override
  public final boolean h() {
      Thread.currentThread();
      throw null;
  }

  @Override
  public boolean m() {
    return false;
  }

  @Override
  public int g() {
    return 0;
  }

  @RecentlyNullable
  @Override
  public String k() {
    return null;
  }

  /**
   * A fresh empty array, so callers never receive null.
   */
  @RecentlyNonNull
  @Override
  public Feature[] i() {
    return new Feature[0];
  }

  @Override
  public final Set<Scope> c() {
    // Immutable empty set; adding to it throws UnsupportedOperationException.
    return Collections.emptySet();
  }

  @Override
  @RecentlyNonNull
  public final String j() {
      Object obj = null;
      Objects.requireNonNull(obj, "null reference");
      throw null;
  }

  @Override
  public final void onServiceConnected(@RecentlyNonNull ComponentName name, @RecentlyNonNull IBinder service) {
      throw null;
  }

  @Override
  public final void onServiceDisconnected(@RecentlyNonNull ComponentName componentName) {
      throw null;
  }
}
