/*
 * Asks the system media scanner to index files through one MediaScannerConnection and a pending
 * set of paths and a type. A scan request stores the paths and type and then connects. The
 * connected callback scans each stored path with that type and clears the pending state, and the
 * completion callback disconnects.
 */
package com.example.album.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner {

    private String[] mFilePaths;
    private String mFileType ;
    private MediaScannerConnection mMediaScannerConnection ;

    public MediaScanner(Context context ){
        if(mMediaScannerConnection == null){
            mMediaScannerConnection = new MediaScannerConnection(context, new MusicScannerClient());
        }
    }

    public void  scanFile(String filePath,String fileType){
        scanFile(new String[]{filePath},fileType);
    }

    public void  unScanFile(){
        mMediaScannerConnection.disconnect();
    }

    // Stores the pending files; scanning starts once the connection is established
    public void scanFile(String[] filePaths,String fileType){
        // A second request made before the connection comes up replaces the pending paths, so only
        // the latest list is scanned.
        mFilePaths = filePaths;
        mFileType  = fileType;
        mMediaScannerConnection.connect();
    }

    class MusicScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {

        @Override
        public void onMediaScannerConnected() {
            if(mFilePaths != null){
                for (String filePath:mFilePaths ) {
                    mMediaScannerConnection.scanFile(filePath, mFileType);
                }
            }
            // Clearing the pending state here stops a later connect from rescanning the same
            // files.
            mFileType = null;
            mFilePaths = null;
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            mMediaScannerConnection.disconnect();
        }
    }
}
