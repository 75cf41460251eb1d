/*
 * Bottom-sheet profile card for a user in a live room, opened with only the target id and a role
 * code. onCreate fills in the rest from the activity's RoomViewModel, adding the room id and, when
 * absent, the room owner's id as hostId to the same argument Bundle. loadUserInfo later adds
 * isToAdmin and isTobaned and may lower userType. The more button passes that Bundle unchanged to
 * ReportDialog or MoreOperatDialog, so those dialogs see whatever the card has stored so far. The
 * card's views are filled by one user-info request started in onViewCreated, and follow and
 * mention ignore clicks until it has loaded.
 */
package com.solvalio.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.base.chatboard.LiveChatInputDialog;
import com.solvalio.live.binding.UserCardBinding;
import com.solvalio.live.contribution.ContributionFragment;
import com.solvalio.live.entity.RoomInfo;
import com.solvalio.live.room.RoomViewModel;
import com.bumptech.glide.request.RequestOptions;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.StringUtils;
import com.solvotix.database.dao.ContactPersonDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.utils.SpanUtils;
import com.solvotix.utils.ToastUtils2;
import com.example.album.ImageLoader;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class UserCardDialog extends BaseDialogFragment implements View.OnClickListener {
    UserCardBinding binding;
    /**
     * Scoped to the hosting activity, so the card reads the same room id and room info as the room
     * screen.
     */
    private RoomViewModel viewModel;
    /**
     * hostId decides whether the badge, level and avatar frame are shown for the target.
     */
    private long toUserId, hostId;
    /**
     * The fragment's own argument Bundle, edited in place so that later dialogs inherit the added
     * keys.
     */
    private Bundle arguments;
    /**
     * Role code; 3 selects the report-only path, and loadUserInfo may change it to 2.
     */
    private int userType;

    public UserCardDialog() {
    }

    /**
     * Only toUserId and userType are set here, so onCreate always takes the hostId fallback for
     * cards opened this way.
     */
    public static void showDialog(FragmentActivity fa, long toUserId, int userType) {
        if (fa == null) return;
        UserCardDialog dialog = new UserCardDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("toUserId", toUserId);
        bundle.putInt("userType", userType);
        dialog.setArguments(bundle);
        dialog.show(fa.getSupportFragmentManager());
    }

    /**
     * On success the user is marked as followed in the room info (when the user is the room
     * owner), in the bound user info and in the chat contact list, and the follow button is
     * disabled so it cannot be sent twice.
     */
    private void followUser(long userId) {
        HttpCommonWrapper.addFollow(userId,4).as(RxLife.as(this))
                .subscribe(s -> {
                    // Assumes the room info LiveData already holds a value when the response
                    // arrives.
                    RoomInfo roomInfo = viewModel.getRoomInfo().getValue();
                    if (userId == roomInfo.getUserId())
                        roomInfo.setIsFocus(1);
                    binding.getUserInfo().setIsFocus(1);
                    binding.ageText.setText("已关注");
                    binding.ageText.setEnabled(false);
                    ChatSessionHolder.getInstance().getContactList().setFollow(userId,true);
                    ToastUtils2.showShortToast("关注成功");
                }, (OnError) error -> error.show("关注失败"));
    }

    /**
     * Any error dismisses the card instead of leaving it half filled.
     */
    @SuppressLint("SetTextI18n")
    private void loadUserInfo(long userId) {
        LiveHttpWrapper.liveUserInfo(viewModel.getRoomId(), userId)
                .as(RxLife.as(this))
                .subscribe(s -> {
                    // The animation plays only for role 3 when the signed-in user is not the host,
                    // the target is not the host, and the response's isActive is 4.
                    if (userType == 3
                            && hostId != User.get().getUserId() && hostId != userId && s.getIsActive() == 4) {
                        binding.animationView.setVisibility(View.VISIBLE);
                        binding.animationView.playAnimation();
                    }

                    // Example: userType 3, isAdmin 1, isToAdmin 0 and a target who is not the room
                    // owner gives userType 2, so the more button then opens MoreOperatDialog
                    // instead of ReportDialog.
                    if (userType == 3 && s.getIsAdmin() == 1
                            && s.getIsToAdmin() != 1 && userId != viewModel.getRoomInfo().getValue().getUserId()) {
                        userType = 2;
                        arguments.putInt("userType", userType);
                    }
                    //刷新用户角色
                    arguments.putInt("isToAdmin", s.getIsToAdmin());
                    arguments.putInt("isTobaned", s.getIsTobaned());
                    binding.setPosition(userType);
                    binding.setUserInfo(s);

                    // The default avatar is used both when loading fails and when the URL is null;
                    // the same circular options are reused for the frame.
                    RequestOptions option = new RequestOptions().error(R.drawable.icon_default_headportraits)
                            .fallback(R.drawable.icon_default_headportraits)
                            .circleCrop();
                    ImageLoader.load(s.getUserPic(), binding.avatarImage, option);

                    // For the host, the frame view becomes visible even when there is no frame
                    // URL; an image is loaded into it only when the URL is non-empty.
                    if (userId == hostId) {
                        binding.badgeImage.setVisibility(View.VISIBLE);
                        binding.levelImage.setVisibility(View.VISIBLE);
                        binding.avatarFrame.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(s.getMonthUserPic()))
                            ImageLoader.load(s.getMonthUserPic(), binding.avatarFrame, option);
                    }

                    // GONE rather than INVISIBLE, so an empty location takes no space.
                    if (TextUtils.isEmpty(s.getLocation())) {
                        binding.subtitleText.setVisibility(View.GONE);
                    } else {
                        binding.subtitleText.setVisibility(View.VISIBLE);
                        binding.subtitleText.setText(s.getLocation());
                    }

                    // Each stat cell is the number formatted by StringUtils.formatNum with 2, a
                    // newline and a label; the view names do not match their content: distanceText
                    // holds fans, cityText following, signatureText gifts received and rankText
                    // gifts sent.
                    SpanUtils.with(binding.distanceText)
                            .append(StringUtils.formatNum(s.getFans(), 2) + "\n")
                            .append("粉丝")
                            .setForegroundColor(Color.parseColor("#FF999999"))
                            .setFontSize(12, true)
                            .create();

                    SpanUtils.with(binding.cityText)
                            .append(StringUtils.formatNum(s.getFocus(), 2) + "\n")
                            .append("关注")
                            .setForegroundColor(Color.parseColor("#FF999999"))
                            .setFontSize(12, true)
                            .create();

                    SpanUtils.with(binding.signatureText)
                            .append(StringUtils.formatNum(s.getGift_integral(), 2) + "\n")
                            .append("收礼")
                            .setForegroundColor(Color.parseColor("#FF999999"))
                            .setFontSize(12, true)
                            .create();

                    SpanUtils.with(binding.rankText)
                            .append(StringUtils.formatNum(s.getGift_energy(), 2) + "\n")
                            .append("送礼")
                            .setForegroundColor(Color.parseColor("#FF999999"))
                            .setFontSize(12, true)
                            .create();

                }, e -> dismiss());
    }

    /**
     * Fetches the target's home info, then the local contact record for the returned id, and opens
     * the chat module's UserCardDialog, a different class with the same simple name, with the
     * first match or null. This card is dismissed only after both steps succeed; a database error
     * is ignored and leaves the card open.
     */
    private void openChat(long userId) {

        RxHttp.postEncryptForm("/userHome/getViewHomeInfo")
                .add("touserid", userId)
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(info -> {
                    // The cast assumes this registry key maps to a ContactPersonDbManager.
                    ContactPersonDbManager dbHelper = (ContactPersonDbManager) DbManagerRegistry.getManager("contact_persion");
                    dbHelper.queryContactById(info.getUserId()).as(RxLife.asOnMain(this))
                            .subscribe(contacts -> {
                                com.solvalio.live.chat.UserCardDialog.showWithUser(requireActivity(), info,
                                        contacts.size() > 0 ? contacts.get(0) : null);
                                dismissAllowingStateLoss();
                            }, e -> { });

                }, (OnError) error -> error.show("加载失败"));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_head) {
            // The activity class is resolved by name through ObjectInject and receives both ids.
            Intent intent1 = new Intent(requireActivity(), ObjectInject.getInstance().getClass("UserCenterActivity"));
            intent1.putExtra("hostId", hostId);
            intent1.putExtra("toUserId", toUserId);
            requireActivity().startActivity(intent1);
            dismiss();
        } else if (id == R.id.tv_follow) {//关注
            if (binding.getUserInfo() == null) return;
            // Follows the id from the loaded info rather than toUserId.
            followUser(binding.getUserInfo().getUserid());
        } else if (id == R.id.tv_q) {//@
            // Like tv_follow, does nothing until loadUserInfo has set the user info.
            if (binding.getUserInfo() == null) return;
            // Opens the room's chat input prefilled with an @mention of the name followed by a
            // space.
            LiveChatInputDialog.showInput(viewModel.getRoomId(), binding.getUserInfo().getName(), "@" + binding.getUserInfo().getName() + " ", requireActivity());
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_im) {
            // Uses toUserId directly, so unlike follow it works before the profile has loaded.
            openChat(toUserId);
        } else if (id == R.id.iv_more) {

                // Role 3 can only report, and other roles get the moderation sheet; both read this
                // card's Bundle, which holds isToAdmin and isTobaned only after loadUserInfo has
                // succeeded.
                if (userType == 3) {
                    ReportDialog.showDialog(requireActivity(), arguments);
                } else {
                    MoreOperatDialog.showDialog(requireActivity(), arguments);
                }
                dismiss();
        } else if (id == R.id.lot_live) {
            // Joins the room of the loaded user with the arguments 5 and false; the card stays
            // open.
            LiveHttpWrapper.joinRoom(binding.getUserInfo().getUserid(),5,false);
        } else if (id == R.id.iv_head_first) {
            // A fresh Bundle carrying the target and two tab indexes opens ContributionFragment
            // inside FunctionActivity without closing the card.
            Bundle argument = new Bundle();
            argument.putLong("toUserId", toUserId);
            argument.putInt("currentIndex", 1);
            argument.putInt("secondCurrentIndex", 2);
            FunctionActivity.start(getActivity(), argument, ContributionFragment.class.getName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).get(RoomViewModel.class);
        arguments = getArguments();
        // Written into the shared Bundle so that dialogs opened from this card can read roomId.
        arguments.putLong("roomId",viewModel.getRoomId());
        hostId = arguments.getLong("hostId");
        // A value of 0 means no hostId was passed; the room owner's id is used instead and stored
        // back into the Bundle.
        if (hostId == 0) {
            hostId = viewModel.getRoomInfo().getValue().getUserId();
            arguments.putLong("hostId", hostId);
        }
        toUserId = arguments.getLong("toUserId");
        userType = arguments.getInt("userType");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window == null) return dialog;
        // Only the window animation changes; with no window the default dialog is returned.
        window.setWindowAnimations(com.example.component_common.R.style.actionsheetdialoganimation);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.usercenter_small_df,
                container,
                false);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setGravityBottom();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clicks are wired before the load starts, so follow and mention can be tapped while the
        // user info is still null, which their guards handle.
        binding.setClick(this);

        // A failed load dismisses the card through the error handler in loadUserInfo.
        loadUserInfo(toUserId);
    }
}
