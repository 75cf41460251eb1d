/*
 * An abstract binding base for the edit-profile screen. It holds final references to the eight row
 * layouts, the avatar, the photo list and save button, the scroll container, the texts and two
 * divider views. It also holds three variables that the concrete subclass fills: the BindInfo
 * shown, the sex value and the click listener. The views are fixed when the binding is built, and
 * only the variables change, each through its abstract setter.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.entity.BindInfo;

/**
 * edit_profile_fragment: the profile rows (avatar, nickname, sex, id, birthday, introduction, labels, photos); variables info (BR 26), sex and click (BR 4).
 */
public abstract class EditProfileFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout layoutBirthday;
    public final ConstraintLayout layoutAvatar;
    public final ConstraintLayout layoutId;
    public final ConstraintLayout layoutIntroduce;
    public final ConstraintLayout layoutLabels;
    public final ConstraintLayout layoutNickname;
    public final ConstraintLayout layoutPhoto;
    public final ConstraintLayout layoutSex;
    /**
     * ivHead is a CircleImageView from the common module rather than a plain ImageView.
     */
    public final CircleImageView ivHead;
    public final ImageView ivPhotoEdit;
    /**
     * No adapter or layout manager is set on the photo list in this class.
     */
    public final RecyclerView rvPhoto;
    public final NestedScrollView scrollView;
    public final TextView tvAge;
    public final TextView tvUserId;
    public final TextView tvIntroduce;
    public final TextView tvLabel;
    public final TextView tvNickname;
    public final TextView tvNicknameText;
    public final TextView tvPhotoTitle;
    /**
     * tvPhotoSave is a MaterialButton despite its tv prefix.
     */
    public final MaterialButton tvPhotoSave;
    public final TextView textSex;
    public final View viewPhotoDivider;
    public final View vLineZero;
    /**
     * This stays null until setInfo runs.
     */
    protected BindInfo info;
    /**
     * This is 0 until setSex runs. The gender screen uses 1 for male and 2 for female, so 0
     * matches neither.
     */
    protected int sex;
    protected View.OnClickListener clickListener;

    /**
     * Twenty-three views follow the base arguments in a fixed order. Swapping two views of the
     * same type, such as two TextViews, still compiles but binds the wrong row.
     */
    protected EditProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layoutBirthday, ConstraintLayout layoutAvatar, ConstraintLayout layoutId, ConstraintLayout layoutIntroduce, ConstraintLayout layoutLabels, ConstraintLayout layoutNickname, ConstraintLayout layoutPhoto, ConstraintLayout layoutSex, CircleImageView ivHead, ImageView ivPhotoEdit, RecyclerView rvPhoto, NestedScrollView scrollView, TextView tvAge, TextView tvUserId, TextView tvIntroduce, TextView tvLabel, TextView tvNickname, TextView tvNicknameText, TextView tvPhotoTitle, MaterialButton tvPhotoSave, TextView textSex, View viewPhotoDivider, View vLineZero) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBirthday = layoutBirthday;
        this.layoutAvatar = layoutAvatar;
        this.layoutId = layoutId;
        this.layoutIntroduce = layoutIntroduce;
        this.layoutLabels = layoutLabels;
        this.layoutNickname = layoutNickname;
        this.layoutPhoto = layoutPhoto;
        this.layoutSex = layoutSex;
        this.ivHead = ivHead;
        this.ivPhotoEdit = ivPhotoEdit;
        this.rvPhoto = rvPhoto;
        this.scrollView = scrollView;
        this.tvAge = tvAge;
        this.tvUserId = tvUserId;
        this.tvIntroduce = tvIntroduce;
        this.tvLabel = tvLabel;
        this.tvNickname = tvNickname;
        this.tvNicknameText = tvNicknameText;
        this.tvPhotoTitle = tvPhotoTitle;
        this.tvPhotoSave = tvPhotoSave;
        this.textSex = textSex;
        this.viewPhotoDivider = viewPhotoDivider;
        this.vLineZero = vLineZero;
    }

    public abstract void setInfo(BindInfo info);

    public abstract void setSex(int sex);

    public abstract void setClick(View.OnClickListener click);
}
