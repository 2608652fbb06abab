/*
 * Implements the album library's ImageEngine by loading URIs, resource IDs and path strings into
 * ImageViews with Glide. Every public method switches on the mode chosen at construction. Mode 0
 * goes through the app's GlideRequestManager and applies one RequestOptions object. Any other
 * value calls a private helper that chains plain Glide options. On the mode 0 path the full-size
 * loads also add the image_failed error drawable; none of the helpers set one. The only state is
 * the final mode.
 */
package app.selector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.core.CylaDorRequestBuilder;

import app.common.GlideRequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zhongjh.albumcamerarecorder.album.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {

    /**
     * Picks the loading path. 0 uses the app's typed request manager; any other value uses the
     * private plain-Glide helpers. Being final, an instance keeps the same path for its whole
     * life.
     */
    public final int mode;

    public GlideImageLoader(int mode) {
        this.mode = mode;
    }

    /**
     * Loads a drawable resource at high priority and scales it to fit inside the view, keeping its
     * aspect ratio. Used by loadDrawableImage outside mode 0.
     */
    private void loadResourceFitCenter(Context context, ImageView imageView, Integer resourceId) {
        Glide
                .with(context)
                .load(resourceId)
                .priority(Priority.HIGH)
                .fitCenter()
                .into(imageView);
    }

    /**
     * Forces GIF decoding with asGif and decodes at the given width and height in pixels.
     */
    private void loadGifSized(Context context, int width, int height, ImageView imageView, Uri uri) {
        Glide
                .with(context)
                .asGif()
                .load(uri)
                .override(width, height)
                .priority(Priority.HIGH)
                .into(imageView);
    }

    /**
     * Decodes the URI as a static bitmap, so an animated GIF shows a single frame. The image is
     * sized to a resize-by-resize square and center-cropped, and the placeholder shows until the
     * load finishes. Used by loadGifThumbnail.
     */
    private void loadBitmapPlaceholder(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide
                .with(context)
                .asBitmap()
                .load(uri)
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Loads the URI into a width-by-height pixel box with fitCenter, so the whole image stays
     * visible. Used by loadImage outside mode 0.
     */
    private void loadUriSized(Context context, int width, int height, ImageView imageView, Uri uri) {
        Glide
                .with(context)
                .load(uri)
                .override(width, height)
                .priority(Priority.HIGH)
                .fitCenter()
                .into(imageView);
    }

    /**
     * Builds the same square, center-cropped bitmap request as loadBitmapPlaceholder, but serves
     * loadThumbnail.
     */
    private void loadBitmapPlaceholderCenterCrop(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide
                .with(context)
                .asBitmap()
                .load(uri)
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Sets no override, so the target view's own size decides the decode size.
     */
    private void loadUriFitCenter(Context context, ImageView imageView, Uri uri) {
        Glide
                .with(context)
                .load(uri)
                .priority(Priority.HIGH)
                .fitCenter()
                .into(imageView);
    }

    private void loadStringFitCenter(Context context, ImageView imageView, String gifUrl) {
        Glide
                .with(context)
                .load(gifUrl)
                .priority(Priority.HIGH)
                .fitCenter()
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // Mode 0 builds a drawable request rather than a GIF-only one and leaves the decoded type
        // to Glide. Its cast of Glide.with(context) to GlideRequestManager throws
        // ClassCastException if the returned manager is another type; the same holds in every mode
        // 0 branch below.
        switch (mode) {
            case 0:
                GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);
                requestManager.getDrawableRequest()
                        .loadFromUri(uri)
                        .applyOptions(new RequestOptions()
                                .override(width, height)
                                .priority(Priority.HIGH)
                                .fitCenter())
                        .into(imageView);
                break;
            default:
                loadGifSized(context, width, height, imageView, uri);
                break;
        }
    }

    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // Both paths fit the image inside a width-by-height box at high priority. Only mode 0
        // swaps in image_failed when the load fails.
        switch (mode) {
            case 0:
                GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);
                requestManager.getDrawableRequest()
                        .loadFromUri(uri)
                        .applyOptions(new RequestOptions()
                                .override(width, height)
                                .priority(Priority.HIGH)
                                .error(R.drawable.image_failed)
                                .fitCenter())
                        .into(imageView);
                break;
            default:
                loadUriSized(context, width, height, imageView, uri);
                break;
        }
    }

    @Override
    public void loadDrawableImage(Context context, ImageView imageView, Integer resourceId) {
        // Mode 0 reaches the resource through loadFromResource on the typed builder and adds the
        // error drawable. Other modes load it plainly.
        switch (mode) {
            case 0:
                GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);

                requestManager.getDrawableRequest()
                        .loadFromResource(resourceId)
                        .applyOptions(new RequestOptions()
                                .priority(Priority.HIGH)
                                .error(R.drawable.image_failed)
                                .fitCenter())
                        .into(imageView);
                break;
            default:
                loadResourceFitCenter(context, imageView, resourceId);
                break;
        }
    }

    @Override
    public void loadUrlImage(Context context, ImageView imageView, String path) {
        // Mode 0 passes the path to loadFromString; other modes pass it to Glide's own string
        // load. Only mode 0 shows image_failed on failure.
        switch (mode) {
            case 0:
                GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);
                requestManager.getDrawableRequest()
                        .loadFromString(path)
                        .applyOptions(new RequestOptions()
                                .priority(Priority.HIGH)
                                .error(R.drawable.image_failed)
                                .fitCenter())
                        .into(imageView);
                break;
            default:
                loadStringFitCenter(context, imageView, path);
                break;
        }
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Both paths center-crop into a resize-by-resize square and show the placeholder while
        // loading. Mode 0 keeps a drawable request at high priority; the default path forces a
        // bitmap and sets no priority.
        switch (mode) {
            case 0:
                GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);
                requestManager.getDrawableRequest()
                        .loadFromUri(uri)
                        .applyOptions(new RequestOptions()
                                .override(resize, resize)
                                .priority(Priority.HIGH)
                                .placeholder(placeholder)
                                .centerCrop())
                        .into(imageView);
                break;
            default:
                loadBitmapPlaceholderCenterCrop(context, resize, placeholder, imageView, uri);
                break;
        }
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Mode 0 requests a bitmap, so the thumbnail is a still frame. It casts the builder
        // returned by loadFromUri to CylaDorRequestBuilder before applying the square center-crop
        // options.
        switch (mode) {
            case 0:
                GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);
                CylaDorRequestBuilder requestBuilder = (CylaDorRequestBuilder) requestManager.getBitmapRequest().loadFromUri(uri);
                requestBuilder.applyOptions(new RequestOptions()
                                .override(resize, resize)
                                .priority(Priority.HIGH)
                                .placeholder(placeholder)
                                .centerCrop())
                        .into(imageView);
                break;
            default:
                loadBitmapPlaceholder(context, resize, placeholder, imageView, uri);
                break;
        }
    }

    @Override
    public void loadUriImage(Context context, ImageView imageView, Uri uri) {
        // Sets no size override, so the view decides the decode size. Only mode 0 adds the error
        // drawable.
        switch (mode) {
            case 0:
                GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);
                requestManager.getDrawableRequest()
                        .loadFromUri(uri)
                        .applyOptions(new RequestOptions()
                                .priority(Priority.HIGH)
                                .error(R.drawable.image_failed)
                                .fitCenter())
                        .into(imageView);
                break;
            default:
                loadUriFitCenter(context, imageView, uri);
                break;
        }
    }
}
