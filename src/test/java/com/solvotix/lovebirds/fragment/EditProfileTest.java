/*
 * Reaches the profile editor the way a user does, from the Me tab's profile row, through
 * openEditor. It then tests three saves against the stub server: a preset avatar, an own picture
 * uploaded to the OSS store, and an album photo. Picked pictures come from picked, which writes a
 * small PNG into the cache directory and wraps its path in a PhotoItem. They are fed back with
 * receiveResult under the selectPhotoList extra. Uploads are confirmed by matching the saved URL's
 * ending against the object keys OssPaths recorded.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.example.album.entity.PhotoItem;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.lovebirds.component.activity.EditProfileActivity;
import com.solvotix.lovebirds.component.df.LoadingDF;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.CorePaths;

/**
 * Edit profile, from the Me tab's profile row. Photo album (shown when config m1058 is 1): a picture picked for the
 * add tile is uploaded on save and the server then holds it as the user's photo. Change avatar: a preset head from
 * the server's list, saved, becomes the user's picture on the server. The loading dialog shows while the album saves.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends AppTestBase {

    /** The start with a stored login -> Me tab -> the profile row -> the profile editor. */
    private FragmentActivity openEditor() {
        // openMeTab, from AppTestBase, returns the main activity with the Me tab showing, and the
        // profile row is clicked on it.
        FragmentActivity main = openMeTab();
        main.findViewById(R.id.view_me_info).performClick();
        idle(1);
        // Pops the intent the row click started and checks it targets the editor before building
        // from it.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        FragmentActivity editor = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        // Lets the editor's first loads land before the caller uses it.
        idle(1);
        return editor;
    }

    @Test
    public void presetHeadBecomesTheAvatar() {
        FragmentActivity editor = openEditor();
        PhoneScreen.layOut(editor);
        // Rows and labels are paired by index: rows[i] must show words[i].
        int[] rows = {R.id.cl_head, R.id.cl_nickname, R.id.cl_age, R.id.cl_introduce, R.id.cl_label};
        String[] words = {"头像", "昵称", "年龄", "自我介绍", "我的标签"};
        for (int i = 0; i < rows.length; i++) PhoneScreen.assertShows(editor.findViewById(rows[i]), words[i]);
        editor.findViewById(R.id.cl_head).performClick();
        idle(1);
        // Position 1 in the preset list is the second head, which CorePaths keys as "3".
        list(editor).findViewHolderForAdapterPosition(1).itemView.performClick();   // second preset (picId 3)
        // Save is a menu item, clicked through the shadow activity.
        shadowOf(editor).clickMenuItem(R.id.save);
        idle(1);
        // The avatar must become the URL that CorePaths maps to preset "3".
        assertEquals(server.paths(CorePaths.class).pics.get("3"), me.userPic);
    }

    @Test
    public void ownPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        timersOnMainLooper();                                          // the upload's answer is handed on by a timer
        // Camera and storage are granted up front so the head picker can be started without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity editor = openEditor();
        editor.findViewById(R.id.cl_head).performClick();
        idle(1);
        editor.findViewById(R.id.iv_head).performClick();           // own picture: review check, then the picker
        idle(1);
        // Pops the picker's intent and answers it with one chosen picture, head1.png.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selectPhotoList", picked("head1.png")));
        // Polls up to 50 times with a 100 ms sleep each, about 5 seconds in all. It idles between
        // sleeps so follow-up work on the main thread runs, and stops early once the avatar ends
        // with head1.png.
        for (int i = 0; i < 50 && !me.userPic.endsWith("head1.png"); i++) {   // the OSS upload answers on its own thread
            Thread.sleep(100);
            idle(1);
        }
        // If the upload never finished in time, this fails with the current avatar URL as the
        // message.
        assertTrue(me.userPic, me.userPic.endsWith("head1.png"));
        // The avatar URL must end with a key the OSS store received, which ties it to this upload.
        assertTrue(server.paths(stubserver.OssPaths.class).objects.keySet().stream().anyMatch(me.userPic::endsWith));
    }

    /** A picture as the album picker hands it back. */
    private static ArrayList<PhotoItem> picked(String name) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Try-with-resources closes the stream, so the file is complete before its path is handed
        // on.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 × 40 ARGB bitmap written as PNG at quality 100 gives the path a real, decodable
            // image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoItem item = new PhotoItem();
        item.setPath(picture.getAbsolutePath());
        ArrayList<PhotoItem> picked = new ArrayList<>();
        picked.add(item);
        return picked;
    }

    @Test
    public void pickedPhotoIsUploadedAndSaved() throws Exception {
        // Sets config m1058 to "1" on the server, since the album is only shown when it is "1".
        server.db().config.put("m1058", "1");
        // Re-reads the config from the server so the new value applies before the editor opens.
        JavaGlobalConfig.getInstance().obtainConfig();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity editor = openEditor();

        // With no photos yet, position 0 of the album list is the add tile.
        list(editor).findViewHolderForAdapterPosition(0).itemView.performClick();   // the add tile
        idle(1);
        Intent picker = shadowOf(editor).getNextStartedActivity();
        // Answers the picker with one chosen picture, album1.png.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectPhotoList", picked("album1.png")));
        idle(1);

        // The form fragment in fl_container, whose child fragment manager hosts the dialogs shown
        // while saving.
        Fragment form = editor.getSupportFragmentManager().findFragmentById(com.solvotix.logger.R.id.fl_container);
        List<Fragment> dialogs = new ArrayList<>();
        // Registered before the save, and not recursive, to record every fragment attached to the
        // form. The loading dialog is gone by the time of the checks, so this record is the only
        // proof that it appeared.
        form.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                dialogs.add(f);
            }
        }, false);
        PhoneScreen.layOut(editor);
        PhoneScreen.assertShows(editor.findViewById(R.id.tv_photo_save), "保存");
        editor.findViewById(R.id.tv_photo_save).performClick();
        // Lets the save run to its end before the dialogs and photos are checked.
        idle(2);
        // The first fragment attached during the save must be the loading dialog.
        assertTrue(dialogs.get(0) instanceof LoadingDF);                    // the loading dialog while saving,
        assertTrue(form.getChildFragmentManager().getFragments().isEmpty()); // gone once saved
        // Exactly one photo is saved, and its photoImage URL must end with a key the OSS store
        // holds.
        assertEquals(1, me.photos.size());
        String url = (String) me.photos.get(0).get("photoImage");
        assertTrue(url, server.paths(stubserver.OssPaths.class).objects.keySet().stream().anyMatch(url::endsWith));
    }
}
