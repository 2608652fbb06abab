/*
 * Gives ViewPager2 a fresh fragment for each main-screen page, by position. The count is fixed at
 * three, so positions 0 to 2 map to the home, cut-out and user-center fragments.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.HomeFragment;
import app.home.ImageTabFragment;
import app.home.UserCenterFragment;

/**
 * The main screen's three pages, in tab order: 首页, 抠图, 我的.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ImageTabFragment();
            case 2:
                return new UserCenterFragment();
            default:
                // An out-of-range position yields an empty Fragment instead of throwing.
                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        // This must match the cases above; raising it without adding a case shows blank pages.
        return 3;
    }
}
