/*
 * Shows each album as a RecyclerView row with its name, photo count, cover image and a check mark
 * on the selected row. Rows are created in onCreateViewHolder, which also attaches the click
 * handler from OnItemClickAdapter. They are filled in onBindViewHolder from the shared list.
 * setSelectPosition must be called before rows are bound, or the check mark lands on row 0.
 */
package com.example.album;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.entity.Album;

import java.util.ArrayList;

class AlbumListAdapter<T extends Album> extends OnItemClickAdapter<T, AlbumListAdapter<T>.ViewHolder> {

    Context mContext;
    /**
     * Index of the row that shows the check mark. It stays 0 until setSelectPosition is called.
     */
    int mSelectPosition;

    AlbumListAdapter(Context context, ArrayList<T> list) {
        super(list);
        mContext = context;
        mData = list;
    }

    public void setSelectPosition(int currentAlbumPosition) {
        mSelectPosition = currentAlbumPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T album = mData.get(position);
        holder.tvAlbumName.setText(album.getName());
        holder.tvPhotoCount.setText(mContext.getString(R.string.total_photo, album.getCount()));
        // Each bind sets the visibility both ways, because a recycled holder may still show the
        // mark from another row.
        holder.ivSelected.setVisibility(position == mSelectPosition? View.VISIBLE : View.GONE);
        ImageLoader.load(album.getCover(), holder.ivPhoto);
    }

    @NonNull
    @Override
    public AlbumListAdapter<T>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.album_list_item_df, parent, false));
        // The red tint is the same for every row and stays on a recycled holder, so it is set once
        // per holder here and not on each bind.
        viewHolder.ivSelected.setColorFilter(Color.parseColor("#ff0000"));
        // A click handler is attached only if a listener is already set at this point, so holders
        // created before that get none.
        setOnItemClickListener(parent,viewHolder);
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivSelected;
        TextView tvAlbumName;
        TextView tvPhotoCount;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.imv_photo);
            ivSelected = itemView.findViewById(R.id.imv_album_check);
            tvAlbumName = itemView.findViewById(R.id.tv_album_name);
            tvPhotoCount = itemView.findViewById(R.id.tv_photo_count);
        }
    }
}
