/*
 * Lets the user pick a new avatar from a server-provided preset list or from an uploaded photo,
 * then saves the choice. Presets load in onCreate into headImages, which HeadAdapter shares. The
 * entry matching the current user picture is preselected, and tapping a row updates selectedPicId
 * and the selected position. Tapping the head image first checks whether a previous avatar is
 * still under review. If not, it passes the permission check, opens the photo picker, compresses
 * the chosen photo and uploads it through OssUploadHelper. The save menu item, or a finished
 * upload, calls saveHeadPic, which updates the shared live avatar and leaves the screen.
 */
package com.solvotix.lovebirds.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.dialog2.PermissionDialogFragment;
import com.solvotix.common.component.dialog2.PermissionHelper;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.BitmapUtil;
import com.solvotix.common.component.util.OssUploadHelper;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.adapter.HeadAdapter;
import com.solvotix.lovebirds.databinding.AvatarListBinding;
import com.solvotix.lovebirds.entity.Head;
import com.example.album.PhotoListActivity;
import com.example.album.entity.Crop;
import com.example.album.entity.PhotoItem;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class EditHeadFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These fields are package-private so that AvatarUploadCallback can set the chosen id and
     * shown URL and reset the adapter selection.
     */
    AvatarListBinding binding;
    /**
     * This is the picture id sent on save. It stays null until a preset is matched or tapped, or a
     * photo is uploaded.
     */
    String selectedPicId;
    HeadAdapter adapter;


    /**
     * The adapter is built on this same list, so it is refilled in place rather than replaced.
     */
    private List<Head> headImages = new ArrayList<>();

    /**
     * On success it chooses the URL to publish. If a row is selected (position != -1), it uses
     * that preset's image URL. Otherwise it uses the URL held in the binding, which after an
     * upload is the uploaded picture. The live avatar is updated before going back, so observers
     * already see the new picture.
     */
    final void saveHeadPic(String picId) {
        RxHttp.postEncryptForm("/userEdit/editUserInfo")
                .add("picId", picId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(r -> {
                    int position = adapter.getSelectedPosition();
                    String userPic = binding.getText();
                    if (position != -1) {
                        Head head = headImages.get(position);
                        userPic = head.getHeadImage();
                    }
                    User.get().getLiveHead().setValue(userPic);
                    requireActivity().onBackPressed();
                    ToastUtils.showShort("头像修改成功");

                }, (OnError) info -> info.show("头像更改失败"));
    }

    private void uploadHead(String path) {
        OssUploadHelper helper = new OssUploadHelper(this);
        // The callback calls saveHeadPic itself after a successful upload, so uploading a photo
        // saves it without the menu action.
        helper.uploadFile(8, 1, path, new AvatarUploadCallback(this));
    }

    private void checkHeadPic() {
        // The response is parsed as JSON and its status is read with -1 as the default. Only 0
        // blocks the change, with a toast. Any other value, including a missing field, goes on to
        // the permission check.
        RxHttp.postEncryptForm("/userEdit/checkUserHeadPic")
                .asResponse(String.class)
                .map(s -> new JSONObject(s).optInt("status", -1))
                .as(RxLife.asOnMain(this))
                .subscribe(n -> {
                    if (n == 0) {
                        ToastUtils.showLong("头像正在审核中,请稍后再试");
                    } else {
                        EditHeadFragmentPermissionsDispatcher.requestPhotoPermissionWithPermissionCheck(this);
                    }
                }, ShowErrorHandler.INSTANCE);
    }

    private void loadHeadImages() {
        // The user's sex is sent with the request, and the whole reply replaces headImages.
        RxHttp.postEncryptForm("/config/getHeadImageList")
                .add("sex", User.get().getSex()).asResponseList(Head.class)
                .as(RxLife.asOnMain(this))
                .subscribe(r -> {
                    headImages.clear();
                    headImages.addAll(r);
                    // The list is refilled before this check, so the data is kept even if no
                    // adapter exists yet.
                    if (adapter == null) return;
                    // Every entry whose image URL equals the current user picture is marked
                    // selected. If several match, the last one stays selected.
                    for (int i = 0; i < headImages.size(); i++) {
                        Head head = headImages.get(i);
                        if (User.get().getUserPic().equals(head.getHeadImage())) {
                            selectedPicId = String.valueOf(head.getPicId());
                            adapter.setSelectedPosition(i);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }, (OnError) info -> info.show("获取头像列表失败"));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 256 is the request code used by requestPhotoPermission. Only the first selected photo is
        // used: it is compressed, and the resulting file's path is uploaded.
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            ArrayList<PhotoItem> photos = data.getParcelableArrayListExtra("selectPhotoList");
            BitmapUtil.compressImage(photos.get(0).getPath())
                    .as(RxLife.asOnMain(this))
                    .subscribe(file -> uploadHead(file.getAbsolutePath()),
                            (OnError) info -> info.show("图片压缩失败"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head) {
            checkHeadPic();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("更换头像");
        setHasOptionsMenu(true);
        // The adapter is created here, before onCreateView, so loadHeadImages results can reach it
        // and the view can attach it.
        adapter = new HeadAdapter(headImages);
        loadHeadImages();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.yuntun.huayuanvideochat.R.layout.edit_head_fragment, container, false);
        binding.setClick(this);
        // The preview starts from the current live avatar value. An upload replaces it, and
        // saveHeadPic falls back to it when no preset is selected.
        binding.setText(User.get().getLiveHead().getValue());
        binding.recyclerView.setAdapter(adapter);
        // Tapping a preset makes it the save target, which overrides any uploaded picture until
        // save.
        adapter.setOnItemClickListener((parent, view, head, position) -> {
            selectedPicId = String.valueOf(head.getPicId());
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        });
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            saveHeadPic(selectedPicId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on request code 0, the code it uses when asking for the photo
        // permissions.
        EditHeadFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called once both permissions are held. It opens the album picker with a Crop(700) setting
     * and waits for result code 256.
     */
    void requestPhotoPermission() {
        Intent intent = PhotoListActivity.getIntent(getContext(), new Crop(700));
        startActivityForResult(intent, 256);
    }

    /**
     * The confirm action re-runs the full permission check, which asks the system again if
     * permissions are still missing.
     */
    void showRationaleDialog() {
        PermissionDialogFragment.showCameraStoragePermission(getChildFragmentManager(),
                (dialog, which) -> EditHeadFragmentPermissionsDispatcher.requestPhotoPermissionWithPermissionCheck(EditHeadFragment.this));
    }

    /**
     * Used when the system no longer offers a rationale. The confirm action hands the host
     * activity to PermissionHelper.requestPermission.
     */
    void showSettingsDialog() {
        PermissionDialogFragment.showCameraAndStoragePermission(getChildFragmentManager(),
                (dialog, which) -> PermissionHelper.requestPermission(getActivity()));
    }
}
