package app.target;

import android.graphics.drawable.Drawable;

import i4.i_2;
import l4.c_2;
import app.target.f_2;
import n4.d_2;

/**
 * Drawables arrive through f, h and l; the finished resource arrives through j.
 */
public interface Target<R> extends i_2 {

    void m(f_2 callback);

    void n(f_2 callback);

    void a(c_2 request);

    c_2 k();

    void f(Drawable drawable);

    void h(Drawable drawable);

    void j(R resource, d_2<? super R> transition);

    void l(Drawable drawable);
}
