/*
 * Shows a list of PhotoItem pictures in a full-screen dialog, one zoomable page each, with a page
 * counter. A newInstance factory packs the list and the start position into the arguments, and
 * onCreate reads the list back. onCreateView builds the pager and the counter, and page changes
 * update the counter through setIndicate. setIndicate needs both mTvIndicate and mTotalPhotos to
 * be set first.
 */
package com.example.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.album.entity.PhotoItem;
import com.example.album.view.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over pictures (local paths or URLs) with pinch zoom and a "3/9" indicator.
 */
public class PhotoBrowseDF extends DialogFragment {
    public static final String POSITION = "position";
    public static final String TOTAL_PHOTO_LIST = "totalPhotoList";

    private List<PhotoItem> mTotalPhotos;
    private TextView mTvIndicate;

    /** Views the one picture. */
    public static PhotoBrowseDF newInstance(PhotoItem photoItem) {
        // The one-item list is passed as both the shown list and the selected list, at position 0
        // with a limit of 1.
        ArrayList<PhotoItem> list = new ArrayList<>();
        list.add(photoItem);
        return newInstance(list, list, 0, 1);
    }

    /** Views the pictures from currentPosition on (selectedPhotos and maxSelectCount are for a picker's preview). */
    public static PhotoBrowseDF newInstance(ArrayList<PhotoItem> photos, ArrayList<PhotoItem> selectedPhotos,
                                            int currentPosition, int maxSelectCount) {
        // The start position and the photo list go into the arguments, which the framework keeps
        // when it recreates the fragment.
        PhotoBrowseDF df = new PhotoBrowseDF();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, currentPosition);
        bundle.putParcelableArrayList(TOTAL_PHOTO_LIST, photos);
        df.setArguments(bundle);
        return df;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        // The black no-title full-screen theme lets the pager fill the screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // requireArguments throws if the fragment was made without arguments, so it has to be
        // created through the newInstance factories.
        mTotalPhotos = requireArguments().getParcelableArrayList(TOTAL_PHOTO_LIST);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.video_browse_df, container, false);
        ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        mTvIndicate = rootView.findViewById(R.id.tv_indicate);
        // The layout includes a select button, and this viewer hides it.
        rootView.findViewById(R.id.imv_select).setVisibility(View.GONE);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mTotalPhotos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a fresh ZoomImageView, and that view is also the page key:
                // isViewFromObject compares by identity and destroyItem removes the same view.
                ZoomImageView imageView = new ZoomImageView(container.getContext());
                container.addView(imageView);
                // A path may be a local file or a URL, and ImageLoader.load receives whichever the
                // item holds.
                ImageLoader.load(mTotalPhotos.get(position).getPath(), imageView);
                return imageView;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicate(position);
            }
        });
        // setIndicate is called directly because setCurrentItem on the pager's current page, such
        // as 0, fires no onPageSelected. For example, position 0 of 5 photos shows "1/5".
        int position = requireArguments().getInt(POSITION, 0);
        setIndicate(position);
        viewPager.setCurrentItem(position);
        return rootView;
    }

    private void setIndicate(int position) {
        // position is zero-based, so the counter adds 1; position 4 of 9 shows "5/9".
        mTvIndicate.setText((position + 1) + "/" + mTotalPhotos.size());
    }
}
