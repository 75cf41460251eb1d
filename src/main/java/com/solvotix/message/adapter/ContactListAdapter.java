/*
 * Fills each row of a contact list with the contact's avatar, level badge, a special badge,
 * signature, name, the time and last message, and an unread count. One contact, whose id comes
 * from app config, is shown with an image label after the name, and its level, badge and signature
 * are hidden. Edit mode shows a selectable marker per row; the checked state is stored on the
 * item.
 */
package com.solvotix.message.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.message.R;
import com.solvotix.message.binding.ItemCardBinding;
import com.solvotix.utils.SpanUtils;

import java.util.List;

public class ContactListAdapter extends BaseRecyclerAdapter<ContactPersonInfoBean, ItemCardBinding> {

    /**
     * When false, every bind also clears the bound item's check flag. Changing it has no effect
     * until rows are bound again.
     */
    private boolean editMode;

    /**
     * Stays 0 when the config value is empty. It is read once in the constructor, so later config
     * changes do not reach this adapter.
     */
    private long officialUserId;

    public ContactListAdapter(List<ContactPersonInfoBean> data) {
        super(data, R.layout.chat_list_adapter);
        String id = JavaGlobalConfig.getInstance().getConfig("m1031");
        if (!TextUtils.isEmpty(id)) {
            officialUserId = Integer.parseInt(id);
        }

    }

    @Override
    protected void bindViewHolder(@NonNull final ItemCardBinding holder, final ContactPersonInfoBean item, final int position) {
        holder.avatar.setImage(item.getUserInfo().getUserPic());
        int vlevel = item.getUserInfo().getVlevel();
        // A level of exactly 0 gets the gray icon and background. Every other value, including
        // negatives, gets the regular pair.
        if (vlevel == 0) {
            holder.includedBinding.levelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v0_grade_icon, 0, 0, 0);
            holder.includedBinding.levelLayout.setBackgroundResource(R.drawable.shape_gray_v_bg);
        } else {
            holder.includedBinding.levelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v_grade_icon, 0, 0, 0);
            holder.includedBinding.levelLayout.setBackgroundResource(R.drawable.shape_v_bg);
        }
        holder.includedBinding.levelValueText.setText("" + vlevel);
        // Made visible on every bind because the special-contact branch below hides it, and a
        // recycled row would keep that state.
        holder.includedBinding.getRoot().setVisibility(View.VISIBLE);
        if (item.getUserInfo().getIsLockMaster() == 1) {
            holder.badgeImage.setVisibility(View.VISIBLE);
        } else {
            holder.badgeImage.setVisibility(View.GONE);
        }

        // Only the exact string "0" hides the signature. Null or any other text leaves it visible.
        if ("0".equals(item.getUserInfo().getSweetStars())) {
            holder.signatureText.setVisibility(View.GONE);
        } else {
            holder.signatureText.setVisibility(View.VISIBLE);
            holder.signatureText.setText(item.getUserInfo().getSweetStars());
        }

        // Runs after the generic badge, signature and level setup so it can override them. Its
        // name is capped at 10 ems, other names at 6.
        if (officialUserId == item.getContactId()) {
            holder.levelText.setMaxEms(10);
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(item.getUserInfo().getName() + " ");
            spanUtils.appendImage(R.drawable.official_label, 2);
            holder.levelText.setText(spanUtils.create());
            holder.signatureText.setVisibility(View.GONE);
            holder.includedBinding.getRoot().setVisibility(View.GONE);
            holder.badgeImage.setVisibility(View.GONE);
        } else {
            holder.levelText.setMaxEms(6);
            holder.levelText.setText(item.getUserInfo().getName());
        }

        holder.genderText.setText(TimeHelper.getTimeString(item.getTimeStamp(), false));
        holder.nameText.setText(item.getLastMessage());

        // For example, 5 shows "5", 120 shows "99+", and 0 or a negative count hides the view.
        if (item.getUnReadMessageNumber() > 0) {
            if (item.getUnReadMessageNumber() <= 99) {
                holder.ageText.setText(String.valueOf(item.getUnReadMessageNumber()));
            } else {
                holder.ageText.setText("99+");
            }
            holder.ageText.setVisibility(View.VISIBLE);
        } else {
            holder.ageText.setVisibility(View.GONE);
        }
        if (editMode) {
            holder.leadImage.setVisibility(View.VISIBLE);
            holder.leadImage.setSelected(item.isCheck());
        } else {
            holder.leadImage.setVisibility(View.GONE);
            // Leaving edit mode clears the selection of each item as it is rebound.
            item.setCheck(false);
        }

        // The position is captured at bind time, so it is only as current as the last bind of this
        // row.
        holder.avatar.setOnClickListener(v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemChildClick(holder.avatar, position, data.get(position));
            }
        });

        // The selector is toggled first, then copied to the item, so a rebind in edit mode
        // restores the same state before the listener is told.
        holder.leadImage.setOnClickListener(v -> {
            holder.leadImage.setSelected(!holder.leadImage.isSelected());
            item.setCheck(holder.leadImage.isSelected());
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemChildClick(holder.leadImage, position, data.get(position));
            }
        });
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
