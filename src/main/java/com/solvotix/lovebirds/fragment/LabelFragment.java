/*
 * Lets the user pick at most three labels from two lists, the chosen ones and the full set. The
 * ViewModel's label info reaches showLabels, which marks chosen entries and builds both adapters;
 * taps on either list go to toggleLabel, which moves an entry in or out of the chosen list. The
 * menu's sure item runs saveLabels, which posts the chosen ids, updates User's label list and
 * closes the screen with RESULT_OK.
 */
package com.solvotix.lovebirds.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.entity.LabelEntity;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.adapter.LabelAdapter;
import com.solvotix.lovebirds.databinding.DualListBinding;
import com.solvotix.lovebirds.entity.LabelListEntity;
import com.solvotix.lovebirds.viewmodel.LabelViewModel;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class LabelFragment extends BaseFragment implements OnItemClickListener<LabelEntity> {

    private LabelViewModel viewModel;
    /**
     * Both adapters stay null until the first label info arrives, which is why saveLabels checks
     * before use.
     */
    private LabelAdapter selectedAdapter;
    private LabelAdapter allLabelsAdapter;
    private DualListBinding binding;

    private void showLabels(LabelListEntity labelInfo) {
        // The limit of three shown here is the same one toggleLabel enforces.
        binding.title.setText(String.format("选择标签（已选%d/%d）", labelInfo.getCheckedLabelList().size(), 3));
        for (LabelEntity entity : labelInfo.getCheckedLabelList()) {
            entity.setChecked(1);
            // indexOf matches by equals, so the full list's own entry is flagged even when it is a
            // different object from the chosen one.
            int index = labelInfo.getLabelList().indexOf(entity);
            if (index != -1) {
                labelInfo.getLabelList().get(index).setChecked(1);
            }
        }
        // Each emission builds fresh adapters from the new lists.
        selectedAdapter = new LabelAdapter(labelInfo.getCheckedLabelList());
        allLabelsAdapter = new LabelAdapter(labelInfo.getLabelList());
        binding.firstList.setAdapter(selectedAdapter);
        binding.secondList.setAdapter(allLabelsAdapter);
        selectedAdapter.setOnItemClickListener(this);
        allLabelsAdapter.setOnItemClickListener(this);
    }

    private void saveLabels() {
        if (selectedAdapter == null) {
            return;
        }
        List<LabelEntity> labelList = selectedAdapter.getData();
        String labelIds = "";
        if (labelList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < labelList.size(); i++) {
                // The comma goes after every id but the last; ids 4, 9 and 12 give 4,9,12, and an
                // empty selection sends an empty string.
                if (i != (labelList.size() - 1)) {
                    stringBuilder.append(labelList.get(i).getLabelId());
                    stringBuilder.append(",");
                } else {
                    stringBuilder.append(labelList.get(i).getLabelId());
                }
            }
            labelIds = stringBuilder.toString();
        }

        RxHttp.postEncryptForm("/label/addMyLabel")
                .add("labelIds", labelIds)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    User.get().getLabelList().setValue(labelList);
                    // RESULT_OK lets the activity's caller tell a save from a plain back press.
                    activity.setResult(Activity.RESULT_OK);
                    activity.onBackPressed();
                    ToastUtils2.showCenteredShortToast("标签设置成功");
                }, (OnError) info -> info.show());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("我的标签");
        setHasOptionsMenu(true);
        // Scoped to this fragment, so the loaded labels survive configuration changes.
        viewModel = ViewModelProviders.of(this).get(LabelViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sure, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.yuntun.huayuanvideochat.R.layout.edit_label_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sure) {
            saveLabels();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered before loading starts; every emission rebuilds both lists through showLabels.
        viewModel.getLabelInfo().observe(this, labelInfo -> showLabels(labelInfo));
        viewModel.loadLabels();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, LabelEntity item, int position) {
        toggleLabel(item);
    }

    private void toggleLabel(LabelEntity item) {
        int index = -1;
        // A checked item may come from either list, so the chosen list loses it and the full
        // list's matching entry is unchecked too.
        if (item.getChecked() == 1) {
            //已选项点击，变为未选状态，并且移除已选项列表，并修改未选列表中该项状态
            item.setChecked(0);
            index = selectedAdapter.getData().indexOf(item);
            if (index != -1) {
                selectedAdapter.getData().remove(index);
            }

            index = allLabelsAdapter.getData().indexOf(item);
            if (index != -1) {
                LabelEntity labelEntity = allLabelsAdapter.getData().get(index);
                labelEntity.setChecked(0);
            }
            selectedAdapter.notifyDataSetChanged();
            // Both adapters are refreshed because one tap changes the check state shown in each
            // list.
            allLabelsAdapter.notifyDataSetChanged();
            binding.title.setText(String.format("选择标签（已选%d/%d）", selectedAdapter.getData().size(), 3));
        } else {
            // With three already chosen, tapping a fourth only shows a toast and changes nothing.
            if (selectedAdapter.getData().size() < 3) {
                //未选项点击，变为已选状态，并且加入已选列表
                item.setChecked(1);
                // The tapped entry object itself is appended, so both lists hold the same object
                // and a later uncheck finds it by indexOf.
                selectedAdapter.getData().add(item);
                selectedAdapter.notifyDataSetChanged();
                allLabelsAdapter.notifyDataSetChanged();
                binding.title.setText(String.format("选择标签（已选%d/%d）", selectedAdapter.getData().size(), 3));
            } else {
                ToastUtils2.showShortToast("最多只能添加3个标签");
            }
        }
    }
}
