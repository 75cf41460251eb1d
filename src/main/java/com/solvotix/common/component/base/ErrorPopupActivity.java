/*
 * Fragment that searches users by nickname and lists the matches. The search button or the
 * keyboard's search action posts the query; the response replaces the contents of one list shared
 * with the RecyclerView adapter. Tapping a result opens the user center screen for that user.
 * Typing toggles a clear icon. The list and adapter are created once and reused if the view is
 * recreated, and the request is bound to the fragment's lifecycle through RxLife.
 */
package com.solvotix.common.component.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.entity.SearchUserInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.utils.ToastUtils2;
import com.example.album.ImageLoader;
import com.example.component_common.R;
import com.example.component_common.binding.AvatarBaseBinding;
import com.example.component_common.binding.SearchBaseBinding;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 搜索页面
 */
public class ErrorPopupActivity extends BaseFragment implements TextWatcher,
        View.OnClickListener, OnItemClickListener<SearchUserInfo> {

    private SearchBaseBinding binding;
    private SearchUserAdapter adapter;
    /**
     * Same instance the adapter holds; it is mutated in place, never reassigned.
     */
    private ArrayList<SearchUserInfo> users;

    /**
     * Posts the nickname as the "content" form field. A successful response replaces all current
     * results, and any error shows a fixed "user does not exist" message.
     */
    private void searchUsers(String userNickName){
        RxHttp.postEncryptForm("/search/searchUserInfo")
                .add("content", userNickName)
                .asResponseList(SearchUserInfo.class)
                .as(RxLife.as(this))
                .subscribe(users -> {
                    // The loading flag becomes true only when at least one user came back; an
                    // empty or null list sets it false.
                    binding.setLoading(users != null && users.size() > 0);
                    // Clear-then-add keeps the adapter's list reference valid. Assigning a new
                    // list would leave the adapter showing stale data.
                    this.users.clear();
                    this.users.addAll(users);
                    adapter.notifyDataSetChanged();
                }, (OnError) errorInfo -> errorInfo.show("用户不存在"));

    }

    private void searchFromInput() {
        String userNickName = binding.etSearch.getText().toString();
        // Only a zero-length query is rejected with a toast. A whitespace-only query is still
        // sent.
        if (!TextUtils.isEmpty(userNickName)) {
            searchUsers(userNickName);
        } else {
            ToastUtils2.showCenteredShortToast("输入不能为空");
        }
    }

    @Override
    public void onClick(View view) {
        // Any clicked view other than back and clear, for example the search button, triggers a
        // search.
        int id = view.getId();
        if (id == R.id.img_setting_back) {
            activity.finish();
        } else if (id == R.id.iv_clear) {
            // Clearing the text also hides the clear icon directly instead of relying on
            // onTextChanged.
            binding.etSearch.setText("");
            binding.ivFilter.setVisibility(View.GONE);
        } else {
            searchFromInput();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_search, container, false);
        return binding.getRoot();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon shows whenever the field holds at least one character.
        if (s.length() > 0) {
            binding.ivFilter.setVisibility(View.VISIBLE);
        } else {
            binding.ivFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        // Set true on each view creation until a search result updates it.
        binding.setLoading(true);
        binding.etSearch.addTextChangedListener(this);
        // Null only on the first view creation. Later recreations keep the old list and adapter,
        // so earlier results stay visible.
        if (users == null) {
            users = new ArrayList<>();
            adapter = new SearchUserAdapter(users);
            adapter.setOnItemClickListener(this);
        }
        // Attached on every view creation because each recreation brings a new RecyclerView.
        binding.rvResult.setAdapter(adapter);
        if (getActivity() != null) {
            if (getActivity().getWindow() != null) {
                // Forces the soft keyboard open and focuses the search field when the page
                // appears.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                binding.etSearch.requestFocus();
            }
        }
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; other actions return false and keep
            // their default behavior.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFromInput();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, SearchUserInfo searchUserInfo, int position) {
        // The target activity class is looked up by name through ObjectInject. The selected user's
        // id is passed as "toUserId".
        Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("UserCenterActivity"));
        intent.putExtra("toUserId", searchUserInfo.getUserId());
        activity.startActivity(intent);
    }

    private class SearchUserAdapter extends BaseRecyclerAdapter<SearchUserInfo, AvatarBaseBinding> {

        SearchUserAdapter(List<SearchUserInfo> data) {
            super(data, R.layout.adapter_search_fragment);
        }

        @Override
        protected void onBindItem(@NonNull AvatarBaseBinding holder, SearchUserInfo item, int position) {
            // Each row shows the user's avatar, loaded from its picture URL, and the nickname.
            ImageLoader.load(item.getUserPic(), holder.civAvatar);
            holder.tvName.setText(item.getNickName());
        }
    }

}
