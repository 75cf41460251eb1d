/*
 * Album picker dialog for videos that shares the activity-scoped VideoListViewModel with its host.
 * On creation it copies the model's album list and marks the row whose id equals the model's
 * current album id. A tap stores the tapped album as the model's current album and closes the
 * dialog.
 */
package com.example.album;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.example.album.entity.VideoAlbum;

public class VideoAlbumListDF extends AlbumListDF<VideoAlbum> {
    @Override
    public AlbumListAdapter<VideoAlbum> getAdapter () {
        return new VideoAlbumListAdapter(getActivity(), mAlbumList);
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();

        if (activity == null)
            return;

        // Scoped to the activity, so this is the same model instance the host uses.
        VideoListViewModel listViewModel = ViewModelProviders.of(activity).get(VideoListViewModel.class);
        mAlbumList.addAll(listViewModel.getAlbumList());

        int currentAlbumId = listViewModel.getCurrentAlbumId();
        // If no id matches, mSelectPosition keeps whatever value the base class gave it.
        for (VideoAlbum videoAlbum : mAlbumList) {
            if (videoAlbum.getId() == currentAlbumId) {
                mSelectPosition = mAlbumList.indexOf(videoAlbum);
                break;
            }
        }
    }

    @Override
    public void onItemClick (ViewGroup parent, View view, VideoAlbum photoAlbum, int position) {
        FragmentActivity activity = getActivity();

        if (activity == null)
            return;

        VideoListViewModel listViewModel = ViewModelProviders.of(activity).get(VideoListViewModel.class);
        // Updating the shared model is how the host learns of the choice before the dialog closes.
        listViewModel.setCurrentAlbum(photoAlbum);
        dismiss();
    }
}
