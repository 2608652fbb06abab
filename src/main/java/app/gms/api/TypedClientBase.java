package app.gms.api;

public final class TypedClientBase <O extends e9.a_2.d_2> extends ClientBase {

}
