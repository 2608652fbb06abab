/*
 * Query callback that receives the media folders and builds one tab and one BackgroundFragment
 * page per folder, in list order. Each fragment gets the folder's bucket id, whether it is the
 * first folder, and a ResultMediaSelectListener for picks. After the loop the fragments go to a
 * FragmentListAdapter on the ViewPager2. A TabLayoutMediator using FolderTabStrategy then links
 * tabs to pages; attach needs the adapter set beforehand, or it throws.
 */
package app.cylador.imagedeal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.listener.OnQueryDataResultListener;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * 背景图片文件夹加载完成后，为每个文件夹创建分页
 */
public final class FolderResultCallback extends OnQueryDataResultListener<LocalMediaFolder> {
    public final ResultChangeActivity activity;

    public FolderResultCallback(ResultChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onComplete(List result) {
        Intrinsics.checkNotNullParameter(result, "result");
        final ArrayList<Fragment> tabFragments = new ArrayList<>();
        // A manual counter runs beside the for-each so each folder knows its position.
        int index = 0;
        for (Object item : result) {
            int nextIndex = index + 1;
            // Guards the int counter against wrapping past Integer.MAX_VALUE; throwIndexOverflow
            // throws, so the throw after it is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LocalMediaFolder folder = (LocalMediaFolder) item;

            // The second argument is true only when the tab bar is empty, so the first folder's
            // tab starts selected.
            activity.getBinding().tabLayout.addTab(activity.getBinding().tabLayout.newTab(), activity.getBinding().tabLayout.getTabCount() == 0);
            Intrinsics.checkNotNull(folder);
            long bucketId = folder.getBucketId();
            // Only the folder at index 0 gets is_first true. An empty result adds no tabs and
            // leaves the pager with an empty adapter.
            boolean isFirst = index == 0;

            BackgroundFragment backgroundFragment = new BackgroundFragment();
            Bundle bundle = new Bundle();

            bundle.putLong("bucket_id", bucketId);
            bundle.putBoolean("is_first", isFirst);

            backgroundFragment.setArguments(bundle);

            // Every page gets its own listener, and all of them act on the same activity.
            backgroundFragment.listener = new ResultMediaSelectListener(activity);

            tabFragments.add(backgroundFragment);
            index = nextIndex;
        }
        activity.getBinding().viewPager.setAdapter(new ResultChangeActivity.FragmentListAdapter(activity.getSupportFragmentManager(),
                activity.getLifecycle(), tabFragments));
        TabLayout tabLayout = activity.getBinding().tabLayout;
        ViewPager2 viewPager2 = activity.getBinding().viewPager;
        // The strategy is given the raw folder list, in the same order as the pages in
        // tabFragments.
        FolderTabStrategy tabStrategy = new FolderTabStrategy(result);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, tabStrategy);
        tabLayoutMediator.attach();
    }
}
