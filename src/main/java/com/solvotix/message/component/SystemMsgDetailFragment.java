/*
 * Shows one system notice. newInstance stores the notice as a JSON string under "content", and
 * onCreate parses it back into SystemMsgInfoBean. onViewCreated fills the two text views and loads
 * the message body into the WebView as HTML. A fragment created without newInstance has no
 * arguments, and getArguments() is then null.
 */
package com.solvotix.message.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.message.R;
import com.solvotix.message.binding.WebContentBinding;

public class SystemMsgDetailFragment extends BaseFragment {
    private SystemMsgInfoBean systemMsg;
    private WebContentBinding binding;

    /**
     * body is a SystemMsgInfoBean serialized with GsonUtils, as SystemMsgFragment passes it.
     */
    public static SystemMsgDetailFragment newInstance(String body) {
        SystemMsgDetailFragment fragment = new SystemMsgDetailFragment();
        Bundle args = new Bundle();
        args.putString("content", body);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed from the arguments, so a recreated fragment gets its notice back from the
        // arguments the fragment keeps.
        systemMsg = GsonUtils.fromJson(getArguments().getString("content"), SystemMsgInfoBean.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.system_msg_des, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.timeText.setText(systemMsg.getMsgtitle());
        binding.titleText.setText(systemMsg.getUpdateTime());
        // loadDataWithBaseURL takes the HTML as is, so '#' and '%' need no encoding.
        binding.contentWebView.loadDataWithBaseURL(null, systemMsg.getMsgContent(), "text/html", "UTF-8", null);
    }
}
