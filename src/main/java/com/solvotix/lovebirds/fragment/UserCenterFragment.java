/*
 * Shows one user's profile page: photos or cover, labels, remark, gifts, contribution ranking,
 * follow, block and chat actions, plus a preview video stream. User data comes from an
 * activity-scoped UserHomeViewModel, whose LiveData observers in onCreateView fill the data
 * binding, so several fragments of the same activity can share the loaded profile. Most click
 * actions are handled in one onClick switch and start other activities or network calls bound to
 * this fragment's lifecycle with RxLife. State shared across methods includes the block flag, the
 * selected video-chat type, the repeating heart animation disposable, and tags on binding views
 * that record whether the preview stream has started.
 */
package com.solvotix.lovebirds.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.contribution.ContributionFragment;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.RequestOptions;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.dialog2.PermissionDialogFragment;
import com.solvotix.common.component.dialog2.PermissionUtils;
import com.solvotix.common.component.entity.BindInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.entity.UserSitingStreamFlagInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.database.dao.ContactPersonDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.adapter.GiftAdapter;
import com.solvotix.lovebirds.databinding.UserProfileFragmentBinding;
import com.solvotix.lovebirds.component.activity.EditProfileActivity;
import com.solvotix.lovebirds.component.activity.ReceiveGiftActivity;
import com.solvotix.lovebirds.component.activity.ReportActivity;
import com.solvotix.lovebirds.component.activity.SetRemarkActivity;
import com.solvotix.lovebirds.component.df.SweetValueDF;
import com.solvotix.lovebirds.component.view.PhotoView;
import com.solvotix.lovebirds.component.view.ViewWrapper;
import com.solvotix.lovebirds.support.WebIntentFactory;
import com.solvotix.lovebirds.viewmodel.UserHomeViewModel;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;
import com.solvotix.utils.SpanUtils;
import com.solvotix.utils.ToastUtils2;
import com.example.album.ImageLoader;
import com.example.album.PhotoBrowseDF;
import com.example.album.entity.PhotoItem;
import com.google.android.material.appbar.AppBarLayout;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

/**
 * Profile screen fragment; it is its own click listener, so data-bound views and every PhotoView
 * page route their clicks to onClick.
 */
