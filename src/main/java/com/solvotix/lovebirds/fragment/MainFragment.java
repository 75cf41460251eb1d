/*
 * Hosts the main screen's tab content, keeping one child fragment per tab (match, live rank, mine)
 * in a single container and switching by hiding the others and adding or showing the chosen one.
 * The current tab lives in BaseApplication.sdkVersion: onCreate sets it to 3, and after that only
 * switchTab writes it. The gift danmaku listener and the red-point handlers read it. EventBus
 * events drive gift danmaku, routed tab switches, follow notices and subscribe actions;
 * registration happens in onCreateView and is dropped in onDestroy. The live button goes through
 * LivePermissionHelper, which calls back into startLiveStream or one of the two permission
 * dialogs.
 */
package com.solvotix.lovebirds.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.host.LiveHostActivity;
import com.solvalio.live.rank.LiveRankFragment;
import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.dialog2.PermissionDialogFragment;
import com.solvotix.common.component.dialog2.PermissionUtils;
import com.solvotix.common.component.entity.EventBusAction;
import com.solvotix.common.component.entity.EventFacousInfo;
import com.solvotix.common.component.entity.EventGiftInfo;
import com.solvotix.common.component.entity.RoutStrategy;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.gift.danmu.DanmuGiftManager;
import com.solvotix.common.component.update.DownloadingDialogFragment;
import com.solvotix.common.component.update.Update;
import com.solvotix.common.component.update.UpdateDialogFragment;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.AppHolder;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.lovebirds.databinding.ContentBindingBase;
import com.solvotix.lovebirds.support.RedPointManager;
import com.solvotix.lovebirds.analytics.KefuManager;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.onetonechat.component.MaleMatchFloatVideoService;
import com.solvotix.onetonechat.component.MaleMatchVideochatFragment;
import com.solvotix.onetonechat.component.activity.MatchVideochatActivity;
import com.solvotix.onetonechat.component.activity.MatchVideochatSmallActivity;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.utils.ToastUtils2;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment implements View.OnClickListener, UnreadCountChangeListener {

    private ContentBindingBase binding;
    private FragmentManager fragmentManager;
    /**
     * Child fragments for tabs 1, 3 and 5. Each stays null until its tab is first opened or a
     * restored child is found.
     */
    private MaleMatchVideochatFragment matchFragment;
    private LiveRankFragment liveFragment;
    private MeFragment mineFragment;
    /**
     * Set by switchTab just before addOrShowFragment. It is true only when the target fragment was
     * constructed in this call, and it tells addOrShowFragment to add rather than show.
     */
    private boolean freshlyCreated;
    private DanmuGiftManager danmuManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes a fresh creation open on tab 3, because onViewCreated passes this value to
        // switchTab.
        BaseApplication.sdkVersion=3;
        fragmentManager = getChildFragmentManager();
        // Picks up children the child manager restored, so switchTab finds them non-null and shows
        // them instead of building new ones.
        if (savedInstanceState != null) {
            matchFragment = (MaleMatchVideochatFragment) findChildFragment(MaleMatchVideochatFragment.class);
            liveFragment = (LiveRankFragment) findChildFragment(LiveRankFragment.class);
            mineFragment = (MeFragment) findChildFragment(MeFragment.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_fragment, container, false);
        binding.setClick(this);
        binding.getRoot().findViewById(R.id.tv_match_tab).setOnClickListener(this);
        // Paired with unregister in onDestroy, not onDestroyView. Recreating the view without
        // destroying the fragment keeps the existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable  Bundle savedInstanceState) {
        // Opens tab 3 after onCreate. If only the view was recreated, it reopens the last tab
        // shown.
        switchTab(BaseApplication.sdkVersion);
        setupUnreadCount();
        KefuManager.addUnreadCountListener(this, true);
        danmuManager = new DanmuGiftManager();
        danmuManager.bindLifecycle(getLifecycle());
        // Each call clears the queue and refills it from one list of giftMap, chosen by the top
        // activity and the current tab. The first matching branch wins, and no match leaves the
        // queue empty. For example, MainActivity on top with tab 4 takes giftAndLiveGift, and with
        // tab 2 takes gift.
        danmuManager.setListener((queue, giftMap) -> {
            synchronized (queue) {
                // The 130dp offset is reapplied on every call; only the live host and audience
                // branch lowers it to 90dp.
                danmuManager.setOffsetY(SizeUtils.dp2px(130));
                queue.clear();
                Activity top = AppHolder.getInstance().getTopActivity();
                boolean chatRoom = (top instanceof MainActivity && BaseApplication.sdkVersion == 4) || top instanceof ChatMessageActivity;
                if (chatRoom) {
                    queue.addAll(giftMap.get("giftAndLiveGift"));
                } else if (top instanceof MainActivity && (BaseApplication.sdkVersion == 1 || BaseApplication.sdkVersion == 2)) {
                    queue.addAll(giftMap.get("gift"));
                } else if (top instanceof MainActivity && (BaseApplication.sdkVersion == 3)) { //开播页面
                    queue.addAll(giftMap.get("liveGift"));
                } else if (top instanceof LiveHostActivity || top instanceof LiveAudienceActivity) {
                    danmuManager.setOffsetY(SizeUtils.dp2px(90));
                    queue.addAll(giftMap.get("liveGiftAndLiveLucky"));
                } else if (top instanceof MatchVideochatSmallActivity || top instanceof MatchVideochatActivity
                        || (top instanceof AvVideoChatActivity && ((AvVideoChatActivity) top).getIntent().getIntExtra("beginType", 0) == 3)) {
                    // AvVideoChatActivity counts only when its intent carries beginType 3; a
                    // missing extra reads as 0 and matches nothing.
                    queue.addAll(giftMap.get("giftAndLucky"));
                }
            }
        });
        checkUpdate();
        // Shows the back-to-top guide whenever liveBackTop turns true; showBackTopGuide itself
        // limits it to one display.
        Variable.liveBackTop.observe(this,(aBoolean)->{
            if (aBoolean)
            showBackTopGuide();
        });
        Variable.sitWaitting.observe(this, this::onSitWaitting);
    }

    /** Set by the route "sitwaiting/start": sit-and-wait starts (once per setting). */
    private void onSitWaitting(Boolean start) {
        if (start) {
            // Resetting first means LiveData, which replays its latest value to a new observer,
            // cannot start waiting a second time.
            Variable.sitWaitting.setValue(false);
            ObjectInject.getInstance().startWaiting();
        }
    }

    /**
     * Hides the other children, adds or shows the child for tab, and then records tab in the
     * binding index and in sdkVersion. Tabs with no case here (2 and 6, sent by routes) hide every
     * added child and still update both values. For example, switchTab(5) hides the match and live
     * fragments if present and shows or adds the mine fragment.
     */
    private void switchTab(int tab) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides the added fragments before showing the new one. Array index + 1 is compared to the
        // tab, so each fragment sits at its tab id - 1 (null for tabs 2 and 4, which have none).
        hideOtherFragments(transaction, tab, matchFragment, null, liveFragment, null, mineFragment);
        switch (tab) {
            case 1://速配
                if (matchFragment == null) {
                    matchFragment = new MaleMatchVideochatFragment();
                    freshlyCreated = true;
                } else {
                    freshlyCreated = false;
                }
                addOrShowFragment(transaction, matchFragment);
                break;

            case 3://开播
                // When tab 3 is already current, the fragment is not added or shown again;
                // checkLazyLoad runs on the existing one instead.
                if (binding.getIndex() != 3) {
                    if (liveFragment == null) {
                        liveFragment = new LiveRankFragment();
                        // freshlyCreated tells addOrShowFragment() whether to add the fragment
                        // or just show it.
                        freshlyCreated = true;
                    } else {
                        freshlyCreated = false;
                    }
                    addOrShowFragment(transaction, liveFragment);
                }
                else {
                    liveFragment.checkLazyLoad();
                }
                break;

            case 5://我的
                // Opening tab 5 hides its red dot. The follow and unread handlers show the dot
                // only while another tab is current.
                binding.ivMineRedPoint.setVisibility(View.INVISIBLE);
                if (mineFragment == null) {
                    mineFragment = new MeFragment();
                    freshlyCreated = true;
                } else {
                    freshlyCreated = false;
                }
                addOrShowFragment(transaction, mineFragment);
                break;
        }

        // Both values are written after the transaction, so handlers reading sdkVersion see the
        // new tab only from here on.
        binding.setIndex(tab);
        BaseApplication.sdkVersion = tab;
    }

    private void checkUpdate() {
        HttpWrapper.checkUpdate()
                .as(RxLife.asOnMain(this))
                .subscribe(update -> {
                    // Only update modes 1 and 2 open the dialog. Any other mode is ignored, and
                    // request errors are only logged.
                    if (update.getUpdateMode() == 1 || update.getUpdateMode() == 2) {
                        showUpdateDialog(update);
                    }
                }, throwable -> FxLog.printLogD("checkUpdate", String.valueOf(throwable.getMessage())));
    }

    private void showUpdateDialog(Update update) {
        UpdateDialogFragment dialog = UpdateDialogFragment.newInstance(update, true);
        dialog.setOnUpdateListener(update1 -> {
            // A true flag opens the downloading dialog in the same child manager; false does
            // nothing more.
            if (update1) {
                new DownloadingDialogFragment().show(getChildFragmentManager());
            }
        });
        dialog.show(getChildFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGiftInfo giftInfo) {
        danmuManager.enqueue(giftInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusAction action) {
        // 3 is "立即预约" in the "phone may be away" dialog (DialogActivity.showWithEvent); the arg is the user id.
        if (action.getType() == 3) {
            // The arg must be a numeric string; anything else makes parseLong throw
            // NumberFormatException.
            HttpWrapper.checkAddSubscribe(Long.parseLong((String) action.getArg()));
        }
    }

    /**
     * 初始化未读消息点
     */
    private void setupUnreadCount() {
        // Group 5 backs the tab-5 red dot. Item 1 is raised by follow events in
        // onEvent(EventFacousInfo), and item 2 is set by onUnreadCountChange. onDestroy clears the
        // group.
        RedPointManager.RedPointGroup mainRedPointGroup = new RedPointManager.RedPointGroup(5);
        RedPointManager.RedPointGroup.RedPointItem item1 = new RedPointManager.RedPointGroup.RedPointItem(1);
        RedPointManager.RedPointGroup.RedPointItem item2 = new RedPointManager.RedPointGroup.RedPointItem(2);
        mainRedPointGroup.addItem(item1);
        mainRedPointGroup.addItem(item2);
        RedPointManager.getInstance().addGroup(mainRedPointGroup);
    }

    /**
     * 回到顶部指引
     */
    private void showBackTopGuide() {
        // The preference turns false on the first display, so the guide shows at most once while
        // it stays false.
        if (Preferences.getValue("show_backtop_guide", true)) {
            Preferences.setValue("show_backtop_guide", false);
            if (User.get().isGirl()) {// 修改一些位置
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivBackTopGuide.getLayoutParams();
                // -1 clears the right-to-right constraint, and the left margin becomes half the
                // view width plus 20dp. For a width of 120px that is 60px + dp2px(20).
                layoutParams.rightToRight = -1;
                layoutParams.leftMargin = layoutParams.width/2 + SizeUtils.dp2px(20);
                binding.ivBackTopGuide.setLayoutParams(layoutParams);
                binding.ivBackTopGuide.setBackgroundResource(R.drawable.icon_backtop_leftbg);
            } else {
                binding.ivBackTopGuide.setBackgroundResource(R.drawable.icon_backtop_bg);
            }
            binding.ivBackTopGuide.setVisibility(View.VISIBLE);
            // The guide hides itself again 3000 ms later.
            startDelayed(() -> binding.ivBackTopGuide.setVisibility(View.GONE), 3000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded; the helper acts only on its own request code.
        LivePermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mine_tab://我的
            case R.id.tv_mine_tab:
                switchTab(5);
                break;
            case R.id.iv_live_start://开播
                // Starts the stream at once if the permissions are already held; otherwise it asks
                // for them.
                LivePermissionHelper.requestLivePermissions(this);
                break;
            case R.id.tv_match_tab://速配
                switchTab(1);
                break;
            case R.id.iv_live_tab://开播tab
            case R.id.tv_live_tab:
                switchTab(3);
                break;
        }
    }

    void startLiveStream() {
        LiveHttpWrapper.startLive(activity);
    }

    void showCameraRationale() {
        // The dialog button re-runs the same helper path, which asks again or starts the stream.
        PermissionDialogFragment.showAuthorizeMessage(getChildFragmentManager(), "开直播，需要开启相机、录音及存储权限", (dialog, which) -> {
            LivePermissionHelper.requestLivePermissions(this);
        });
    }

    void showPermissionDenied() {
        PermissionDialogFragment.showSettingsMessage(getChildFragmentManager(), "开直播，需要开启相机、录音及存储权限", (dialog, which) -> {
            // Shown when the system no longer prompts; the button hands the host activity to the
            // common PermissionUtils.requestPermission.
            PermissionUtils.requestPermission(getActivity());
        });
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration from onCreateView, the red-point group from
        // setupUnreadCount and the unread listener added in onViewCreated.
        EventBus.getDefault().unregister(this);
        RedPointManager.getInstance().clearGroup(5);
        KefuManager.addUnreadCountListener(this, false);
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoutStrategy strategy) {
        // Only routes in this area are handled, matched as exact strings.
        if (strategy.getArea().equals("mainfragment/switchtab/")) {
            String string = strategy.getRout();
            switch (string) {
                case "match":
                    // The match route is dropped unless MainActivity is on top. When it goes
                    // ahead, the floating match video service is stopped before tab 1 opens.
                    if (!(AppHolder.getInstance().getTopActivity() instanceof MainActivity)) {
                        return;
                    }

                    activity.stopService(new Intent(activity, MaleMatchFloatVideoService.class));
                    switchTab(1);
                    break;
                case "yueliao":
                    switchTab(2);
                    break;

                case "liverank":
                    switchTab(3);
                    break;

                case "liverank/backHome":
                    switchTab(3);
                    // The pager is reset to its first page only when the live fragment exists and
                    // has its binding.
                    if (liveFragment!=null&&liveFragment.binding!=null)
                    liveFragment.binding.viewPager.setCurrentItem(0);
                    break;

                case "liverank/liveStart":
                    switchTab(3);
                    // This if guards only the delayed click, which fires centerIcon 50 ms after
                    // the tab switch.
                    if (liveFragment!=null&&liveFragment.binding!=null)
                    startDelayed(() -> {
                        binding.centerIcon.callOnClick();
                    }, 50);
                    break;

                case "sitwaiting":
                    if (!(AppHolder.getInstance().getTopActivity() instanceof MainActivity)){
                        // MainActivity is brought up only if something else is on top; tab 6 then
                        // hides every child, since switchTab has no case for it.
                        activity.startActivity(new Intent(activity,MainActivity.class));
                    }
                        switchTab(6);
                    break;
                case "sitwaiting/start":
                    // When isDebug is false, this route also sets sitWaitting to true, which
                    // onSitWaitting consumes. When it is true, only a toast is shown.
                    if (!BaseApplication.isDebug) {
                        if (!(AppHolder.getInstance().getTopActivity() instanceof MainActivity)){
                            activity.startActivity(new Intent(activity,MainActivity.class));
                        }
                        switchTab(6);
                        Variable.sitWaitting.setValue(true);
                    } else {
                        ToastUtils2.showCenteredShortToast("你已在坐等中");
                    }
                    break;
            }
        }
    }

    /**
     * 添加列表中的Fragment
     *
     * @param transaction 事务
     * @param fragment    显示的Fragment
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment) {
        if (transaction == null || fragment == null) {
            return;
        }

        // The simple class name is the tag, so a child already registered under it is shown rather
        // than added a second time.
        String className = fragment.getClass().getSimpleName();
        Fragment fragmentTag = fragmentManager.findFragmentByTag(className);
        // A new MeFragment (freshlyCreated true, not added, no MeFragment tag) is added, while a
        // restored one found by its tag is shown.
        if (!fragment.isAdded() && fragmentTag == null && freshlyCreated) {
            transaction.add(R.id.container, fragment, className);
        } else {
            transaction.show(fragment);
        }

        // Committing with state loss allows a switch after onSaveInstanceState. Running pending
        // work right away brings isAdded and the tag lookup up to date for the next switch.
        // Nothing is committed while the host activity is finishing.
        if (!activity.isFinishing()) {
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * 隐藏除当前位置外已添加的Fragment
     *
     * @param transaction 事务
     * @param fragments   列表
     */
    private void hideOtherFragments(FragmentTransaction transaction, int showpos, Fragment... fragments) {
        if (transaction == null || fragments == null) {
            return;
        }
        for (int i = 0; i < fragments.length; i++) {
            if (i + 1 != showpos && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFacousInfo info) {
        // Counts only follows addressed to the logged-in user that did not come from
        // ChatSessionHolder's main user. With no main user, only the first check applies.
        if (info.getTo() == User.get().getUserId() && !(ChatSessionHolder.getInstance().getMainUser() != null && info.getFrom() == ChatSessionHolder.getInstance().getMainUser().getUserId())) {
            // Adds 1 to item 1 of group 5 and pushes the updated group to RedPointManager.
            RedPointManager.getInstance().updateGroup(RedPointManager.getInstance().increaseItemCount(5,1));
            if (BaseApplication.sdkVersion != 5) {
                binding.ivMineRedPoint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onUnreadCountChange(int count) {
        FxLog.printLogD("onUnreadCountChange","count:"+count);
        // A count of zero or below changes nothing, so the dot is never hidden from here.
        if (count>0){
            // Item 2 is replaced by count, not increased by it.
            RedPointManager.getInstance().updateGroup(RedPointManager.getInstance().setItemCount(5,2,count));
            if (BaseApplication.sdkVersion != 5) {
                binding.ivMineRedPoint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTab", BaseApplication.sdkVersion);
    }
}
