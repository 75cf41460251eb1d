/*
 * Shows photo items as grid cells, tinting each cell's check icon and dimming its photo to show
 * whether the item is selected, and loads every photo at a third of the screen width. Item clicks
 * are wired by the parent adapter through setOnItemClickListener. Clicks on the check icon go to
 * the listener passed to setOnClickListener, which must be set before holders are created because
 * it is attached only in onCreateViewHolder. The position stored as the icon's tag tells that
 * listener which item was tapped.
 */
package com.example.album;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.entity.PhotoItem;

import java.util.List;

class PhotoListAdapter extends OnItemClickAdapter<PhotoItem, PhotoListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * A value of 1 means single-select mode, in which the check icons are hidden.
     */
    private int mMaxCount;//选择的最大图片张数
    private int mItemSize;
    private View.OnClickListener mOnClickListener;

    PhotoListAdapter (Context context, List<PhotoItem> photoList, int maxCount) {
        super(photoList);
        this.mContext = context;
        this.mMaxCount = maxCount;
        // Target size for image loading in pixels; for example, a screen 1080 wide gives 360.
        this.mItemSize = Util.getScreenWidth(context)/3;
    }

    public void setOnClickListener (View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.photo_list_item_activity, parent, false));
        setOnItemClickListener(parent, viewHolder);

        //单选模式不显示选择框
        if (mMaxCount == 1) {
            viewHolder.ivSelected.setVisibility(View.GONE);
        }
        else if (mOnClickListener != null)
            viewHolder.ivSelected.setOnClickListener(mOnClickListener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, int position) {
        PhotoItem photoItem = mData.get(position);
        boolean isSelected = photoItem.isSelected();
        int selectResId = isSelected ? R.color.colorAccent : R.color.unselected_color;
        @ColorInt int selectedColor = mContext.getResources().getColor(selectResId);

        holder.ivSelected.setColorFilter(selectedColor);
        // Reset on every bind because holders are recycled; the check-icon listener reads this tag
        // back as the item position.
        holder.ivSelected.setTag(position);
        //彩色蒙层
        String colorStr = isSelected ? "#88000000" : "#00000000";
        holder.ivPhoto.setColorFilter(Color.parseColor(colorStr));
        ImageLoader.load(photoItem.getPath(), holder.ivPhoto, mItemSize);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivSelected;

        ViewHolder (View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            ivSelected = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
