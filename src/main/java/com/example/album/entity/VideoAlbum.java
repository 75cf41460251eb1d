/*
 * Video album whose cover is the thumbnail source of its first video, or null when the album holds
 * no videos.
 */
package com.example.album.entity;

public class VideoAlbum extends Album<Video> {

    public VideoAlbum() {
    }

    public VideoAlbum(int id, String name) {
        super(id, name);
    }

    public VideoAlbum(int id, String name, String path) {
        super(id, name, path);
    }

    @Override
    public String getCover() {
        return photoList.isEmpty() ? null : photoList.get(0).getThumbnails();
    }
}
