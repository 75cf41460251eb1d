/*
 * Shows a grid of profile photos followed by an "add" tile, binding by hand in onBindViewHolder.
 * Photo slots load the image and show photoView only while editable is set; the slot after the
 * last photo becomes the add tile. Whole-item clicks go to the item-click listener with the photo,
 * or with null for the add tile, while photoView clicks go to the item-child listener with the
 * photo.
 */
package com.solvotix.lovebirds.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.BindingViewHolder;
import com.solvotix.common.component.entity.Photo;
import com.solvotix.lovebirds.databinding.PhotoItemBaseBinding;
import com.example.album.ImageLoader;
import com.yuntun.huayuanvideochat.R;

import java.util.List;

public class PhotoAdapter extends BaseRecyclerAdapter<Photo, PhotoItemBaseBinding> {
    private boolean editable;

    public PhotoAdapter(List<Photo> data) {
        super(data, R.layout.edit_photo_adapter);
    }

    // One extra slot for the "add" item, at most 8 slots in total.
    @Override
    public int getItemCount() {
        if (data != null) {
            // For example, 3 photos give 4 slots with the add tile last, 7 give 8, and 8 or more
            // give exactly 8 with no add tile, so photos past the eighth are not shown.
            return data.size() >= 8 ? 8 : 1 + data.size();
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<PhotoItemBaseBinding> holder, int position, @NonNull List<Object> payloads) {
        PhotoItemBaseBinding binding = holder.getBinding();
        // Positions below data.size() are photos; the one remaining position is the add tile.
        if (position < data.size()) {
            Photo photo = data.get(position);
            ImageLoader.load(photo.getPhotoImage(), binding.deleteButton);
            // photoView is shown only in editable mode and is set on every bind, so recycled
            // holders stay correct after setEditable changes.
            if (editable) {
                binding.photoView.setVisibility(View.VISIBLE);
            } else {
                binding.photoView.setVisibility(View.GONE);
            }
            // Clicks on photoView are reported as child clicks carrying the photo; they can only
            // happen while it is visible, that is, while editable.
            binding.photoView.setOnClickListener(view -> {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(binding.photoView, position, photo);
                }
            });
        } else {
            // The add tile reuses the same image view with icon_photo_add and hides photoView,
            // which a recycled photo holder may have left visible.
            binding.deleteButton.setImageResource(R.drawable.icon_photo_add);
            binding.photoView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            if (getOnItemClickListener() == null) {
                return;
            }
            if (position == -1) {
                return;
            }
            // A null item tells the listener the add tile was tapped rather than an existing
            // photo.
            if (position >= 0 && position < data.size()) {
                getOnItemClickListener().onItemClick(getRecyclerView(), v, data.get(position), position);
            } else {
                getOnItemClickListener().onItemClick(getRecyclerView(), v, null, position);
            }
        });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    protected void bindItem(@NonNull PhotoItemBaseBinding binding, Photo photo, int position) {
    }
}
