/*
 * Scans the device's videos once, off the main thread, when the view model is created. It keeps
 * the resulting albums and the album being shown for the video picker screens. The scan result
 * arrives on the main thread, fills mAlbumList and makes the first album current. Until then the
 * list is empty and the current album is a blank VideoAlbum.
 */
package com.example.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.album.entity.VideoAlbum;
import com.example.album.util.VideoUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The video albums found by the media scan and the album being shown, shared by the video picker's screens.
 */
public class VideoListViewModel extends AndroidViewModel {
    /**
     * The value is -1 before any album is chosen, which is the same id Album gives its all-items
     * album.
     */
    private int mCurrentAlbumId = -1;
    private final ArrayList<VideoAlbum> mAlbumList = new ArrayList<>();
    private final MutableLiveData<VideoAlbum> mCurrentAlbum = new MutableLiveData<>(new VideoAlbum());
    private final Disposable mDisposable;

    public VideoListViewModel(@NonNull Application application) {
        super(application);
        // A failed scan is only printed, which leaves the list empty and the blank album current.
        mDisposable = Observable.fromCallable(() -> VideoUtil.getAllVideo(getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(albums -> {
                    mAlbumList.addAll(albums);
                    if (!albums.isEmpty()) {
                        setCurrentAlbum(albums.get(0));
                    }
                }, Throwable::printStackTrace);
    }

    public ArrayList<VideoAlbum> getAlbumList() {
        return mAlbumList;
    }

    public MutableLiveData<VideoAlbum> getCurrentAlbum() {
        return mCurrentAlbum;
    }

    public int getCurrentAlbumId() {
        return mCurrentAlbumId;
    }

    /**
     * setValue requires the main thread, and the scan callback already runs there.
     */
    public void setCurrentAlbum(VideoAlbum album) {
        mCurrentAlbumId = album.getId();
        mCurrentAlbum.setValue(album);
    }

    @Override
    protected void onCleared() {
        Util.dispose(mDisposable);
    }
}
