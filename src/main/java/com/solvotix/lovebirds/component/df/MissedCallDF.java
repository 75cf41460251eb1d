/*
 * Asks the server for the count of missed video calls and, when it is above zero, shows a
 * non-cancelable banner at the top of the screen with that count. showMissedCall makes the request
 * and creates the dialog through newInstance, which stores the count in the arguments that
 * onCreateView reads back. Tapping the view button opens a page from WebIntentFactory; either
 * button closes the banner.
 */
package com.solvotix.lovebirds.component.df;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.lovebirds.databinding.MissedCallBinding;
import com.solvotix.lovebirds.support.WebIntentFactory;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class MissedCallDF extends BaseDialogFragment implements View.OnClickListener {
    private MissedCallBinding binding;

    public static void showMissedCall(FragmentActivity activity) {
        // optInt yields 0 when the response has no count, and the filter then drops it, so no
        // dialog appears; RxLife.asOnMain ties the subscription to the activity and delivers
        // results on the main thread.
        RxHttp.postEncryptForm("/videoChatCom/getVChatMissedCall")
                .asResponse(String.class)
                .map(s -> new JSONObject(s).optInt("count"))
                .filter(integer -> integer > 0)
                .as(RxLife.asOnMain(activity))
                .subscribe(integer -> newInstance(integer).show(activity.getSupportFragmentManager()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_view) {
            startActivity(WebIntentFactory.createBrandSkillIntent(getContext()));
            dismiss();
        } else if (id == com.solvotix.logger.R.id.iv_close) {
            dismiss();
        }
    }

    public static MissedCallDF newInstance(int count) {
        MissedCallDF fragment = new MissedCallDF();
        Bundle args = new Bundle();
        args.putInt("count", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.miss_call_df, container, false);
        binding.setClick(this);
        Bundle arguments = getArguments();
        int count = arguments.getInt("count");
        // The count is formatted into a string resource and the result is parsed as HTML, so the
        // resource may carry markup.
        binding.missCallText.setText(Html.fromHtml(getString(R.string.miss_call_text, count)));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width less 24dp, e.g. 1080px at density 3 gives 1080 - 72 = 1008px;
        // height is a fixed 86dp.
        setWindowAttr(Gravity.TOP, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24), SizeUtils.dp2px(86));
    }
}
