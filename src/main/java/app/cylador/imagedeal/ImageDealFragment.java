/*
 * Shows one tag's row of background choices and keeps a single selection across all such fragments
 * in the activity. The arguments pick the source: a pure row builds four fixed colour swatches
 * right away, otherwise a coroutine on the IO dispatcher gets the fragment and its RecyclerView. A
 * tap checks the item, publishes (tagId, position) on the activity-scoped SizeViewModel and tells
 * the selection listener. Every fragment observes that value through ResultObserver and unchecks
 * its own item when another tag's item was picked.
 */
package app.cylador.imagedeal;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;

import adapter.ImageDealDelegate;

import app.ui.ItemClickListener;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;

public final class ImageDealFragment extends Fragment {
    public static final int DEFAULT_TAG_ID = 0;

    /**
     * Identifies this fragment's row in the shared pair; ResultObserver compares it to tell this
     * row's picks from other rows' picks.
     */
    public Integer tagId;

    public Boolean isPure;

    public Boolean isCurrent;

    /**
     * When true, onViewCreated adds an extra leading item coloured color_FFECECEC to items.
     */
    public Boolean isFirstPosition;

    public ImageDealBean dealBean;

    public ImageDealDelegate adapter;

    /**
     * The index the click handler unchecks and refreshes before it moves the check; it starts at
     * 0.
     */
    public int selectedIndex;

    /**
     * Optional; a tap still updates the view model when this is null.
     */
    public OnBeanSelectedListener selectionListener;

    /**
     * The store and factory both come from the activity, so every ImageDealFragment in that
     * activity shares one SizeViewModel and sees the others' picks. It is created on the first
     * getValue.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SizeViewModel.class), new ActivityStoreProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ActivityViewModelProvider(this));

    /**
     * Cleared at the start of each onViewCreated so that a recreated view does not add the leading
     * item twice.
     */
    public List<ImageDealBean> items = new ArrayList<>();

    public interface OnBeanSelectedListener {
        void onImageSelected(ImageDealBean imageDealBean);
    }

    /**
     * Packs the arguments that onCreate reads. z11 goes to the first-position key and z12 to the
     * is-current key, so newInstance(3, false, true, false, bean) builds a non-pure,
     * first-position row that is not current.
     */
    public static final ImageDealFragment newInstance(int i10, boolean z10, boolean z11, boolean z12, Parcelable parcelable) {
        ImageDealFragment imageDealFragment = new ImageDealFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param_tag_id", i10);
        bundle.putBoolean("param_image_pure", z10);
        bundle.putBoolean("param_image_is_current", z12);
        bundle.putBoolean("param_image_is_first_position", z11);
        bundle.putParcelable("param_image_deal_bean", parcelable);
        imageDealFragment.setArguments(bundle);
        return imageDealFragment;
    }

