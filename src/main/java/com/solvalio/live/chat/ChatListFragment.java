package com.solvalio.live.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvalio.live.R;
import com.solvalio.live.binding.LiveChatListBaseBinding;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.message.adapter.ContactListAdapter;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;

public class ChatListFragment extends BaseFragment implements OnItemClickListener<ContactPersonInfoBean>, OnItemChildClickListener<ContactPersonInfoBean> {

    private ContactListAdapter adapter;
    private LiveChatListBaseBinding binding;
    private ContactListManager viewModel;
    private int threshold;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FxLog.printLogD("MaleMatch", "ChatListFragment onCreate");

        viewModel = ChatSessionHolder.getInstance().getContactList();
        // Config "m1031" holds a contact id; when absent or empty, threshold stays 0.
        String m1031 = JavaGlobalConfig.getInstance().getConfig("m1031");
        if (!TextUtils.isEmpty(m1031)){
            // Throws NumberFormatException if the configured value is not an integer.
            threshold = Integer.parseInt(m1031);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FxLog.printLogD("MaleMatch", "ChatListFragment onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_chat_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FxLog.printLogD("MaleMatch", "ChatListFragment onViewCreated");
        binding.recyclerView.setHasFixedSize(true);
        binding.setLoading(true);

        viewModel.getUnreadCountLiveData().observe(this, aInt -> {
            // System messages are excluded from the badge; a negative difference is shown as 0.
            int count = aInt - viewModel.getSystemUnread();
            binding.setCount(count > 0 ? count : 0);
        });
        // Observed with the activity as owner, so updates keep arriving while the activity lives.
        viewModel.getContactsLiveData().observe(activity, contactList -> {
            // The adapter is built once around the first list; later emissions only trigger a full
            // refresh.
            if (adapter == null) {
                adapter = new ContactListAdapter(contactList);
                adapter.setOnItemClickListener(this);
                adapter.setOnItemChildClick(this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // Loading is set true when items exist, so this flag is passed as the non-empty state.
            binding.setLoading(adapter.getItemCount() > 0);
        });

        // Called after the observers are registered so the computed count reaches them.
        viewModel.computeUnread();
    }

    @Override
    public void onItemClick(ViewGroup group, View view, ContactPersonInfoBean item, int position) {
        // Clicks only act when this list is hosted inside a UserCardDialog.
        if (getParentFragment() != null && getParentFragment() instanceof UserCardDialog) {
            ((UserCardDialog) getParentFragment()).showUserCard(item.getUserInfo(), item);
        }
    }

    @Override
    public void onItemChildClick(View view, int position, ContactPersonInfoBean contactPersonInfoBean) {
        int viewId = view.getId();
        // Only the avatar view opens the user page; other child clicks are ignored.
        if (viewId == com.solvotix.message.R.id.iv_head) {
            /*配置m1031指定的联系人不跳转详情页*/
            if (threshold == contactPersonInfoBean.getContactId()) {
                // The configured contact never opens the profile page.
                return;
            }
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("UserCenterActivity"));
            // The id is read from the live list by position, not from the clicked item, so both
            // must match.
            intent.putExtra("toUserId", viewModel.getContactsLiveData().getValue().get(position).getContactId());
            // Source code 18 is passed to the user page as the entry point.
            intent.putExtra("comefrom", 18);
            activity.startActivity(intent);
        }
    }


}
