/*
 * Finds the avatar and name views by id once. On each rebind it copies the current UserInfo's name
 * into the text and its picture URL into the avatar through the common Binding helper.
 * setUserInfo, setClick and setVariable all store their value and queue a rebind, and the
 * constructor queues the first one.
 */
package com.solvotix.onetonechat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.entity.UserInfo;

/**
 * match_user_info: the card shows the user's avatar and name.
 */
public class UserInfoBinding extends UserInfoBaseBinding {
    @Nullable
    protected View.OnClickListener clickListener;
    /**
     * The avatar takes slot 1 and the name slot 2, with the root at 0, hence the three slots asked
     * of mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.civ_match_user, 1);
        sViewsWithIds.put(com.solvotix.onetonechat.R.id.tv_match_user_name, 2);
    }


    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        // notifyPropertyChanged tells anyone observing this binding's userInfo property, and the
        // rebind after it is what updates the views.
        notifyPropertyChanged(com.solvotix.onetonechat.BR.userInfo);
        requestRebind();
    }

    public void setClick(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return true;    // no dirty flags: each rebind runs executeBindings (false left it never run)
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The listener and the user go through their own setters, so a layout variable takes the
        // same path as a direct call, and an unknown id returns false.
        if (com.solvotix.onetonechat.BR.click == variableId || com.solvotix.onetonechat.BR.clickListener == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        if (com.solvotix.onetonechat.BR.userInfo == variableId) {
            setUserInfo((UserInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A null user leaves the views showing whatever they held before, so clearing the user
        // does not blank the card.
        if (userInfo != null) {
            nameText.setText(userInfo.getName());
            com.solvotix.common.component.util.Binding.bindImgUrl(avatarView, userInfo.getUserPic());
        }
    }
}
