/*
 * A two-method contract over a T source and Options: one method yields a Resource<Z> for a size,
 * the other yields a boolean.
 */
package com.bumptech.glide.load;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;


public interface f_2<T, Z> {

    Resource<Z> b(T source, int width, int height, Options options) throws IOException;

    boolean a(T source, Options options) throws IOException;
}
