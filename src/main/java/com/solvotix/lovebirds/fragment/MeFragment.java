/*
 * Builds the signed-in user's profile page. onCreateView binds the shared User and its live values
 * into a data-binding layout, and onClick sends each tap to another screen, a web page or a
 * request. Account data is fetched again in onResume, each time the fragment is unhidden, and
 * whenever the fans badge has a count. Red-point group 5 is observed from onViewCreated until
 * onDestroy and drives two badges. Customer service and cover upload go through
 * MePermissionHelper, which calls back into this fragment's package-private methods once camera
 * and storage permissions are settled.
 */
package com.solvotix.lovebirds.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.dialog2.PermissionDialogFragment;
import com.solvotix.common.component.dialog2.PermissionUtils;
import com.solvotix.common.component.entity.BindInfo;
import com.solvotix.common.component.entity.CoverAuditStatus;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserObtainCash;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.analytics.KefuManager;
import com.solvotix.lovebirds.databinding.ProfileBinding;
import com.solvotix.lovebirds.component.activity.EditProfileActivity;
import com.solvotix.lovebirds.component.activity.RechargeActivity;
import com.solvotix.lovebirds.component.activity.UploadCoverActivity;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.lovebirds.support.RedPointManager;
import com.solvotix.lovebirds.support.WebIntentFactory;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.message.component.ChatListFragment;
import com.solvotix.utils.SpanUtils;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import java.text.DecimalFormat;

import rxhttp.wrapper.param.RxHttp;

public class MeFragment extends BaseFragment implements View.OnClickListener, Observer<RedPointManager.RedPointGroup> {

	/**
	 * Set in onCreateView and read by every callback. It is package-private so
	 * MeFragmentPreDrawListener can reach the scroll view.
	 */
	ProfileBinding binding;
	/**
	 * Taken from ChatSessionHolder in onCreate, so it is ready before onCreateView attaches the
	 * unread-count observer.
	 */
	private ContactListManager messageCenter;

