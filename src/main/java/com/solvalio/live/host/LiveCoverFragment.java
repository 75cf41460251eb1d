/*
 * Cover screen a host sees before going live. On view creation it binds LiveInfo, taken from the
 * arguments or fetched from the server, and then shows the existing cover or prompts for an
 * upload. A chosen photo is previewed at once and uploaded through OssUploadHelper with this
 * fragment as the callback; its picture id is then sent to the server by updateCover. The go-live
 * button calls startLive and places the result in a LiveStartViewModel scoped to the activity,
 * while the switch button notifies the listener set with setStreamController.
 */
package com.solvalio.live.host;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.binding.LiveCoverFragmentBinding;
import com.solvalio.live.entity.LiveInfo;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.UploadToken;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.OssUploadHelper;
import com.solvotix.echat.activity.main.livevideo.faceunity.BeautyDialogFragment;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.utils.ToastUtils2;
import com.example.album.ImageLoader;
import com.example.album.PhotoListActivity;
import com.example.album.entity.Crop;
import com.example.album.entity.PhotoItem;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * 1、上传封面图片
 */
public class LiveCoverFragment extends BaseFragment implements OnClickListener, OssUploadHelper.OnImageUploadCallBack {
    /**
     * Package-visible data binding for fragment_live_cover, set in onCreateView; it also receives
     * this fragment as its click handler.
     */
    LiveCoverFragmentBinding binding;
    /**
     * Comes from the fragment arguments; when it is null, loadLiveInfo fetches the info from the
     * server instead.
     */
    private LiveInfo liveInfo;
    /**
     * Obtained from the activity's ViewModel store, so it is shared with anything else in that
     * activity that uses LiveStartViewModel.
     */
    private LiveStartViewModel mViewModel;
    /**
     * May stay null; onClick checks it before calling onLiveStopped.
     */
    private PreviewStateListener mStreamStateListener;

    private void bindCover(final LiveInfo liveInfo) {
        this.binding.setLiveInfo(liveInfo);
        // A non-empty live URL counts as an existing cover, so only the label changes. Otherwise
        // the upload prompt opens, and touching outside it does not close it.
        if (!TextUtils.isEmpty(liveInfo.getLiveUrl())) {
            ImageLoader.load(liveInfo.getLiveUrl(), this.binding.ivCover);
            this.binding.tvCover.setText("更换封面");
        } else {
            DialogBuilder.newInstance(2)
                    .setCancelOnTouchOutside(false)
                    .setTitle("上传直播封面")
                    .setContent("漂亮清晰的封面，可\n以吸引更多人观看哦！")
                    .setRightButtonText("上传封面")
                    .setLeftButtonText("取消")
                    .setTwoButtonListener(new CoverPickDialogListener(this))
                    .showFrom(this.requireActivity());
        }
    }

    private void updateCover(String coverId) {
        // Sends the uploaded picture id to the server and only toasts the outcome; the preview
        // image was already set in onActivityResult.
        LiveHttpWrapper.updateLiveStartInfo(coverId)
                .as(RxLife.as(LiveCoverFragment.this))
                .subscribe(
                        t -> {
                            ToastUtils2.showShortToast("上传成功");
                        }, (OnError) errorInfo -> errorInfo.show("上传失败")
                );
    }

    private void loadLiveInfo() {
        // Skips the request when the arguments already carried LiveInfo.
        if (this.liveInfo != null)
            this.bindCover(this.liveInfo);
        else
            LiveHttpWrapper.liveInfo()
                    .as(RxLife.as(this))
                    .subscribe(liveInfo -> {
                        this.bindCover(liveInfo);
                    }, (OnError) errorInfo -> errorInfo.show());
    }

