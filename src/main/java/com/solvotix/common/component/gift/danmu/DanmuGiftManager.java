/*
 * Queues incoming gift events and plays them one at a time over the top activity. enqueue files
 * each gift into one or more type-keyed queues and, if nothing is playing, starts onFinished.
 * onFinished runs on the main thread, lets the GiftQueueCallback listener fill pendingGifts from
 * those queues, and then shows the head gift. Showing a gift inflates a DanmuGiftLayout off-screen
 * and loads its image. After the matching onGiftLoaded plus one second, the layout is drawn to a
 * bitmap that a shared DanmuGiftSurfaceView plays. The idle flag stops a second pass from
 * starting, and ON_DESTROY of the bound lifecycle tears all of this down.
 */
package com.solvotix.common.component.gift.danmu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.entity.EventGiftInfo;
import com.example.component_common.R;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class DanmuGiftManager implements DanmuGiftCallback, LifecycleObserver {

    //礼物展示是否空闲
    private boolean idle = true;

    private DanmuGiftSurfaceView surfaceView;
    private ViewGroup container;
    private GiftQueueCallback listener;

    /**
     * Queue keys, used in enqueue by index: 0 gift, 1 giftAndLucky, 2 liveGift, 3
     * liveGiftAndLiveLucky, 4 giftAndLiveGift. One gift can sit in several queues.
     */
    private String[] giftTypes =
            {
                    "gift",
                    "giftAndLucky",
                    "liveGift",
                    "liveGiftAndLiveLucky",
                    "giftAndLiveGift"
            };
    /**
     * The most recently inflated gift layout; captureBitmap reads it when the delayed step in
     * onGiftLoaded runs.
     */
    private DanmuGiftLayout giftLayout;

    //礼物展示的 Y 轴偏移
    private int offsetY = SizeUtils.dp2px(130);

    /**
     * Field initializers run before the constructor body, so queuesByType already exists here even
     * though it is declared below; every later get(type) relies on all five keys being present.
     */
    public DanmuGiftManager() {
        for (String type : giftTypes) {
            queuesByType.put(type, new LinkedList<>());
        }
    }

    /**
     * Every message, including the delayed 1001 sent by onFinished, simply re-enters onFinished on
     * the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onFinished();
        }
    };
    /**
     * Timestamp of the latest showGiftLayout call; onGiftLoaded ignores any load that carries a
     * different value.
     */
    private long showStartTime;
    private Lifecycle lifecycle;

    /**
     * Filled by the listener in onFinished; it is also the lock object for enqueue, onFinished and
     * clear.
     */
    private LinkedList<EventGiftInfo> pendingGifts = new LinkedList<>();

    private ConcurrentHashMap<String, LinkedList<EventGiftInfo>> queuesByType = new ConcurrentHashMap<>();

    /**
     * Must be called for clear to run on destroy and for the surface view to receive a lifecycle.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    private void showGiftLayout(EventGiftInfo giftInfo) {
        // The container is the first child of the top activity's content view; when there is no
        // top activity, the previous container is kept.
        Activity topActivity = BaseApplication.getInstance().getTopActivity();
        if (topActivity != null) {
            ViewGroup contentView = (ViewGroup) topActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (contentView != null) {
                container = (ViewGroup) contentView.getChildAt(0);
            }
        }
        // Without a container nothing can be shown, so the manager goes idle and the next enqueue
        // starts a new pass.
        if (container == null) {
            idle = true;
            return;
        }
        idle = false;
        // 再次获取当前礼物的起始时间戳，onGiftLoaded()回调中比较此值，相等时进行下一步
        showStartTime = System.currentTimeMillis();
        giftLayout = (DanmuGiftLayout) LayoutInflater.from(topActivity).inflate(R.layout.danmu_gift, null);
        // Placed just beyond the right edge, at screen width, so it is laid out and can be
        // captured without being seen.
        giftLayout.setX(ScreenUtils.getScreenWidth());
        container.addView(giftLayout);
        // Posted, so showGift runs on a later main-thread pass, after the view has been added to
        // the container.
        handler.post(new Runnable() {
            @Override
            public void run() {
                giftLayout.showGift(giftInfo, showStartTime, DanmuGiftManager.this);
            }
        });
    }


    @Override
    public void onFinished() {
        // Posted, so the work runs on the main thread whichever thread called enqueue.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The listener gets both collections and may move gifts into pendingGifts;
                    // with no listener, pendingGifts stays empty and only the else branch runs.
                    listener.dispatch(pendingGifts, queuesByType);
                }
                idle = false;
                if (pendingGifts != null && pendingGifts.size() > 0) {
                    synchronized (pendingGifts) {
                        try {
                            // Reads the head without removing it.
                            EventGiftInfo giftInfo = pendingGifts.getFirst();
                            // Every non-empty queue drops its head, so the queues advance along
                            // with the gift being shown.
                            for (String type : giftTypes) {
                                if (queuesByType.get(type).size() > 0) {
                                    queuesByType.get(type).removeFirst();
                                }
                            }
                            showGiftLayout(giftInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure here leaves the manager idle, so the next enqueue can
                            // start a new pass.
                            idle = true;
                        }
                    }
                } else {
                    // Even with no pending gift, queue heads are dropped; if any queue had one,
                    // onFinished runs again after 4250 ms through message 1001, otherwise the
                    // manager goes idle. For example, one type-0 gift sits in three queues: the
                    // first pass removes all three heads, and the second pass finds them empty and
                    // goes idle.
                    boolean nextExist = false;
                    for (String type : giftTypes) {
                        if (queuesByType.get(type).size() > 0) {
                            queuesByType.get(type).removeFirst();
                            nextExist = true;
                        }
                    }
                    if (nextExist) {
                        handler.sendEmptyMessageDelayed(1001, 4250L);
                    } else {
                        idle = true;
                    }
                }
            }
        });
    }

    /**
     * Returns null for a null view, a zero width or a failed allocation; ARGB_4444 takes 2 bytes
     * per pixel, so a 600 by 120 view needs 144,000 bytes.
     */
    private Bitmap captureBitmap(View v) {
        Bitmap bitmap = null;
        if (v == null) {
            return bitmap;
        }
        try {
            if (v.getWidth() > 0) {
                bitmap = Bitmap.createBitmap(
                        v.getWidth(),
                        v.getHeight(),
                        Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);
                v.draw(canvas);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }



    /**
     * @param giftView 礼物布局
     * @param showStartTime 礼物展示的起始时间戳
     * @param targetGiftInfo 当前礼物信息
     */
    @Override
    public void onGiftLoaded(View giftView, long showStartTime, EventGiftInfo targetGiftInfo) {
        // Only the load for the latest showGiftLayout continues; a late result for an older layout
        // is dropped.
        if (showStartTime == this.showStartTime) {
            idle = false;
            // The layout is captured 1000 ms after the load is reported, so whatever it has drawn
            // by then ends up in the bitmap.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (container == null) {
                        idle = true;
                        return;
                    }
                    // One surface view per container, found by its class-name tag; a new one is
                    // placed at offsetY, so setOffsetY affects only surfaces created after the
                    // call.
                    View sface = container.findViewWithTag(DanmuGiftSurfaceView.class.getSimpleName());
                    if (!(sface instanceof DanmuGiftSurfaceView)) {
                        surfaceView = new DanmuGiftSurfaceView(container.getContext());
                        surfaceView.setTag(DanmuGiftSurfaceView.class.getSimpleName());
                        surfaceView.setY(ScreenUtils.getScreenHeight());
                        container.addView(surfaceView);
                        surfaceView.setY(offsetY);
                    } else {
                        surfaceView = (DanmuGiftSurfaceView) sface;
                    }
                    if (surfaceView != null) {
                        surfaceView.setLifecycle(lifecycle);
                        surfaceView.setDuration(targetGiftInfo.getDuration());
                        // The manager is passed to the surface as its callback, together with the
                        // captured bitmap, which may be null.
                        surfaceView.setGift(captureBitmap(giftLayout), DanmuGiftManager.this);
                        surfaceView.show();
                    } else {
                        idle = true;
                    }
                    // The inflated layout is removed once its bitmap is taken, while the surface
                    // stays for later gifts.
                    container.removeView(giftView);
                }
            }, 1000L);
        }
    }

    /**
     * Runs on ON_DESTROY of the bound lifecycle: it drops queued gifts and pending handler work
     * and detaches the surface.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void clear() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        synchronized (pendingGifts) {
            if (pendingGifts != null) {
                pendingGifts.clear();
                pendingGifts = null;
            }
            if (queuesByType != null) {
                for (String type : giftTypes) {
                    queuesByType.get(type).clear();
                }
                queuesByType.clear();
                queuesByType = null;
            }
        }
        // Removes the delayed 1001 message and any posted runnables, so no onFinished runs after
        // teardown.
        handler.removeCallbacksAndMessages(null);
        if (container != null && surfaceView != null) {
            container.removeView(surfaceView);
            surfaceView = null;
        }
        container = null;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Type 0 goes to gift, giftAndLucky and giftAndLiveGift; 1 to giftAndLucky; 2 to liveGift,
     * liveGiftAndLiveLucky and giftAndLiveGift; 3 to liveGiftAndLiveLucky. Any other value is
     * queued nowhere but can still wake an idle manager.
     */
    public void enqueue(EventGiftInfo data) {
        synchronized (pendingGifts) {
            if (data.getType() == 0) {
                //礼物、礼物和幸运礼物、礼物和直播礼物
                queuesByType.get(giftTypes[0]).add(data);
                queuesByType.get(giftTypes[1]).add(data);
                queuesByType.get(giftTypes[4]).add(data);
            } else if (data.getType() == 1) {//幸运礼物
                queuesByType.get(giftTypes[1]).add(data);
            } else if (data.getType() == 2) {//直播礼物、直播礼物和幸运礼物、礼物和直播礼物
                queuesByType.get(giftTypes[2]).add(data);
                queuesByType.get(giftTypes[3]).add(data);
                queuesByType.get(giftTypes[4]).add(data);
            } else if (data.getType() == 3) {//直播幸运礼物
                queuesByType.get(giftTypes[3]).add(data);
            }
            //空闲,则展示第一个礼物
            if (idle) {
                // Marked busy before onFinished posts its work, so a second enqueue before that
                // work runs does not start another pass.
                idle = false;
                onFinished();
            }
        }
    }


    public void setListener(GiftQueueCallback listener) {
        this.listener = listener;
    }


}