	/**
	 * Built on first use in playBounceAnimation and shared by textG and iconX. onDestroy cancels
	 * it and drops it.
	 */
	Animation bounceAnimation;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messageCenter = ChatSessionHolder.getInstance().getContactList();
	}

	@SuppressLint("DefaultLocale")
	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.me_fragment, container, false);
		binding.setClick(this);
		User user = User.get();
		binding.setUser(user);
		// The observer is tied to this fragment's lifecycle and pushes every new unread count into
		// the binding's index. The computeUnread call that follows asks for a fresh count.
		messageCenter.getUnreadCountLiveData().observe(this, integer -> binding.setIndex(integer));
		messageCenter.computeUnread();
		int sex = User.get().getSex();
		// Sex 0 always yields 1. Otherwise config "m1086" is parsed, with "1" as the default. For
		// example, sex 1 with a config of "0" gives 0, so setVip(false). A non-numeric value makes
		// Integer.parseInt throw a NumberFormatException.
		int m1086 = sex == 0
				? 1
				: Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1086", "1"));
		binding.setVip(m1086 == 1);

		user.getLiveVideoPrice()
				.observe(
						this,
						new Observer<Integer>() {

							@Override
							public void onChanged(Integer integer) {
								// For example, a price of 30 shows "30能量/分钟".
								binding.textEa.setText( String.format("%d能量/分钟", integer));
							}
						}); //设置用户视频聊天价格
		user.getEnergy()
				.observe(
						this,
						new Observer<Long>() {
							@Override
							public void onChanged(Long energy) {
								// Formatted with the default locale's number format. In an English
								// locale, 12345 shows as "12,345".
								binding.diaI.setText("" + DecimalFormat.getNumberInstance().format(energy)); // 显示能量
							}
						});
		user.getIntegral()
				.observe(this, integer -> binding.diaW.setText("" + DecimalFormat.getNumberInstance().format(integer))); //显示积分
		user.getLiftCash()
				.observe(
						this,
						amount -> {
							// Builds styled text from the label "可提现", the amount and the unit
							// "元", using color #FF4687.
							SpanUtils spanUtils = new SpanUtils();
							spanUtils.append("可提现");
							spanUtils.append(amount);
							spanUtils.setForegroundColor(Color.parseColor("#FF4687"));
							spanUtils.append("元");
							binding.textU.setText(spanUtils.create());
						}); //设置提现
		binding.setShowBadge(ChannelConfigManager.getInstance().isChannelMatch("3004"));

		// Both flags are read once, when the view is created. Changes to the config after that are
		// not picked up.
		binding.setEnabled(JavaGlobalConfig.getInstance().getIsAllowSayHello());
		binding.setLoading(JavaGlobalConfig.getInstance().isShowMaster());
		user.getLiveNickname().observe(this, nickname -> binding.textY.setText(nickname));
		user.getLiveHead().observe(this, head -> binding.avatar.setImage(head));
		// For example, a year of 25 shows "25" followed by the R.string.year text.
		user.getLiveYear().observe(this, year -> binding.textF.setText(String.format("%d%s", year, getString(R.string.year))));
		String s = JavaGlobalConfig.getInstance().getConfig("m1037");
		// rowK is visible only when three things hold: the loading flag set just above is false,
		// config "m1037" is exactly "1" (a null value counts as no match), and the user is not a
		// girl.
		boolean show = !binding.isLoading() && "1".equals(s) && !User.get().isGirl();
		binding.rowK.setVisibility(show ? View.VISIBLE : View.GONE);
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		// Removes the group-5 observer that onViewCreated registered. The animation is cancelled
		// so nothing keeps running on released views.
		RedPointManager.getInstance().removeGroupObserver(5, this);
		if (bounceAnimation != null) bounceAnimation.cancel();
		bounceAnimation = null;
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		FxLog.printLogD("MeFragment", hidden + "");
		// Runs only when the fragment becomes visible again. Being hidden triggers no request.
		if (!hidden) {
			refreshUserData();
			playBounceAnimation();
			onLayoutReady();
		}
	}

	final void onLayoutReady() {
		// Intentionally empty.
	}

	private void playBounceAnimation() {
		// Once iconX has been hidden by the apprenticeship tap, the bounce is skipped for the rest
		// of this fragment's life.
		if (binding.iconX.getVisibility() == View.GONE) return;
		binding.textG.clearAnimation();
		binding.iconX.clearAnimation();
		if (bounceAnimation == null) {
			// Scales from 1.2 to 1 around each view's centre over 500 ms. With 2 reverse repeats
			// it runs three legs (1.2→1, 1→1.2, 1.2→1) for 1500 ms in total, and fillAfter keeps
			// the final size of 1.
			bounceAnimation = new ScaleAnimation(1.2F, 1F, 1.2F, 1F, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			bounceAnimation.setDuration(500);
			bounceAnimation.setRepeatCount(2);
			bounceAnimation.setRepeatMode(Animation.REVERSE);
			bounceAnimation.setFillAfter(true);
		}
		// One Animation object drives both views, so they pulse in step.
		binding.textG.setAnimation(bounceAnimation);
		binding.iconX.setAnimation(bounceAnimation);
		bounceAnimation.start();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Request codes 7 and 8 come from MePermissionHelper, which decides what to do with the
		// outcome.
		MePermissionHelper.onPermissionResult(this, requestCode, grantResults);
	}

	void checkLazyLoad() {
		// Resets item 2 of red-point group 5, the count that onChanged uses to show or hide textZ.
		// It then calls KefuManager.startConsult with the page label "我的页面" and a fixed channel
		// value.
		RedPointManager.getInstance().setItemCount(5, 2, 0);
		long channel = 397668205L;
		KefuManager.startConsult(activity, null, "我的页面", null, channel);
	}

	void showCustomerServiceDialog() {
		// Rationale dialog. Its button runs the customer-service permission check again, which
		// requests the permissions again if they are still missing.
		PermissionDialogFragment.showCameraMicAndStoragePermission(getChildFragmentManager(), "客服功能",
				(dialog, which) -> MePermissionHelper.checkCameraStoragePermission(this));
	}

	void showPermissionDeniedDialog() {
		// Shown when the system will no longer prompt for the permissions. Its button hands the
		// activity to PermissionUtils.requestPermission.
		PermissionDialogFragment.showSettingsPermission(getChildFragmentManager(), "客服功能",
				(dialog, w) -> PermissionUtils.requestPermission(getActivity()));
	}

	void showAvatarPermissionDialog() {
		// Rationale dialog for cover upload. Its button runs the camera and read-storage check
		// again.
		PermissionDialogFragment.showCameraStoragePermission(getChildFragmentManager(),
				(d, w) -> MePermissionHelper.checkCameraReadPermission(this));
	}

	void showAvatarPermissionDeniedDialog() {
		PermissionDialogFragment.showCameraAndStoragePermission(getChildFragmentManager(),
				(dialog, w) -> PermissionUtils.requestPermission(getActivity()));
	}

	void openUploadCover() {
		// Reached only after MePermissionHelper confirms camera and read-storage access. The enter
		// animation replaces the default transition.
		UploadCoverActivity.start(activity, false);
		requireActivity().overridePendingTransition(com.solvotix.logger.R.anim.activity_enter, 0);
	}

	static void showLoadInfoError(ErrorInfo info) throws Exception {
		// Shows a fixed "failed to get info, try again later" message through ErrorInfo.show.
		info.show("获取信息失败,请稍后再试");
	}

	@Override
	public void onChanged(RedPointManager.RedPointGroup redPointGroup) {
		// Item 1 drives the fans badge textN and item 2 drives textZ.
		RedPointManager.RedPointGroup.RedPointItem redPointItem = redPointGroup.getItem(1);
		RedPointManager.RedPointGroup.RedPointItem kefu = redPointGroup.getItem(2);
		// A missing item or a count of zero or less hides the badge. INVISIBLE keeps its space in
		// the layout. A positive count also fetches the user data again.
		if (redPointItem == null || redPointItem.getCount() <= 0) {
			binding.textN.setVisibility(View.INVISIBLE);
		} else {
			binding.textN.setVisibility(View.VISIBLE);
			refreshUserData();
		}
		FxLog.printLogD("onUnreadCountChange", "redPointItem_kefu.getItemRedCount():" + kefu.getCount());
		if (kefu.getCount() > 0) {
			binding.textZ.setVisibility(View.VISIBLE);
		} else {
			binding.textZ.setVisibility(View.INVISIBLE);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewTreeObserver vto = binding.scrollView.getViewTreeObserver();
		// Fires once, before the first draw of the scroll view, and then calls onLayoutReady.
		vto.addOnPreDrawListener(new MeFragmentPreDrawListener(this));
		// The listener returns true, so it consumes every touch and the switch never toggles
		// itself. Its checked state changes only through code.
		binding.switchD.setOnTouchListener(
				(v, event) -> {
					int action = event.getAction();
					// Action 1 is MotionEvent.ACTION_UP, so each tap acts once, on release.
					if (action == 1) {
						// Turning the mode off goes straight to setDisturb(0). Turning it on first
						// asks for confirmation, and DisturbDialogListener then sends
						// setDisturb(1).
						if (binding.switchD.isChecked()) {
							// 关闭免打扰模式
							HttpWrapper.setDisturb(0).as(RxLife.asOnMain(this))
									.subscribe(response -> ToastUtils.showShort("操作成功"), ShowErrorHandler.INSTANCE);
						} else {
							DialogBuilder.newInstance(2)
									.setDimAmount(0.8f)
									.setContent("打开勿扰模式后，将不再收到\n视频聊邀请")
									.setCancelText("取消").setConfirmText("确定")
									.setOnButtonClickListener(new DisturbDialogListener(this))
									.show(getChildFragmentManager());
						}
					}
					return true;
				});
		// The switch follows the user's live flag: 1 means checked, and any other value means
		// unchecked.
		User.get().getNotDisturb().observe(this, flag -> binding.switchD.setChecked(flag == 1)); // 是否可以勿扰模式

		// This switch also consumes its touches. It flips only in the success callback, so it
		// changes only after the server accepts the change.
		binding.switchE.setOnTouchListener(
				(v, event) -> {
					int action = event.getAction();
					if (action == MotionEvent.ACTION_UP) {
						if (binding.switchE.isChecked()) {
							// 关闭体验卡
							HttpWrapper.setTryVideoChat(0)
									.as(RxLife.asOnMain(this))
									.subscribe(
											response -> {
												binding.switchE.setChecked(false);
												ToastUtils.showShort("操作成功");
											},
											ShowErrorHandler.INSTANCE);
						} else {
							HttpWrapper.setTryVideoChat(1)
									.as(RxLife.asOnMain(this))
									.subscribe(
											response -> {
												binding.switchE.setChecked(true);
												ToastUtils.showShort("操作成功");
											},
											ShowErrorHandler.INSTANCE);
						}
					}
					return true;
				});
		// Observes red-point group 5 with this fragment as both lifecycle owner and observer.
		// onDestroy removes the observer again.
		RedPointManager.getInstance().observeGroup(5, this, this);
	}

	private void openUserLiftPage() {
		// Asks the server for the withdrawal page, then opens the returned nav URL in WebActivity.
		// Failures go to ShowErrorHandler.
		RxHttp.postEncryptForm("/userLift/checkUserLift")
				.asResponse(UserObtainCash.class)
				.as(RxLife.asOnMain(this))
				.subscribe(
						c -> {
							startActivity(WebActivity.createIntent(getContext(), c.getNav_url()));
						},
						ShowErrorHandler.INSTANCE);
	}

	@Override
	public void onClick(View v) {
		// Several view ids share one branch, so the same action runs whether the row or its label
		// is tapped.
		switch (v.getId()) {
			case R.id.lv_message:
				FunctionActivity.startWithTitle(activity, null, ChatListFragment.class.getName(), "消息", 0);
				break;
			case R.id.cl_earn_award:
				startActivity(WebIntentFactory.createVideoChatPriceIntent(getContext()));
				break;
			case R.id.cl_reservation:
				startActivity(WebIntentFactory.createPrivacyIntent(getContext()));
				break;
			case R.id.cl_reservation_time:
				startActivity(WebIntentFactory.createAboutIntent(getContext()));
				break;
			case R.id.cl_customer:
				// Both this branch and the cl_face branch go through MePermissionHelper, so their
				// actions start only after the permissions are granted.
				MePermissionHelper.checkCameraStoragePermission(this);
				break;
			case R.id.cl_face:
				MePermissionHelper.checkCameraReadPermission(this);
				break;
			case R.id.cl_setting:
				FragmentStackActivity.start(activity, null, SettingFragment.class.getName(), "设置");
				break;
			case R.id.tv_fans_count:
			case R.id.tv_fans_des:
				{
					// Clears red-point item 1 and hides textN at once, without waiting for the
					// red-point observer.
					RedPointManager.getInstance().setItemCount(5, 1, 0);
					binding.textN.setVisibility(View.INVISIBLE);
					Bundle bundle = new Bundle();
					// Each relation row opens the same pager, and only relation_type differs: 3
					// for fans, 2 for follows and 1 for the sweet row.
					bundle.putInt("relation_type", 3);
					FragmentStackActivity.start(this.activity, bundle, RelationPagerFragment.class.getName(), "联系人");
					break;
				}

			case R.id.tv_follow_count:
			case R.id.tv_follow_des:
				{
					Bundle bundle = new Bundle();
					bundle.putInt("relation_type", 2);
					FragmentStackActivity.start(this.activity, bundle, RelationPagerFragment.class.getName(), "联系人");
					break;
				}

			case R.id.tv_sweet_count:
			case R.id.tv_sweet_des:
				{
					Bundle bundle = new Bundle();
					bundle.putInt("relation_type", 1);
					FragmentStackActivity.start(this.activity, bundle, RelationPagerFragment.class.getName(), "联系人");
					break;
				}

			case R.id.cl_new_task:
				startActivity(WebIntentFactory.createUserTaskIntent(getContext()));
				break;
			case R.id.view_me_info:
				// Loads the account's bind info first, and EditProfileActivity receives that
				// result. If the request fails, the editor is not opened and IntroduceErrorHandler
				// handles the error.
				RxHttp.postEncryptForm("/userEdit/getUserBindInfo")
						.asResponse(BindInfo.class)
						.as(RxLife.asOnMain(this))
						.subscribe(
								info -> startActivity(EditProfileActivity.createIntent(getContext(), info)),
								IntroduceErrorHandler.INSTANCE);
				break;
			case R.id.cl_energy_container:
			case R.id.cl_energy_item:
			case R.id.tv_income_charge:
				startActivity(new Intent(requireContext(), RechargeActivity.class));
				break;
			case R.id.cl_integral_container:
			case R.id.cl_integral_item:
			case R.id.tv_income:
				openUserLiftPage();
				break;
			case R.id.cl_qrcode:
				FragmentStackActivity.start(activity, null, InviteQrCodeFragment.class.getName(), "二维码名片");
				break;
			case R.id.tv_videochat_try:
				// 免费体验卡说明
				DialogBuilder.newInstance(1)
						.setOutsideCancelable(false)
						.setDimAmount(0.6f)
						.setContent(User.get().getTryChatReward())
						.setSingleButtonText("知道了")
						.setSingleButtonListener(DialogFragment::dismissAllowingStateLoss)
						.showFrom(activity);
				break;
			case R.id.iv_rookie:
				startActivity(WebIntentFactory.createHelpIntent(activity));
				break;
			case R.id.tv_invite_award:
				startActivity(WebIntentFactory.createInviterRewardsIntent(getContext()));
				break;
			case com.solvotix.logger.R.id.iv_head:
				startActivity(UserCenterActivity.createIntent(getContext(), User.get().getUserId()));
				break;
			case R.id.cl_mentor:
			case R.id.tv_apprenticeship_award:
				startActivity(WebIntentFactory.createSecondaryLinkIntent(getContext()));
				// Stores the flag as false and removes iconX. After this, playBounceAnimation
				// returns early.
				Preferences.setValue("show_apprenticeship_new", false);
				binding.iconX.clearAnimation();
				binding.iconX.setVisibility(View.GONE);
				break;
			case R.id.include_vlevel:
				startActivity(WebIntentFactory.createActivityIntent(activity));
				break;
			case R.id.cl_greet:
				// 更多链接
				startActivity(WebIntentFactory.createMoreLinkIntent(activity));
				break;
			case R.id.cl_nvshen:
				startActivity(WebIntentFactory.createGoddessIntent(activity));
				break;
		}
	}

	private void refreshUserData() {
		// Fetches the account info again, then rebinds User.get() so the data-bound fields redraw.
		HttpCommonWrapper.getMeInfo().as(RxLife.asOnMain(this)).subscribe(me -> binding.setUser(User.get()), ShowErrorHandler.INSTANCE);
		// Only girls fetch the trial-video-chat flag. A flag of 1 checks switchE, and anything
		// else unchecks it. No error callback is given for this request.
		if (User.get().isGirl()) {
			HttpWrapper.getTryVideoChat()
					.as(RxLife.asOnMain(this))
					.subscribe(
							tryCHatFlagRes -> {
								boolean selected = tryCHatFlagRes.getTryCHatFlag() == 1;
								binding.switchE.setChecked(selected);
							});
		}
		// 刷新封面审核状态
		if (binding != null && binding.rowE.getVisibility() == View.VISIBLE)
			RxHttp.postEncryptForm("/userSetUp/getUserCover")
					.asResponse(CoverAuditStatus.class)
					.as(RxLife.asOnMain(this))
					.subscribe(
							status -> {
								// Statuses 0 and 1 clear the label in grey. Status 2 shows "未通过"
								// in #FF4687. Any other value shows "未上传" in grey. The request is
								// made only while rowE is visible.
								int statusType = status.getStatus();
								if (statusType == 1) {
									binding.textK.setText("");
									binding.textK.setTextColor(Color.parseColor("#ffa9a9a9"));
								} else if (statusType == 2) {
									binding.textK.setText("未通过");
									binding.textK.setTextColor(Color.parseColor("#FF4687"));
								} else if (statusType == 0) {
									binding.textK.setText("");
									binding.textK.setTextColor(Color.parseColor("#ffa9a9a9"));
								} else {
									binding.textK.setText("未上传");
									binding.textK.setTextColor(Color.parseColor("#ffa9a9a9"));
								}
							});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the page also picks up changes made in screens opened from it.
		refreshUserData();
	}
}
