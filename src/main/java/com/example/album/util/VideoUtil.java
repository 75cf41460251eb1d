/*
 * Reads every video row from the external MediaStore, newest first, and groups the rows into one
 * VideoAlbum per bucket id, plus a combined album with id -1. Unlike the image scan, it does not
 * check the file on disk. Instead it drops rows that have any null column or whose id or duration
 * fails to parse. The result is empty unless at least one video was kept, and in that case the
 * combined album comes first.
 */
package com.example.album.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.example.album.R;
import com.example.album.entity.Video;
import com.example.album.entity.VideoAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class VideoUtil {

    public static ArrayList<VideoAlbum> getAllVideo(Context context){
        ArrayList<VideoAlbum> videoList = new ArrayList<>();
        // The reads below depend on this column order: duration sits at index 3, which puts the
        // bucket id and name at indexes 4 and 5.
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.DATE_TAKEN + " desc");
        Map<String, VideoAlbum> albumMap = new HashMap<>();
        // Collects every video across all buckets
        VideoAlbum allAlbum = new VideoAlbum(-1,context.getString(R.string.all_videos));
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String path = cursor.getString(1);
                String dateTaken = cursor.getString(2);
                String duration = cursor.getString(3);
                String bucketId = cursor.getString(4);
                String bucketName = cursor.getString(5);
                // Every column must be non-null, so a video that lacks only its date taken is
                // still skipped entirely.
                if(id == null || path == null || dateTaken == null || duration == null  || bucketId == null || bucketName == null)continue;
                VideoAlbum album;
                if (albumMap.containsKey(bucketId)) {
                    album = albumMap.get(bucketId);
                } else {
                    // The directory is the prefix before the last slash of the first row that
                    // reaches this point for the bucket; for example, /sdcard/Movies/clip.mp4
                    // gives /sdcard/Movies.
                    String albumPath = path.substring(0, path.lastIndexOf("/"));
                    album = new VideoAlbum(Integer.valueOf(bucketId), bucketName, albumPath);
                    albumMap.put(bucketId, album);
                    if (album.isCameraAlbum()) {
                        allAlbum.setPath(albumPath);
                    }
                }
                Video video = new Video();
                // Integer.valueOf throws NumberFormatException on a non-numeric id or duration,
                // and the catch logs it and moves on, so that video is added to neither album.
                try {
                    video.setId(Integer.valueOf(id));
                    // The video's own file path also serves as its thumbnail source.
                    video.setThumbnails(path);
                    video.setPath(path);
                    video.setDateTaken(dateTaken);
                    video.setDuration(Integer.valueOf(duration));
                }catch (Exception ex){
                    ex.printStackTrace();
                    continue;
                }
                // The same Video instance is shared by its bucket album and the combined album.
                album.addPhotoItem(video);
                allAlbum.addPhotoItem(video);
            }
            cursor.close();
            // When no video was kept, the combined album and every bucket album are left out, so
            // the caller gets an empty list.
            if(allAlbum.getPhotoList().size()>0){
                // Fall back to the public DCIM/Camera directory when no camera album was found
                if(TextUtils.isEmpty(allAlbum.getPath())){
                    File cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                    if(cameraDir.exists() || cameraDir.mkdirs()){
                        allAlbum.setPath(cameraDir.getPath());
                    }
                }
                videoList.add(allAlbum);
                // Bucket albums follow in HashMap iteration order, not by date or name.
                for (Iterator<String> it = albumMap.keySet().iterator(); it.hasNext();) {
                    VideoAlbum album = albumMap.get(it.next());
                    videoList.add(album);
                }
            }
        }
        return  videoList;
    }

}
