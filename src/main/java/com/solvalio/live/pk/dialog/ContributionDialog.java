/*
 * A centred dialog that shows the gift contribution ranking for one PK between the current user
 * and an opponent. launch packs the room ids, the opponent's picture and name, and the winner id
 * into the arguments. onCreate hands these to a PkContribRankViewModel and starts loading.
 * onViewCreated draws both sides with win, lose or draw icons and binds the ranking LiveData to a
 * list with pull-to-refresh and load-more. Each row can follow its user or open that user's
 * profile, and follow changes posted elsewhere are mirrored back into the rows.
 */
package com.solvalio.live.pk.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.R;
import com.solvalio.live.binding.LiveHostBoardBinding;
import com.solvalio.live.adapter.PkHostContributionAdapter;
import com.solvalio.live.pk.entity.PkContribRankInfo;
import com.solvalio.live.pk.viewmodel.PkContribRankViewModel;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.utils.ToastUtils2;
import com.example.album.ImageLoader;
import com.rxjava.rxlife.RxLife;

public class ContributionDialog extends BaseDialogFragment implements View.OnClickListener, OnItemChildClickListener<PkContribRankInfo> {
    LiveHostBoardBinding binding;
    /**
     * Created on the first ranking emission and reused after that.
     */
    BaseRecyclerAdapter<PkContribRankInfo, ? extends ViewDataBinding> adapter;
    PkContribRankViewModel viewModel;
    /**
     * Id of the PK winner; 0 means a draw. It is compared with the current user's id in
     * onViewCreated.
     */
    private long winId;
    private String toUserPic;
    private String toUserName;

    private void followUser(long userId) {
        // The request is tied to this dialog's lifecycle through RxLife. On success the cached
        // contact list is marked as followed and a success toast is shown. A failure goes to
        // FollowErrorHandler, which shows a fixed failure text.
        HttpCommonWrapper.addFollow(userId, 4).as(RxLife.as(this)).subscribe(o -> {
            ChatSessionHolder.getInstance().getContactList().updateFollow(userId, true);
            ToastUtils2.showShortToast("关注成功");
        }, FollowErrorHandler.instance);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back){
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is expected to be non-null here, as launch always sets a bundle. Missing
        // picture and name strings fall back to empty.
        long roomId = getArguments().getLong("roomId");
        long pkRoomId = getArguments().getLong("pkRoomId");
        toUserPic = getArguments().getString("toUserPic","");
        toUserName = getArguments().getString("toUserName","");
        winId = getArguments().getLong("winId");
        viewModel = ViewModelProviders.of(this).get(PkContribRankViewModel.class);
        // Rank type 0 is set together with both room ids before ensureLoaded, so the first load
        // uses them.
        viewModel.setRankType(0);
        viewModel.setRoomId(roomId);
        viewModel.setPkRoomId(pkRoomId);
        viewModel.ensureLoaded();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window == null) {
            return dialog;
        }
        // Dims the content behind the dialog to 60 percent.
        window.setDimAmount(0.6f);
        window.setWindowAnimations(com.example.component_common.R.style.actionsheetdialoganimation);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.livepk_host_contribiution_df, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fixed 283 by 388 dp window, centred on the screen.
        setWindowAttr(Gravity.CENTER, dp2px(283), dp2px(388), 0, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        // The left side shows the current user's picture and name; the right side shows the
        // opponent's.
        ImageLoader.load(User.get().getUserPic(),binding.avatarImage);
        ImageLoader.load(toUserPic,binding.headImage);
        binding.titleText.setText(User.get().getName());
        binding.countText.setText(toUserName);
        // If the winner is the current user, the left side gets the trophy and the right side the
        // broken heart. A winner id of 0 gives the two draw icons. Any other id is treated as the
        // opponent winning, so the icons are swapped.
        if(winId == User.get().getUserId()){
            binding.levelImage.setImageResource(R.drawable.icon_pk_trophy);
            binding.crownImage.setImageResource(R.drawable.icon_pk_heartbreak);
        }else if(winId == 0){
            binding.levelImage.setImageResource(R.drawable.icon_pk_draw_left);
            binding.crownImage.setImageResource(R.drawable.icon_pk_draw_right);
        }else {
            binding.levelImage.setImageResource(R.drawable.icon_pk_heartbreak);
            binding.crownImage.setImageResource(R.drawable.icon_pk_trophy);
        }
        viewModel.getRanks().observe(this, infos -> {
            // The flag is set true only for a non-empty list. Both loading spinners are stopped on
            // every emission.
            binding.setRefreshing(infos != null && infos.size() > 0);
            binding.listView.setLoading(false);
            binding.refreshLayout.setRefreshing(false);
            // Later lists are not handed to the adapter; only a change is signalled. Updates
            // therefore appear only if they land in the list the adapter was built with.
            if (adapter == null) {
                adapter = new PkHostContributionAdapter(infos);
                adapter.setOnItemChildClick(this);
                binding.listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        });
        // Pull-to-refresh and load-more both go to the view model, and the results come back
        // through the observer above.
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.refresh());
        binding.listView.setOnLoadMoreListener(() -> viewModel.loadMore());

        //同步列表中对应用户的关注状态
        Variable.liveFollowWho.observe(this, followWho -> {
            // Follow events that arrive before the first ranking list are ignored. The loop stops
            // at the first row whose user id matches.
            if(adapter != null){
                for(PkContribRankInfo info : adapter.getData()){
                    if(info.getUserId() == followWho.getUserId()){
                        info.setIsFocus(followWho.getIsfcous());
                        break;
                    }
                }
            }
        });

    }

    public static void launch(FragmentActivity act, long roomId, long pkRoomId, String toUserPic, String toUserName, long winId) {
        // With a null activity nothing is shown.
        if(act == null){return;}
        ContributionDialog dialog = new ContributionDialog();
        Bundle data = new Bundle();
        data.putLong("roomId",roomId);
        data.putLong("pkRoomId", pkRoomId);
        data.putString("toUserPic", toUserPic);
        data.putString("toUserName", toUserName);
        data.putLong("winId",winId);
        dialog.setArguments(data);
        dialog.show(act.getSupportFragmentManager());
    }

    @Override
    public void onItemChildClick(View v, int position, PkContribRankInfo data) {
        // The follow button follows the row's user. The avatar opens the activity class that
        // ObjectInject resolves under the given name, passing the row's user id as toUserId.
        if(v.getId() == R.id.tv_follow){
            followUser(data.getUserId());
        }else if(v.getId() == R.id.iv_head){
            Intent otherHomeIntent = new Intent(requireActivity(), ObjectInject.getInstance().getClass("UserCenterActivity"));
            otherHomeIntent.putExtra("toUserId", data.getUserId());
            requireActivity().startActivity(otherHomeIntent);
        }
    }
}
