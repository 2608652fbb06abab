package com.pelvivel.app.cylador.core;

import android.graphics.drawable.Drawable;

import c4.l_2;
import c4.z_2;

import com.bumptech.glide.Priority;

import l4.g_2;

import t3.c_2;
import t3.e_2;
import t3.h_2;

import v3.k_2;

/**
 * Each override casts the parent's result back to this class so chained calls keep this type. A
 * parent method without such an override makes a chain fall back to the parent type.
 */
public final class CylaDorRequestOptions extends g_2 {

    @Override
    public l4.a_2 A(e_2 option, Object value) {
        return (CylaDorRequestOptions) super.A(option, value);
    }

    @Override
    public l4.a_2 B(c_2 key) {
        return (CylaDorRequestOptions) super.B(key);
    }

    @Override
    public l4.a_2 C(float multiplier) {
        return (CylaDorRequestOptions) super.C(multiplier);
    }

    @Override
    public l4.a_2 D(boolean skip) {
        return (CylaDorRequestOptions) super.D(skip);
    }

    @Override
    public l4.a_2 G(h_2 transformation) {
        // Goes through H with true instead of the parent's G.
        return (CylaDorRequestOptions) H(transformation, true);
    }

    @Override
    public l4.a_2 I(boolean enabled) {
        return (CylaDorRequestOptions) super.I(enabled);
    }

    public CylaDorRequestOptions applyOptions(l4.a_2<?> other) {
        return (CylaDorRequestOptions) super.b(other);
    }

    @Override
    public l4.a_2 b(l4.a_2 other) {
        return (CylaDorRequestOptions) super.b(other);
    }

    @Override
    public l4.a_2 c() {
        return (CylaDorRequestOptions) super.c();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to g_4 so that clone() and g_4 return the same kind of copy.
        return (CylaDorRequestOptions) super.g_4();
    }

    @Override
    public l4.a_2 d() {
        return (CylaDorRequestOptions) super.d();
    }

    @Override
    public l4.a_2 f() {
        return (CylaDorRequestOptions) super.f();
    }

    @Override
    public l4.a_2 g_4() {
        return (CylaDorRequestOptions) super.g_4();
    }

    @Override
    public l4.a_2 h(Class resourceClass) {
        return (CylaDorRequestOptions) super.h(resourceClass);
    }

    @Override
    public l4.a_2 j(k_2 strategy) {
        return (CylaDorRequestOptions) super.j(strategy);
    }

    @Override
    public l4.a_2 k(l_2 strategy) {
        return (CylaDorRequestOptions) super.k(strategy);
    }

    @Override
    public l4.a_2 l(int resourceId) {
        return (CylaDorRequestOptions) super.l(resourceId);
    }

    @Override
    public l4.a_2 m() {
        return (CylaDorRequestOptions) super.m();
    }

    @Override
    public l4.a_2 n(long frameTimeMicros) {
        // Stores the frame time as the value of option z_2.d through A, the same path any other
        // option takes.
        return (CylaDorRequestOptions) A(z_2.d, frameTimeMicros);
    }

    @Override
    public l4.a_2 q() {
        // Sets y on this instance and returns it without calling the parent's q.
        y = true;
        return this;
    }

    @Override
    public l4.a_2 r() {
        return (CylaDorRequestOptions) super.r();
    }

    @Override
    public l4.a_2 s() {
        return (CylaDorRequestOptions) super.s();
    }

    @Override
    public l4.a_2 t() {
        return (CylaDorRequestOptions) super.t();
    }

    @Override
    public l4.a_2 v(int width, int height) {
        return (CylaDorRequestOptions) super.v(width, height);
    }

    @Override
    public l4.a_2 w(int resourceId) {
        return (CylaDorRequestOptions) super.w(resourceId);
    }

    @Override
    public l4.a_2 x(Drawable drawable) {
        return (CylaDorRequestOptions) super.x(drawable);
    }

    @Override
    public l4.a_2 y(Priority priority) {
        return (CylaDorRequestOptions) super.y(priority);
    }
}
