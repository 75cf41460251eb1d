/*
 * Report screen for the user set through setUserId. onViewCreated fetches the report categories
 * into the list the adapter shows. Tapping a row selects it and enables the confirm button.
 * bt_report posts the selected category's type id with the target user id, then toasts and
 * finishes the activity on success or shows the error. tv_standard opens the page from
 * WebIntentFactory.createBannerIntent.
 */
package com.solvotix.lovebirds.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.lovebirds.databinding.RecyclerWarnBinding;
import com.solvotix.lovebirds.entity.Report;
import com.solvotix.lovebirds.support.WebIntentFactory;
import com.solvotix.lovebirds.adapter.ReportAdapter;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ReportFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerWarnBinding binding;
    private ReportAdapter reportAdapter;
    /**
     * The adapter is built over this same list, so filling it and calling notifyDataSetChanged is
     * how categories appear.
     */
    private List<Report> reports = new ArrayList<>();
    /**
     * Stays 0 until setUserId is called.
     */
    private long userId;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_standard:
                Intent intent = WebIntentFactory.createBannerIntent(getContext());
                startActivity(intent);
                break;
            case R.id.bt_report:
                // The adapter's selected position indexes straight into reports to find the chosen
                // category.
                int typeId = reports.get(reportAdapter.getSelectedPosition()).getTypeId();
                RxHttp.postEncryptForm("/userReport/subInfo")
                        .add("toUserid", userId)
                        .add("typeIds", typeId)
                        .asResponse(String.class)
                        .as(RxLife.asOnMain(this))
                        .subscribe(response -> {
                            // On success the host activity closes; failures show their message.
                            ToastUtils.showShort("举报成功");
                            requireActivity().finish();
                        }, (OnError) error -> error.show());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.report_fragment, container, false);
        binding.setClick(this);
        // The string resource holds HTML markup, rendered here as styled text.
        binding.actionText.setText(Html.fromHtml(getString(R.string.midao_standard)));
        reportAdapter = new ReportAdapter(reports);
        binding.recyclerView.setAdapter(reportAdapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each tap enables the button, stores the position and redraws the whole list so the old
        // highlight clears.
        reportAdapter.setOnItemClickListener((adapter1, view1, data, position) -> {
            binding.confirmButton.setEnabled(true);
            reportAdapter.setSelectedPosition(position);
            reportAdapter.notifyDataSetChanged();
        });

        RxHttp.postEncryptForm("/userReport/jubaolist").asResponseList(Report.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    // Results are appended to reports, not replacing what it holds.
                    reports.addAll(data);
                    reportAdapter.notifyDataSetChanged();
                }, ReportInfoLoadErrorHandler.INSTANCE);
    }
}
