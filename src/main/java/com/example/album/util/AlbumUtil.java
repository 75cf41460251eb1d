/*
 * Reads every image row from the external MediaStore, newest first, and groups the usable ones
 * into one PhotoAlbum per bucket id, plus a combined album with id -1 that receives every kept
 * photo. A row is skipped when its path is empty or its file is missing or zero bytes long. The
 * returned list holds the combined album first, then the bucket albums, and it is empty when the
 * query returns no cursor.
 */
package com.example.album.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.example.album.R;
import com.example.album.entity.PhotoAlbum;
import com.example.album.entity.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AlbumUtil {

    public static ArrayList<PhotoAlbum> getAllAlbum(Context context){
        ArrayList<PhotoAlbum> albumList = new ArrayList<>();
        // The order of these columns fixes indexes 0 to 4 used by the getString calls in the loop,
        // so reordering them would shift every read.
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        // Because the sort is DATE_TAKEN descending and photos are added in cursor order, each
        // album receives its photos newest first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " desc");
        Map<String, PhotoAlbum> albumMap = new HashMap<>();
        // Collects every photo across all buckets
        PhotoAlbum allAlbum =new PhotoAlbum(-1,context.getString(R.string.all_photos));
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String path = cursor.getString(1);
                String dateTaken = cursor.getString(2);
                String bucketId = cursor.getString(3);
                String bucketName = cursor.getString(4);
                if (TextUtils.isEmpty(path)) continue;
                File file = new File(path);
                // Rows are dropped before any album is created, so a bucket whose files are all
                // missing or empty never appears in the result.
                if (!file.exists() || file.length() == 0) continue;

                PhotoAlbum album;
                if (albumMap.containsKey(bucketId)) {
                    album = albumMap.get(bucketId);
                } else {
                    // The album directory is the path up to its last slash, taken from the first
                    // kept photo of the bucket; for example, /storage/emulated/0/DCIM/Camera/a.jpg
                    // gives /storage/emulated/0/DCIM/Camera.
                    String albumPath = path.substring(0, path.lastIndexOf("/"));
                    album = new PhotoAlbum(Integer.valueOf(bucketId), bucketName, albumPath);
                    albumMap.put(bucketId, album);
                    // The combined album takes the camera album's directory as its path, and if
                    // several buckets qualify, the last one created wins.
                    if (album.isCameraAlbum()) {
                        allAlbum.setPath(albumPath);
                    }
                }
                // The same PhotoItem instance is shared by its bucket album and the combined
                // album.
                PhotoItem Photoitem = new PhotoItem(Integer.valueOf(id), path, dateTaken);
                album.addPhotoItem(Photoitem);
                allAlbum.addPhotoItem(Photoitem);
            }
            cursor.close();
            // Fall back to the public DCIM/Camera directory when no camera album was found
            if(TextUtils.isEmpty(allAlbum.getPath())){
                File cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                if(cameraDir.exists() || cameraDir.mkdirs()){
                    allAlbum.setPath(cameraDir.getPath());
                }
            }
            // Bucket albums follow the combined album in HashMap iteration order, which is
            // unrelated to dates or names.
            albumList.add(allAlbum);
            for (Iterator<String> it = albumMap.keySet().iterator(); it.hasNext(); ) {
                PhotoAlbum album = albumMap.get(it.next());
                albumList.add(album);
            }
        }
        return  albumList;
    }

}
