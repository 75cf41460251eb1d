/*
 * Holds one album's identity and its items for the photo and video pickers, while each subclass
 * chooses the cover.
 */
package com.example.album.entity;

import java.util.ArrayList;

/**
 * One media bucket: id (-1 for the all-items album), name, directory path and its items, newest first.
 */
public abstract class Album<T> {
    /**
     * The default of -1 makes an album built with no arguments count as the all-items album.
     */
    protected int id = -1;
    protected String name;
    protected String path;
    protected ArrayList<T> photoList = new ArrayList<>();

    public Album() {
    }

    public Album(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Album(int id, String name, String path) {
        this(id, name);
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<T> getPhotoList() {
        return photoList;
    }

    public int getCount() {
        return photoList.size();
    }

    public void addPhotoItem(T item) {
        photoList.add(item);
    }

    public void addPhotoItem(int index, T item) {
        photoList.add(index, item);
    }

    public boolean isAllPhotoAlbum() {
        return id == -1;
    }

    public boolean isCameraAlbum() {
        // Only a path ending exactly in DCIM/Camera counts. For example,
        // "/storage/emulated/0/DCIM/Camera" does, but the same path with a trailing slash does
        // not.
        return path != null && path.endsWith("DCIM/Camera");
    }

    /** Takes over the other album's id, name, path and item list. */
    public void setAlbum(Album<T> album) {
        id = album.id;
        name = album.name;
        path = album.path;
        // The list is shared, not copied, so later additions through either album show in both.
        photoList = album.photoList;
    }

    public abstract String getCover();
}
