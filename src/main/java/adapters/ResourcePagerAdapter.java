/*
 * Builds the resource manager's pages; each is a ResourceManagerFragment that gets its position in
 * its arguments under "params:position". Two pages are made up front so the fragments list has a
 * size, and that size is the page count. createFragment then replaces the entry at each position
 * with a new page whenever ViewPager2 asks, so the list points at the latest fragments. Titles
 * match pages by index.
 */
package adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Arrays;
import java.util.List;

import app.resourcemanager.ResourceManagerFragment;

/**
 * The resource manager's two pages, in tab order: the photos kept for cut-outs and the faces kept
 * for face-swap videos. Each page is a ResourceManagerFragment given its position.
 */
public final class ResourcePagerAdapter extends FragmentStateAdapter {
    public final List<String> titles = Arrays.asList("抠图素材", "变脸素材");
    /**
     * Arrays.asList gives a fixed-size list, so set works but add or remove would throw.
     */
    public final List<ResourceManagerFragment> fragments = Arrays.asList(newPage(0), newPage(1));

    public ResourcePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    private static ResourceManagerFragment newPage(int position) {
        ResourceManagerFragment fragment = new ResourceManagerFragment();
        Bundle args = new Bundle();
        args.putInt("params:position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public List<String> getTitles() {
        return titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ResourceManagerFragment fragment = newPage(position);
        // Any position other than 0 or 1 throws IndexOutOfBoundsException here.
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
