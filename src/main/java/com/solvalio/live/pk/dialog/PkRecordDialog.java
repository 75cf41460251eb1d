/*
 * A fragment that shows the user's PK history. It is shown inside ContainerDialog, and its back
 * button asks that container to go back. A PkDetailViewModel feeds two LiveData streams: the list
 * of past records for a paged list, and a summary drawn as four stat cells. Loading starts in
 * onCreate, before any view exists. The observers attached in onViewCreated then get the latest
 * values, and pull-to-refresh and load-more send further requests to the view model.
 */
package com.solvalio.live.pk.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.R;
import com.solvalio.live.binding.IncomeStatsBaseBinding;
import com.solvalio.live.adapter.PkRecordAdapter;
import com.solvalio.live.pk.entity.PkRecord;
import com.solvalio.live.pk.viewmodel.PkDetailViewModel;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.util.StringUtils;
import com.solvotix.utils.SpanUtils;

public class PkRecordDialog extends BaseFragment implements View.OnClickListener {

    IncomeStatsBaseBinding binding;
    PkDetailViewModel viewModel;
    BaseRecyclerAdapter<PkRecord, ? extends ViewDataBinding> adapter;

    /**
     * Only creates a new instance; it sets no arguments and no other state.
     */
    public static PkRecordDialog checkLazyLoad() {
        return new PkRecordDialog();
    }

    @Override
    public void onClick(View v) {
        // The parent must be a ContainerDialog; the cast fails if this fragment is hosted anywhere
        // else.
        if (v.getId() == R.id.iv_back) {
            ((ContainerDialog) getParentFragment()).goBack();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(PkDetailViewModel.class);
        // The first load starts here, while pull-to-refresh later calls reload.
        viewModel.refresh();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.livepk_record_df, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        // The record list is handled the same way as in the contribution dialog. hasData is true
        // only for a non-empty list, the spinners stop, the adapter is built once and later
        // emissions only signal a change.
        viewModel.getRecords().observe(this, infos -> {
            binding.setHasData(infos != null && infos.size() > 0);
            binding.listView.setLoading(false);
            binding.refreshLayout.setRefreshing(false);

            if (adapter == null) {
                adapter = new PkRecordAdapter(infos);
                binding.listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.getDetail().observe(this, input -> {

            // Each cell puts the value, coloured and at size 15, on the first line and a plain
            // label on the second.
            SpanUtils.with(binding.totalCountText)
                    .append(input.getTotalCount() + "\n")
                    .setForegroundColor(Color.parseColor("#FFEB4C1D"))
                    .setFontSize(15, true)
                    .append("总次数")
                    .create();

            SpanUtils
                    .with(binding.winCountText)
                    .append(input.getWinCount() + "\n")
                    .setForegroundColor(Color.parseColor("#FFF36700"))
                    .setFontSize(15, true)
                    .append("获胜次数")
                    .create();

            // The rate gets a percent sign, so a win percentage of 62 is shown as "62%" above its
            // label.
            SpanUtils
                    .with(binding.winRateText)
                    .append(input.getWinPercentage() + "%\n")
                    .setForegroundColor(Color.parseColor("#FF00A478"))
                    .setFontSize(15, true)
                    .append("胜率")
                    .create();

            // The integral value goes through StringUtils.formatNum with 0 as its second argument
            // before it is shown.
            SpanUtils
                    .with(binding.integralText)
                    .append(StringUtils.formatNum(input.getIntegral(),0) + "\n")
                    .setForegroundColor(Color.parseColor("#FF0D9AC3"))
                    .setFontSize(15, true)
                    .append("积分收益")
                    .create();
        });

        // Pull-to-refresh calls reload, and reaching the list end calls loadMore.
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.reload());
        binding.listView.setOnLoadMoreListener(() -> viewModel.loadMore());
    }
}
