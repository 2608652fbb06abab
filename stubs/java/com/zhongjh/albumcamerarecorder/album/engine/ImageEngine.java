package com.zhongjh.albumcamerarecorder.album.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stands in for AlbumCameraRecorder's ImageEngine (com.zhongjh:albumcamerarecorder, not served on
 * Maven Central): how the album loads its pictures, given by the app.
 */
public interface ImageEngine {
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadUrlImage(Context context, ImageView imageView, String url);

    void loadDrawableImage(Context context, ImageView imageView, Integer resourceId);

    void loadUriImage(Context context, ImageView imageView, Uri uri);
}
