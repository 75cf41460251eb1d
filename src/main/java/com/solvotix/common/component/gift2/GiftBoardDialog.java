/*
 * Bottom dialog with a four-column gift grid, the energy balance and, when both PK host ids are
 * non-zero, a red and a blue target to choose from. onCreateView binds the views and then fires
 * the gift-list and balance requests. Tapping a cell sets selected and redraws the grid, and
 * tapping an avatar or name sets selectedTargetId. The send button posts one gift to receiverId(),
 * and on success it reloads the balance and then calls the listener. The chained setters work
 * before the dialog is shown, and setTargets and configure also refresh an already bound view.
 */
package com.solvotix.common.component.gift2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.album.ImageLoader;
import com.example.component_common.R;
import com.example.component_common.binding.GiftBoardBaseBinding;
import com.example.component_common.binding.GiftItemBinding;
import com.rxjava.rxlife.RxLife;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.SendGiftResult;
import com.solvotix.common.component.entity.Wealth;
import com.solvotix.common.component.rxhttp.OnError;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * The board to send a gift: the gift grid from /gift/getGiftList, the balance, and in PK mode the
 * two targets to choose from. Sending posts /gift/sendGift and tells the listener.
 */
public class GiftBoardDialog extends BaseDialogFragment implements View.OnClickListener {

    private GiftBoardBaseBinding binding;
    private final List<GiftListItem> gifts = new ArrayList<>();
    private GiftListItem selected;
    private OnGiftSendListener listener;
    /**
     * Sent with both the gift-list request and the send request. A value of 0 is replaced by the
     * "scene" argument in onCreate.
     */
    private int scene;
    private int sendMode;
    private int fromType;
    private long toUserId;
    /**
     * The chosen PK host, compared with redId and blueId both to highlight an avatar and to pick
     * the receiver.
     */
    private long selectedTargetId;
    private long redId;
    private long blueId;
    private String redPic;
    private String bluePic;
    private String redName;
    private String blueName;

    /** scene: 0 private chat or video chat, -1 live PK, other values as the caller's scene. */
    public static GiftBoardDialog newInstance(int scene) {
        GiftBoardDialog dialog = new GiftBoardDialog();
        Bundle args = new Bundle();
        args.putInt("scene", scene);
        dialog.setArguments(args);
        return dialog;
    }

    public GiftBoardDialog setOnGiftSendListener(OnGiftSendListener listener) {
        this.listener = listener;
        return this;
    }

    public GiftBoardDialog setSendListener(OnGiftSendListener listener) {
        return setOnGiftSendListener(listener);
    }

    public GiftBoardDialog setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public GiftBoardDialog setSendMode(int sendMode) {
        this.sendMode = sendMode;
        return this;
    }

    public GiftBoardDialog setFromType(int fromType) {
        this.fromType = fromType;
        return this;
    }

    public GiftBoardDialog setToUserId(long toUserId) {
        this.toUserId = toUserId;
        return this;
    }

    public GiftBoardDialog setSelectedTargetId(long targetId) {
        this.selectedTargetId = targetId;
        return this;
    }

    /** The two PK hosts a gift can go to (ids 0 = no PK). */
    public GiftBoardDialog setTargets(long redId, long blueId, String redPic, String bluePic, String redName, String blueName) {
        this.redId = redId;
        this.blueId = blueId;
        this.redPic = redPic;
        this.bluePic = bluePic;
        this.redName = redName;
        this.blueName = blueName;
        // binding is null until onCreateView, so before that the values are only stored and
        // onCreateView binds them.
        if (binding != null) {
            bindTargets();
        }
        return this;
    }

    /** Re-targets an open board: scene, PK hosts and the receiver. */
    public void configure(int scene, long redId, long blueId, long toUserId, String redPic, String bluePic, String redName, String blueName) {
        this.scene = scene;
        this.toUserId = toUserId;
        // selectedTargetId is kept, so an earlier choice stays in force only if it equals one of
        // the new host ids.
        setTargets(redId, blueId, redPic, bluePic, redName, blueName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A scene set before onCreate wins over the argument only when it is non-zero. A recreated
        // fragment starts with scene 0 and therefore reads the argument again.
        if (getArguments() != null && scene == 0) {
            scene = getArguments().getInt("scene");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gift_board, container, false);
        binding.setClick(this);
        // The adapter shares the gifts list, so refilling that list and notifying is enough to
        // update the grid.
        binding.giftRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        GiftAdapter adapter = new GiftAdapter(gifts);
        adapter.setOnItemClickListener((parent, view, item, position) -> {
            // Only the field changes here, and notifyDataSetChanged rebinds every cell so convert
            // moves the highlight to the new choice.
            selected = item;
            adapter.notifyDataSetChanged();
        });
        binding.giftRecycler.setAdapter(adapter);
        bindTargets();
        // The list and balance requests run at the same time, and RxLife.asOnMain delivers results
        // on the main thread, tied to the fragment's lifecycle.
        RxHttp.postEncryptForm("/gift/getGiftList")
                .add("scene", scene)
                .asResponseList(GiftListItem.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    // The list is refilled in place rather than replaced, because the adapter
                    // holds this same instance.
                    gifts.clear();
                    gifts.addAll(list);
                    adapter.notifyDataSetChanged();
                }, (OnError) error -> error.show());
        loadBalance();
        return binding.getRoot();
    }

