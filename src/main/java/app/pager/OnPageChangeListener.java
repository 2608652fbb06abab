package app.pager;

/**
 * Told when a one-page-at-a-time list settles on a new page: isBottom when it moved towards the
 * end, and the new page's position.
 */
public interface OnPageChangeListener {
    void onPageSelected(boolean isBottom, int position);
}
