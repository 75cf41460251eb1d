/*
 * Photo album whose cover is the path of its first photo, or null when the album holds no photos.
 */
package com.example.album.entity;

public class PhotoAlbum extends Album<PhotoItem> {

    public PhotoAlbum() {
    }

    public PhotoAlbum(int id, String name) {
        super(id, name);
    }

    public PhotoAlbum(int id, String name, String path) {
        super(id, name, path);
    }

    @Override
    public String getCover() {
        return photoList.isEmpty() ? null : photoList.get(0).getPath();
    }
}
