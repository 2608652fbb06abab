/*
 * Abstract GoogleApiClient subclass that adds no members of its own.
 */
package app.gms.api;

public abstract class ClientBase extends com.google.android.gms.common.api.GoogleApiClient {



}
