/*
 * Mutable record of one method invocation with its timestamp, retry count and status code.
 */
package app.gms.api;

import com.google.android.gms.common.internal.MethodInvocation;

public final class MethodCall {
  public long timestamp;
  public MethodInvocation invocation;
  public int retryCount;
  public int statusCode;
}
