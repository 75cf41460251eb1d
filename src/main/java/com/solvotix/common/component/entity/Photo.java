/*
 * Photo id and image string pair, set in the constructor and changeable later through setters; the
 * id is a string, not a number.
 */
package com.solvotix.common.component.entity;

public class Photo {

    private String photoId;
    private String photoImage;

    public Photo(String photoId, String photoImage) {
        this.photoId = photoId;
        this.photoImage = photoImage;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getPhotoImage() {
        return photoImage;
    }

    public void setPhotoImage(String photoImage) {
        this.photoImage = photoImage;
    }
}
