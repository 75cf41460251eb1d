/*
 * Binds video albums into the shared album list rows: name, a count formatted through the
 * total_phone string, the cover image, and a check mark shown only on the row at mSelectPosition,
 * set both ways because rows are recycled.
 */
package com.example.album;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.album.entity.VideoAlbum;

import java.util.ArrayList;

class VideoAlbumListAdapter extends AlbumListAdapter<VideoAlbum> {

    VideoAlbumListAdapter (Context context, ArrayList<VideoAlbum> videoAlbumList) {
        super(context, videoAlbumList);
    }

    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, int position) {
        VideoAlbum videoAlbum = mData.get(position);
        holder.tvAlbumName.setText(videoAlbum.getName());
        holder.tvPhotoCount.setText(mContext.getString(R.string.total_phone, videoAlbum.getCount()));
        holder.ivSelected.setVisibility(position == mSelectPosition ? View.VISIBLE : View.GONE);
        ImageLoader.load(videoAlbum.getCover(), holder.ivPhoto);
    }
}
