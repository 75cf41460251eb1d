/*
 * One page of the beauty dialog: a horizontal list of effect items for a single group, built from
 * resource arrays and current StManager values. The type argument 0, 1 or 2 picks the group, whose
 * id is type+1. Clicking an item makes it the only selected one, pushes it into the
 * activity-scoped BeautyParamsViewModel that BeautyDialogFragment observes, and records the choice
 * in StManager so loadItems restores it next time.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.fragment;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.echat.activity.main.livevideo.faceunity.StManager;
import com.solvotix.echat.activity.main.livevideo.faceunity.adapter.BeautyItemAdapter;
import com.solvotix.echat.activity.main.livevideo.faceunity.adapter.FilterItemAdapter;
import com.solvotix.echat.activity.main.livevideo.faceunity.entity.StBeautyParamsEntity;
import com.solvotix.echat.activity.main.livevideo.faceunity.viewmodel.BeautyParamsViewModel;
import com.solvotix.fxloglib.core.FxLog;
import com.example.component_common.R;
import com.example.component_common.binding.RecyclerBinding;

import java.util.ArrayList;
import java.util.List;

public class BeautyListFragment extends Fragment implements OnItemChildClickListener<StBeautyParamsEntity> {

    /**
     * Built once in onCreate and handed to the adapter; selection flags live on these entities.
     */
    private List<StBeautyParamsEntity> items;

    private int type;

    private BaseRecyclerAdapter adapter;

    /**
     * Index of the item matching StManager's stored selection; stays 0 when no id matches, so the
     * first item is then scrolled to and pushed.
     */
    private int selectedIndex;

    private RecyclerBinding binding;

    private BeautyParamsViewModel viewModel;

    public static BeautyListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        BeautyListFragment fragment = new BeautyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each branch indexes its other resource arrays with the same i as names, so they need at
     * least as many entries.
     */
    private void loadItems() {
        switch (type) {
            case 0: {
                Resources resources = getResources();
                String[] names = resources.getStringArray(R.array.meiyan_name);
                TypedArray defaultPictures = resources.obtainTypedArray(R.array.meiyan_pic);
                TypedArray selectedPictures = resources.obtainTypedArray(R.array.meiyan_pic_click);
                int[] ids = resources.getIntArray(R.array.meiyan_id);
                for (int i = 0; i < names.length; i++) {
                    // Group 1 entities get 0 and 100 as bounds and read their value from StManager
                    // by id.
                    StBeautyParamsEntity entity = new StBeautyParamsEntity(1, ids[i], 0, 100, names[i], defaultPictures.getResourceId(i, 0), selectedPictures.getResourceId(i, 0));
                    entity.setCurrentValue(StManager.getInstance().getValueById(ids[i]));
                    if (StManager.getInstance().getSelectedId(1) == ids[i]) {
                        entity.setSelected(true);
                        selectedIndex = i;
                    }
                    items.add(entity);
                }
                // The TypedArrays are recycled once every resource id has been read.
                defaultPictures.recycle();
                selectedPictures.recycle();
            }
            break;
            case 1: {
                Resources resources = getResources();
                String[] names = resources.getStringArray(R.array.weizhengxing_name);
                TypedArray defaultPictures = resources.obtainTypedArray(R.array.weizhengxing_pic);
                TypedArray selectedPictures = resources.obtainTypedArray(R.array.weizhengxing_pic_click);
                // Group 2 takes a per-item lower bound from this array instead of 0.
                int[] minValue = resources.getIntArray(R.array.weizhengxing_id_minvalue);
                int[] ids = resources.getIntArray(R.array.weizhengxing_id);
                for (int i = 0; i < names.length; i++) {
                    StBeautyParamsEntity entity = new StBeautyParamsEntity(2, ids[i], minValue[i], 100, names[i], defaultPictures.getResourceId(i, 0), selectedPictures.getResourceId(i, 0));
                    entity.setCurrentValue(StManager.getInstance().getValueById(ids[i]));
                    if (StManager.getInstance().getSelectedId(2) == ids[i]) {
                        entity.setSelected(true);
                        selectedIndex = i;
                    }
                    items.add(entity);
                }
                defaultPictures.recycle();
                selectedPictures.recycle();
            }
            break;
            case 2: {
                Resources resources = getResources();
                String[] names = resources.getStringArray(R.array.lvjing_name);
                TypedArray defaultPictures = resources.obtainTypedArray(R.array.lvjing_pic);
                TypedArray selectedPictures = resources.obtainTypedArray(R.array.lvjing_pic_click);
                for (int i = 0; i < names.length; i++) {
                    // Filters use their list index as id, and their value comes from
                    // StManager.getFilter rather than getValueById.
                    StBeautyParamsEntity entity = new StBeautyParamsEntity(3, i, 0, 100, names[i], defaultPictures.getResourceId(i, 0), selectedPictures.getResourceId(i, 0));
                    entity.setCurrentValue(StManager.getInstance().getFilter(i));
                    FxLog.printLogD("STTest","StManager.getInstance().getSelectedId(3) :"+ StManager.getInstance().getSelectedId(3)+"-i:"+i);
                    if (StManager.getInstance().getSelectedId(3) == i) {
                        entity.setSelected(true);
                        selectedIndex = i;
                    }
                    items.add(entity);
                }
                defaultPictures.recycle();
                selectedPictures.recycle();
            }
            break;
        }
    }



    public void clearSelection(boolean notifyDataChange) {
        // Does nothing before onCreate has built the list.
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
        // Callers that set a new selection right after pass false and notify once themselves.
        if (notifyDataChange) adapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).get(BeautyParamsViewModel.class);
        // Type comes from the arguments set in newInstance.
        type = getArguments().getInt("type");
        items = new ArrayList<>();
        loadItems();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_function_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Filters (type 2) use their own row layout; the other two groups share BeautyItemAdapter.
        if (type == 2) {
            adapter = new FilterItemAdapter(items);
        } else {
            adapter = new BeautyItemAdapter(items);
        }
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClick(this);
        int selectedGroupId = StManager.getInstance().getSelectedGroupId();
        // All three pages create views together inside the dialog, so only the page whose group
        // equals StManager's stored group pushes its selected item; the dialog's observer then
        // shows that group's slider.
        if (getParentFragment() != null && selectedGroupId == type+1) {
            FxLog.printLogD("SelectedGroupId","setValue getSelectedGroupId:"+ selectedGroupId);
            viewModel.getBeautyParams().setValue(items.get(selectedIndex));
        }
        binding.recyclerView.scrollToPosition(selectedIndex);
    }

    public void resetValues() {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            StBeautyParamsEntity entity = items.get(i);
            // Each item goes to 0 on the entity and in StManager by id; selection stays as it was
            // and the list isn't notified.
            entity.setCurrentValue(0);
            StManager.getInstance().setValueById(entity.getId(), 0);
        }
    }

    public StBeautyParamsEntity getSelectedEntity() {
        // Returns the first selected entity, or null when the list isn't built yet or nothing is
        // selected.
        if (null == items) return null;
        for (StBeautyParamsEntity entity : items) {
            if (entity.isSelected()) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public void onItemChildClick(View view, int position, StBeautyParamsEntity entity) {
        // Clears without notifying so the list refreshes once, after the new flag is set.
        clearSelection(false);
        items.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
        // Pushing into the view model makes BeautyDialogFragment show this group's slider and
        // apply the item's value; StManager then stores the choice for the next loadItems.
        viewModel.getBeautyParams().setValue(items.get(position));
        StManager.getInstance().setSelectedId(entity.getGroupId(), entity.getId());
    }
}
