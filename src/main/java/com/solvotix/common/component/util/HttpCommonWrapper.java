/*
 * Builds RxHttp observables for follow and unfollow, a chat permission check, the current user's
 * profile and share content, all sent through postEncryptForm. Follow and unfollow push a refresh
 * flag and a FollowWho into LiveData held in Variable when a response arrives. getMeInfo stores
 * the profile in User on the main thread, and getShareInfo turns the returned JSON into a Share.
 * Nothing is sent until the caller subscribes.
 */
package com.solvotix.common.component.util;

import android.graphics.Bitmap;

import com.solvotix.common.component.entity.FollowWho;
import com.solvotix.common.component.entity.Me;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.third.entity.Share;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.parse.BitmapParser;

public class HttpCommonWrapper {
    /**
     * 关注
     * @param followUserId 目标id
     */
    public static Observable<String> addFollow(long followUserId,int followSign) {
        return RxHttp.postEncryptForm("/userFoucs/addFocus")
                .add("focusUserid", followUserId)
                .add("focusSign",followSign)
                .asResponse(String.class)
                .doOnNext(express -> {
                    Variable.liveRefreshFollow.postValue(true);
                    Variable.liveFollowWho.postValue(new FollowWho(followUserId, 1));
                });
    }

    /**
     * 检查是否能会话
     * @param toUserId 目标id
     */
    public static Observable<String> checkPrivateChat(long toUserId, int content_type, String message_content, int scence) {

        // Returns the raw response string and has no side effects, unlike the follow calls.
        return RxHttp.postEncryptForm("/msgSend/checkMsg")
                .add("touserid", toUserId)
                .add("type", content_type)
                .add("content", message_content)
                .add("scene", scence)
                .asResponse(String.class);
    }

    /**
     * 取关
     * @param followUserId 目标id
     */
    public static Observable<String> delFollow(long followUserId,int followSign) {
        return RxHttp.postEncryptForm("/userFoucs/delFocus")
                .add("focusUserid", followUserId)
                .add("focusSign",followSign)
                .asResponse(String.class)
                .doOnNext(express -> {
                    Variable.liveRefreshFollow.postValue(true);
                    Variable.liveFollowWho.postValue(new FollowWho(followUserId, 0));
                });
    }

    /**
     * 获取我的信息
     */
    public static Observable<Me> getMeInfo() {
        return RxHttp.postEncryptForm("/userTabel/getInfo")
                .asResponse(Me.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(me -> User.get().setMe(me));
    }

    /**
     * 获取分享信息
     */
    public static Observable<Share> getShareInfo() {
        return RxHttp.postEncryptForm("/wxShareH5/getShareConfigInfo")
                .add("type", 1)
                .asResponse(String.class)
                .map(s -> {
                    // optString turns missing keys into empty strings. The picture is fetched
                    // synchronously inside map, so the Share is emitted only after the bitmap
                    // arrives, and a failed fetch errors the whole observable.
                    JSONObject jsonObject = new JSONObject(s);
                    Bitmap bitmap = RxHttp.get(jsonObject.optString("pic")).setAssemblyEnabled(false).execute(new BitmapParser());
                    Share share = new Share.Builder()
                            .title(jsonObject.optString("title"))
                            .url(jsonObject.optString("link"))
                            .summary(jsonObject.optString("content"))
                            .bitmap(bitmap)
                            .type(1)
                            .build();
                    return share;
                });
    }
}
