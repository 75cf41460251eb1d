/*
 * Binds the video profile card to a HelloUserInfo and a click listener. Setters store a value, set
 * a dirty bit (0x1 for user info, 0x2 for click) and request a rebind. executeBindings then fills
 * the avatar and nickname and, on a full invalidate (0x4), attaches two ClickDispatcher listeners.
 * Those dispatchers call back into onViewClick with ids 1 and 2, which both forward to
 * clickListener. Extra bits 0x8 and 0x10 record whether the cover URL was empty, which decides
 * whether the user picture is read.
 */
package com.example.component_common.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.entity.HelloUserInfo;
import com.example.component_common.BR;
import com.example.component_common.R;
import com.example.component_common.listener.ClickDispatcher;

public class VideoProfileBindingImpl extends VideoProfileBinding implements ClickDispatcher.ClickHandler{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 5 to 10 are found by id. Slot 0 is the root card and slots 1 to 4 are the avatar,
   * nickname, action button and animation view, which have no entry here.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.afl_video, 5);
    viewsWithIds.put(R.id.plv_video, 6);
    viewsWithIds.put(R.id.tv_distance, 7);
    viewsWithIds.put(R.id.tv_chat_price, 8);
    viewsWithIds.put(R.id.tv_dialog_content, 9);
    viewsWithIds.put(R.id.tv_sure, 10);
  }
  @NonNull
  private final CardView cardRoot;
  @Nullable
  private final View.OnClickListener actionButtonCallback;
  @Nullable
  private final View.OnClickListener animationViewCallback;
  private long dirtyFlags = -1;

  public VideoProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }
  private VideoProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor: container slot 5, action button 3, avatar 1,
    // animation 4, player 6, price 8, content 9, nickname 2, distance 7, sure text 10.
    super(bindingComponent, root, 0
        , (com.qiniu.pili.droid.streaming.widget.AspectFrameLayout) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.solvotix.common.component.base.view.PhotoView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (com.pili.pldroid.player.widget.PLVideoTextureView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (com.solvotix.common.component.base.view.DiaTextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        );
    // Only the views executeBindings writes to, plus the root, have their tags reset after
    // mapping.
    this.actionButton.setTag(null);
    this.avatarView.setTag(null);
    this.animationView.setTag(null);
    this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
    this.cardRoot.setTag(null);
    this.nicknameText.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 match the cases in onViewClick, one for the action button and one for the
    // animation view.
    actionButtonCallback = new ClickDispatcher(this, 1);
    animationViewCallback = new ClickDispatcher(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 passes both the 0x4 listener check and the 0x5 user-info mask, so the first pass binds
      // listeners, avatar and nickname.
      dirtyFlags = 0x4L ;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Both casts are reference casts, so null is accepted for either variable. Any other id
    // returns false.
    if (BR.userInfo == variableId) {
      setUserInfo((HelloUserInfo) variable);
    }
    else if (BR.click == variableId) {
      setClick((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setUserInfo(@Nullable HelloUserInfo UserInfo) {
    this.userInfo = UserInfo;
    synchronized(this) {
      // 0x1 triggers only the avatar and nickname block; listeners are left alone.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.userInfo);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    this.clickListener = Click;
    synchronized(this) {
      // Bit 0x2 matches no mask in executeBindings. The new listener is picked up at click time
      // instead.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.solvotix.common.component.entity.HelloUserInfo userInfo = this.userInfo;
    android.view.View.OnClickListener Click = this.clickListener;
    java.lang.String userInfoCoverUrl = null;
    java.lang.String userInfoNickName = null;
    java.lang.String userInfoUserPic = null;
    boolean coverUrlEmpty = false;

    // With userInfo null, both strings stay null, so coverUrlEmpty is true and the nickname is
    // cleared. For coverUrl "" the 0x10 bit is set and the user picture is read instead.
    if ((dirtyFlags & 0x5L) != 0) {

        if (userInfo != null) {
          // read userInfo.coverUrl
          userInfoCoverUrl = userInfo.getCoverUrl();
          // read userInfo.nickName
          userInfoNickName = userInfo.getNickName();
        }


        coverUrlEmpty = android.text.TextUtils.isEmpty(userInfoCoverUrl);
        // 0x10 marks that the user picture stands in for the empty cover
        if((dirtyFlags & 0x5L) != 0) {
          if(coverUrlEmpty) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
    }
    // The user picture is only fetched when 0x10 was set above, that is, when the cover URL is
    // null or empty.
    if ((dirtyFlags & 0x10L) != 0) {
      if(userInfo != null) {
          // read userInfo.userPic
          userInfoUserPic = userInfo.getUserPic();
      }
    }

    // Listeners are attached only on a full invalidate. After construction they stay in place
    // because they read clickListener on each click.
    if ((dirtyFlags & 0x4L) != 0) {

      this.actionButton.setOnClickListener(actionButtonCallback);
      this.animationView.setOnClickListener(animationViewCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // The avatar shows the cover URL when it is non-empty, otherwise the user picture, which may
      // itself be null.
      com.solvotix.common.component.util.Binding.bindImgUrl(this.avatarView, coverUrlEmpty ? userInfoUserPic : userInfoCoverUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoNickName);
    }
  }

  @Override
  public final void onViewClick(int sourceId , android.view.View view) {
    // Both sources call the same listener with the clicked view, so the listener must tell the two
    // apart by the view. Unknown ids and a null listener do nothing.
    switch(sourceId) {
      case 1: {
        android.view.View.OnClickListener Click = this.clickListener;
        if((Click) != (null)) {

          Click.onClick(view);
        }
        break;
      }
      case 2: {
        android.view.View.OnClickListener Click = this.clickListener;
        if((Click) != (null)) {

          Click.onClick(view);
        }
        break;
      }
    }
  }
}
