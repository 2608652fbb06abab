package com.bumptech.glide.load;

import java.io.IOException;

import decoding.DecodeOptions;

import resource.DecodedResource;

public interface f_2<T, Z> {

    /**
     * Both methods may throw IOException while reading source.
     */
    DecodedResource<Z> b(T source, int width, int height, DecodeOptions options) throws IOException;

    boolean a(T source, DecodeOptions options) throws IOException;
}
