/*
 * A constraint layout that shows one danmaku gift as an avatar image plus a description text. The
 * image loads asynchronously, through a listener that carries the caller's callback and the start
 * timestamp. Its measuring lets children grow past any bounds that are not exact.
 */
package com.solvotix.common.component.gift.danmu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotix.common.component.entity.EventGiftInfo;
import com.example.album.ImageLoader;
import com.example.component_common.R;

public class DanmuGiftLayout extends ConstraintLayout {
    TextView descText;
    ImageView faceImage;

    public DanmuGiftLayout(Context context) {
        super(context);
    }

    public DanmuGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmuGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 宽大于wrap_content时 即宽度match_parent时，widthMode为EXACTLY->1073741824，此时无须处理width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Any mode other than EXACTLY is swapped for UNSPECIFIED (mode 0) at the same size, so
        // children are measured without a limit. For example, AT_MOST 1080px becomes UNSPECIFIED
        // 1080px, and a long description can end up wider than the parent.
        int width = widthMode != 1073741824 ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), 0) : widthMeasureSpec;
        int height = heightMode != 1073741824 ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), 0) : heightMeasureSpec;
        super.onMeasure(width, height);
    }

    public void bindViews() {
        // Called from showGift only while faceImage is still null, so the views are looked up once
        // per instance.
        faceImage = findViewById(R.id.cv_face);
        descText = findViewById(R.id.tv);
    }

    /**
     * @param giftInfo  礼物
     * @param listener  礼物是否展示成功的回调
     */
    public void showGift(EventGiftInfo giftInfo, long showStartTime, DanmuGiftCallback listener) {
        if (faceImage == null) {
            bindViews();
        }
        // The listener gets this layout, the callback and the start time, so a load result can be
        // matched to the gift it was started for.
        DanmuGiftImageLoadListener loadListener = new DanmuGiftImageLoadListener(this,listener, showStartTime, giftInfo);
        ImageLoader.load(giftInfo.getUserpic(), faceImage, loadListener);
        // The text is set at once, while the image may still be loading.
        descText.setText(giftInfo.getDesc());
    }

}
