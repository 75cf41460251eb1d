/*
 * Feeds the album bottom sheet from a PhotoListViewModel scoped to the hosting activity, and
 * writes the picked album back to it. onCreate copies the album list and marks the current album.
 * A click sets the current album and closes the sheet.
 */
package com.example.album;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.example.album.entity.PhotoAlbum;

public class PhotoAlbumListDF extends AlbumListDF<PhotoAlbum> {

    @Override
    public AlbumListAdapter<PhotoAlbum> getAdapter() {
        return new AlbumListAdapter<>(getActivity(), mAlbumList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        PhotoListViewModel viewModel = ViewModelProviders.of(activity).get(PhotoListViewModel.class);
        // Runs after super.onCreate and before onCreateDialog, so the list and the selection are
        // ready when the adapter is built.
        mAlbumList.addAll(viewModel.getAlbumList());
        int currentAlbumId = viewModel.getCurrentAlbumId();
        // Example: ids 5, 9 and 12 with current id 9 give position 1. With no match the selection
        // stays 0.
        for (PhotoAlbum album : mAlbumList) {
            if (album.getId() == currentAlbumId) {
                mSelectPosition = mAlbumList.indexOf(album);
                break;
            }
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, PhotoAlbum item, int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        PhotoListViewModel viewModel = ViewModelProviders.of(activity).get(PhotoListViewModel.class);
        // The view model belongs to the activity, so the activity and anything else sharing it see
        // the new album after the dialog closes.
        viewModel.setCurrentAlbum(item);
        dismiss();
    }
}