    final void openPhotoPicker() {
        // Request code 256 must match the check in onActivityResult, or the picked photo is
        // ignored.
        startActivityForResult(PhotoListActivity.getNoCameraIntent(getContext(), new Crop(800, 1116)), 256);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            // Only the first item of the returned selectPhotoList is used.
            List<PhotoItem> photoItems = data.getParcelableArrayListExtra("selectPhotoList");
            PhotoItem item = photoItems.get(0);
            String path = item.getPath();
            // The local file is shown as the cover right away, before the upload finishes.
            binding.ivCover.setImageBitmap(BitmapFactory.decodeFile(path));
            binding.tvCover.setText("更换封面");
            // This fragment serves both as the helper's host and as the upload callback, so the
            // result arrives in onSuccess or onFailure below.
            OssUploadHelper uploadHelper = new OssUploadHelper(this);
            uploadHelper.uploadFile(12, 1, path, this);
        }
    }

    public static LiveCoverFragment newInstance(LiveInfo liveInfo) {
        LiveCoverFragment fragment = new LiveCoverFragment();
        // Arguments are set only for a non-null LiveInfo, so onCreate then leaves liveInfo null
        // and the server fetch runs.
        if (liveInfo != null) {
            Bundle args = new Bundle();
            args.putParcelable("liveInfo", liveInfo);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            liveInfo = arguments.getParcelable("liveInfo");
        }
        // Uses the activity rather than the fragment as the scope, so the start info set by
        // bt_live is visible outside this fragment.
        mViewModel = ViewModelProviders.of(activity).get(LiveStartViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_cover, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        // Runs each time the view is created, so a recreated view rebinds the cover and may prompt
        // again when no cover exists.
        loadLiveInfo();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.iv_cover) {
            openPhotoPicker();
        } else if (id == R.id.tv_beauty) {
            BaseDialogFragment beautyDialog = new BeautyDialogFragment();
            // Controls are hidden while the beauty dialog is open and shown again by its dismiss
            // listener, which is registered before show.
            beautyDialog.addOnDismissListener(dialog -> binding.layoutControls.setVisibility(View.VISIBLE));
            beautyDialog.show(activity.getSupportFragmentManager());
            binding.layoutControls.setVisibility(View.GONE);
        } else if (id == R.id.tv_switch) {
            if (mStreamStateListener != null)
                mStreamStateListener.onLiveStopped();
        } else if (id == R.id.bt_live) {
            LiveHttpWrapper.startLive()
                    .as(RxLife.as(LiveCoverFragment.this))
                    .subscribe(
                            serverInfo -> {
                                FxLog.printLogD("yxchatroom", "getLiveStartInfoMutableLiveData.setValue");
                                FxLog.logE("livehost", "startLive", "1、点击开启直播 roomId:" + serverInfo.getRoomid());
                                // The server response is passed on through the shared LiveData
                                // rather than acted on here; errors go to HostErrorHandler.
                                mViewModel.getLiveStartInfo().setValue(serverInfo);
                            }, new HostErrorHandler(this)
                    );
        }
    }

    public void setStreamController(PreviewStateListener listener) {
        this.mStreamStateListener = listener;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, UploadToken uploadToken) {
        // The picture id is read from the first PicInfo entry of the upload token, not from the
        // OSS result.
        List<UploadToken.PicInfoBean> picInfo = uploadToken.getPicInfo();
        UploadToken.PicInfoBean picBean = picInfo.get(0);
        String picId = picBean.getPicId();
        updateCover(picId);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
    }

    public void onUploadError(ErrorInfo errorInfo) throws Exception {
        // Code 10067 opens the retry dialog for an unsuitable cover, and 10085 opens the same
        // upload prompt that bindCover uses. Any other code shows the ErrorInfo's default message.
        if (errorInfo.getErrorCode() == 10067) {
            DialogBuilder.newInstance(2)
                    .setCancelOnTouchOutside(false)
                    .setTitle("封面不合格，请重新上传")
                    .setContent("请上传人物主体突出，背景\n整洁干净，画面有质感的照片")
                    .setRightButtonText("上传封面")
                    .setLeftButtonText("取消")
                    .setTwoButtonListener(new CoverRetryDialogListener(this))
                    .showFrom(this.requireActivity());
        } else if (errorInfo.getErrorCode() == 10085) {
            DialogBuilder.newInstance(2)
                    .setCancelOnTouchOutside(false)
                    .setTitle("上传直播封面")
                    .setContent("漂亮清晰的封面，可\n以吸引更多人观看哦！")
                    .setRightButtonText("上传封面")
                    .setLeftButtonText("取消")
                    .setTwoButtonListener(new CoverUploadDialogListener(this))
                    .showFrom(this.requireActivity());
        } else {
            errorInfo.show();
        }

    }
}
