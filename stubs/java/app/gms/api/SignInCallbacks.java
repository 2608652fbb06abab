// Stands in for play-services-base's package-private sign-in callbacks interface (zacs).
package app.gms.api;

public interface SignInCallbacks {
}