    /** The balance line: the user's energy from /wealth/getMyWealth. */
    private void loadBalance() {
        RxHttp.postEncryptForm("/wealth/getMyWealth")
                .asResponse(Wealth.class)
                .as(RxLife.asOnMain(this))
                .subscribe(wealth -> binding.balanceText.setText(String.valueOf(wealth.getEnergyCounts())), (OnError) error -> error.show());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog window exists: pinned to the bottom, full width,
        // with height fitting the content.
        setWindowAttr(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void bindTargets() {
        // PK mode needs both ids to be non-zero. For example, redId 5 with blueId 0 hides the
        // target row and all four of its views.
        boolean pk = redId != 0 && blueId != 0;
        binding.targetLayout.setVisibility(pk ? View.VISIBLE : View.GONE);
        binding.redAvatar.setVisibility(pk ? View.VISIBLE : View.GONE);
        binding.blueAvatar.setVisibility(pk ? View.VISIBLE : View.GONE);
        binding.redName.setVisibility(pk ? View.VISIBLE : View.GONE);
        binding.blueName.setVisibility(pk ? View.VISIBLE : View.GONE);
        if (pk) {
            binding.redAvatar.setImage(redPic);
            binding.blueAvatar.setImage(bluePic);
            binding.redName.setText(redName);
            binding.blueName.setText(blueName);
            binding.redAvatar.setSelected(selectedTargetId == redId);
            binding.blueAvatar.setSelected(selectedTargetId == blueId);
        }
    }

    /** The receiver: the chosen PK host, else the given user. */
    long receiverId() {
        // For example, with PK hosts 5 and 8 and 8 chosen, the receiver is 8. With nothing chosen
        // and toUserId 3 it is 3, and with no PK, toUserId 0 and selectedTargetId 7 it is 7. A
        // chosen host wins over toUserId.
        if (redId != 0 && blueId != 0 && (selectedTargetId == redId || selectedTargetId == blueId)) {
            return selectedTargetId;
        }
        return toUserId != 0 ? toUserId : selectedTargetId;
    }

    @Override
    public void onClick(View v) {
        // The avatar and name of one side act as the same button, and each choice redraws the
        // target row to move the highlight.
        if (v == binding.redAvatar || v == binding.redName) {
            selectedTargetId = redId;
            bindTargets();
        } else if (v == binding.blueAvatar || v == binding.blueName) {
            selectedTargetId = blueId;
            bindTargets();
        } else if (v == binding.sendButton) {
            sendGift();
        }
    }

    private void sendGift() {
        // Copied to a local so the callback reports the gift chosen at tap time, even if selected
        // changes before the answer arrives.
        GiftListItem gift = selected;
        if (gift == null) {
            return;
        }
        // Always one gift per send: giftNum is fixed at 1, and the listener is told a count of 1.
        RxHttp.postEncryptForm("/gift/sendGift")
                .add("touserid", receiverId())
                .add("giftid", gift.getGiftid())
                .add("giftNum", 1)
                .add("scene", scene)
                .add("sendMode", sendMode)
                .add("fromType", fromType)
                .asResponse(SendGiftResult.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    // The balance is read again after each successful send, so the shown energy
                    // reflects the send. On failure the error is shown and nothing else changes.
                    loadBalance();
                    if (listener != null) {
                        listener.onGiftSent(1, gift);
                    }
                }, (OnError) error -> error.show());
    }

    public interface OnGiftSendListener {
        void onGiftSent(int count, GiftListItem gift);
    }

    /** One gift cell; the chosen one is highlighted. */
    private class GiftAdapter extends BaseRecyclerAdapter<GiftListItem, GiftItemBinding> {

        GiftAdapter(List<GiftListItem> data) {
            super(data, R.layout.female_giftdata_adapter);
        }

        @Override
        protected void convert(@NonNull GiftItemBinding binding, GiftListItem item, int position) {
            if (!TextUtils.isEmpty(item.getPic_url())) {
                ImageLoader.load(item.getPic_url(), binding.giftPic);
            }
            binding.giftName.setText(item.getGiftname());
            // The price text is the energy cost followed by the unit label, so 10 is shown as
            // "10能量".
            binding.giftPrice.setText(item.getEnergy_consume() + "能量");
            // The comparison is by identity, so only the exact object held in selected is
            // highlighted at full opacity, and every other cell is dimmed to 0.7.
            binding.getRoot().setSelected(item == selected);
            binding.getRoot().setAlpha(item == selected ? 1f : 0.7f);
        }
    }
}
