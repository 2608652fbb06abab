package app.gms.api;

/**
 * Adds nothing to e9.e_2; TypedClientBase builds on it.
 */
public class ClientBase extends e9.e_2 {



}
