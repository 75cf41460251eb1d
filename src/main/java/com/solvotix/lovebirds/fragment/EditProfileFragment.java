/*
 * Shows and edits the signed-in user's profile: nickname, introduction, head image, age, labels
 * and, when remote config turns it on, a photo album grid. Field values come from LiveData on the
 * User singleton, which is observed in onViewCreated, and from a BindInfo that onCreate reads from
 * the arguments and onResume fetches again from the server. Tapping a text field swaps in a
 * separate edit fragment on the activity's container. Age is edited in place through a birthday
 * picker and posted directly. Album editing goes through PermissionHelper, a picker activity whose
 * result is added to the shared photo list, and a save that uploads images in a batch and then
 * posts the collected photo ids.
 */
package com.solvotix.lovebirds.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import cn.qqtheme.framework.picker.DatePicker;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.entity.BindInfo;
import com.solvotix.common.component.entity.LabelEntity;
import com.solvotix.common.component.entity.Photo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.dialog2.PermissionDialogFragment;
import com.solvotix.common.component.dialog2.PermissionUtils;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.ImageUploadBatchTask;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.component.df.BirthdayPicker;
import com.solvotix.lovebirds.component.df.LoadingDF;
import com.solvotix.lovebirds.databinding.EditProfileFragmentBinding;
import com.solvotix.lovebirds.adapter.PhotoAdapter;
import com.example.album.PhotoBrowseDF;
import com.example.album.PhotoListActivity;
import com.example.album.entity.PhotoItem;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rxhttp.wrapper.param.RxHttp;

/**
 * Acts as the click listener for data-bound views and for the photo adapter's item clicks and
 * child-view clicks.
 */
public class EditProfileFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener<Photo>, OnItemChildClickListener<Photo> {

    private EditProfileFragmentBinding binding;
    /**
     * Starts as the instance passed to newInstance and is replaced by the server copy each time
     * onResume succeeds.
     */
    private BindInfo bindInfo;
    private PhotoAdapter adapter;
    /**
     * The User.get() singleton, captured in onViewCreated; the photo list, age and text fields all
     * live in its LiveData.
     */
    private User user;
    /**
     * Created once in onCreate and shown for as long as an album save runs.
     */
    private LoadingDF loadingDialog;

