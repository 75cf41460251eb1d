package com.example.album.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public class IntentUtil {

    /** An ACTION_VIEW intent that opens the video file in an outside player. */
    public static Intent getVideoIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".utilcode.fileprovider", file), "video/*");
        return intent;
    }
}
