/*
 * Registration step where the user picks a sex and a birthday, which are stored in the
 * activity-scoped LoginViewModel shared with the other steps. Next is enabled only once both are
 * chosen, in either order. Tapping Next moves the view model's login state to 5.
 */
package com.solvotix.lovebirds.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import cn.qqtheme.framework.picker.DatePicker;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.lovebirds.viewmodel.LoginViewModel;
import com.solvotix.lovebirds.component.df.BirthdayPicker;
import com.solvotix.lovebirds.databinding.GenderBaseBinding;
import com.yuntun.huayuanvideochat.R;

import java.util.Calendar;
import java.util.Locale;

public class GenderSelectionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Taken from the activity in onCreate, so values set here stay visible to the other
     * registration fragments.
     */
    private LoginViewModel viewModel;
    private GenderBaseBinding binding;

    /**
     * Preselects the date parsed from the birthday text and falls back part by part. An empty text
     * keeps 18 years back, the current month and today. A text with only a year and a month keeps
     * those two and takes today's day of month.
     */
    private void showBirthdayPicker(String birthday) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR) - 18;
        int month = now.get(Calendar.MONTH) + 1;

        int day;
        try {

            //提取日期
            String[] split = birthday.split("-");

            year = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]);
            day = Integer.valueOf(split[2]);
        } catch (Exception e) {
            day = now.get(Calendar.DAY_OF_MONTH);
        }

        BirthdayPicker picker = new BirthdayPicker(requireActivity());
        picker.setSelectedItem(year, month, day);
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year1, month1, day1) -> {

            //2017-7-1
            String result = String.format(Locale.getDefault(), "%s-%s-%s", year1, month1, day1);

            viewModel.setBirthday(result);
            binding.tvBirthday.setText(result);
            // -1 means no sex has been chosen yet, so a birthday alone does not enable Next.
            if (viewModel.getSex() != -1) {
                binding.btNext.setEnabled(true);
            }
            KeyboardUtils.hideSoftInput(activity);

        });
        picker.show();
    }

    private void goToNextStep() {
        // Advancing only sets the login state; this fragment does no navigation itself.
        viewModel.setLoginState(5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_male:
                viewModel.setSex(1);
                binding.setSex(1);
                // Next is enabled only if a birthday has already been picked.
                if (!TextUtils.isEmpty(viewModel.getBirthday())) {
                    binding.btNext.setEnabled(true);
                }
                break;
            case R.id.tv_female:
                viewModel.setSex(0);
                // The view model and the binding use different codes: male is 1 in both, but
                // female is 0 in the view model and 2 in the binding.
                binding.setSex(2);
                if (!TextUtils.isEmpty(viewModel.getBirthday())) {
                    binding.btNext.setEnabled(true);
                }
                break;
            case R.id.tv_birthday:

                showBirthdayPicker(binding.tvBirthday.getText().toString());
                break;
            case com.solvotix.logger.R.id.iv_back:
                requireActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.bt_next:
                goToNextStep();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paints the host window's decor view white as soon as the fragment is created.
        requireActivity().getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        viewModel = ViewModelProviders.of(this.requireActivity()).get(LoginViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gender_selection_fragment, container, false);
        binding.setClick(this);
        // noinspection deprecation
        binding.tvTip.setText(Html.fromHtml(getString(R.string.gender_tip)));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pads the root by the status bar height so the content starts below the bar.
        addTopPadding(view, BarUtils.getStatusBarHeight());
    }
}
