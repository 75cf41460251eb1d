/*
 * Full-screen dialog that pages through video covers starting at a given position. It shows a
 * "current/total" indicator, a select toggle capped at a maximum count, a play button that hands
 * the file to an external player, and a long-press callback. All inputs travel in the argument
 * bundle built by newInstance and are read in onCreate, so the lists exist before onCreateView
 * builds the pager. mCurrentPosition follows the page-change listener and is what the select, play
 * and long-press handlers act on. The four-argument newInstance opens in view-only mode.
 */
package com.example.album;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.example.album.entity.Video;
import com.example.album.util.IntentUtil;
import com.example.album.view.ZoomImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频浏览界面
 */

public class VideoBrowseDF extends DialogFragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String POSITION = "position";
    public static final String MAX_COUNT = "maxCount";
    public static final String SELECT_VIDEO_LIST = "selectVideoList";
    public static final String TOTAL_VIDEO_LIST = "totalVideoList";
    public static final String ONLY_VIEW = "onlyView";

    /**
     * Number of pages the pager keeps on each side of the current one; it also sizes mViews.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 2;

    private boolean isOnlyView; //是否只是浏览--设置为只浏览时右上角的选择不显示

    private int mCurrentPosition;//当前所在位置
    private int mMaxSelectCount;
    private List<Video> mTotalVideos;
    private List<Video> mSelectedVideos;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Page views are reused by slot, indexed by position modulo the array length.
     */
    private View[] mViews; //缓存页面使用

    private TextView mTvIndicate;
    private ImageView mImvSelect;

    /**
     * Defaults to view-only, which hides the select toggle.
     */
    public static VideoBrowseDF newInstance (ArrayList<Video> videos, ArrayList<Video> selectedVideos,
                                             int currentPosition, int maxSelectCount) {
        return newInstance(videos, selectedVideos, currentPosition, maxSelectCount, true);
    }

    public static VideoBrowseDF newInstance (ArrayList<Video> videos, ArrayList<Video> selectedVideos,
                                             int currentPosition, int maxSelectCount, boolean isOnlyView) {
        VideoBrowseDF videoBrowseDF = new VideoBrowseDF();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, currentPosition);
        bundle.putInt(MAX_COUNT, maxSelectCount);
        bundle.putBoolean(ONLY_VIEW, isOnlyView);
        bundle.putParcelableArrayList(TOTAL_VIDEO_LIST, videos);
        bundle.putParcelableArrayList(SELECT_VIDEO_LIST, selectedVideos);
        videoBrowseDF.setArguments(bundle);

        return videoBrowseDF;
    }

    /**
     * Converts the 0-based page index to 1-based; for example, index 2 of 10 videos shows "3/10".
     */
    private void setIndicate (int selected) {

        int currentSelected = selected + 1;
        int photoCount = mTotalVideos.size();

        StringBuilder indicateTxt = new StringBuilder();
        indicateTxt.append(currentSelected);
        indicateTxt.append("/");
        indicateTxt.append(photoCount);
        mTvIndicate.setText(indicateTxt);
    }

    @Override
    public void onClick (View v) {

        int vId = v.getId();
        if (vId == R.id.imv_select) {
            Video video = mTotalVideos.get(mCurrentPosition);
            List<Video> selectedVideos = mSelectedVideos;
            int selectedSize = selectedVideos.size();

            // The cap applies only to adding. With a maximum of 3 and 3 already chosen, tapping an
            // unselected video shows the tip and returns, while tapping a selected one passes the
            // check and is deselected.
            if (selectedSize >= mMaxSelectCount && !video.isSelected()) {
                //取消选定时集合肯定有该电影,不能通过集合判断大小
                Util.showShortTip(getActivity(), getString(R.string.max_select_video, mMaxSelectCount));
                return;
            }

            // Flips the video's flag and then syncs the list: the video is removed when it is now
            // unselected and present, and added when it is now selected.
            video.setSelected(!video.isSelected());
            boolean addVideo = video.isSelected();

            if (selectedVideos.contains(video) && !addVideo) { // 取消选择
                selectedVideos.remove(video);
            }
            else if (addVideo) {
                selectedVideos.add(video);
            }

            @ColorInt int color = getResources().getColor(addVideo ? R.color.colorAccent : R.color.unselected_color);
            mImvSelect.setColorFilter(color);

        }
        else if (vId == R.id.iv_play) {

            Activity activity = getActivity();

            if (activity == null)
                return;

            String path = mTotalVideos.get(mCurrentPosition).getPath();

            Intent videoIntent = IntentUtil.getVideoIntent(getActivity(), new File(path));
            // resolveActivity returns null when no installed app handles the intent; starting it
            // anyway would throw ActivityNotFoundException.
            if (videoIntent.resolveActivity(activity.getPackageManager()) == null) {//没有可以打开视频的应用
                Util.showShortTip(activity, getString(R.string.no_available_player));
            }
            else {
                startActivity(videoIntent);
            }
        }

    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // 2 + 4 = 6 slots. The pager keeps at most 5 pages (the current one plus 2 on each side),
        // and any 6 consecutive positions fall into different slots, so live pages never share a
        // view.
        mViews = new View[OFF_SCREEN_PAGE_LIMIT + 4];
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        if (bundle == null)
            return;

        // Absent keys give editable mode, position 0 and a maximum of 0. With a maximum of 0,
        // every tap on an unselected video is refused, because the selected size is always at
        // least 0.
        isOnlyView = bundle.getBoolean(ONLY_VIEW, false);
        mCurrentPosition = bundle.getInt(POSITION, 0);
        mMaxSelectCount = bundle.getInt(MAX_COUNT, 0);
        mTotalVideos = bundle.getParcelableArrayList(TOTAL_VIDEO_LIST);
        mSelectedVideos = bundle.getParcelableArrayList(SELECT_VIDEO_LIST);
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.video_browse_df, container, false);

        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
        mTvIndicate = (TextView) rootView.findViewById(R.id.tv_indicate);
        mImvSelect = (ImageView) rootView.findViewById(R.id.imv_select);
        //是否隐藏选择
        mImvSelect.setVisibility(isOnlyView ? View.GONE : View.VISIBLE);

        mImvSelect.setOnClickListener(this);
        @ColorInt int color = getResources().getColor(mTotalVideos.get(0).isSelected() ? R.color.colorAccent : R.color.unselected_color);
        mImvSelect.setColorFilter(color);

        // Set here because the change listener does not fire when the start position is already
        // the pager's current item, which is the case for position 0.
        setIndicate(mCurrentPosition);

        viewPager.setAdapter(new MyPagerAdapter());
        // Registered before setCurrentItem, so a nonzero start position fires onPageSelected,
        // which refreshes mCurrentPosition, the tint and the indicator.
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        viewPager.setCurrentItem(mCurrentPosition);

        return rootView;
    }

    @Override
    public void onDismiss (DialogInterface dialog) {
        // The base dismissal runs first, then the externally set listener, if any, is told.
        super.onDismiss(dialog);

        if (mOnDismissListener != null)
            mOnDismissListener.onDismiss(dialog);
    }

    @Override
    public boolean onLongClick (View view) {
        // Reports the video on the current page; it always returns true, so the long press is
        // consumed even when no listener is set.
        if (view instanceof ZoomImageView && mOnItemLongClickListener != null)
            mOnItemLongClickListener.onItemLongClick(mTotalVideos.get(mCurrentPosition));

        return true;
    }

    public void setOnDismissListener (DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public void setOnItemLongClickListener (OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick (Video removeItem);
    }

    /**
     * Keeps mCurrentPosition, the select tint and the indicator in step with the visible page.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected (int position) {
            mCurrentPosition = position;

            boolean isSelected = mTotalVideos.get(position).isSelected();
            @ColorInt int color = getResources().getColor(isSelected ? R.color.colorAccent : R.color.unselected_color);
            mImvSelect.setColorFilter(color);
            setIndicate(position);
        }
    };

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount () {
            return mTotalVideos.size();
        }

        @Override
        public boolean isViewFromObject (@NonNull View view, @NonNull Object object) {
            // Each page's key object is its view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem (@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaching the view here lets instantiateItem add the same cached view again later.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem (@NonNull ViewGroup container, int position) {

            View view;
            // Reuses the view in this position's slot, inflating it only when the slot is empty.
            if (mViews[position % mViews.length] == null) {
                view = View.inflate(getActivity(), R.layout.video_list_item_df, null);
                mViews[position % mViews.length] = view;

                // Listeners are attached only when a view is inflated; reused views keep them.
                view.findViewById(R.id.iv_play).setOnClickListener(VideoBrowseDF.this);
                view.findViewById(R.id.iv_cover).setOnLongClickListener(VideoBrowseDF.this);
            }
            else {
                view = mViews[position % mViews.length];
            }

            container.addView(view);

            ImageView imageView = (ImageView) view.findViewById(R.id.iv_cover);
            RequestOptions requestOptions = ImageLoader.getDefaultOption().centerCrop();
            // The cover is reloaded from the video's path with centre cropping each time, since a
            // reused view may last have shown another position.
            ImageLoader.load(mTotalVideos.get(position).getPath(), imageView, requestOptions);

            return view;
        }
    }

}
