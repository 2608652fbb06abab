package com.zhongjh.albumcamerarecorder;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhongjh.albumcamerarecorder.settings.AlbumSpec;
import com.zhongjh.albumcamerarecorder.settings.GlobalSpec;
import com.zhongjh.common.enums.MimeType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for AlbumCameraRecorder's MainActivity (com.zhongjh:albumcamerarecorder, not served on
 * Maven Central) as its album, the one part the app opens. Started with the album on in GlobalSpec
 * and images allowed, it lists the device's pictures from the media store (MediaStore.Images,
 * newest first, of the image types AlbumSpec, else GlobalSpec, names), one row per picture with its
 * thumbnail from GlobalSpec.imageEngine, and tells GlobalSpec.onMainListener it opened. A tap on a
 * row picks that picture (the callers allow one): it finishes with RESULT_OK and the library's
 * result extras, "extra_result_selection" (ArrayList of the picture's content Uri) and
 * "extra_multimedia_types" 0 (pictures). Back, or no picture it may offer, finishes with
 * RESULT_CANCELED.
 */
public class MainActivity extends FragmentActivity {
    private static final int THUMBNAIL_DP = 80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GlobalSpec spec = GlobalSpec.getInstance();
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        List<Picture> pictures = spec.albumSetting == null
                || (spec.maxImageSelectable != null && spec.maxImageSelectable <= 0)
                ? new ArrayList<>() : pictures(imageTypes(spec));
        if (pictures.isEmpty()) {
            finish();
            return;
        }
        RecyclerView list = new RecyclerView(this);
        list.setId(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new PictureAdapter(pictures, spec));
        setContentView(list);
        if (spec.onMainListener != null) {
            spec.onMainListener.onOpen(getSupportFragmentManager());
        }
    }

    /** The image MIME types the album may list; null for any; empty when it may list none. */
    private static Set<String> imageTypes(GlobalSpec spec) {
        AlbumSpec album = spec.albumSetting.albumSpec;
        Set<MimeType> types = album.mimeTypeSet != null ? album.mimeTypeSet : spec.mimeTypeSet;
        if (types == null) {
            return null;
        }
        Set<String> names = new HashSet<>();
        for (MimeType type : types) {
            if (type.isImage()) {
                names.add(type.toString());
            }
        }
        return names;
    }

    /** The media store's pictures of those types, newest first. */
    private List<Picture> pictures(Set<String> types) {
        List<Picture> pictures = new ArrayList<>();
        if (types != null && types.isEmpty()) {
            return pictures;
        }
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (types == null || types.contains(cursor.getString(1))) {
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                    pictures.add(new Picture(uri, cursor.getString(2)));
                }
            }
        }
        return pictures;
    }

    private void pick(Picture picture) {
        ArrayList<Uri> selection = new ArrayList<>();
        selection.add(picture.uri);
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra("extra_result_selection", selection)
                .putExtra("extra_multimedia_types", 0));
        finish();
    }

    private static final class Picture {
        final Uri uri;
        final String name;

        Picture(Uri uri, String name) {
            this.uri = uri;
            this.name = name;
        }
    }

    /** One row per picture: its thumbnail and name; a tap picks it. */
    private final class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Picture> pictures;
        private final GlobalSpec spec;
        private final int size = Math.round(THUMBNAIL_DP * getResources().getDisplayMetrics().density);

        PictureAdapter(List<Picture> pictures, GlobalSpec spec) {
            this.pictures = pictures;
            this.spec = spec;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView thumbnail = new ImageView(parent.getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(parent.getContext());
            name.setGravity(Gravity.CENTER_VERTICAL);
            name.setPadding(size / 4, 0, size / 4, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, size, 1f));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Picture picture = pictures.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            if (spec.imageEngine != null) {
                spec.imageEngine.loadThumbnail(MainActivity.this, size, null, (ImageView) row.getChildAt(0), picture.uri);
            }
            ((TextView) row.getChildAt(1)).setText(picture.name);
            row.setOnClickListener(v -> pick(picture));
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }
    }
}
