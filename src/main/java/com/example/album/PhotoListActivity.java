/*
 * Lets the user pick photos from device albums or take one with the camera, and returns them to
 * the caller. Callers build the intent with the getIntent factories, which fix the max count, the
 * camera entry and an optional Crop. PhotoListViewModel holds the albums and the selection, and
 * LiveData observers redraw the grid and the counter. Every pick ends in finishWith, which crops
 * the first photo when a Crop was given and sets RESULT_OK. A camera shot goes through a
 * MediaStore row whose Uri is kept in mCameraUri.
 */
package com.example.album;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.entity.Crop;
import com.example.album.entity.PhotoItem;
import com.example.album.util.MediaScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The photo picker: a 3-column grid of the current album, the album chooser, an optional camera entry and
 * "done". The chosen photos come back as the ArrayList&lt;PhotoItem&gt; extra "selectPhotoList"; with a Crop the
 * one chosen photo is cut to the crop's size first.
 */
public class PhotoListActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String SELECT_PHOTO_LIST = "selectPhotoList";
    private static final String MAX_COUNT = "maxCount";
    private static final String CAMERA = "camera";
    private static final String CROP = "crop";
    private static final int REQ_CAMERA = 1;
    private static final String CAMERA_URI = "cameraUri";

    private PhotoListViewModel mViewModel;
    private PhotoListAdapter mAdapter;
    private int mMaxCount;
    private Crop mCrop;
    private Uri mCameraUri;

    public static Intent getIntent(Context context) {
        return getIntent(context, 1);
    }

    public static Intent getIntent(Context context, int maxCount) {
        return new Intent(context, PhotoListActivity.class).putExtra(MAX_COUNT, maxCount).putExtra(CAMERA, true);
    }

    /**
     * A Crop always comes with a max count of 1, so select returns the single pick at once and
     * finishWith crops it.
     */
    public static Intent getIntent(Context context, Crop crop) {
        return getIntent(context, 1).putExtra(CROP, crop);
    }

    /**
     * Setting CAMERA to false after getIntent set it to true overrides the earlier extra, because
     * putExtra replaces the value for an existing key.
     */
    public static Intent getNoCameraIntent(Context context, int maxCount) {
        return getIntent(context, maxCount).putExtra(CAMERA, false);
    }

    public static Intent getNoCameraIntent(Context context, Crop crop) {
        return getIntent(context, crop).putExtra(CAMERA, false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera Uri is restored first because this activity may be recreated while the camera
        // app is open, and onActivityResult needs the Uri to read or delete the row.
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable(CAMERA_URI);
        }
        setContentView(R.layout.photo_list_activity);
        // A count of 0 or less becomes 1, which is the single-pick mode.
        mMaxCount = Math.max(1, getIntent().getIntExtra(MAX_COUNT, 1));
        mCrop = getIntent().getParcelableExtra(CROP);
        mViewModel = ViewModelProviders.of(this).get(PhotoListViewModel.class);
        findViewById(R.id.take_photo).setVisibility(getIntent().getBooleanExtra(CAMERA, true) ? View.VISIBLE : View.GONE);
        for (int id : new int[]{R.id.tv_back, R.id.tv_album, R.id.take_photo, R.id.tv_finish}) {
            findViewById(id).setOnClickListener(this);
        }
        RecyclerView recyclerView = findViewById(R.id.photo_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new PhotoListAdapter(this, new ArrayList<>(), mMaxCount);
        // Item taps select the tapped item. The adapter's other click views carry an Integer tag,
        // which the view model turns back into a PhotoItem.
        mAdapter.setOnItemClickListener((parent, view, item, position) -> select(item));
        mAdapter.setOnClickListener(v -> select(mViewModel.getPhotoItem((Integer) v.getTag())));
        recyclerView.setAdapter(mAdapter);
        mViewModel.getCurrentAlbum().observe(this, album -> {
            // The adapter takes the album's own list, not a copy, and is redrawn in full on every
            // album change.
            mAdapter.mData = album.getPhotoList();
            mAdapter.notifyDataSetChanged();
            ((TextView) findViewById(R.id.tv_album)).setText(album.getName());
        });
        mViewModel.getSelectedPhotoList().observe(this, list ->
                ((TextView) findViewById(R.id.tv_finish)).setText(getString(R.string.album_finish, list.size(), mMaxCount)));
    }

    /** One pick returns at once; otherwise toggles the photo, refusing more than the max count. */
    private void select(PhotoItem item) {
        // With a max of 1 a tap finishes at once. For example, with a max of 3 and 3 photos
        // already chosen, tapping an unselected photo shows the max-select tip, while tapping a
        // chosen one still deselects it.
        if (mMaxCount == 1) {
            ArrayList<PhotoItem> list = new ArrayList<>();
            list.add(item);
            finishWith(list);
        } else if (!item.isSelected() && mViewModel.getSelectedPhotoListValue().size() >= mMaxCount) {
            Util.showShortTip(this, getString(R.string.max_select_photo, mMaxCount));
        } else {
            mViewModel.handleSelectPhotoItem(item);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void finishWith(ArrayList<PhotoItem> list) {
        // Only the first photo is replaced, by a PhotoItem that carries just the cropped file's
        // path. The Crop factories set a max count of 1.
        if (mCrop != null && !list.isEmpty()) {
            list.set(0, new PhotoItem(crop(list.get(0).getPath())));
        }
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(SELECT_PHOTO_LIST, list));
        finish();
    }

    /** Cuts the middle of the picture to the crop's aspect, scales it to the crop's size, saves a JPEG in the cache. */
    private String crop(String path) {
        // A file that cannot be decoded leaves the path unchanged, as does a failed write below,
        // so the caller gets the original photo instead.
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            return path;
        }
        // scale is the larger of the two ratios, so the cut area covers the crop on both axes. For
        // example, a 4000x3000 source and a 200x200 crop give scale 200/3000 and a 3000x3000 cut
        // starting at x 500, y 0, which is then scaled to 200x200.
        float scale = Math.max((float) mCrop.getWidth() / src.getWidth(), (float) mCrop.getHeight() / src.getHeight());
        int w = Math.round(mCrop.getWidth() / scale), h = Math.round(mCrop.getHeight() / scale);
        Bitmap part = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        Bitmap out = Bitmap.createScaledBitmap(part, mCrop.getWidth(), mCrop.getHeight(), true);
        // The current time in milliseconds gives each crop file in the cache directory its own
        // name.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return file.getPath();
        } catch (Exception e) {
            return path;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_album) {
            new PhotoAlbumListDF().show(getSupportFragmentManager(), "album");
        } else if (id == R.id.take_photo) {
            // An empty MediaStore row is inserted first so the camera has a content Uri to write
            // the picture into. If no camera app resolves the intent, the row is deleted again so
            // no blank entry stays behind.
            mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            if (mCameraUri != null && intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQ_CAMERA);
            } else if (mCameraUri != null) {
                getContentResolver().delete(mCameraUri, null, null);
                mCameraUri = null;
            }
        } else if (id == R.id.tv_finish && !mViewModel.getSelectedPhotoListValue().isEmpty()) {
            finishWith(new ArrayList<>(mViewModel.getSelectedPhotoListValue()));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CAMERA_URI, mCameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed shot deletes the placeholder row. The check below then returns,
        // because mCameraUri is now null.
        if (requestCode == REQ_CAMERA && resultCode != RESULT_OK && mCameraUri != null) {
            getContentResolver().delete(mCameraUri, null, null);
            mCameraUri = null;
        }
        if (requestCode != REQ_CAMERA || resultCode != RESULT_OK || mCameraUri == null) {
            return;
        }
        // The DATA column gives the file path the camera wrote. The file is scanned as image/jpeg
        // before the view model adds the new picture.
        try (Cursor c = getContentResolver().query(mCameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String path = c.getString(0);
                new MediaScanner(this).scanFile(path, "image/jpeg");
                mViewModel.handleTakePictureResult(path);
            }
        }
    }
}
