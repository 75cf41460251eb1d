/*
 * Download descriptor for one gift asset: its URL, an md5 string, the gift id and a file name,
 * read-only with a toString listing all four.
 */
package com.solvotix.common.component.entity;

public class SpecialGiftInfo {

    private String downloadUrl;
    /**
     * Held as given; nothing here compares it with a downloaded file.
     */
    private String md5;
    private int giftId;
    private String fileName;

    public String getFileName() {
        return fileName;
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public int getGiftId() {
        return giftId;
    }

    @Override
    public String toString() {
        return "SpecialGiftInfo{" +
                "giftId=" + giftId +
                ", md5='" + md5 + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
