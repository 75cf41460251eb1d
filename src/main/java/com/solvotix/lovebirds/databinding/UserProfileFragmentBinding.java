/*
 * Abstract binding for a user profile screen. It exposes the screen's views, constraint helpers
 * and four nested layout bindings as public final fields, and holds four bindable values as
 * protected fields: a click listener, a UserInfo, and the loading and followed flags. The
 * constructor takes every view by position and registers each nested binding with
 * setContainedBinding right after assigning it. The four setters are abstract, so an implementing
 * subclass decides how each value is stored and applied; getLoading and getUserInfo read the
 * fields back, and no getter exists for click.
 */
package com.solvotix.lovebirds.databinding;

import com.solvalio.live.binding.AvatarBinding;
import com.solvotix.lovebirds.component.view.ScrollViewPager;
import com.example.component_common.binding.GradeClickBinding;

public abstract class UserProfileFragmentBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  protected android.view.View.OnClickListener click;

  /**
   * Nullable profile data, null until a value is stored in it.
   */
  @androidx.databinding.Bindable
  protected com.solvotix.common.component.entity.UserInfo userInfo;

  /**
   * Defaults to false until setLoading is called.
   */
  @androidx.databinding.Bindable
  protected boolean loading;

  /**
   * No getter is declared for this flag, unlike isLoading; it is written only through setFollowed.
   */
  @androidx.databinding.Bindable
  protected boolean followed;

  /**
   * View fields are public and final, assigned once in the constructor; the NonNull annotation
   * states that the layout supplies each of them.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  /**
   * Barrier and Group are ConstraintLayout helpers that draw nothing themselves: a Barrier
   * positions against the outer edge of the views it references.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Barrier barrierRight;

  @androidx.annotation.NonNull
  public final android.widget.TextView btName;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnFollow;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout buttons;

  @androidx.annotation.NonNull
  public final android.widget.TextView chatPrice;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout collapseLayout;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.FavorLayout favorLayout;

  /**
   * Setting this Group's visibility applies it to each view the group references.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group group;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.widget.HotVideoLayout incCover;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivCover;

  /**
   * A nested binding for an included layout, not a view; the constructor registers it with
   * setContainedBinding.
   */
  @androidx.annotation.NonNull
  public final GradeClickBinding ivGrade;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.ColorFilterImageView ivGradeBg;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.DiaTextView labelIntro;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.PhotoView photoView;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.CircleImageView sdvAvatar;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.ColorFilterImageView sdvCover;

  @androidx.annotation.NonNull
  public final android.widget.ImageView setting;

  @androidx.annotation.NonNull
  public final android.widget.ImageView share;

  @androidx.annotation.NonNull
  public final android.widget.ImageView shutdownBig;

  @androidx.annotation.NonNull
  public final android.widget.ImageView shutdownSmall;

  @androidx.annotation.NonNull
  public final com.airbnb.lottie.LottieAnimationView startVoiceAnim;

  /**
   * Three separate bindings of the same AvatarBinding type, one per included layout, each
   * registered as contained in the constructor.
   */
  @androidx.annotation.NonNull
  public final AvatarBinding stateAvatar;

  @androidx.annotation.NonNull
  public final AvatarBinding stateCover;

  @androidx.annotation.NonNull
  public final AvatarBinding stateIntro;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout tabLayout;

  @androidx.annotation.NonNull
  public final com.airbnb.lottie.LottieAnimationView tvFollow;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView tvImages;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView tvSelf;

  /**
   * Another Group; its visibility applies to the views it references.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group tvSelfFriendGroup;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView tvVoice;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.widget.SliderViewGroupLayout tvVoiceEffect;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar tvWallformDetailToolbar;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.DiaTextView viewFriendFollowNumber;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewFriendFollowText;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.DiaTextView viewFriendLadyNumber;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewFriendLadyText;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.DiaTextView viewFriendLashNumber;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewFriendLashText;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewFriendTvAge;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewFriendTvGender;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewFriendTvLocation;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.DiaTextView viewFriendTvMovieNumber;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.DiaTextView viewFriendTvRichNumber;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.DiaTextView viewFriendTvSalaryNumber;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvBio;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvBlog;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvCompany;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvCompatibility;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvCompatibilityAlley;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvHobby;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvOnline;

  @androidx.annotation.NonNull
  public final com.solvotix.common.component.base.view.DiaTextView viewTvRank;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvSchool;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvHeight;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvDetail;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvExtra;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView viewTvNote;

  @androidx.annotation.NonNull
  public final ScrollViewPager viewpager;

  /**
   * Parameters follow field order and are assigned one to one, so a subclass must pass the views
   * in exactly this order; nothing beyond each parameter's declared type checks that a view lands
   * in the right field.
   */
  protected UserProfileFragmentBinding(java.lang.Object _bindingComponent,
      android.view.View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appbar,
      androidx.constraintlayout.widget.Barrier barrier,
      androidx.constraintlayout.widget.Barrier barrierRight,
      android.widget.TextView btName,
      com.google.android.material.button.MaterialButton btnFollow,
      android.widget.LinearLayout buttons,
      android.widget.TextView chatPrice,
      androidx.constraintlayout.widget.ConstraintLayout collapseLayout,
      androidx.constraintlayout.widget.ConstraintLayout content,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      com.solvotix.common.component.base.view.FavorLayout favorLayout,
      androidx.constraintlayout.widget.Group group,
      com.solvotix.common.component.widget.HotVideoLayout incCover,
      android.widget.ImageView ivCover, GradeClickBinding ivGrade,
      com.solvotix.common.component.base.view.ColorFilterImageView ivGradeBg,
      com.solvotix.common.component.base.view.DiaTextView labelIntro,
      com.solvotix.common.component.base.view.PhotoView photoView,
      com.solvotix.common.component.base.view.CircleImageView sdvAvatar,
      com.solvotix.common.component.base.view.ColorFilterImageView sdvCover,
      android.widget.ImageView setting, android.widget.ImageView share,
      android.widget.ImageView shutdownBig, android.widget.ImageView shutdownSmall,
      com.airbnb.lottie.LottieAnimationView startVoiceAnim,
      AvatarBinding stateAvatar,
      AvatarBinding stateCover,
      AvatarBinding stateIntro, android.widget.LinearLayout tabLayout,
      com.airbnb.lottie.LottieAnimationView tvFollow,
      androidx.recyclerview.widget.RecyclerView tvImages,
      androidx.core.widget.NestedScrollView tvSelf,
      androidx.constraintlayout.widget.Group tvSelfFriendGroup,
      androidx.recyclerview.widget.RecyclerView tvVoice,
      com.solvotix.common.component.widget.SliderViewGroupLayout tvVoiceEffect,
      androidx.appcompat.widget.Toolbar tvWallformDetailToolbar,
      com.solvotix.common.component.base.view.DiaTextView viewFriendFollowNumber,
      android.widget.TextView viewFriendFollowText,
      com.solvotix.common.component.base.view.DiaTextView viewFriendLadyNumber,
      android.widget.TextView viewFriendLadyText,
      com.solvotix.common.component.base.view.DiaTextView viewFriendLashNumber,
      android.widget.TextView viewFriendLashText, android.widget.TextView viewFriendTvAge,
      android.widget.TextView viewFriendTvGender,
      android.widget.TextView viewFriendTvLocation,
      com.solvotix.common.component.base.view.DiaTextView viewFriendTvMovieNumber,
      com.solvotix.common.component.base.view.DiaTextView viewFriendTvRichNumber,
      com.solvotix.common.component.base.view.DiaTextView viewFriendTvSalaryNumber,
      android.widget.TextView viewTvBio, android.widget.TextView viewTvBlog,
      android.widget.TextView viewTvCompany, android.widget.TextView viewTvCompatibility,
      android.widget.TextView viewTvCompatibilityAlley,
      android.widget.TextView viewTvHobby, android.widget.TextView viewTvOnline,
      com.solvotix.common.component.base.view.DiaTextView viewTvRank,
      android.widget.TextView viewTvSchool, android.widget.TextView viewTvHeight,
      android.widget.TextView viewTvDetail, android.widget.TextView viewTvExtra,
      android.widget.TextView viewTvLabel, android.widget.TextView viewTvNote,
      ScrollViewPager viewpager) {
    // The local field count tells ViewDataBinding how many observable fields the subclass will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.barrier = barrier;
    this.barrierRight = barrierRight;
    this.btName = btName;
    this.btnFollow = btnFollow;
    this.buttons = buttons;
    this.chatPrice = chatPrice;
    this.collapseLayout = collapseLayout;
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
    this.favorLayout = favorLayout;
    this.group = group;
    this.incCover = incCover;
    this.ivCover = ivCover;
    this.ivGrade = ivGrade;
    // setContainedBinding links the included binding to this one, so rebind requests from the
    // included layout go through this binding.
    setContainedBinding(this.ivGrade);
    this.ivGradeBg = ivGradeBg;
    this.labelIntro = labelIntro;
    this.photoView = photoView;
    this.sdvAvatar = sdvAvatar;
    this.sdvCover = sdvCover;
    this.setting = setting;
    this.share = share;
    this.shutdownBig = shutdownBig;
    this.shutdownSmall = shutdownSmall;
    this.startVoiceAnim = startVoiceAnim;
    this.stateAvatar = stateAvatar;
    // Each nested AvatarBinding is registered the same way, immediately after its field is
    // assigned, because setContainedBinding is given the field just set.
    setContainedBinding(this.stateAvatar);
    this.stateCover = stateCover;
    setContainedBinding(this.stateCover);
    this.stateIntro = stateIntro;
    setContainedBinding(this.stateIntro);
    this.tabLayout = tabLayout;
    this.tvFollow = tvFollow;
    this.tvImages = tvImages;
    this.tvSelf = tvSelf;
    this.tvSelfFriendGroup = tvSelfFriendGroup;
    this.tvVoice = tvVoice;
    this.tvVoiceEffect = tvVoiceEffect;
    this.tvWallformDetailToolbar = tvWallformDetailToolbar;
    this.viewFriendFollowNumber = viewFriendFollowNumber;
    this.viewFriendFollowText = viewFriendFollowText;
    this.viewFriendLadyNumber = viewFriendLadyNumber;
    this.viewFriendLadyText = viewFriendLadyText;
    this.viewFriendLashNumber = viewFriendLashNumber;
    this.viewFriendLashText = viewFriendLashText;
    this.viewFriendTvAge = viewFriendTvAge;
    this.viewFriendTvGender = viewFriendTvGender;
    this.viewFriendTvLocation = viewFriendTvLocation;
    this.viewFriendTvMovieNumber = viewFriendTvMovieNumber;
    this.viewFriendTvRichNumber = viewFriendTvRichNumber;
    this.viewFriendTvSalaryNumber = viewFriendTvSalaryNumber;
    this.viewTvBio = viewTvBio;
    this.viewTvBlog = viewTvBlog;
    this.viewTvCompany = viewTvCompany;
    this.viewTvCompatibility = viewTvCompatibility;
    this.viewTvCompatibilityAlley = viewTvCompatibilityAlley;
    this.viewTvHobby = viewTvHobby;
    this.viewTvOnline = viewTvOnline;
    this.viewTvRank = viewTvRank;
    this.viewTvSchool = viewTvSchool;
    this.viewTvHeight = viewTvHeight;
    this.viewTvDetail = viewTvDetail;
    this.viewTvExtra = viewTvExtra;
    this.viewTvLabel = viewTvLabel;
    this.viewTvNote = viewTvNote;
    this.viewpager = viewpager;
  }

  /**
   * Plain read of the field: false until a subclass stores true.
   */
  public boolean getLoading() {
    return loading;
  }

  /**
   * Returns the stored reference itself, with no copy, and null when nothing has been stored.
   */
  @androidx.annotation.Nullable
  public com.solvotix.common.component.entity.UserInfo getUserInfo() {
    return userInfo;
  }

  /**
   * Implemented by a subclass, which decides how the new UserInfo is stored and shown.
   */
  public abstract void setUserInfo(@androidx.annotation.Nullable com.solvotix.common.component.entity.UserInfo userInfo);

  /**
   * Abstract; getLoading reads back whatever the implementing subclass writes to loading.
   */
  public abstract void setLoading(boolean isLoading);

  /**
   * Abstract; an implementing subclass supplies the behaviour for the followed state.
   */
  public abstract void setFollowed(boolean isFollow);

  /**
   * Abstract; the implementing subclass stores the listener, and no getter exposes it in this
   * class.
   */
  public abstract void setClick(@androidx.annotation.Nullable android.view.View.OnClickListener click);
}
