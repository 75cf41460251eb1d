/*
 * Lists system notices in a pull-to-refresh list with paging, hosted by a FragmentStackActivity.
 * onCreate creates the view model and the list and registers with the host for its function
 * button, whose click offers to clear everything; onDestroy unregisters. onViewCreated attaches
 * one LiveData observer that either replaces the list after a pull or appends a page, builds the
 * adapter on the first data, then starts a load. Taps on type-1 notices push a detail page, long
 * presses offer deletion, and links in notices are routed by onClick(String).
 */
package com.solvotix.message.component;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.entity.BindInfo;
import com.solvotix.common.component.entity.RoutStrategy;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.popup.ListPopup;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.OnUrlClickListener;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.message.R;
import com.solvotix.message.adapter.SystemMsgAdapter;
import com.solvotix.message.binding.RefreshListBinding;
import com.solvotix.message.viewmodel.SystemMessageViewModel;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class SystemMsgFragment extends BaseFragment implements FragmentStackActivity.OnFunctionClickListener,
        SystemMsgAdapter.OnItemChildLongClickListener, OnUrlClickListener {
    private FragmentStackActivity stackActivity;
    /**
     * These fields are package-visible so ClearNotificationsListener can update them.
     */
    RefreshListBinding binding;
    SystemMessageViewModel viewModel;
    List<SystemMsgInfoBean> messages;
    SystemMsgAdapter adapter;

    /**
     * Last touch-down point, used to place the delete popup.
     */
    private Point touchPoint = new Point();

    @Override
    public void onClick() {
        // With nothing to clear, a toast is shown instead of the dialog.
        if (messages.size() == 0) {
            ToastUtils2.showShortToast("没有消息可以清除");
            return;
        }
        DialogBuilder.newInstance(2)
                .setContent("确定清空全部通知?")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setOnButtonClickListener(new ClearNotificationsListener(this))
                .show(activity.getSupportFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(SystemMessageViewModel.class);
        messages = new ArrayList<>();
        // The host must be a FragmentStackActivity; any other host fails this cast.
        stackActivity = (FragmentStackActivity) getActivity();
        // Paired with the unregister in onDestroy.
        stackActivity.registerOnFunctionClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.system_msg_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rebuilt view gets a new adapter, and its reload in onViewCreated fills the list again.
        adapter = null;
        messages.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stackActivity.unRegisterOnFunctionClickListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the first load; the observer then sets it from whether any messages are
        // shown.
        binding.setRefreshing(true);
        binding.pointLayout.setOnDownPointListener((x, y) -> {
            touchPoint.x = (int) x;
            touchPoint.y = (int) y;
        });
        // One observer for the fragment's life: a rebuilt view (back from a detail page) keeps it.
        if (!viewModel.getMessages().hasObservers()) viewModel.getMessages().observe(this, systemMsgInfoBeans -> {
            int size = 0;
            // A pull-to-refresh reload replaces the list, and any other emission is a page
            // appended after the current size. Example: 20 are shown and a page of 10 arrives, so
            // size is 20, the list grows to 30 and rows 20 to 29 are reported inserted.
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
                messages.clear();
            } else {
                size = messages.size();
            }
            messages.addAll(systemMsgInfoBeans);
            binding.setRefreshing(messages.size() > 0);
            // The first data builds the adapter. After a refresh, or when nothing was shown, size
            // is 0 and the whole list is redrawn.
            if (adapter == null) {
                adapter = new SystemMsgAdapter(this, messages);
                adapter.setOnItemChildLongClickListener(SystemMsgFragment.this);
                adapter.setOnItemChildClickListener((v, item, position) -> {
                    // Only notices of type 1 open a detail page, which receives the notice as
                    // JSON.
                    if (item.getMsgType() == 1) {
                        stackActivity.addFragment(
                                SystemMsgDetailFragment.newInstance(GsonUtils.toJson(item)), "返回"
                        );
                    }
                });
                binding.recyclerView.setAdapter(adapter);
            } else if (size > 0) {
                adapter.notifyItemRangeInserted(size, systemMsgInfoBeans.size());
            } else {
                adapter.notifyDataSetChanged();
            }
        });
        // 设置刷新数据
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.restart());
        // Reaching the end asks the model for more, and the page comes back through the observer
        // above as an append.
        binding.recyclerView.setOnLoadMoreListener(() -> {
            viewModel.loadMore();
            return false;
        });
        // Called after the observer is attached, so the first result reaches it.
        viewModel.refresh();
    }


    /**
     * Routes links tapped in notices by prefix. The waiting and live-start links post navigation
     * events on the EventBus, the first only for girl users. The edit-profile link fetches bind
     * info before opening the editor, and the invite link opens the user's inviter rewards link.
     * Any other URL opens in WebActivity.
     */
    @Override
    public void onClick(String url) {
        FxLog.printLogD("URL-click", url);
        if (url.startsWith("lovebirds://innerToWaiting")) {
            if (User.get().isGirl()) {
                EventBus.getDefault().post(new RoutStrategy("midao:", "mainfragment/switchtab/", "sitwaiting"));
            }
        } else if (url.startsWith("lovebirds://innerToStartLive")) {
            EventBus.getDefault().post(new RoutStrategy("midao:", "mainfragment/switchtab/", "liverank/liveStart"));
        } else if (url.startsWith("lovebirds://innerToEditProfile")) {
            // On success the bind info is passed to the editor; a failure shows this message
            // through ErrorInfo.
            RxHttp.postEncryptForm("/userEdit/getUserBindInfo").asResponse(BindInfo.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(bindInfo -> {
                        Intent intent = new Intent(getContext(), ObjectInject.getInstance().getClass("EditProfileActivity"));
                        intent.putExtra("bindInfo", bindInfo);
                        startActivity(intent);
                    }, (OnError) info -> info.show("获取信息失败,请稍后再试"));
        } else if (url.startsWith("lovebirds://innerToInviteAlert")) {
            Intent intent = new Intent(getContext(), ObjectInject.getInstance().getClass("WebActivity"));
            intent.putExtra("url", User.get().getInviterRewardsLink());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ObjectInject.getInstance().getClass("WebActivity"));
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onItemChildLongClick(View view, SystemMsgInfoBean data, final int position) {
        ListPopup listPopup = new ListPopup(requireActivity());
        listPopup.setItems(new String[]{"删除"});
        // Anchored at the last touch-down point recorded by the layout listener.
        listPopup.showAt(touchPoint);
        // The "delete" action deletes the notice from the table (by its receive time), and the row is
        // dropped from the list when that completes.
        listPopup.setOnItemClickListener((view1, position1) -> viewModel.deleteMessage(data)
                .as(RxLife.asOnMain(this))
                .subscribe(integer -> {
                    // Removes the row at the position captured at long-press time, then sets the
                    // refreshing flag from whether any messages remain.
                    messages.remove(position);
                    adapter.notifyDataSetChanged();
                    binding.setRefreshing(messages.size() > 0);
                    ToastUtils2.showShortToast("删除成功");
                }));
    }
}
