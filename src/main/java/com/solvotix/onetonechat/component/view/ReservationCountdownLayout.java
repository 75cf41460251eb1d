/*
 * Shows a reservation countdown formatted as mm:ss, ticking once a second on the main thread down
 * to zero, then hides itself and notifies the caller. Child views are looked up after inflation,
 * so the layout must be inflated with iv_bg and tv_time children before startCountdown is called.
 * Starting again disposes the running ticker, and detaching disposes it too.
 */
package com.solvotix.onetonechat.component.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.listener.CancelListener;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ReservationCountdownLayout extends FrameLayout {
    private ImageView bgView;
    private TextView timeView;
    private Disposable tickerDisposable;

    public ReservationCountdownLayout(Context context) {
        this(context, null);
    }

    private void initViews() {
        bgView = findViewById(R.id.iv_bg);
        timeView = findViewById(R.id.tv_time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (tickerDisposable != null && !tickerDisposable.isDisposed()) {
            tickerDisposable.dispose();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public ReservationCountdownLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationCountdownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * startType 2 selects the red "after" style and any other value the dark "before" style; a
     * count of zero or less does nothing and leaves visibility unchanged.
     */
    public void startCountdown(final long countSeconds, int startType, final CancelListener cancelListener) {
        if (countSeconds <= 0) {
            return;
        }
        setVisibility(VISIBLE);
        if (startType == 2) {
            timeView.setTextColor(Color.parseColor("#FF506C"));
            bgView.setImageResource(R.drawable.bg_countdown_after);
        } else {
            timeView.setTextColor(Color.parseColor("#333333"));
            bgView.setImageResource(R.drawable.bg_countdown_before);
        }
        if (tickerDisposable != null && !tickerDisposable.isDisposed()) {
            tickerDisposable.dispose();
        }
        // Emits 0..countSeconds, the first at once: for countSeconds = 3 the remaining seconds
        // shown are 3, 2, 1, 0 over three seconds. Only the last value passes the filter to fire
        // the cancel callback and hide the view.
        tickerDisposable = Observable.intervalRange(0, countSeconds + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    long time = countSeconds - aLong;
                    String mSs = TimeHelper.timeFormat(time * 1000L, "mm:ss");
                    FxLog.printLogD("ReservationCountdownLayout", aLong + ";" + mSs);
                    timeView.setText(mSs);
                })
                .filter(aLong -> aLong == countSeconds)
                .as(RxLife.asOnMain(this))
                .subscribe(aLong -> {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    FxLog.printLogD("ReservationCountdownLayout", aLong + ";");
                    setVisibility(GONE);
                });
    }
}