public class UserCenterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated in onCreateView; most methods dereference it without a null check, so they must run
     * only after the view exists.
     */
    UserProfileFragmentBinding binding;
    /**
     * Contact list from the chat session holder, read once in onCreate; it can be null, so each
     * use is guarded.
     */
    private ContactListManager imHelper;
    private UserHomeViewModel viewModel;
    /**
     * Six reusable page views for the photo pager; slots are filled lazily by the adapter.
     */
    private PhotoView[] photoViews;
    /**
     * Chat type passed to the video call request; onClick sets 101 for one button and 111 for
     * another before asking for media permissions.
     */
    private int videoChatType = 101;
    /**
     * Subscription of the repeating heart animation; kept so a restart or onPause can dispose the
     * previous run.
     */
    private Disposable refreshDisposable;
    /**
     * A single listener instance created with this fragment, added to the pager whenever the photo
     * pager is set up.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new BannerPageListener(this);
    /**
     * Page index read when the pager is rebuilt, both for the counter text and to restore the
     * current item.
     */
    int photoIndex;
    /**
     * Block state of the viewed user; set from the server check in onCreateView and flipped by
     * block/unblock, it picks the block menu title and action.
     */
    private boolean isBlacked;
    /**
     * Sends the block request; on success drops the user from local contacts, marks the user as
     * blocked and shows a toast, on failure shows the error.
     */
    private void blockUser(long userId) {

        RxHttp.postEncryptForm("/userBlack/createBlack")
                .add("blackUserid",userId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    if (imHelper != null){
                        imHelper.removeContact(userId);
                    }
                    // Flipping the flag here is what makes the next more-menu show the unblock
                    // title.
                    isBlacked = true;
                    ToastUtils2.showShortToast("拉黑成功");
                }, (OnError) error -> error.show());

    }

    /**
     * Reverse of blockUser: calls the remove-from-blacklist endpoint and, on success, unfollows
     * locally and clears the block flag.
     */
    private void unblockUser(long userId) {
        RxHttp.postEncryptForm("/friend/delBlackUser")
                .add("touserId",userId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    if (imHelper != null){
                        imHelper.unfollow(userId);
                    }
                    isBlacked = false;
                    ToastUtils2.showShortToast("移除成功");
                }, (OnError) error -> error.show());

    }

    /**
     * Writes the one-based page counter; for curIdx 0 and five photos the text is "1/5". Assumes
     * the user info and its photo list are already loaded.
     */
    final void setIndicate(int curIdx) {
        StringBuilder builder = new StringBuilder();
        builder.append(curIdx + 1).append("/").append(viewModel.getUserInfo().getValue().getPhotos().size());
        binding.viewFriendTvAge.setText(builder);
    }
    /**
     * Pages the user's photos; the count is read live from the view model, so a new user info
     * changes the page count.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewModel.getUserInfo().getValue().getPhotos().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView;
            // Positions are mapped onto the six slots by modulo, so position 7 reuses slot 1; the
            // five consecutive positions kept around the current page with an offscreen limit of 2
            // fall into distinct slots.
            final int viewIdx = position % photoViews.length;
            // A slot is created once and then reused; new views get this fragment as click
            // listener so a tap can toggle full-screen mode.
            if (photoViews[viewIdx] == null) {
                photoViews[viewIdx] = photoView = new PhotoView(getContext());
                photoView.setOnClickListener(UserCenterFragment.this);
            } else {
                photoView = photoViews[viewIdx];
            }
            // The reused view is attached and then given the photo for this position, replacing
            // whatever it showed before.
            container.addView(photoView);
            photoView.setSrc(viewModel.getUserInfo().getValue().getPhotos().get(position).getPhotoImage());
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in photoViews for later reuse.
            container.removeView((View) object);
        }
    }
    /**
     * Stops the heart animation if running; safe to call repeatedly or before any animation was
     * started.
     */
    private void disposeRefresh() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()){
            refreshDisposable.dispose();
        }
    }


    /**
     * Loads the account binding info needed by the edit profile screen; the caller subscribes and
     * binds it to this lifecycle.
     */
    private Observable<BindInfo> fetchBindInfo() {
        return RxHttp.postEncryptForm("/userEdit/getUserBindInfo")
                .asResponse(BindInfo.class);
    }

    /**
     * Replays the sweet value animation every 8 seconds until the fragment pauses.
     */
    private void startSweetValueAnimation() {
        // Nothing runs while the heart layer is hidden, before user info arrives, or when the
        // sweet value is zero or less.
        if (binding.favorLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        UserInfo userInfo = viewModel.getUserInfo().getValue();
        if (userInfo == null) {
            return;
        }
        if (userInfo.getSweetValue() <= 0){
            return;
        }
        // Disposing first prevents stacked timers, since this runs on every user info update and
        // on each onResume.
        disposeRefresh();
        // Every 8 seconds starts a burst of 8 ticks spaced 250 ms apart, so 8 hearts are added
        // between 0 and 1.75 s of each cycle; RxLife ends the stream at ON_PAUSE.
        refreshDisposable = Observable.interval(0, 8, TimeUnit.SECONDS)
                .flatMap(aLong -> Observable.intervalRange(0, 8, 0, 250, TimeUnit.MILLISECONDS))
                .as(RxLife.as(this, Lifecycle.Event.ON_PAUSE))
                .subscribe(aLong -> binding.favorLayout.addHeart());
    }

    /**
     * Opens the remark editor with the current remark; request code 256 makes onActivityResult
     * reload the profile when it returns OK.
     */
    private void editRemark() {
        if (binding.getUserInfo() == null) {
            return;
        }
        startActivityForResult(SetRemarkActivity.createIntent(
                        getContext(),
                        viewModel.getTargetUserId(),
                        binding.getUserInfo().getUserRemark()),
                256);
    }
    /**
     * Hides the view for null or empty text, otherwise shows the text; used for the six label and
     * tag slots.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 256 comes from the remark editor and 257 from the profile and label editors; only an OK
        // result triggers a fresh load, which reruns the user info observer.
        if ((requestCode == 256 || requestCode == 257) && resultCode == Activity.RESULT_OK) {
            viewModel.loadUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; most branches first return when user info is not yet bound, so a
        // click during loading does nothing.
        switch (v.getId()) {
            case R.id.svg_usercenter_uservideo:
                // Forwards to the voice animation view's own click handling.
                binding.startVoiceAnim.callOnClick();
                break;
            case R.id.include_vlevel:
                if (binding.getUserInfo() == null) {
                    return;
                }
                UserInfo userInfo = binding.getUserInfo();
                // The level badge opens one web page for the viewer's own profile and a per-user
                // page for anyone else.
                if (userInfo.getUserId() == User.get().getUserId()){
                    startActivity(WebIntentFactory.createActivityIntent(activity));
                } else {
                    startActivity(WebIntentFactory.createUserChatIntent(activity,userInfo.getUserId()));
                }
                break;
            case R.id.cl_contribution:
                Bundle bundle = new Bundle();
                bundle.putLong("toUserId", viewModel.getTargetUserId());
                FunctionActivity.start(activity, bundle, ContributionFragment.class.getName());
                break;
            case R.id.iv_rookie:
                startActivity(WebIntentFactory.createHelpIntent(activity));
                break;
            case R.id.bt_video_chat:
                if (binding.getUserInfo() == null) {
                    return;
                }
                // Remembers the chat type, then asks for camera and microphone permissions; the
                // call itself follows from the permission result.
                videoChatType = 101;
                MediaPermissions.requestMediaPermissions(this);
                break;
            case R.id.btn_private_chat:
                if (binding.getUserInfo() == null) {
                    return;
                }
                ((ContactPersonDbManager) DbManagerRegistry.getManager("contact_persion"))
                        .queryContactById(viewModel.getUserInfo().getValue().getUserId())
                        .subscribe(rows -> {
                            // The local contact lookup supplies the first matching row, or null
                            // when none exists; a positive viewer id selects the start-for-result
                            // variant that also receives that id.
                            if(viewModel.getViewerId() > 0){
                                ChatMessageActivity.startForResult(
                                        activity,
                                        viewModel.getViewerId(),
                                        viewModel.getUserInfo().getValue(),
                                        rows.size() > 0 ? rows.get(0) : null);
                            }else {
                                ChatMessageActivity.start(
                                        activity,
                                        viewModel.getUserInfo().getValue(),
                                        rows.size() > 0 ? rows.get(0) : null);
                            }
                        });
                break;
            case R.id.bt_follow:
                if (binding.getUserInfo() == null) {
                    return;
                }
                followUser(viewModel.getTargetUserId());
                break;
            case com.solvotix.logger.R.id.iv_back:
                requireActivity().finish();
                break;
            case R.id.iv_more:
                if (binding.getUserInfo() == null) {
                    return;
                }
                // On one's own profile the more icon means edit: bind info is fetched first and
                // the editor opens with request code 257; on others it opens the popup menu.
                if (viewModel.getTargetUserId() == User.get().getUserId()) {
                    fetchBindInfo().as(RxLife.asOnMain(this))
                            .subscribe(bindInfo -> {
                                startActivityForResult(EditProfileActivity.createIntent(getContext(), bindInfo), 257);
                            }, (OnError) error -> error.show());
                } else {
                    showMoreMenu(v);
                }
                break;
            case R.id.tv_tag1:
            case R.id.tv_tag2:
            case R.id.tv_tag3:
                if (binding.getUserInfo() == null) {
                    return;
                }
                // The loading flag is set true only for one's own profile in the observer, so tag
                // clicks open the label editor only there.
                if (binding.getLoading()) {
                    startActivityForResult(EditProfileActivity.createFragmentIntent(activity, "我的标签"
                            ,LabelFragment.class.getName()),257);
                }
                break;
            case R.id.tv_no_tag:
                startActivityForResult(EditProfileActivity.createFragmentIntent(activity, "我的标签"
                        ,LabelFragment.class.getName()),257);
                break;
            case R.id.tv_remark:
                editRemark();
                break;
            case R.id.tv_sweet_value:
                SweetValueDF df = new SweetValueDF();
                df.show(getChildFragmentManager());
                break;
            case R.id.iv_more_gift:
                if (binding.getUserInfo() == null) {
                    return;
                }
                startActivity(ReceiveGiftActivity.createIntent(getContext(), viewModel.getTargetUserId(), 1));
                break;
            case R.id.iv_more_send_gift:
                if (binding.getUserInfo() == null) {
                    return;
                }
                startActivity(ReceiveGiftActivity.createIntent(getContext(), viewModel.getTargetUserId(), 2));
                break;
            case R.id.btn_reservation:
                if (binding.getUserInfo() == null) {
                    return;
                }
                HttpWrapper.checkAddSubscribe( viewModel.getUserInfo().getValue().getUserId());
                break;
            case com.solvotix.logger.R.id.iv_head:
                // The avatar opens a full-screen photo browser only when a picture path exists.
                if (binding == null || binding.getUserInfo() == null || TextUtils.isEmpty(binding.getUserInfo().getUserPic())){
                    return;
                }
                PhotoItem item = new PhotoItem();
                item.setPath(binding.getUserInfo().getUserPic());
                DialogFragment dialogFragment =
                        PhotoBrowseDF.newInstance(item);
                dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getClass().getName());
                break;
            case R.id.iv_video_chat:
                if (binding.getUserInfo() == null) {
                    return;
                }
                // Same flow as the other video chat button but with chat type 111.
                videoChatType = 111;
                MediaPermissions.requestMediaPermissions(this);
                break;
            case R.id.lot_live:
                // When the viewed user is the viewer, or the current user is the viewer, the
                // screen simply closes; otherwise a room join is requested for the viewed user.
                if (viewModel.getTargetUserId() == viewModel.getViewerId() || User.get().getUserId() == viewModel.getViewerId() ){
                    activity.finish();
                } else {
                    LiveHttpWrapper.joinRoom(binding.getUserInfo().getUserId(), 4, viewModel.getViewerId() > 0);
                }
                break;
            default:
                if (binding.getUserInfo() == null) {
                    return;
                }
                if (v instanceof PhotoView) {
                    // Photo taps are ignored while the toolbar background has any alpha, meaning
                    // the app bar is at least partly collapsed.
                    if (binding.tvWallformDetailToolbar.getBackground().mutate().getAlpha() != 0) {
                        return;
                    }
                    // Toggles the photo pager between full screen and its collapsed height
                    int targetH;
                    int margin;
                    int naturalPhotoH = ScreenUtils.getScreenHeight();
                    // Integer division runs first, so a 1080 px wide screen gives 1080 / 43 = 25,
                    // then 25 * 60 = 1500 px as the collapsed height.
                    int minPhotoH = ScreenUtils.getScreenWidth() / 43 * 60;
                    // A pager exactly as tall as the screen is treated as full screen, so this
                    // branch collapses it and restores the rank, heart layer and voice animation
                    // views.
                    if (binding.viewpager.getHeight() == naturalPhotoH) {
                        targetH = minPhotoH;
                        margin = 0;
                        binding.viewpager.setForbid(false);
                        if (binding.getUserInfo().getSweetValue() > 0) {
                            binding.viewTvRank.setVisibility(View.VISIBLE);
                            binding.favorLayout.setVisibility(View.VISIBLE);
                        }
                        // The voice animation comes back only if the observer tagged it with 0
                        // earlier.
                        if (binding.startVoiceAnim.getTag() != null && (int)(binding.startVoiceAnim.getTag()) == 0){
                            binding.startVoiceAnim.setVisibility(View.VISIBLE);
                        }
                    } else {
                        targetH = naturalPhotoH;
                        // Expanding pushes the bottom buttons down by their own height plus 13 dp,
                        // moving them off the visible area while the photo fills the screen.
                        margin = binding.buttons.getHeight() + SizeUtils.dp2px(13);
                        binding.viewpager.setForbid(true);
                        binding.viewTvRank.setVisibility(View.INVISIBLE);
                        binding.favorLayout.setVisibility(View.INVISIBLE);
                        binding.startVoiceAnim.setVisibility(View.GONE);
                    }
                    // The pager height is animated through a wrapper exposing a height property,
                    // from the current height to the target over 300 ms.
                    ObjectAnimator obAnim = ObjectAnimator.ofInt(new ViewWrapper(binding.viewpager), "height", binding.viewpager.getHeight(), targetH);
                    obAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    obAnim.setDuration(300).start();
                    // The three bottom views slide in step with the height change, using the same
                    // 300 ms.
                    binding.buttons.animate().translationY(margin).setDuration(300).start();
                    binding.viewTvNote.animate().translationY(margin).setDuration(300).start();
                    binding.btnFollow.animate().translationY(margin).setDuration(300).start();

                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Six slots back the photo pager adapter.
        photoViews = new PhotoView[6];
        // Scoped to the activity, so the same view model instance and its loaded data are shared
        // with the host activity's other fragments.
        viewModel = ViewModelProviders.of(requireActivity()).get(UserHomeViewModel.class);
        // Loading starts before the view exists; the observer registered in onCreateView then
        // receives the latest value.
        viewModel.loadUserInfo();
        // Read once; later code tolerates a null result.
        imHelper =  ChatSessionHolder.getInstance().getContactList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.user_center_new_fragment, container, false);
        // On API 23 the whole layout is drawn with a software layer.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            binding.getRoot().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        binding.setClick(this);
        // The followed flag in the binding depends only on whether the channel matches "3004".
        binding.setFollowed(ChannelConfigManager.getInstance().isChannelMatch("3004"));

        // The top-right icon is chosen once: edit for one's own profile, more for anyone else.
        binding.sdvCover.setImageResource(viewModel.getTargetUserId() == User.get().getUserId() ? R.drawable.icon_md_edit : R.drawable.icon_md_more);
        // Runs on each new user info and redraws the entire profile from it; the observer is tied
        // to this fragment's lifecycle.
        viewModel.getUserInfo().observe(this, userInfo -> {

            if ((userInfo.getUserId() == User.get().getUserId())) {
                binding.setLoading(true);
                binding.viewFriendFollowNumber.setVisibility(View.GONE);
                // On one's own profile every active status other than 4 is rewritten to 1 before
                // binding.
                userInfo.setIsActive(userInfo.getIsActive() != 4 ? 1 : 4);
                binding.viewTvCompany.setText("我的标签");
            } else {
                // Other users' profiles try to start the preview with no stream url, only the live
                // pull url.
                playPreviewStream(
                        userInfo.getUserId(),
                        userInfo.getTryChatFlag(),
                        "",
                        userInfo.getVideolivePullUrl());
                binding.setLoading(false);
                binding.viewTvCompany.setText("TA的标签");
                // Status 4 shows and plays the voice animation unless the current user is the
                // viewer; tag 0 lets the full-screen toggle restore it later.
                if (userInfo.getIsActive() == 4 && User.get().getUserId() != viewModel.getViewerId()) {
                    binding.startVoiceAnim.setTag(0);
                    binding.startVoiceAnim.setVisibility(View.VISIBLE);
                    binding.startVoiceAnim.playAnimation();
                }
            }
            binding.setUserInfo(userInfo);

            // Pushes the fresh vip, picture, name and sweet-star values into the local contact
            // list so chat screens match this profile.
            if (imHelper != null){
                imHelper.updateVipInfo(userInfo.getUserId(), userInfo.getVlevel(), userInfo.getIsLockMaster())
                        .subscribe();
                imHelper.updateUserPicName(userInfo.getUserId(), userInfo.getUserPic(), userInfo.getName())
                        .subscribe();
                // The text "99+" is stored as 100; any other value is parsed as an integer.
                if (!"99+".equals(userInfo.getSweetStars())) {
                    imHelper.updateSweetStars(userInfo.getUserId(), Integer.parseInt(userInfo.getSweetStars()))
                            .subscribe();
                } else {
                    imHelper.updateSweetStars(userInfo.getUserId(), 100)
                            .subscribe();
                }
            }

            boolean b = userInfo.isFollow() == true;
            // The follow button is hidden once following or when viewing oneself.
            if (b || User.get().getUserId() == viewModel.getTargetUserId()) {
                binding.btName.setVisibility(View.GONE);
            } else {
                binding.btName.setVisibility(View.VISIBLE);
            }

            // 标签
            setTextOrHide(binding.viewTvHeight, userInfo.getLabel(0));
            setTextOrHide(binding.viewTvDetail, userInfo.getLabel(1));
            setTextOrHide(binding.viewTvExtra, userInfo.getLabel(2));
            setTextOrHide(binding.viewTvLabel, userInfo.getTags(0));
            setTextOrHide(binding.viewTvHobby, userInfo.getTags(1));
            setTextOrHide(binding.viewTvSchool, userInfo.getTags(2));

            String cover = userInfo.getCoverUrl();
            // Config m1058 must equal 1 for the photo pager; otherwise only the single cover image
            // is shown.
            boolean needShowContent = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1058", "0")) == 1;

            if (!TextUtils.isEmpty(cover)) {
                binding.photoView.setImageWithPlaceholder(cover, R.drawable.user_center_bg);
            } else {
                binding.photoView.setImageResource(R.drawable.user_center_bg);
            }

            // With photos present the cover is replaced by the pager and its page counter.
            if (needShowContent && userInfo.getPhotos() != null && userInfo.getPhotos().size() > 0) {
                setIndicate(photoIndex);
                binding.viewpager.setOffscreenPageLimit(2);
                binding.viewpager.setAdapter(new PhotoPagerAdapter());
                binding.viewpager.addOnPageChangeListener(pageChangeListener);
                // Restores the remembered page after the adapter is replaced.
                binding.viewpager.setCurrentItem(photoIndex);
                binding.photoView.setVisibility(View.GONE);
                binding.viewpager.setVisibility(View.VISIBLE);
                binding.viewFriendTvAge.setVisibility(View.VISIBLE);
            }
            String remark = userInfo.getUserRemark();
            if (TextUtils.isEmpty(remark)) {
                binding.viewTvCompatibilityAlley.setText("");
                binding.viewTvCompatibilityAlley.setVisibility(View.GONE);
                binding.viewTvBio.setVisibility(View.GONE);
            } else {
                binding.viewTvCompatibilityAlley.setText(remark);
                binding.viewTvCompatibilityAlley.setVisibility(View.VISIBLE);
                binding.viewTvBio.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(userInfo.getIntroduce())) {
                binding.viewFriendTvLocation.setVisibility(View.GONE);
                binding.viewFriendLadyText.setVisibility(View.GONE);
            } else {
                binding.viewFriendTvLocation.setVisibility(View.VISIBLE);
                binding.viewFriendLadyText.setVisibility(View.VISIBLE);
            }

            int activeStatus = userInfo.getIsActive();
            // Status 3 gets a different indicator unless the channel matches "3004"; every other
            // status gets the white dot.
            if (activeStatus == 3 && !ChannelConfigManager.getInstance().isChannelMatch("3004")) {
                binding.chatPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_online_bg, 0, 0, 0);
            } else {
                binding.chatPrice.setCompoundDrawablesWithIntrinsicBounds(com.solvotix.logger.R.drawable.white_dot, 0, 0, 0);
            }

            Drawable[] compoundDrawables = binding.chatPrice.getCompoundDrawables();

            // The left drawable is started only if it is an animation drawable.
            if (compoundDrawables.length > 0 && compoundDrawables[0] instanceof AnimationDrawable) {
                ((AnimationDrawable) compoundDrawables[0]).start();
            }

            if (TextUtils.isEmpty(userInfo.getDistance())) {
                binding.viewFriendFollowNumber.setVisibility(View.GONE);
            }
            // Restarted on each update so the hearts reflect the current sweet value and
            // visibility.
            startSweetValueAnimation();
            // A positive price renders as two lines, a 16 sp title and a 9 sp price line; a price
            // of 30 gives "(30能量/分钟)".
            if (userInfo.getChatPrice() > 0) {
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append("视频通话");
                spanUtils.setFontSize(16, true);
                spanUtils.append("\n");
                String string = String.format("(%d能量/分钟)", userInfo.getChatPrice());
                spanUtils.append(string);
                spanUtils.setFontSize(9, true);
                SpannableStringBuilder priceText = spanUtils.create();
                binding.btnFollow.setText(priceText);
            } else{
                binding.btnFollow.setTextSize(16);
            }
        });
        // Received gifts; a null or empty list hides the whole section, otherwise a new adapter is
        // set.
        viewModel.getReceivedGifts().observe(this, dataList -> {
            if (dataList == null || dataList.isEmpty()){
                binding.tvSelfFriendGroup.setVisibility(View.GONE);
            } else {
                binding.tvSelfFriendGroup.setVisibility(View.VISIBLE);
                GiftAdapter giftAdapter = new GiftAdapter(dataList);

                binding.tvVoice.setAdapter(giftAdapter);
            }
        });
        // Given gifts are handled the same way in their own section.
        viewModel.getGivenGifts().observe(this, dataList -> {
            if (dataList == null || dataList.isEmpty()){
                binding.group.setVisibility(View.GONE);
            } else {
                binding.group.setVisibility(View.VISIBLE);
                GiftAdapter giftAdapter = new GiftAdapter(dataList);
                binding.tvImages.setAdapter(giftAdapter);
            }
        });
        // Fetches the block state once per view creation; only a value of 1 counts as blocked.
        LiveHttpWrapper.CheckIsBlack(viewModel.getTargetUserId())
                .as(RxLife.asOnMain(this))
                .subscribe(blackStatus -> {
                    isBlacked = blackStatus.getIsBlack() == 1;
                });
        binding.viewTvCompatibilityAlley.setMovementMethod(ScrollingMovementMethod.getInstance());
        
        // The config switch can reveal the follow number view, even though the observer may hide
        // it for empty distance or one's own profile.
        if (JavaGlobalConfig.getInstance().isOn("m1029")) {
            binding.viewFriendFollowNumber.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the heart stream directly as well as through RxLife.
        disposeRefresh();
        // The video is released only when the preview was made visible by playPreviewStream.
        if (binding.tvVoiceEffect.getVisibility() == View.VISIBLE){
            binding.incCover.releaseVideo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission handling is delegated; the result decides whether the video chat proceeds.
        MediaPermissions.onMediaPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the hearts that onPause stopped.
        startSweetValueAnimation();
        // A non-null tag means playback started before; the preview is restarted, this time also
        // passing the paired stream url.
        if (binding.tvVoiceEffect.getTag() != null
                && binding.incCover.getVisibility() ==View.VISIBLE) {
            if (viewModel.getUserInfo() != null && viewModel.getUserInfo().getValue() != null){
                UserInfo data2 = viewModel.getUserInfo().getValue();
                playPreviewStream(
                        data2.getUserId(),
                        data2.getTryChatFlag(),
                        data2.getVideoPairStreamUrl(),
                        data2.getVideolivePullUrl());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Long press shows the user id in a centered toast; returning false leaves the long click
        // unconsumed.
        binding.viewTvOnline.setOnLongClickListener(v -> {
            if (binding.getUserInfo() !=null) {
                ToastUtils2.showCenteredShortToast("" + binding.getUserInfo().getUserId());
            }
            return false;
        });

        // One's own profile hides every chat, follow and remark control and removes the content
        // padding reserved for them.
        if (User.get().getUserId() == viewModel.getTargetUserId()) {
            binding.btName.setVisibility(View.GONE);
            binding.btnFollow.setVisibility(View.GONE);
            binding.viewTvNote.setVisibility(View.GONE);
            binding.buttons.setVisibility(View.GONE);
            binding.viewTvCompatibilityAlley.setVisibility(View.GONE);
            binding.viewTvBio.setVisibility(View.GONE);
            binding.content.setPadding(0,0,0,0);
        }
        if(binding.btnFollow.getVisibility() == View.VISIBLE) {
            // Posted so the icon animation starts after the button is laid out; it assumes the
            // icon is an animation drawable.
            binding.btnFollow.post(() -> {
                AnimationDrawable anim = (AnimationDrawable) binding.btnFollow.getIcon();
                anim.start();
            });
        }

        // Loads the contribution ranking and fills up to three avatar slots in rank order; fewer
        // entries leave the remaining slots untouched, and errors are only logged.
        LiveHttpWrapper.liveContriListTopList(viewModel.getTargetUserId())
                .as(RxLife.asOnMain(this))
                .subscribe(rankList -> {
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.icon_contrbution_defaultavatar)
                            .error(R.drawable.icon_contrbution_defaultavatar)
                            .centerCrop();
                    if (rankList.size()>0){
                        ImageLoader.load(rankList.get(0).getUserPic(), binding.stateAvatar.avatarView, requestOptions);
                    }
                    if (rankList.size()>1){
                        ImageLoader.load(rankList.get(1).getUserPic(), binding.stateCover.avatarView, requestOptions);
                    }
                    if (rankList.size()>2){
                        ImageLoader.load(rankList.get(2).getUserPic(), binding.stateIntro.avatarView, requestOptions);
                    }
                }, throwable -> FxLog.printLogD("liveContriListTopList", String.valueOf(throwable)));
        // Pads the toolbar by the status bar height so its content sits below it.
        binding.tvWallformDetailToolbar.setPadding(0, BarUtils.getStatusBarHeight(),0,0);
        // Fades the toolbar background in while the app bar collapses
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Scroll range over which the toolbar fades in.
            int maxScroll = appBarLayout.getHeight() - binding.tvWallformDetailToolbar.getHeight();
            int offv = Math.abs(verticalOffset);
            // Fully expanded: toolbar transparent, title view hidden; onClick relies on this zero
            // alpha to allow photo toggling.
            if (offv <= 0){
                binding.tvWallformDetailToolbar.getBackground().mutate().setAlpha(0);
                binding.viewFriendTvGender.setVisibility(View.INVISIBLE);
            } else if (offv < maxScroll){
                // Alpha follows the scroll fraction; a 600 px app bar with a 150 px toolbar gives
                // 450 px range, and an offset of -225 gives 0.5, so alpha 128.
                float per = (float)offv/maxScroll;
                int alpha = Math.round((255 * per) + 0);
                binding.tvWallformDetailToolbar.getBackground().mutate().setAlpha(alpha);
                binding.viewFriendTvGender.setVisibility(View.INVISIBLE);
            } else if (offv >= maxScroll){
                binding.tvWallformDetailToolbar.getBackground().mutate().setAlpha(255);
                binding.viewFriendTvGender.setVisibility(View.VISIBLE);
            }
            FxLog.printLogD("addOnOffsetChangedListener", "0:" + offv);

        });

    }

    /**
     * Explains the need for camera, microphone and storage permission; the positive action asks
     * for them again.
     */
    void showVideoChatDialog() {
        PermissionDialogFragment.showCameraMicAndStoragePermission(
                getChildFragmentManager(),
                "视频聊",
                (dialog, which) -> MediaPermissions.requestMediaPermissions(UserCenterFragment.this));
    }

    /**
     * Points the user to the settings screen for permissions that can no longer be requested in
     * the app.
     */
    void showVideoChatPermissionDialog() {
        PermissionDialogFragment.showSettingsPermission(
                getChildFragmentManager(),
                "视频聊",
                (dialog, which) -> PermissionUtils.requestPermission(getActivity()));
    }

    /**
     * A try-chat flag of 1 selects the trial request, any other value the regular one; the chat
     * type set in onClick is passed to both.
     */
    void requestVideoChat() {
        if (binding != null && binding.getUserInfo() != null && binding.getUserInfo().getTryChatFlag() == 1) {
            VideoChatRxHttpTask.videoChatTryHttpRequest(
                    activity,
                    viewModel.getTargetUserId(),
                    1,
                    videoChatType,
                    1);
        } else {
            VideoChatRxHttpTask.videoChatHttpRequest(
                    activity,
                    viewModel.getTargetUserId(),
                    1,
                    videoChatType,
                    0);
        }

    }

    /**
     * Builds the more menu for another user's profile: remark, report, block or unblock, and
     * unfollow.
     */
    private void showMoreMenu(View v) {
        PopupMenu menu = new PopupMenu(getContext(), v);
        menu.inflate(com.solvotix.logger.R.menu.menu_more);
        // The title reflects the current block state, so it matches what the block item will do.
        if (isBlacked) {
            menu.getMenu().findItem(com.solvotix.logger.R.id.block).setTitle("移除黑名单");
        } else {
            menu.getMenu().findItem(com.solvotix.logger.R.id.block).setTitle("拉黑");
        }
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case com.solvotix.logger.R.id.remark:
                    editRemark();
                    break;
                case com.solvotix.logger.R.id.report:

                    startActivity(ReportActivity.createIntent(
                            requireContext(),
                            viewModel.getTargetUserId()));
                    break;
                case com.solvotix.logger.R.id.block:
                    if (isBlacked) {
                        unblockUser(binding.getUserInfo().getUserId());
                    } else {
                        blockUser(binding.getUserInfo().getUserId());
                    }
                    break;
                case com.solvotix.logger.R.id.del_follow:
                    unfollowUser(viewModel.getTargetUserId());
                    break;
                default:
                    break;
            }

            // Returning false leaves the menu item click unconsumed.
            return false;
        });
        // Unfollow appears only when the user is currently followed.
        if (binding.getUserInfo() != null && binding.getUserInfo().isFollow()) {
            menu.getMenu().findItem(com.solvotix.logger.R.id.del_follow).setVisible(true);
        }
        menu.show();
    }

    /**
     * On success marks the bound user followed, hides the follow button and updates the local
     * contact.
     */
    private void followUser(long userId) {
        HttpCommonWrapper.addFollow(userId, 1).as(RxLife.asOnMain(this))
                .subscribe(mine -> {
                    binding.getUserInfo().setFollowed();
                    binding.btName.setVisibility(View.GONE);
                    if (imHelper != null)
                        imHelper.setFollow(userId, true);
                    ToastUtils2.showShortToast("关注成功");
                }, (OnError) error -> error.show("关注失败"));

    }

    /**
     * Reverses followUser: shows the follow button again and clears the follow flag locally and in
     * contacts.
     */
    private void unfollowUser(long userId) {
        HttpCommonWrapper.delFollow(userId, 1).as(RxLife.asOnMain(this))
                .subscribe(mine -> {
                    binding.btName.setVisibility(View.VISIBLE);
                    binding.getUserInfo().setNoFollow();
                    if (imHelper != null)
                        imHelper.setFollow(binding.getUserInfo().getUserId(), false);

                    ToastUtils2.showShortToast("取消关注成功");
                }, (OnError) error -> error.show("取消关注失败"));
    }

    /**
     * Plays the user's live stream or preview video in the floating video view.
     */
    private void playPreviewStream(long userId, int tryChatFlag,
                                   String streamUrl, String pullFlow) {
        // Proceeds when there is a pull url and the current user is not the viewer, or when a
        // stream url exists and playback has not been started before.
        if ((!TextUtils.isEmpty(pullFlow)
                && (User.get().getUserId() != viewModel.getViewerId()))
                || ( !TextUtils.isEmpty(streamUrl) && binding.tvVoiceEffect.getTag() == null)) {
            // No playback in debug builds, or while the channel check is on.
            if (!BaseApplication.isDebug) {
                if (JavaGlobalConfig.getInstance().isChannelChecking()) {
                    return;
                }
            } else {
                return;
            }
            // Per-user play state is kept in User; a missing entry starts empty. streamUrl must
            // not be null, since equals is called on it.
            UserSitingStreamFlagInfo userSitingStreamFlagInfo = User.get().getSitStream(userId);
            if (userSitingStreamFlagInfo == null){
                userSitingStreamFlagInfo = new UserSitingStreamFlagInfo();
            }
            boolean samePlay = streamUrl.equals(userSitingStreamFlagInfo.getSitVideoUrl());
            // Without a pull url, the same url already played by this screen is not restarted.
            if (TextUtils.isEmpty(pullFlow)
                    && samePlay
                    && ("UserCenterFragment").equals(userSitingStreamFlagInfo.getUserCenterFragmentTag())) {
                return;
            }

            userSitingStreamFlagInfo.setSitVideoUrl(streamUrl);
            userSitingStreamFlagInfo.setUserCenterFragmentTag("UserCenterFragment");
            // A changed url clears the message screen's tag so that screen treats the stream as
            // new.
            if (!samePlay) {
                userSitingStreamFlagInfo.setMessageFragmentTag("");
            }
            // Saves the updated state back under the user id.
            User.get().putSitStream(userId, userSitingStreamFlagInfo);

            binding.incCover.setOnPlayStatusListener(new HotVideoListener(this, pullFlow));

            binding.startVoiceAnim.setVisibility(View.INVISIBLE);
            // A try-chat flag of 1 selects the trychat animation assets, anything else the hotrank
            // assets.
            if (tryChatFlag == 1) {
                binding.startVoiceAnim.setImageAssetsFolder("trychat");
                binding.startVoiceAnim.setAnimation("trychat.json");
            } else {
                binding.startVoiceAnim.setImageAssetsFolder("hotrank");
                binding.startVoiceAnim.setAnimation("hotrank.json");
            }
            binding.startVoiceAnim.setRepeatCount(-1);
            // A pull url takes precedence over the stream url as the video source.
            if (!TextUtils.isEmpty(pullFlow) ) {
                binding.incCover.setMaxLimit(0);
                binding.incCover.setData(pullFlow);

                // Posted so view positions are known; the preview's top margin is then derived
                // from the voice animation's top.
                binding.tvVoiceEffect.post(() -> {
                    ConstraintLayout.LayoutParams psLayoutParams =
                            (ConstraintLayout.LayoutParams) binding.tvVoiceEffect.getLayoutParams();
                    // With the animation top at 900 px and a 300 px video height the margin is 600
                    // px; before layout the 260 dp fallback is used.
                    if (binding.startVoiceAnim.getTop() > 0 && binding.incCover.getHeight() > 0){
                        psLayoutParams.topMargin = binding.startVoiceAnim.getTop() - binding.incCover.getHeight();
                        FxLog.printLogD("topMargin1:", "" + psLayoutParams.topMargin);
                    } else {
                        psLayoutParams.topMargin = SizeUtils.dp2px(260);
                        FxLog.printLogD("topMargin2:", "" + psLayoutParams.topMargin);
                    }
                    binding.tvVoiceEffect.setLayoutParams(psLayoutParams);
                });
            } else {
                binding.incCover.setData(streamUrl);
            }
            // The tag marks playback as started; onResume and the stream url check above read it.
            binding.tvVoiceEffect.setTag(true);
            binding.tvVoiceEffect.setVisibility(View.VISIBLE);

        }
    }

}
