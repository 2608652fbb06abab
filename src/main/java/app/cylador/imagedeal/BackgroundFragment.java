/*
 * Shows the local media of one album bucket in a paged grid and reports a tapped item to a
 * listener. onCreate reads the bucket id and first-tab flag from the arguments. onViewCreated
 * builds the adapter, may add a take-photo tile first, creates the page loader and asks for page
 * 1. Each finished page adds its items, binds the click listener again and raises the page
 * counter, and BackgroundScrollListener calls loadMediaPage again for later pages.
 */
package app.cylador.imagedeal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.funcutout.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.AddBackgroundDelegate;

import app.ui.BaseAdapter;
import app.ui.ItemClickListener;

import com.luck.picture.lib.listener.OnQueryDataResultListener;

import kotlin.jvm.internal.Intrinsics;

import com.luck.picture.lib.model.LocalMediaPageLoader;

public final class BackgroundFragment extends Fragment {
    public static final int FIRST_ITEM_POSITION = 0;
    /**
     * Set only from the "bucket_id" argument, so loadMediaPage fails its null check if the
     * fragment was created without arguments.
     */
    public Long bucketId;
    /**
     * When true, the grid starts with a fixed take-photo tile at position 0, so every loaded media
     * item sits one position later.
     */
    public Boolean isFirst;
    public AddBackgroundDelegate adapter;
    /**
     * The host must set this before the user taps, because the click handler null-checks it.
     */
    public OnMediaSelectedListener listener;
    public LocalMediaPageLoader pageLoader;
    /**
     * The next page to request, starting at 1; it goes up after each finished query, even one that
     * returned no items.
     */
    public int page = 1;

    public interface OnMediaSelectedListener {
        void onMediaSelected(LocalMedia localMedia);
    }

    /**
     * Asks for the current page and handles the result asynchronously; onViewCreated must already
     * have created pageLoader and adapter, or the uninitialized-property error or a null check
     * fires.
     */
    public final void loadMediaPage(final RecyclerView recyclerView) {
        LocalMediaPageLoader localMediaPageLoader = this.pageLoader;
        if (localMediaPageLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localMediaPageLoader");
            throw null;
        }
        Long l10 = this.bucketId;
        Intrinsics.checkNotNull(l10);
        localMediaPageLoader.loadPageMediaData(l10, this.page, new OnQueryDataResultListener<LocalMedia>() {

            @Override
            public void onComplete(List<LocalMedia> list, int i10, boolean z10) {
                // A null or empty page adds nothing, but the page counter still advances below.
                if (list != null && list.size() > 0) {
                    BaseAdapter baseAdapter = BackgroundFragment.this.adapter;
                    Intrinsics.checkNotNull(baseAdapter);
                    baseAdapter.addItems(list);
                }
                BaseAdapter baseAdapter2 = BackgroundFragment.this.adapter;
                Intrinsics.checkNotNull(baseAdapter2);
                // The listener is replaced on every page and reads the item at the tapped position
                // from the adapter's full list, so with the take-photo tile present, position 0
                // passes that tile to onMediaSelected.
                baseAdapter2.listener = new ItemClickListener() {

                    @Override
                    public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int i11) {
                        OnMediaSelectedListener onMediaSelectedListener = BackgroundFragment.this.listener;
                        Intrinsics.checkNotNull(onMediaSelectedListener);
                        BaseAdapter baseAdapter3 = BackgroundFragment.this.adapter;
                        Intrinsics.checkNotNull(baseAdapter3);
                        onMediaSelectedListener.onMediaSelected((LocalMedia) baseAdapter3.getItems().get(i11));
                    }
                };
                // The first page also sets up the list itself.
                if (BackgroundFragment.this.page == 1) {
                    // Doing this only once keeps later pages from adding more decorations and
                    // scroll listeners to the same RecyclerView.
                    HashMap<String, Integer> map = new HashMap<>();
                    map.put("left_space", 7);
                    map.put("right_space", 7);
                    map.put("bottom_space", 5);
                    map.put("top_space", 5);
                    recyclerView.addItemDecoration(new SpaceItemDecoration(map));
                    recyclerView.addOnScrollListener(new BackgroundScrollListener(BackgroundFragment.this, recyclerView));
                    // Setting the adapter only on page 1 works because later pages add their items
                    // to this same adapter instance.
                    recyclerView.setAdapter(BackgroundFragment.this.adapter);
                }
                // Raising the counter after the results arrive makes the next call ask for the
                // next page; after page 1 finishes, the scroll listener's call asks for page 2.
                BackgroundFragment.this.page++;
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives 0 and false from the Bundle getters, not null.
            this.bucketId = Long.valueOf(arguments.getLong("bucket_id"));
            this.isFirst = Boolean.valueOf(arguments.getBoolean("is_first"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_background, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_add_bg_data);
        this.adapter = new AddBackgroundDelegate();
        Boolean bool = this.isFirst;
        Intrinsics.checkNotNull(bool);
        // The take-photo tile is a LocalMedia that holds only an asset path, so it goes through
        // the same adapter and click path as real media.
        if (bool.booleanValue()) {
            ArrayList arrayList = new ArrayList();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("file:///android_asset/no_net_img/diy_bg_take_photo.png");
            arrayList.add(localMedia);
            BaseAdapter baseAdapter = this.adapter;
            Intrinsics.checkNotNull(baseAdapter);
            baseAdapter.addItems(arrayList);
        }
        // The loader must exist before loadMediaPage runs; it is built from the shared
        // PictureSelectionConfig instance.
        this.pageLoader = new LocalMediaPageLoader(requireContext(), PictureSelectionConfig.getInstance());
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvData");
        loadMediaPage(recyclerView);
    }
}