    /**
     * Binds the list to a new adapter and subscribes to SizeViewModel, so it needs the view
     * lifecycle to exist. The click handler and the observer both hold this same list and change
     * it in place through setChecked.
     */
    public final void setupImages(RecyclerView recyclerView, final List<ImageDealBean> list) {
        ImageDealDelegate imageDealDelegate = new ImageDealDelegate();
        this.adapter = imageDealDelegate;
        imageDealDelegate.listener = new ItemClickListener() {

            @Override
            public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int i10) {
                ImageDealFragment fragment = ImageDealFragment.this;
                // The old index is unchecked before the new one is checked, so tapping the item
                // that is already checked leaves it checked.
                list.get(fragment.selectedIndex).setChecked(false);
                list.get(i10).setChecked(true);
                SizeViewModel sizeViewModel = (SizeViewModel) fragment.viewModel.getValue();
                Integer num = fragment.tagId;
                Intrinsics.checkNotNull(num);
                Pair pair = new Pair<>(num, Integer.valueOf(i10));
                // This fragment's own observer also receives the pair and ignores it, because the
                // first value equals tagId.
                sizeViewModel.sizeLiveData.setValue(pair);
                OnBeanSelectedListener onBeanSelectedListener = fragment.selectionListener;
                if (onBeanSelectedListener != null) {
                    onBeanSelectedListener.onImageSelected(list.get(i10));
                }
                RecyclerView.Adapter adapter1 = fragment.adapter;
                Intrinsics.checkNotNull(adapter1);
                adapter1.notifyItemChanged(fragment.selectedIndex);
                RecyclerView.Adapter adapter2 = fragment.adapter;
                Intrinsics.checkNotNull(adapter2);
                adapter2.notifyItemChanged(i10);
                fragment.selectedIndex = i10;
            }
        };
        Intrinsics.checkNotNull(imageDealDelegate);
        imageDealDelegate.setItems(list);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("left_space", 5);
        map.put("right_space", 5);
        // Removing the item animator makes notifyItemChanged redraw the check state right away,
        // without the change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new SpaceItemDecoration(map));
        recyclerView.setAdapter(this.adapter);
        ((SizeViewModel) this.viewModel.getValue()).sizeLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, list));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.tagId = Integer.valueOf(arguments.getInt("param_tag_id"));
            this.isPure = Boolean.valueOf(arguments.getBoolean("param_image_pure"));
            this.isCurrent = Boolean.valueOf(arguments.getBoolean("param_image_is_current"));
            this.isFirstPosition = Boolean.valueOf(arguments.getBoolean("param_image_is_first_position"));
            this.dealBean = (ImageDealBean) arguments.getParcelable("param_image_deal_bean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_images_deal, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Clears the list before the leading item is added again.
        this.items.clear();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_image_deal_data);
        Boolean bool = this.isFirstPosition;
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            this.items.add(new ImageDealBean("", "", "", 0, 2, "", ContextCompat.getColor(requireContext(), R.color.color_FFECECEC), false, false, true));
        }
        Boolean bool2 = this.isPure;
        Intrinsics.checkNotNull(bool2);
        // There are three cases. A pure row uses fixed swatches at once. A current row marks
        // dealBean checked and hands it to the insert coroutine. Any other row uses the load
        // coroutine. Both coroutines run in lifecycleScope, which is cancelled when the fragment
        // is destroyed.
        if (!bool2.booleanValue()) {
            Boolean bool3 = this.isCurrent;
            Intrinsics.checkNotNull(bool3);
            if (bool3.booleanValue()) {
                ImageDealBean imageDealBean = this.dealBean;
                Intrinsics.checkNotNull(imageDealBean);
                // Needs a non-null "param_image_deal_bean" argument; the bean is checked before
                // the coroutine gets it.
                imageDealBean.setChecked(true);
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Integer num = this.tagId;
                Intrinsics.checkNotNull(num);
                long intValue = num.intValue();
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rvData");
                ImageDealBean imageDealBean2 = this.dealBean;
                Intrinsics.checkNotNull(imageDealBean2);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageDealInsertCoroutine(requireContext, intValue, 1, imageDealBean2, this, recyclerView));
            } else {
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                Integer num2 = this.tagId;
                Intrinsics.checkNotNull(num2);
                long intValue2 = num2.intValue();
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rvData");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageDealLoadCoroutine(requireContext2, intValue2, 1, this, recyclerView));
            }
        } else {
            // The swatch order fixes their positions 0 to 3, and these are the indexes published
            // to SizeViewModel on a tap.
            ArrayList<ImageDealBean> arrayList = new ArrayList<>();
            arrayList.add(new ImageDealBean("", "", "", 0, 0, "", ContextCompat.getColor(requireContext(), R.color.transparent), false, true, false));
            arrayList.add(new ImageDealBean("", "", "", 0, 0, "", ContextCompat.getColor(requireContext(), R.color.color_5186E1), false, true, false));
            arrayList.add(new ImageDealBean("", "", "", 0, 0, "", ContextCompat.getColor(requireContext(), R.color.color_E95F5F), false, true, false));
            arrayList.add(new ImageDealBean("", "", "", 0, 0, "", ContextCompat.getColor(requireContext(), R.color.color_FFFFAF07), false, true, false));
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvData");
            setupImages(recyclerView, arrayList);
        }
    }
}
