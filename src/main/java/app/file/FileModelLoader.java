package app.file;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;
import java.io.IOException;

import v3.u_2;

/**
 * Every model is accepted here, so decode throws ClassCastException for any model that is not a
 * File.
 */
public class FileModelLoader implements ResourceDecoder {
    @Override
    public boolean handles(Object model, t3.f_2 options) throws IOException {
        return true;
    }

    @Override
    public u_2 decode(Object model, int width, int height, t3.f_2 options) throws IOException {
        return new FileFetcher((File) model);
    }
}
