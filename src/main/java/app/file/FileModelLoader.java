/*
 * A decoder that accepts every model and wraps it in a FileFetcher. Any model that is not a File
 * makes decode throw ClassCastException.
 */
package app.file;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public class FileModelLoader implements ResourceDecoder {
    @Override
    public boolean handles(Object model, com.bumptech.glide.load.Options options) throws IOException {
        // Checks neither model nor options, so this decoder claims every input.
        return true;
    }

    @Override
    public Resource decode(Object model, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
        return new FileFetcher((File) model);
    }
}
