/*
 * Shows the message home screen: the contact list from the shared ContactListManager, a
 * system-notice row with its unread count and time, an optional ad banner, and a delete dialog
 * with bulk actions. onCreate fetches the manager and reads a locked contact id from config.
 * onViewCreated binds LiveData observers that build or refresh the adapter and the notice row,
 * then starts the banner request. Touch-down points from the root layout are stored so long-press
 * popups open at the finger. Edit mode is switched on by the dialog's choose-delete action and off
 * by tv_cancel, and every deletion is handed to the manager.
 */
package com.solvotix.message.component;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.ErrorPopupActivity;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.base.adapter.OnItemLongClickListener;
import com.solvotix.common.component.base.listener.OnViewClickListener;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.entity.Banner;
import com.solvotix.common.component.popup.ListPopup;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.setting.MessageSettings;
import com.solvotix.common.component.util.BannerRadiusImageLoader;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.message.R;
import com.solvotix.message.adapter.ContactListAdapter;
import com.solvotix.message.binding.MessageHomeBinding;
import com.solvotix.message.dialog.DeleteDialog;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.message.view.PointConstraintLayout;
import com.rxjava.rxlife.RxLife;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * <pre>
 *  界面处理聊天列表
 *
 * </pre>
 */
public class ChatListFragment extends BaseFragment implements OnItemClickListener<ContactPersonInfoBean>,
        OnItemLongClickListener<ContactPersonInfoBean>, View.OnClickListener,
        OnViewClickListener<Object>, OnItemChildClickListener<ContactPersonInfoBean>, OnBannerListener {
    private MessageHomeBinding binding;
    private ContactListManager viewModel;
    private ContactListAdapter adapter;
    /**
     * Contact id read from global config. Rows with this id ignore long presses and avatar taps.
     * It stays 0 when the config value is empty, and Integer.parseInt throws NumberFormatException
     * on a non-numeric value.
     */
    private int lockedContactId;
    /**
     * Last touch-down position on the root layout. The listener in onViewCreated writes it before
     * a long press fires, and popups open at this point.
     */
    private Point touchPoint = new Point();
    /**
     * Banner currently playing, kept so OnBannerClick can map a page index to its link; null until
     * a banner loads.
     */
    private Banner banner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FxLog.printLogD("MaleMatch", "ChatListFragment onCreate");
        viewModel = ChatSessionHolder.getInstance().getContactList();
        String configValue = JavaGlobalConfig.getInstance().getConfig("m1031");
        if (!TextUtils.isEmpty(configValue)) {
            lockedContactId = Integer.parseInt(configValue);
        }
        // Without a contact list there is nothing to show, so the host activity is closed. The
        // view setup in onViewCreated is skipped in that case.
        if (viewModel == null) {
            activity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FxLog.printLogD("MaleMatch", "ChatListFragment onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.chat_list_fragment, container, false);
        // The observer is bound to this fragment. True hides the prompt container, false shows it,
        // and null is ignored; tv_open_notice sets the value to true.
        MessageSettings.getInstance().getPrivateChatAudioTipLive().observe(this, aBoolean -> {
            if (aBoolean == null) return;
            int visibility = aBoolean ? View.GONE : View.VISIBLE;
            binding.container.setVisibility(visibility);
        });

        binding.setClick(this);
        return binding.getRoot();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // titleText is only made visible by entering edit mode (bt_choice_delete), so when the
        // fragment comes back into view while it shows, its click is replayed.
        if (!hidden && binding.titleText.getVisibility() == View.VISIBLE) binding.titleText.callOnClick();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FxLog.printLogD("MaleMatch", "ChatListFragment onViewCreated");
        if (viewModel == null) return;
        binding.pointLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setHasFixedSize(true);
        // Only a PointConstraintLayout root reports touch-down points; with any other root,
        // touchPoint stays at (0, 0).
        if (view instanceof PointConstraintLayout) {
            ((PointConstraintLayout) view).setOnDownPointListener((x, y) -> {
                touchPoint.x = (int) x;
                touchPoint.y = (int) y;
            });
        }
        // Seeds the notice row's badge before the system-message LiveData emits.
        binding.chatListOtherItem.setCount(viewModel.getSystemUnreadCount());
        // Observed with the activity as lifecycle owner. The first emission builds the adapter
        // around that list and wires its three click listeners. Later emissions don't pass the new
        // value in: they re-attach the adapter if the RecyclerView no longer holds it, for example
        // after the view is rebuilt, and then call notifyDataSetChanged.
        viewModel.getContactsLiveData().observe(activity, value -> {
            if (adapter == null) {
                adapter = new ContactListAdapter(value);
                adapter.setOnItemClickListener(ChatListFragment.this);
                adapter.setOnItemChildClick(ChatListFragment.this);
                adapter.setOnItemLongClickListener(ChatListFragment.this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                if (binding.recyclerView.getAdapter() != adapter) binding.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
        // 系统邮件信息
        viewModel.getSystemMsgLiveData().observe(activity, systemMsgInfoBean -> {
            // Each system message refreshes the badge from the model's unread count and shows that
            // message's receive time.
            binding.chatListOtherItem.setCount(viewModel.getSystemUnreadCount());
            binding.chatListOtherItem.timeText.setText(
                    TimeHelper.getTimeString(systemMsgInfoBean.getReceiveTime(), false)
            );
        });
        setupNoticeClick();
        loadAdBanner();
    }

    /**
     * Requests the ad list, then picks a banner on the io scheduler in a nested chain. A failed
     * request goes to ChatListErrorHandler and so to onBannerError, while a failure in the picking
     * chain goes to the inner error lambda; both hide the banner. RxLife.asOnMain delivers results
     * on the main thread, tied to this fragment's lifecycle.
     */
    private void loadAdBanner() {
        RxHttp.postEncryptForm("/config/getAdInfoList")
                .asResponseList(Banner.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> Observable.just(list).subscribeOn(Schedulers.io())
                        .map(list1 -> {
                            // Takes the first entry whose type is 1; later entries are ignored.
                            for (Banner item : list1) {
                                if (item.getType() == 1) {
                                    return item;
                                }
                            }
                            // In RxJava 2 a null from map ends the chain with a
                            // NullPointerException. A list without a type-1 entry therefore
                            // reaches the inner error handler, and the banner is hidden.
                            return null;
                        })
                        .filter(item -> {
                            // A banner without pictures is also turned into an error rather than
                            // filtered out, so it takes the same hide path.
                            if (item.getPicinfo().size() == 0) throw new IllegalAccessException("size is 0");
                            return true;
                        })
                        .as(RxLife.asOnMain(this))
                        .subscribe(banner1 -> {
                            // When the channel matches this check, the banner is left as it is and
                            // no pictures are set.
                            if (ChannelConfigManager.getInstance().isChannelMatch("3004")) {
                                return;
                            }
                            if (banner1.getPicinfo().size() > 0) {
                                ChatListFragment.this.banner = banner1;
                                binding.banner.setVisibility(View.VISIBLE);
                                binding.banner.setIndicatorGravity(7);
                                // The banner's duration is multiplied by 1000, so a duration of 5
                                // gives a delay of 5000.
                                binding.banner.setDelayTime(banner1.getDuration() * 1000);
                                binding.banner.setImages(banner1.getPicinfo());
                                binding.banner.setImageLoader(new BannerRadiusImageLoader());
                                // Page clicks come back to OnBannerClick, which reads from the
                                // banner field set just above.
                                binding.banner.setOnBannerListener(this);
                                binding.banner.start();
                            } else {
                                binding.banner.setVisibility(View.GONE);
                            }
                        }, throwable -> binding.banner.setVisibility(View.GONE)), new ChatListErrorHandler(this));
    }

    /**
     * Tapping the notice row clears the unread state in the model and zeroes the badge at once. It
     * then opens SystemMsgFragment inside a FragmentStackActivity, which that fragment requires as
     * its host.
     */
    private void setupNoticeClick() {
        binding.chatListOtherItem.getRoot().setOnClickListener(v -> {
            viewModel.clearSystemUnread();
            binding.chatListOtherItem.setCount(0);
            FragmentStackActivity.startWithFunction(
                    activity, null, SystemMsgFragment.class.getName(), "通知",
                    R.drawable.notice_delete
            );
        });
    }

    @Override
    public void onItemLongClick(ViewGroup parent, View itemView, ContactPersonInfoBean data, final int position) {
        if (lockedContactId == data.getContactId()) return;
        // Highlights the pressed row; the dismiss listener restores the white background.
        itemView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        ListPopup listPopup = new ListPopup(requireActivity());
        listPopup.setOnDismissListener(() -> itemView.setBackgroundResource(R.drawable.bg_white));
        listPopup.setItems(new String[]{"置顶聊天", "删除该聊天"});
        listPopup.showAt(touchPoint);
        listPopup.setOnItemClickListener((view, position1) -> {
            switch (position1) {
                case 0:
                    // Pinning stamps the current time as the contact's top time and saves it; the
                    // save is subscribed to, but its result is not observed.
                    data.setTopTime(System.currentTimeMillis());
                    viewModel.saveContact(data).subscribe();
                    break;
                case 1:
                    // Deleting asks for confirmation first, and only OK calls deleteContact.
                    new AlertDialog.Builder(requireContext())
                            .setMessage("删除后，将清空该聊天的消息记录")
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> viewModel.deleteContact(data))
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
            }

        });
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ContactPersonInfoBean data, final int position) {
        ChatMessageActivity.start(activity, data.getUserInfo(), data);
    }

    /**
     * Called by ChatListErrorHandler when the ad request fails. Its throws clause is why that
     * handler rethrows instead of catching.
     */
    public void onBannerError(ErrorInfo e) throws Exception {
        binding.banner.setVisibility(View.GONE);
    }

    @Override
    public void OnBannerClick(int position) {
        // The size check drops page indexes that are out of range; for example, index 3 with three
        // pictures opens nothing.
        if (banner != null && banner.getPicinfo().size() > position) {
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("WebActivity"));
            intent.putExtra("url", banner.getPicinfo().get(position).getHrefurl());
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(View view, final int position, ContactPersonInfoBean data) {
        int id = view.getId();
        if (id == R.id.iv_head) {
            if (lockedContactId == data.getContactId()) return;
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("UserCenterActivity"));
            // The user id is read from the LiveData list at the tapped position, and comefrom
            // carries the fixed value 18.
            intent.putExtra("toUserId", viewModel.getContactsLiveData().getValue().get(position).getContactId());
            intent.putExtra("comefrom", 18);
            activity.startActivity(intent);
        } else if (id == R.id.cb) {
            // 选择删除不处理
        }
    }


    @Override
    public void onViewClick(View v, Object data) {
        int id = v.getId();
        if (id == R.id.bt_all_readed) {
            viewModel.markAllRead();
        } else if (id == R.id.bt_choice_delete) {
            // Enters edit mode. It hides the content text and avatar, shows the title and time
            // views, and switches the adapter to edit mode; tv_cancel in onClick reverses each
            // step.
            binding.contentText.setVisibility(View.INVISIBLE);
            binding.avatarImage.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.timeText.setVisibility(View.VISIBLE);
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.bt_delete_readed) {
            selectReadContacts();
        } else if (id == R.id.bt_all_delete) {
            // Copies the adapter's data, so removeContacts gets a separate list and not the
            // adapter's own.
            List<ContactPersonInfoBean> allContacts = new ArrayList<>();
            allContacts.addAll(adapter.getData());
            viewModel.removeContacts(allContacts);
        } else if (id == R.id.bt_cancel) {
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_open_notice) {
            // Setting the tip to true makes the observer from onCreateView hide the prompt
            // container.
            MessageSettings.getInstance().setPrivateChatAudioTip(true);
        } else if (id == R.id.iv_delete) {
            DeleteDialog.newInstance().setListener(this).show(requireActivity().getSupportFragmentManager());
        } else if (id == R.id.tv_cancel) {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.GONE);
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tv_delete) {
            // Fires the title's click before the checked rows are collected and removed.
            binding.titleText.callOnClick();
            selectCheckedContacts();
        } else if (id == R.id.tv_search) {
            FunctionActivity.start(activity, null, ErrorPopupActivity.class.getName());
        }
    }

    /**
     * Removes every contact with zero unread messages. Completable.complete() on the io scheduler
     * runs the scan and removeContacts off the main thread, and RxLife.as binds the subscription
     * to this fragment's lifecycle. An empty selection still reaches removeContacts.
     */
    private void selectReadContacts() {
        Completable.complete()
                .subscribeOn(Schedulers.io())
                .as(RxLife.as(this))
                .subscribe(() -> {
                    List<ContactPersonInfoBean> selectContacts = new ArrayList<>();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ContactPersonInfoBean bean = adapter.getData().get(i);
                        if (bean.getUnReadMessageNumber() == 0) selectContacts.add(bean);
                    }
                    viewModel.removeContacts(selectContacts);
                });
    }

    /**
     * Same pattern as selectReadContacts, but it picks the rows checked in edit mode.
     */
    private void selectCheckedContacts() {
        Completable.complete()
                .subscribeOn(Schedulers.io())
                .as(RxLife.as(this))
                .subscribe(() -> {
                    List<ContactPersonInfoBean> selectContacts = new ArrayList<>();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ContactPersonInfoBean bean = adapter.getData().get(i);
                        if (bean.isCheck()) selectContacts.add(bean);
                    }
                    viewModel.removeContacts(selectContacts);
                });
    }
}
