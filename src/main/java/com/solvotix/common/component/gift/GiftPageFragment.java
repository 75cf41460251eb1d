/*
 * Shows one gift group as a horizontal pager of grid pages, 8 gifts each, with a row of dot
 * indicators. onViewCreated requests page 1. The first response carries the group's total count,
 * so it creates the GiftPagerAdapter and the dots, and every response fills its own page. A later
 * page is requested when it is first swiped to, and checkLazyLoad lets the parent board refresh
 * the visible page when this group's tab is selected. Pager positions start at 0, while server and
 * adapter page numbers start at 1.
 */
package com.solvotix.common.component.gift;

import com.example.component_common.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.example.component_common.binding.GiftPagerBaseBinding;

public class GiftPageFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private GiftPagerBaseBinding binding;
    private int typeId;
    private int scene;
    private GiftListViewModel viewModel;
    private GiftPagerAdapter pageAdapter;

    public static GiftPageFragment newInstance(int typeId, int scene) {
        GiftPageFragment fragment = new GiftPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        bundle.putInt("scene", scene);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Converts dp to pixels, rounding half up, e.g. 7 dp at density 3 gives 21.5, which truncates
     * to 21.
     */
    private int dp2px(int dp) {
        float density = ScreenUtils.getScreenDensity();
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        typeId = args.getInt("typeId");
        scene = args.getInt("scene");
        viewModel = ViewModelProviders.of(this).get(GiftListViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.giftdata_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (null != pageAdapter) {
            // Page numbers are the position plus 1. A page whose list is still empty is requested
            // with a page size of 8, and any grid already built for it is notified.
            int currentPage = position + 1;
            if (!pageAdapter.hasItems(currentPage)) {
                viewModel.loadGifts(typeId, currentPage, 8);
            }
            pageAdapter.refreshPage(currentPage);
        }
        updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared so that after the view is recreated, the observer builds a fresh adapter for the
        // new pager from the next delivery.
        pageAdapter = null;
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), giftListDes -> {
            if (pageAdapter == null) {
                pageAdapter = new GiftPagerAdapter(context, giftListDes.getTotalCount(), scene);
                // Keeps every page alive, e.g. 20 gifts make ceil(20 / 8) = 3 pages, so the limit
                // is 2.
                binding.vpGiftData.setOffscreenPageLimit((int) Math.ceil(giftListDes.getTotalCount() * 1.0 / 8.0) - 1);
                binding.vpGiftData.setAdapter(pageAdapter);
                // The dots are drawn only after the adapter exists, because updateIndicator reads
                // the page count from it.
                updateIndicator(0);
            }
            // A total of zero gives no pages and no page lists, so items are stored only when at
            // least one page exists.
            if (pageAdapter.getCount() > 0) {
                pageAdapter.setPageItems(giftListDes.getPage(), giftListDes.getListResult());
            }
        });
        viewModel.loadGifts(typeId, 1, 8);
        binding.vpGiftData.addOnPageChangeListener(this);
    }

    public void checkLazyLoad() {
        if (null != pageAdapter) {
            // Only notifies the visible page's grid; no request is made here.
            pageAdapter.refreshPage(currentPage());
        }
    }

    private void updateIndicator(int currentPosition) {
        int indicatorCount = binding.llPoints.getChildCount();
        // Dots are created on the first call and recolored on later calls. With a single page no
        // dots are added, so later calls find no children and also draw nothing.
        if (indicatorCount == 0) {
            if (pageAdapter.getCount() > 1) {
                for (int i = 0; i < pageAdapter.getCount(); i++) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp2px(7), dp2px(7));
                    // The margins are raw pixels, while the dot size is 7 dp.
                    params.leftMargin = 5;
                    params.rightMargin = 5;
                    View view = new View(context);
                    if (currentPosition == i) {
                        // Scene 0 uses the select shape for the current dot and the unselect shape
                        // for the others; other scenes use the unselect shape for the current dot
                        // and the d8d8d8 shape for the others.
                        view.setBackgroundResource(scene == 0 ? R.drawable.shape_point_select : R.drawable.shape_point_unselect);
                    } else {
                        view.setBackgroundResource(scene == 0 ? R.drawable.shape_point_unselect : R.drawable.shape_point_select_d8d8d8);
                    }
                    binding.llPoints.addView(view, params);
                }
            }
        } else {
            for (int i = 0; i < pageAdapter.getCount(); i++) {
                View childAt = binding.llPoints.getChildAt(i);
                if (currentPosition == i) {
                    childAt.setBackgroundResource(scene == 0 ? R.drawable.shape_point_select : R.drawable.shape_point_unselect);
                } else {
                    childAt.setBackgroundResource(scene == 0 ? R.drawable.shape_point_unselect : R.drawable.shape_point_select_d8d8d8);
                }
            }
        }
    }

    private int currentPage() {
        // Converts the pager's zero-based index to a one-based page number.
        return binding.vpGiftData.getCurrentItem() + 1;
    }
}
