/*
 * Holds the state of the photo picker: the loaded albums, the album being shown and the chosen
 * photos, with the last two exposed as LiveData. Albums are queried once, off the main thread,
 * when the model is built. The result reaches handleAlbumInfo on the main thread, which picks the
 * current album by mCurrentAlbumId and re-marks photos already in the selected list. The current
 * album is a single PhotoAlbum created in the constructor and updated through setAlbum, so every
 * post hands observers that same instance. Selection toggles and camera results change the shared
 * selected list in place and then post it.
 */
package com.example.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.album.entity.PhotoAlbum;
import com.example.album.entity.PhotoItem;
import com.example.album.util.AlbumUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PhotoListViewModel extends AndroidViewModel {
    /**
     * Stays -1 until it is set; handleAlbumInfo matches it against album ids when the albums
     * arrive.
     */
    private int mCurrentAlbumId = -1;
    private ArrayList<PhotoAlbum> mAlbumList = new ArrayList<>();
    private MutableLiveData<PhotoAlbum> mCurrentAlbum = new MutableLiveData<>();
    private MutableLiveData<ArrayList<PhotoItem>> mSelectedPhotoItems;
    private Disposable mDisposable;

    public PhotoListViewModel (@NonNull Application application) {
        super(application);
        mCurrentAlbum.setValue(new PhotoAlbum());//专辑默认设置
        mSelectedPhotoItems = new MutableLiveData<>();
        // Seeded with an empty list so getSelectedPhotoListValue does not return null. The album
        // query below runs on the io scheduler; if it fails, only a tip is shown and the default
        // empty album stays current.
        mSelectedPhotoItems.setValue(new ArrayList<PhotoItem>());
        //获取到了专辑信息,才进行页面的显示

        mDisposable = Observable.fromCallable(() -> AlbumUtil.getAllAlbum(getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAlbumInfo, throwable -> Util.showShortTip(getApplication(),
                        getApplication().getString(R.string.no_album_info)));
    }

    private void handleAlbumInfo (List<PhotoAlbum> allAlbum) {
        // No albums, or a first album with no photos, both count as no data: a tip is shown,
        // mAlbumList stays empty and nothing is posted.
        if (allAlbum.isEmpty() || allAlbum.get(0).getPhotoList().size() == 0) {
            Util.showShortTip(getApplication(), getApplication().getString(R.string.no_album_info));
            return;
        }

        PhotoAlbum currentAlbum = getCurrentAlbumValue();
        mAlbumList.addAll(allAlbum);

        // If no album id matches, the current album keeps its previous content; on the first load
        // that is the default album set in the constructor.
        for (PhotoAlbum photoAlbum : allAlbum) {
            if (photoAlbum.getId() == mCurrentAlbumId) {
                currentAlbum.setAlbum(photoAlbum);
                break;
            }
        }
        //根据记录,设置之前已经选择的图片信息
        setSelectedPhoto(currentAlbum);

        // The posted value is the same instance already held, and posting it notifies observers
        // that its content changed.
        mCurrentAlbum.postValue(currentAlbum);
    }

    /**
     *  标记专辑中已选择的图片
     * @param currentAlbum 专辑信息
     */
    private void setSelectedPhoto (PhotoAlbum currentAlbum) {
        // Whether a photo counts as chosen is decided by contains, so it relies on PhotoItem's
        // equals.
        ArrayList<PhotoItem> photoList = currentAlbum.getPhotoList();
        ArrayList<PhotoItem> selectedPhotoList = getSelectedPhotoListValue();

        if (selectedPhotoList.size() == 0)
            return;

        for (PhotoItem photoItem : photoList) {
            if (selectedPhotoList.contains(photoItem)) {
                photoItem.setSelected(true);
            }
        }
    }

    public ArrayList<PhotoAlbum> getAlbumList () {
        return mAlbumList;
    }

    public MutableLiveData<PhotoAlbum> getCurrentAlbum () {
        return mCurrentAlbum;
    }

    public int getCurrentAlbumId () {
        return mCurrentAlbumId;
    }

    public String getCurrentAlbumPath () {
        return getCurrentAlbumValue().getPath();
    }

    /**
     * The value is set in the constructor, and later posts reuse that same instance.
     */
    @NonNull
    public PhotoAlbum getCurrentAlbumValue () {
        return mCurrentAlbum.getValue();
    }

    /**
     * Indexes the current album's photo list, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public PhotoItem getPhotoItem (int position) {
        return getPhotoList().get(position);
    }

    public ArrayList<PhotoItem> getPhotoList () {
        return getCurrentAlbumValue().getPhotoList();
    }

    public MutableLiveData<ArrayList<PhotoItem>> getSelectedPhotoList () {
        return mSelectedPhotoItems;
    }

    public ArrayList<PhotoItem> getSelectedPhotoListValue () {return mSelectedPhotoItems.getValue();}

    /**
     * The new photo is marked selected, added to the selection and inserted at the front of the
     * matching albums. With albums [all, camera, X] and current album X, it goes into "all", skips
     * camera and goes into X. With "all" as the current album, it goes into "all" and then camera.
     */
    public void handleTakePictureResult (String imagePath) {
        PhotoItem photoItem = new PhotoItem(imagePath);
        photoItem.setSelected(true);
        //选择图片
        getSelectedPhotoListValue().add(photoItem);

        PhotoAlbum currentPhotoAlbum = getCurrentAlbumValue();
        ArrayList<PhotoAlbum> albumList = mAlbumList;

        // Without loaded albums the method returns before posting, so the photo sits in the
        // selected list but observers are not told.
        if (albumList.isEmpty())
            return;

        for (PhotoAlbum photoAlbum : albumList) {
            if (photoAlbum.isAllPhotoAlbum()) {
                //如果专辑列表有所有照片专辑，那就添加
                photoAlbum.addPhotoItem(0, photoItem);
                continue;
            }
            else if (currentPhotoAlbum.isAllPhotoAlbum()) {
                if (photoAlbum.isCameraAlbum())//当前是所有照片专辑时添加到相机专辑
                    photoAlbum.addPhotoItem(0, photoItem);
                else
                    continue;
            }
            else {
                if (photoAlbum.getId() == currentPhotoAlbum.getId()) {
                    photoAlbum.addPhotoItem(0, photoItem);
                }
                else {
                    continue;
                }
            }
            break; //处理一次就退出
        }
        //更新当前专辑
        for (PhotoAlbum photoAlbum : albumList) {
            // Reloads the current album from the list entry with the same id so that it includes
            // the inserted photo.
            if (photoAlbum.getId() == currentPhotoAlbum.getId()) {
                currentPhotoAlbum.setAlbum(photoAlbum);
                break;
            }
        }
        mCurrentAlbum.postValue(currentPhotoAlbum);
        mSelectedPhotoItems.postValue(getSelectedPhotoListValue());
    }

    public void handleSelectPhotoItem (int position) { handleSelectPhotoItem(getPhotoItem(position));}

    /**
     * Flips the item's flag and then syncs the list: the item is removed when it is now unselected
     * and present, and added when it is now selected. No count limit is checked here.
     */
    public void handleSelectPhotoItem (PhotoItem photoItem) {
        ArrayList<PhotoItem> selectPhotos = getSelectedPhotoListValue();
        photoItem.setSelected(!photoItem.isSelected());
        boolean addPhoto = photoItem.isSelected();

        if (selectPhotos.contains(photoItem) && !addPhoto) { // 取消选择
            selectPhotos.remove(photoItem);
        }
        else if (addPhoto) {//选择图片
            selectPhotos.add(photoItem);
        }

        getSelectedPhotoList().postValue(selectPhotos);
    }

    @Override
    protected void onCleared () {
        // Stops the album query if it is still running, so handleAlbumInfo is not called on a
        // cleared model.
        Util.dispose(mDisposable);
    }

    /**
     * Also records the album's id, so getCurrentAlbumId and any later album load refer to this
     * album.
     */
    public void setCurrentAlbum (PhotoAlbum album) {
        PhotoAlbum currentAlbum = getCurrentAlbumValue();
        currentAlbum.setAlbum(album);
        mCurrentAlbumId = album.getId();
        mCurrentAlbum.postValue(currentAlbum);
    }

    /**
     * Only stores the id; it takes effect when handleAlbumInfo matches it against the loaded
     * albums.
     */
    public void setCurrentAlbumId (int currentAlbumId) {
        mCurrentAlbumId = currentAlbumId;
    }
}
