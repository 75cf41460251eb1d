/*
 * Binds a video call waiting screen to a response object and a click listener. The two setters
 * store their value, set dirty bit 0x1 (video info) or 0x2 (click) and request a rebind, and
 * invalidateAll sets 0x4. executeBindings reads and clears the bits, reloads the avatar and text
 * when 0x1 or 0x4 is set, and attaches the click forwarder to the background image only on a full
 * rebind. Clicks go through handleClick, which reads the listener current at click time, so bit
 * 0x2 alone changes no view.
 */
package com.solvotix.lovebirds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.listener.view.ClickForwarder;
import com.yuntun.huayuanvideochat.R;

public class VideoWaitBinding extends VideoChatBinding implements ClickForwarder.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Built once with this binding as handler and site index 1; it is attached to the background
   * image on a full rebind.
   */
  @Nullable
  private final View.OnClickListener callbackListener;

  private long dirtyFlags = -1L;

  static {
    // Slots 4 to 6 are found by id; slots 0 to 3 are tagged views whose tags the constructor
    // clears.
    viewIds.put(R.id.tv_videochat_sweet, 4);
    viewIds.put(R.id.tv_videochat_wait_accept_tip, 5);
    viewIds.put(R.id.tv_videochat_wait_cancel, 6);
  }

  public VideoWaitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private VideoWaitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order to field: background 3, avatar 1, price 4, distance 5, nickname 6, tip 2.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[3],
        (com.solvotix.common.component.base.view.CircleImageView) bindings[1],
        (com.solvotix.common.component.base.view.DiaTextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[2]
        );
    this.backgroundImage.setTag(null);
    this.avatar.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tipText.setTag(null);
    setRootTag(root);
    // listeners
    this.callbackListener = new com.solvotix.lovebirds.listener.view.ClickForwarder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-rebind bit, above the two setter bits.
        dirtyFlags = 0x4L;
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
    // 5 is the id that setVideoInfo notifies and 4 the id that setClick notifies; any other id
    // returns false.
    if (5 == variableId) {
      setVideoInfo((com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse) variable);
    }
    else if (4 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVideoInfo(@Nullable com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse VideoInfo) {
    this.videoInfo = VideoInfo;
    synchronized(this) {
      // OR keeps any other pending bit, such as a full rebind, intact.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    this.clickListener = Click;
    synchronized(this) {
      // This bit leads to no view update in executeBindings, since the listener is read when a
      // click arrives.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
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
    // The fields are copied to locals after the flags are taken, so this pass works on one
    // consistent set of values.
    com.solvotix.onetonechat.core.entity.HttpCheckIsVideoResponse videoInfo = this.videoInfo;
    java.lang.String videoInfoHeadImage = null;
    java.lang.String videoInfoNickName = null;
    android.view.View.OnClickListener clickListener = this.clickListener;

    // Mask 0x5 covers new video info or a full rebind. For example, after setVideoInfo the flags
    // are 0x1 and 0x1 & 0x5 is nonzero; after only setClick they are 0x2 and 0x2 & 0x5 is 0, so
    // nothing is read.
    if ((dirtyFlags & 0x5L) != 0) {



            // With a null response both strings stay null and are passed as null to the two view
            // updates below.
            if (videoInfo != null) {
                // read videoInfo.headImage
                videoInfoHeadImage = videoInfo.getHeadImage();
                // read videoInfo.nickName
                videoInfoNickName = videoInfo.getNickName();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      // The forwarder is attached only on a full rebind; later listener changes reach it through
      // handleClick.
      this.backgroundImage.setOnClickListener(callbackListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Runs together with the text update under the same 0x5 mask, so the avatar and text always
      // come from the same response.
      com.solvotix.common.component.util.Binding.bindImgUrl(this.avatar, videoInfoHeadImage);
      // The nickname goes to tipText, the view in slot 2.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, videoInfoNickName);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int siteIndex, android.view.View callbackArg_0) {
    // The listener is read once into a local so that the null check and the call see the same one.
    android.view.View.OnClickListener clickListener = this.clickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;



    clickListenerJavaLangObjectNull = (clickListener) != (null);
    // With no listener set, the click is ignored.
    if (clickListenerJavaLangObjectNull) {



      clickListener.onClick(callbackArg_0);
    }
  }
}
