/*
 * ClientBase variant typed by an ApiOptions parameter O, adding no members.
 */
package app.gms.api;

public abstract class TypedClientBase <O extends com.google.android.gms.common.api.Api.ApiOptions> extends ClientBase {

}
