/*
 * Bottom-sheet dialog for live-video beauty settings: three tabs, each a BeautyListFragment page
 * for one group of effects, plus one slider panel per group that adjusts the chosen item. The
 * pages and this dialog share an activity-scoped BeautyParamsViewModel. A page pushes its selected
 * StBeautyParamsEntity into it, the observer here shows the matching panel and sends the value to
 * StManager, and later slider drags write through onProgressChanged. Tab position p maps to
 * StManager group id p+1; group 3 values go through setFilter, groups 1 and 2 through
 * setValueById.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.echat.activity.main.livevideo.faceunity.adapter.BeautyPagerAdapter;
import com.solvotix.echat.activity.main.livevideo.faceunity.entity.StBeautyParamsEntity;
import com.solvotix.echat.activity.main.livevideo.faceunity.fragment.BeautyListFragment;
import com.solvotix.echat.activity.main.livevideo.faceunity.viewmodel.BeautyParamsViewModel;
import com.example.component_common.R;
import com.example.component_common.binding.ShareMenuBinding;
import com.google.android.material.tabs.TabLayout;

public class BeautyDialogFragment extends BaseDialogFragment implements TabLayout
        .BaseOnTabSelectedListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Obtained from the activity, so every BeautyListFragment page gets the same instance and its
     * setValue calls reach the observer registered in onViewCreated.
     */
    private BeautyParamsViewModel viewModel;

    /**
     * Entity last delivered by the view model and the target of slider drags; null until the first
     * delivery. Like pagerAdapter and binding it is package-private and read directly by
     * ResetConfirmListener.
     */
    StBeautyParamsEntity currentEntity;

    BeautyPagerAdapter pagerAdapter;

    ShareMenuBinding binding;

    private int backgroundColor = Color.WHITE;

    @Override
    public void onClick(View v) {
        // Every click bound through binding.setClick lands here and asks for confirmation; on
        // confirm ResetConfirmListener zeroes the group 2 page. The dialog goes on the activity's
        // fragment manager, not this fragment's child manager.
        DialogBuilder.create(2).setMessage("确认恢复微整形默认值吗？").setPositiveText
                ("确定").setNegativeText("取消").setOnButtonClickListener(new ResetConfirmListener(this)).show
                (requireActivity().getSupportFragmentManager());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).get(BeautyParamsViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (null == window) return dialog;
        // A dim amount of 0 leaves whatever is behind the sheet undimmed.
        window.setDimAmount(0);
        window.setWindowAnimations(R.style.actionsheetdialogexitanimation);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.stbeautyboard_layout, container, false);
        if (backgroundColor > 0) {
            binding.getRoot().setBackgroundColor(backgroundColor);
        }
        return binding.getRoot();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are applied; setProgress calls from the observer and
        // ResetConfirmListener arrive with fromUser false and so don't write back to StManager.
        if (fromUser) {
            // mapData turns slider progress back into the entity's value, the inverse of the
            // reserveMapData used when the slider is filled.
            currentEntity.setCurrentValue(currentEntity.mapData(progress));
            if (currentEntity.getGroupId() != 3) {
                StManager.getInstance().setValueById(currentEntity.getId(),
                                                     currentEntity.getCurrentValue());
            } else {
                StManager.getInstance().setFilter(currentEntity.getId(),
                                                  currentEntity.getCurrentValue());
            }

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart, once the dialog window exists: bottom gravity, full width and
        // a 286 dp height are passed to setWindowAttr.
        setWindowAttr(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, dp2px(286));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions start at 0 and group ids at 1, e.g. the third tab (position 2) stores
        // group 3.
        int position = tab.getPosition();
        StManager.getInstance().setSelectedGroupId(position+1);
        // The title row shows only for position 1, the group 2 page that the reset dialog acts on.
        if (position == 1) {
            binding.titleView.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setVisibility(View.INVISIBLE);
        }
        // getItem returns the pre-built page, so its current selection can be re-pushed; the
        // observer then switches the panel and applies that entity's value. Nothing is pushed if
        // the page has nothing selected.
        BeautyListFragment listFragment = (BeautyListFragment) pagerAdapter.getItem
                (position);
        if (listFragment != null) {
            StBeautyParamsEntity entity = listFragment.getSelectedEntity();
            if (entity != null)
                viewModel.getBeautyParams().setValue(entity);

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        setupTabs();
        viewModel.getBeautyParams().observe(this, new Observer<StBeautyParamsEntity>() {
            @Override
            public void onChanged(StBeautyParamsEntity entity) {
                // Each delivery hides all three panels first, then shows one: group 1 uses
                // adjustSecond, group 2 adjustThird and group 3 adjustFirst.
                currentEntity = entity;
                binding.adjustSecond.getRoot().setVisibility(View.INVISIBLE);
                binding.adjustThird.getRoot().setVisibility(View.INVISIBLE);
                binding.adjustFirst.getRoot().setVisibility(View.INVISIBLE);
                int groupId = entity.getGroupId();
                if (groupId == 1) {
                    // Max is set before progress so the new progress isn't clamped to the previous
                    // max.
                    binding.adjustSecond.seekBar.setMax(entity.mapMax());
                    binding.adjustSecond.seekBar.setProgress(entity.reserveMapData(entity.getCurrentValue()));
                    binding.adjustSecond.getRoot().setVisibility(View.VISIBLE);
                    binding.adjustSecond.nameText.setText(entity.getName());
                } else if (groupId == 2) {
                    binding.adjustThird.seekBar.setMax(entity.mapMax());
                    binding.adjustThird.seekBar.setProgress(entity.reserveMapData(entity.getCurrentValue()));
                    binding.adjustThird.getRoot().setVisibility(View.VISIBLE);
                    binding.adjustThird.nameText.setText(entity.getName());
                } else if (groupId == 3 && entity.getId() != 0) {//原图无调节强度
                    binding.adjustFirst.seekBar.setMax(entity.mapMax());
                    binding.adjustFirst.seekBar.setProgress(entity.reserveMapData(entity.getCurrentValue()));
                    binding.adjustFirst.getRoot().setVisibility(View.VISIBLE);
                    binding.adjustFirst.nameText.setText(entity.getName());
                }

                // Applying on every delivery makes a newly selected item take effect at once, not
                // only after a drag.
                if (groupId != 3) {
                    StManager.getInstance().setValueById(currentEntity.getId(),
                                                         currentEntity.getCurrentValue());
                } else {
                    StManager.getInstance().setFilter(currentEntity.getId(),
                                                      currentEntity.getCurrentValue());
                }
            }
        });

        // One listener serves all three sliders; it acts on currentEntity, not on which SeekBar
        // fired, since only that entity's panel is visible.
        binding.adjustSecond.seekBar.setOnSeekBarChangeListener(this);
        binding.adjustThird.seekBar.setOnSeekBarChangeListener(this);
        binding.adjustFirst.seekBar.setOnSeekBarChangeListener(this);
    }


    private void setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("美颜"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("微整形"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("滤镜"));
        // With three pages a limit of 2 keeps every page alive, so each BeautyListFragment builds
        // its view up front.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setScroll(false);
        pagerAdapter = new BeautyPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Stored group id turned into a page index, e.g. group 2 becomes page 1, which also shows
        // the title row.
        int selectedGroupId = StManager.getInstance().getSelectedGroupId()-1;
        //按设置的为准
        if(selectedGroupId !=1){
            binding.titleView.setVisibility(View.INVISIBLE);
        }else{
            binding.titleView.setVisibility(View.VISIBLE);
        }

        binding.viewPager.setCurrentItem(selectedGroupId);
        // The listener is added after the initial page is set, so restoring it doesn't run
        // onTabSelected; the initial entity comes from the matching page's onViewCreated instead.
        binding.tabLayout.addOnTabSelectedListener(this);
    }
}
