/*
 * Shows the user's invite QR code and saves a composed copy of it to the phone's gallery.
 * onViewCreated fetches the invite info, stores it in the binding and loads the QR image. The save
 * button then runs checkLazyLoad, which downloads two images and has composeQrCode draw the second
 * one, scaled and framed, over the lower middle of the first. Every step reads the Qrcode held by
 * the binding, so saving only works after the info request has succeeded.
 */
package com.solvotix.lovebirds.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.entity.Qrcode;
import com.solvotix.common.component.util.BitmapUtil;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.lovebirds.databinding.QrCodeFragmentBinding;
import com.solvotix.utils.ToastUtils2;
import com.example.album.ImageLoader;
import com.rxjava.rxlife.RxLife;
import com.yuntun.huayuanvideochat.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

public class InviteQrCodeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Returns a new bitmap the size of qrcodeBitmap. The scaled copy from BitmapUtil.scaleBitmap
     * is recycled once it has been drawn. Example: a 1000-pixel-wide first image and a
     * 500-pixel-wide second image give a target width of 290 and a scale factor of 0.58. The left
     * edge is then 500 - 145 = 355, and the top edge is 320 pixels (290 + 30) above the bottom.
     */
    private Bitmap composeQrCode(Bitmap qrcodeBitmap, Bitmap avatarBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(qrcodeBitmap.getWidth(), qrcodeBitmap.getHeight(), qrcodeBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        //计算偏移量
        int qrcodeWidth = qrcodeBitmap.getWidth();
        int avatarBitmapWidth = avatarBitmap.getWidth();
        int qrcodeHeigh = qrcodeBitmap.getHeight();
        //填充图片
        int bottomMargin = 30;//底边间距
        canvas.drawBitmap(qrcodeBitmap, 0.f, 0.f, null);
        //图片缩放   二维码宽度*0.29
        float avatarWidth = qrcodeWidth * 0.29f;
        avatarBitmap = BitmapUtil.scaleBitmap(avatarBitmap, avatarWidth / avatarBitmapWidth);
        //缩放图片的位置
        int scaleWidthCenter = avatarBitmap.getWidth();
        int avatarBGLeft = qrcodeWidth / 2 - avatarBitmap.getWidth() / 2;
        int avatarBGTop = qrcodeHeigh - avatarBitmap.getHeight() - bottomMargin;
        canvas.drawBitmap(avatarBitmap, avatarBGLeft, avatarBGTop, null);
        if (!avatarBitmap.isRecycled()) {
            avatarBitmap.recycle();
        }

        Paint paint = new Paint();
        // Two frames are stroked around the scaled image, and both use its width for each side. If
        // dp2px(2) gives 6, outBound is (int)(3 + 0.5) = 3 and inBound is (int)(1.5 + 0.5) = 2.
        // The first frame then sits 3 pixels out with a 6-pixel stroke, and the second sits 8
        // pixels out with a 3-pixel stroke.
        int borderWidth = BitmapUtil.dp2px(2);
        float extra = borderWidth * 1.0f;  //额外增加的空间
        int outBound = (int) ((extra / 2) + 0.5f);  //尺寸四舍五入取整
        int inBound = (int) ((extra / 4) + 0.5f);  //尺寸四舍五入取整
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fde5f2"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        canvas.drawRect(avatarBGLeft - outBound, avatarBGTop - outBound, avatarBGLeft + scaleWidthCenter + outBound,
                avatarBGTop + scaleWidthCenter + outBound, paint);

        paint.setColor(Color.parseColor("#3745a6"));
        paint.setStrokeWidth(borderWidth / 2);
        canvas.drawRect(avatarBGLeft - borderWidth - inBound, avatarBGTop - borderWidth - inBound,
                avatarBGLeft + scaleWidthCenter + borderWidth + inBound, avatarBGTop + scaleWidthCenter + borderWidth + inBound, paint);
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_recharge:
                // Saving needs the share image URL from the invite info. If that request has not
                // succeeded yet, or it returned no URL, only a failure toast is shown.
                if (binding.getQrcode() == null || TextUtils.isEmpty(binding.getQrcode().getShareQrCodeUrl())) {
                    ToastUtils2.showShortToast("保存到手机失败，请稍后重试！");
                    return;
                }
                checkLazyLoad();
                break;
        }
    }

    private QrCodeFragmentBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qrcode, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        // A non-empty configured text under this key replaces whatever share text the layout set.
        String string = JavaGlobalConfig.getInstance().getConfig("m1062");
        if (!TextUtils.isEmpty(string)) {
            binding.tvShareText.setText(string);
        }

        // Failures are only printed, which leaves the Qrcode unset, so the save button keeps
        // refusing.
        RxHttp.postEncryptForm("/invite/getMyInviteQrCodeInfo")
                .asResponse(Qrcode.class)
                .as(RxLife.asOnMain(this))
                .subscribe(qrcode -> {
                    binding.setQrcode(qrcode);
                    if (!TextUtils.isEmpty(qrcode.getQrCodeUrl())) {
                        ImageLoader.load(qrcode.getQrCodeUrl(),binding.ivQrCode);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    void checkLazyLoad() {
        // Each save targets this same file name in the public Pictures folder.
        final String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + File.separator + "midao_qrcode.jpg";
        // The share image and the QR image are fetched as raw bitmaps, with RxHttp assembly and
        // conversion turned off. zip waits for both before composing, and a failure in either
        // download ends in the failure toast.
        Observable.zip(RxHttp.get(binding.getQrcode().getShareQrCodeUrl())
                        .setAssemblyEnabled(false)
                        .setConverterEnabled(false)
                        .asBitmap(),
                RxHttp.get(binding.getQrcode().getQrCodeUrl())
                        .setAssemblyEnabled(false)
                        .setConverterEnabled(false)
                        .asBitmap(), (qrcodeBitmap, avatarBitmap) -> {
                    Bitmap composeBitmap = composeQrCode(qrcodeBitmap, avatarBitmap);
                    // Both downloads are recycled here because the composite is a separate bitmap.
                    if (!qrcodeBitmap.isRecycled()) {
                        qrcodeBitmap.recycle();
                    }
                    if (!avatarBitmap.isRecycled()) {
                        avatarBitmap.recycle();
                    }
                    return composeBitmap;
                }).subscribeOn(Schedulers.io()).as(RxLife.as(this)).subscribe(composeBitmap -> {
                    // The composite is recycled right after saving. The media scan broadcast that
                    // follows lets gallery apps pick up the file.
                    BitmapUtil.saveBitmapToFile(composeBitmap, path);
                    if (!composeBitmap.isRecycled()) {
                        composeBitmap.recycle();
                    }
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                    ToastUtils2.showShortToast( "保存成功");
                }, throwable -> {
                    ToastUtils2.showShortToast("保存失败");
                });
    }
}
