/*
 * Post-call rating screen. The user picks a star rating, which swaps in that rating's description
 * and label list, optionally selects up to three labels, types text and submits. Score configs are
 * loaded once in onViewCreated into scores, which is indexed by rating minus one. labels and
 * selectedLabels are changed in place, and the label adapter is refreshed after each change. The
 * host must be an EvaluateActivity, because both submit paths cast to it to show the invite
 * dialog.
 */
package com.solvotix.onetonechat.component;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.activity.EvaluateActivity;
import com.solvotix.onetonechat.component.adapter.EvaluateLabelAdapter;
import com.solvotix.onetonechat.component.viewmodel.VideoEvaluateViewModel;
import com.solvotix.onetonechat.core.entity.VideoScore;
import com.solvotix.onetonechat.databinding.EvaluateBaseBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class EvaluateFragment extends BaseFragment implements View.OnClickListener {

    private EvaluateBaseBinding binding;
    private VideoEvaluateViewModel viewModel;

    private List<VideoScore> scores = new ArrayList<>();
    private List<VideoScore.Label> labels = new ArrayList<>();

    private EvaluateLabelAdapter labelAdapter;

    private List<VideoScore.Label> selectedLabels = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelAdapter = new EvaluateLabelAdapter(labels);
        // Scoped to requireActivity(), so this fragment shares one VideoEvaluateViewModel with its
        // activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(VideoEvaluateViewModel.class);
        viewModel.loadHomeInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.evaluate_fragment, container, false);
        binding.setClick(this);

        binding.durationText.setText(getString(R.string.call_duration, TimeHelper.getTimeStrHaveHour(viewModel.getScoreLevel() * 1000)));
        binding.recyclerView.setAdapter(labelAdapter);
        // Toggle with a cap of three. A selected label is first dropped from selectedLabels and
        // then flipped off, so it is not re-added. An unselected label is flipped on, and while
        // three are already selected the oldest one (index 0) is removed and cleared. For example,
        // picking D with [A,B,C] selected leaves [B,C,D] and deselects A.
        labelAdapter.setOnItemClickListener((parent, view, label, position) -> {
            List<VideoScore.Label> selected = selectedLabels;
            if (label.isSelected()) {
                selected.remove(label);
            }

            label.setSelected(!label.isSelected());
            if (label.isSelected()) {
                while (selected.size() >= 3) {
                    selected.remove(0).setSelected(false);
                }
                selected.add(label);
            }
            updateSubmitState();
            labelAdapter.notifyDataSetChanged();
        });
        viewModel.getUserPicLiveData().observe(this, s -> binding.avatarView.setImage(s));
        binding.inputEdit.addTextChangedListener(new EvaluateInputWatcher(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);
        // A successful load appends to scores. A failed load leaves scores empty, so every rating
        // then takes the empty-description branch.
        RxHttp.postEncryptForm("/videoScores/getVideoScoresConfigs")
                .add("touserid", viewModel.getToUserId())
                .asResponseList(VideoScore.class)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(videoScores -> scores.addAll(videoScores), throwable -> {
                    // load errors are ignored
                });
    }

    /**
     * Each rating change clears the current label selection first, because those labels belong to
     * the previous score. The index is rating minus one, truncated: 3.0 selects scores[2], 2.5
     * selects scores[1], and 0 gives -1, which takes the else branch. nameText and inputEdit are
     * made visible only in the in-range branch.
     */
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        for (VideoScore.Label label : selectedLabels) {
            label.setSelected(false);
        }
        selectedLabels.clear();
        labels.clear();
        int position = (int) (rating - 1);
        VideoScore videoScore;
        if (position >= 0 && position < scores.size()) {
            videoScore = scores.get(position);
            binding.descText.setText(videoScore.getDesc());
            binding.nameText.setVisibility(View.VISIBLE);
            binding.inputEdit.setVisibility(View.VISIBLE);
            labels.addAll(videoScore.getLabels());
        } else {
            binding.descText.setText("");
        }
        labelAdapter.notifyDataSetChanged();
        updateSubmitState();
    }

    /**
     * nameText is enabled when the rating is above 2, at least one label is selected, or the input
     * is non-empty. For example, two stars with no labels and no text disables it.
     */
    final void updateSubmitState() {
        float score = binding.ratingBar.getRating();
        int labelCount = selectedLabels.size();
        String content = binding.inputEdit.getText().toString();
        binding.nameText.setEnabled(score > 2 || labelCount > 0 || !TextUtils.isEmpty(content));
    }

    /**
     * The score is the rating truncated to int. Label codes are joined with commas in selection
     * order: codes 4 and 7 give "4,7", and no labels give an empty string. Failures go to
     * EvaluateErrorHandler.
     */
    private void submitEvaluation() {
        int score = (int) binding.ratingBar.getRating();
        StringBuilder sb = new StringBuilder();
        Iterator<VideoScore.Label> iterator = selectedLabels.iterator();
        if (iterator.hasNext()) {
            sb.append(iterator.next().getCode());
        }
        while (iterator.hasNext()) {
            sb.append(",");
            sb.append(iterator.next().getCode());
        }
        String content = binding.inputEdit.getText().toString();

        viewModel.submitEvaluate(score, sb.toString(), content)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(o -> {
                    ToastUtils.showShort("评价成功");
                    ((EvaluateActivity) requireActivity()).showInviteDialog();
                }, EvaluateErrorHandler.instance);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_evaluate) {
            submitEvaluation();
        } else if (v.getId() == R.id.iv_close) {
            // doFinally opens the invite dialog whether submitSimpleEvaluate succeeds or fails.
            viewModel.submitSimpleEvaluate().doFinally(() -> {
                ((EvaluateActivity) requireActivity()).showInviteDialog();
            }).as(com.rxjava.rxlife.RxLife.as(this)).subscribe();
        }
    }
}