    /**
     * Stores bindInfo as a parcelable under the key "bindInfo", which onCreate reads back, so the
     * fragment has to be built through this method.
     */
    public static EditProfileFragment newInstance(BindInfo bindInfo) {

        EditProfileFragment fragment = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable("bindInfo", bindInfo);

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.edit_profile_fragment, container, false);
        FxLog.printLogD("EditProfileFragment","onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FxLog.printLogD("EditProfileFragment","onViewCreated");
        binding.setClick(this);
        binding.setInfo(bindInfo);

        user = User.get();

        binding.setSex(user.getSex());

        binding.tvUserId.setText(String.valueOf(user.getUserId()));
        // Labels are drawn first from the passed BindInfo and then redrawn each time the user's
        // label LiveData changes.
        showLabels(bindInfo.getLabelList());

        // These observers are bound to the fragment's lifecycle, not the view's, so they stay
        // registered across a back-stack replace. onViewCreated adds them again when the user
        // returns, which is why the onClick branches remove some of them before navigating away.
        User.get().getLabelList().observe(this, labelList -> {
            showLabels(labelList);
        });

        user.getLiveNickname().observe(this, s -> binding.tvNickname.setText(s));
        user.getLiveIntroduce().observe(this, s -> binding.tvIntroduce.setText(s));
        user.getLiveHead().observe(this, s -> binding.ivHead.setImage(s));
        user.getLiveYear().observe(this, integer -> binding.tvAge.setText(String.valueOf(integer)));
        // The album section is shown only when config key m1058 parses to 1; with the default "0"
        // it stays hidden and the adapter stays null.
        int showUpload = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1058", "0"));
        if (showUpload==1){
            binding.layoutPhoto.setVisibility(View.VISIBLE);
            binding.tvPhotoTitle.setVisibility(View.VISIBLE);
            binding.viewPhotoDivider.setVisibility(View.VISIBLE);
            NonScrollingGridLayoutManager manager = new NonScrollingGridLayoutManager(this, getContext(), 4);
            binding.rvPhoto.setLayoutManager(manager);
            adapter = new PhotoAdapter(user.getPhotos().getValue());

            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClick(this);
            binding.rvPhoto.setAdapter(adapter);

            // Any setValue on the photo LiveData, including setting the same list again after a
            // save or a pick, redraws the grid.
            user.getPhotos().observe(this, photos -> {
                adapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Joins label names with two tabs between them and one tab after the last, so [A, B] gives
     * "A\t\tB\t". A null list leaves the current text as it is, and an empty list clears it.
     */
    private void showLabels(List<LabelEntity> labelList) {

        FxLog.printLogD("showLabels","showLabels:"+labelList);
        if(labelList==null){
            return;
        }
        if (labelList.size() == 0) {
            binding.tvLabel.setText("");
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < labelList.size(); i++) {
            if (i == labelList.size() - 1) {
                builder.append(labelList.get(i).getLabelName());
                builder.append("\t");
            } else {
                builder.append(labelList.get(i).getLabelName());
                builder.append("\t\t");
            }
        }
        binding.tvLabel.setText(builder.toString());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDF();
        // Runs before onViewCreated, which reads this object's label list, so the argument set by
        // newInstance must be present.
        bindInfo = getArguments().getParcelable("bindInfo");
        FxLog.printLogD("EditProfileFragment","onCreate");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photo_save:
                // Each photo is copied into a new Photo that holds only its id and image, so the
                // upload works on objects separate from the list the grid shows.
                ArrayList<Photo> updatePhotos = new ArrayList<>();
                loadingDialog.show(getChildFragmentManager());
                for (Photo p : user.getPhotos().getValue()) {
                    updatePhotos.add(new Photo(p.getPhotoId(), p.getPhotoImage()));
                }

                ImageUploadBatchTask uploadBatchTask = new ImageUploadBatchTask(12, 2, updatePhotos);
                // Upload first, then post the resulting photo ids; doFinally hides the loading
                // dialog on both success and error.
                uploadBatchTask.upLoadFile()
                        .flatMap(uploadFileModels -> uploadPhotos(uploadFileModels))
                        .doFinally(() -> loadingDialog.dismiss())
                        .as(RxLife.asOnMain(this))
                        .subscribe(data -> {
                            FxLog.printLogD("upLoadFile3", "success");
                            binding.tvPhotoSave.setVisibility(View.GONE);
                            binding.ivPhotoEdit.setVisibility(View.VISIBLE);
                            adapter.setEditable(false);
                            // Puts the uploaded copies back into the user's list position by
                            // position. Collections.copy needs the destination to be at least as
                            // long as the source, and updatePhotos was built from this list.
                            // Setting the same list again then notifies the grid observer.
                            Collections.copy(user.getPhotos().getValue(), updatePhotos);
                            user.getPhotos().setValue(user.getPhotos().getValue());
                            ToastUtils.showShort("相册修改成功");
                        }, LabelErrorHandler.INSTANCE);
                break;

            case R.id.iv_photo_edit:
                enterEditMode();
                adapter.notifyDataSetChanged();
                break;

            case com.solvotix.logger.R.id.cl_head:
                // Removing this observer before the replace stops a second one from being added
                // when onViewCreated runs again on return.
                User.get().getLiveHead().removeObservers(this);
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(com.solvotix.logger.R.id.fl_container, new EditHeadFragment())
                        .addToBackStack("更换头像")
                        .commitAllowingStateLoss();
                break;
            case R.id.cl_nickname:
                // Removed for the same reason as in the head-image case, so that returning does
                // not double the observer.
                User.get().getLiveNickname().removeObservers(this);
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(com.solvotix.logger.R.id.fl_container, new NicknameFragment())
                        .addToBackStack("昵称")
                        .commitAllowingStateLoss();
                break;
            case R.id.cl_age:
                // Passes the stored age, not a date; showBirthdayPicker turns the age into a birth
                // year.
                showBirthdayPicker(String.valueOf(User.get().getLiveYear().getValue()));
                break;
            case R.id.cl_introduce:
                // Removed for the same reason as in the head-image case, so that returning does
                // not double the observer.
                User.get().getLiveIntroduce().removeObservers(this);
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(com.solvotix.logger.R.id.fl_container, new IntroduceFragment())
                        .addToBackStack("自我介绍")
                        .commitAllowingStateLoss();
                break;
            case R.id.cl_label:
                // The label observer is removed for the same reason; the labels are drawn again
                // from onViewCreated on return.
                User.get().getLabelList().removeObservers(this);
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(com.solvotix.logger.R.id.fl_container, new LabelFragment())
                        .addToBackStack("我的标签")
                        .commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * PermissionHelper calls this when a request was denied but a rationale can still be shown;
     * confirming the dialog requests the permissions again.
     */
    void showRationaleDialog() {
        PermissionDialogFragment.showCameraStoragePermission(getChildFragmentManager(),
                (dialog, which) -> {
                    PermissionHelper.requestPhotoPermission(this);
                });
    }

    /**
     * PermissionHelper calls this when no rationale should be shown; confirming hands off to the
     * common PermissionUtils.requestPermission with the host activity.
     */
    void showSettingsDialog() {
        PermissionDialogFragment.showCameraAndStoragePermission(
                getChildFragmentManager(),
                (dialog, which) -> {
                    PermissionUtils.requestPermission(getActivity());
                });
    }

    /**
     * Reached only after camera and storage permissions are held. The picker limit is 8 minus the
     * current photo count, so 3 photos allow 5 more. Debug and test builds use the variant without
     * a camera, and the result comes back to onActivityResult under request code 256.
     */
    void openPhotoPicker() {
        Intent intent;
        if (BaseApplication.isDebug || BaseApplication.isTestMode) {
            intent = PhotoListActivity.getNoCameraIntent(getContext(), 8 - user.getPhotos().getValue().size());
        } else {
            intent = PhotoListActivity.getIntent(getContext(), 8 - user.getPhotos().getValue().size());
        }
        startActivityForResult(intent, 256);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to PermissionHelper, which matches it against the request code it
        // used.
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Builds the photoIds field from the non-empty ids joined by commas, then cuts the trailing
     * comma: ids "a", "" and "b" give "a,b," and then "a,b". With no usable ids, lastIndex is
     * clamped to 0, so the field becomes the empty string instead of substring(0, -1) throwing.
     */
    private Observable<String> uploadPhotos(List<Photo> field) {
        /*将照片id用逗号拼接成字符串*/
        StringBuffer ids = new StringBuffer();
        for (Photo field1 : field) {
            if (TextUtils.isEmpty(field1.getPhotoId())) {
                continue;
            }
            ids.append(field1.getPhotoId() + ",");
        }
        String appUserPhotoIds = ids.toString();
        int lastIndex = appUserPhotoIds.length() - 1;
        if (lastIndex < 0) {
            lastIndex = 0;
        }
        RxHttp.FormParam body = RxHttp.postEncryptForm("/photo/savePhoto")
                .add("photoIds", appUserPhotoIds.substring(0, lastIndex));
        // A request error is passed on to the subscriber's error handler.
        return body.asResponse(String.class);
    }

    /**
     * Shows the save button in place of the edit icon and makes the adapter editable; the edit
     * icon and a successful photo pick both call it.
     */
    private void enterEditMode(){
        binding.tvPhotoSave.setVisibility(View.VISIBLE);
        binding.ivPhotoEdit.setVisibility(View.GONE);
        adapter.setEditable(true);
    }
    @Override
    public void onResume() {
        super.onResume();
        FxLog.printLogD("EditProfileFragment","onResume");
        requireActivity().setTitle("编辑资料");
        // Fetches bind info again on every resume, including a return from an edit fragment, and
        // rebinds it. A failure is only logged, and the previous info stays on screen.
        RxHttp.postEncryptForm("/userEdit/getUserBindInfo")
                .asResponse(BindInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bindInfo -> {
                    this.bindInfo = bindInfo;
                    binding.setInfo(bindInfo);
                }, throwable -> FxLog.printLogD("EditProfileFragment", "getUserBindInfo failed:" + throwable.getMessage()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 256: {
                // Edit mode is switched on first so the unsaved additions can be saved. Picked
                // photos get a null id because they have not been uploaded yet, and uploadPhotos
                // skips empty ids.
                if (resultCode == Activity.RESULT_OK) {
                    enterEditMode();
                    ArrayList<PhotoItem> ps = data.getParcelableArrayListExtra("selectPhotoList");
                    List<Photo> od = user.getPhotos().getValue();
                    for (PhotoItem p : ps) {
                        od.add(new Photo(null, p.getPath()));
                    }
                    // Setting the same list instance again is what notifies the grid observer.
                    user.getPhotos().setValue(od);
                }
            }
        }

    }

    @Override
    public void onItemChildClick(View v, int position, Photo item) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Removal goes through the adapter only; the user's photo LiveData is not set
                // again here.
                adapter.removeItem(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(ViewGroup v, View itemView, Photo item, int position) {
        // A null item starts the add-photo flow. The server check must succeed before permissions
        // are requested, and its errors go to ShowErrorHandler.
        if (item == null) {
            RxHttp.postEncryptForm("/photo/checkSavePhoto")
                    .asResponse(String.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(data -> {
                        PermissionHelper.requestPhotoPermission(this);
                    }, ShowErrorHandler.INSTANCE);
        } else {
            // The browse list skips photos without an image path. It is passed as both the list
            // and the selection, together with the tapped position.
            ArrayList<PhotoItem> photos = new ArrayList<>();
            for (Photo p : user.getPhotos().getValue()) {
                if (TextUtils.isEmpty(p.getPhotoImage())) {
                    continue;
                }
                PhotoItem pi = new PhotoItem();
                pi.setPath(p.getPhotoImage());
                photos.add(pi);
            }

            DialogFragment df = PhotoBrowseDF.newInstance(photos, photos, position, photos.size());
            df.show(activity.getSupportFragmentManager(), df.getClass().getName());
        }
    }

    /**
     * Error callbacks that show the server error with a fixed failure message, one for an age edit
     * and one for an album edit.
     */
    static void onAgeEditError(ErrorInfo info) throws Exception {
        info.show("年龄修改失败");
    }

    static void onAlbumEditError(ErrorInfo info) throws Exception {
        info.show("相册更改失败");
    }

    /**
     * Parses a "year-month-day" string but is called with an age. "25" splits into one part, so
     * year becomes 25, split[1] throws, day falls back to today and month keeps the current month.
     * A year under 100 is read as an age, so start becomes the current year minus 25. A "null" age
     * fails at the first parse and keeps the default of 18 years back, which is at least 100 and
     * is used directly.
     */
    private void showBirthdayPicker(String date) {
        Calendar now = Calendar.getInstance();
        int start = -1;
        int year = now.get(Calendar.YEAR) - 18;
        int month = now.get(Calendar.MONTH) + 1;

        int day;
        try {

            //提取日期
            String[] split = date.split("-");

            year = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]);
            day = Integer.valueOf(split[2]);
        } catch (Exception e) {
            day = now.get(Calendar.DAY_OF_MONTH);
        }
        if (start == -1) {
            if (year >= 100) {
                start = year;
            } else {
                start = now.get(Calendar.YEAR) - year;
            }
        }

        BirthdayPicker picker = new BirthdayPicker(requireActivity());
        picker.setSelectedItem(start, month, day);
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year1, month1, day1) -> {

            saveBirthday(now, year1, month1, day1);

        });
        picker.show();
    }

    /**
     * Posts the picked date as the birthday. Only on success is the age computed, as the current
     * year minus the picked year, and then both the LiveData and the label are updated.
     */
    private void saveBirthday(Calendar now, String year1, String month1, String day1) {
        //2017-7-1
        String birth = String.format(Locale.getDefault(), "%s-%s-%s", year1, month1, day1);

        RxHttp.FormParam request = RxHttp.postEncryptForm("/userEdit/editUserInfo")
                .add("birthday", birth);
        request.asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    int age = now.get(Calendar.YEAR) - Integer.valueOf(year1);
                    User.get().getLiveYear().setValue(age);
                    binding.tvAge.setText(String.valueOf(age));
                    ToastUtils.showShort("年龄修改成功");
                }, LabelErrorHandler.INSTANCE);

    }
}
