/*
 * Compresses the local images in a Photo list and uploads them to OSS in batches, replacing each
 * local path with the returned URL and id. upLoadFile works on the io scheduler. It compresses
 * every image that is not an http or https URL and builds a name string with commas between names
 * and a semicolon after every fourth. It then calls netRequest once per semicolon group and blocks
 * on each result. netRequest asks the server for temporary credentials and upload slots for its
 * group, then uploads each matching photo. Photos that already hold remote URLs pass through
 * unchanged.
 */
package com.solvotix.common.component.util;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.Photo;
import com.solvotix.common.component.entity.UploadToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ImageUploadBatchTask {
    /**
     * Batch size: names 1 to 4 form the first group, 5 to 8 the second, and so on.
     */
    private final int cutSize = 4;
    /**
     * Changed in place: compressed paths, and then remote URLs and ids, are written into these
     * same Photo objects.
     */
    List<Photo> localFile;
    private int uploadType;
    private int fromType;
    private List<Photo> urlPhotos = new ArrayList<>();


    public ImageUploadBatchTask(int uploadType, int fromType, List<Photo> locaFile) {
        this.uploadType = uploadType;
        this.fromType = fromType;
        this.localFile = locaFile;
    }

    /**
     * The i-th name in ossSource is paired with the i-th entry of getPicInfo, so the server must
     * return picInfo in request order with at least as many entries as names. A photo matches when
     * its local path ends with the name. putObject runs before the path is replaced with the pic
     * URL.
     */
    private Observable<List<Photo>> netRequest(List<Photo> photos, String ossSource) {

        return RxHttp.postEncryptForm("/pub/upload/getUploadInfo").subscribeOnCurrent()
                .add("picType", uploadType)
                .add("uploadSourceType", fromType)
                .add("uploadfilenames", ossSource)
                .asResponse(UploadToken.class)
                .map(uploadToken -> {
                    // 按文件名找到对应的本地图片，上传到OSS后换成网络地址
                    String[] fileNames = ossSource.split(",");
                    for (int i = 0; i < fileNames.length; i++) {
                        for (int j = 0; j < photos.size(); j++) {
                            // Skipping remote URLs means a photo already replaced in an earlier
                            // batch is never uploaded again, even if its URL ends with the same
                            // name.
                            if (!TextUtils.isEmpty(photos.get(j).getPhotoImage())
                                    && !photos.get(j).getPhotoImage().startsWith("http://")
                                    && !photos.get(j).getPhotoImage().startsWith("https://")
                                    && photos.get(j).getPhotoImage().endsWith(fileNames[i])) {
                                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(uploadToken.getAccessKeyId(),
                                        uploadToken.getAccessKeySecret(), uploadToken.getSecurityToken());
                                new OSSClient(Utils.getApp(), "http://oss-cn-hangzhou.aliyuncs.com", credentialProvider)
                                        .putObject(new PutObjectRequest(uploadToken.getBucketName(),
                                                uploadToken.getPicInfo().get(i).getUploadPath(),
                                                photos.get(j).getPhotoImage()));
                                photos.get(j).setPhotoImage(uploadToken.getPicInfo().get(i).getPicUrl());
                                photos.get(j).setPhotoId(uploadToken.getPicInfo().get(i).getPicId());
                            }
                        }
                    }
                    return photos;
                })
                .onErrorReturn(e -> {
                    return null;
                });
    }

    public Observable<List<Photo>> upLoadFile() {
        return Observable.just(localFile).subscribeOn(Schedulers.io())
                .concatMap(new Function<List<Photo>, ObservableSource<List<Photo>>>() {
                    @Override
                    public ObservableSource<List<Photo>> apply(List<Photo> photos) throws Exception {
                        //第一步压缩图片
                        StringBuffer stringBuffer = new StringBuffer();
                        int temp = 1;
                        for (Photo p : photos) {
                            if (!TextUtils.isEmpty(p.getPhotoImage())) {
                                if (!p.getPhotoImage().startsWith("http://") && !p.getPhotoImage().startsWith("https://")) {
                                    // Blocks the io thread until compression ends. The compressed
                                    // file's name, not the original one, is what the server
                                    // receives and what the matching loop compares.
                                    File file = BitmapUtil.compressImage(p.getPhotoImage()).toFuture().get();//压缩图片
                                    p.setPhotoImage(file.getAbsolutePath());
                                    stringBuffer.append(file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1));
                                    // Trace with five local photos: the buffer becomes
                                    // "a,b,c,d;e,". Trimming the last character gives "a,b,c,d;e",
                                    // which splits into "a,b,c,d" and "e".
                                    if (temp % cutSize == 0) {
                                        stringBuffer.append(";");
                                    } else {
                                        stringBuffer.append(",");
                                    }
                                    temp++;
                                }
                            }
                        }
                        String ossSource = stringBuffer.toString();
                        if (ossSource.length() == 0)//没有需要走网络的
                        {
                            // No local images, so no upload request is made and the list is
                            // emitted as it is.
                            return Observable.just(photos);
                        }
                        ossSource = ossSource.substring(0, ossSource.length() - 1);//去掉分号或者逗号
                        String[] sourceArray = ossSource.split(";");
                        //第二步，上传OSS
                        for (String source : sourceArray) {
                            // Batches run one after another, and each result feeds the next, so
                            // later batches see the paths that earlier ones already replaced.
                            photos = netRequest(photos, source).toFuture().get();
                        }
                        return Observable.just(photos);
                    }
                });
    }

}
