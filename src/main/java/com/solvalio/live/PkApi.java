/*
 * Wraps the PK endpoints as static calls. Each builds an encrypted form POST with RxHttp and
 * returns an Observable of the parsed answer. No request goes out until a caller subscribes, and
 * each subscription sends its own request. All but closePk deliver results on the main thread.
 * queryTopContrib and queryFocus are plain aliases for getPkContrib and getFocusInfo.
 */
package com.solvalio.live;

import com.solvalio.live.entity.LivePkInfoFacous;
import com.solvalio.live.pk.entity.LivePkDetail;
import com.solvalio.live.pk.entity.MyPkInfo;
import com.solvalio.live.pk.entity.PkProcessRoomInfo;
import com.solvalio.live.pk.entity.PkReceiveConfigRes;
import com.solvalio.live.pk.entity.PkRecord;
import com.solvalio.live.pk.entity.PkTopContribInfo;
import com.solvalio.live.pk.entity.UserForPK;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * The PK backend calls: access, matching, invites, settings, records, and the running PK.
 */
public class PkApi {

    /**
     * Succeeds when the current host may open the PK menu.
     */
    public static Observable<String> checkPkAccess() {
        // Only success or failure matters here, and the body is read as a string.
        return RxHttp.postEncryptForm("/pkInfo/checkPkAccess")
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<MyPkInfo> getMyPkInfo() {
        // No parameters are sent; the answer is parsed as MyPkInfo.
        return RxHttp.postEncryptForm("/pkInfo/getMyPkInfo")
                .asResponse(MyPkInfo.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<String> startRandomMatch(long roomId) {
        // cancelRandomMatch takes the same roomid as the match it stops.
        return RxHttp.postEncryptForm("/pkMatch/startRandomMatch")
                .add("roomid", roomId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<String> cancelRandomMatch(long roomId) {
        return RxHttp.postEncryptForm("/pkMatch/cancelRandomMatch")
                .add("roomid", roomId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Friends who are live now and may be invited, a page of 20.
     */
    public static Observable<List<UserForPK>> getPkUserList(int page) {
        // pageSize is fixed at 20, and page is sent as given, so the caller owns the numbering.
        return RxHttp.postEncryptForm("/pkMatch/getPkUserList")
                .add("pageNo", page)
                .add("pageSize", 20)
                .asResponseList(UserForPK.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<String> invitePk(long roomId, long toUserId) {
        return RxHttp.postEncryptForm("/pkMatch/invitePk")
                .add("roomid", roomId)
                .add("touserid", toUserId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type 1 accepts the invite of fromUserId, 2 refuses it, 3 lets it time out.
     */
    public static Observable<String> replyPkInvite(long fromUserId, int type) {
        // The inviter goes under fromid, and no room id is sent.
        return RxHttp.postEncryptForm("/pkMatch/replyPkInvite")
                .add("fromid", fromUserId)
                .add("type", type)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<PkReceiveConfigRes> getPkReceiveConfig() {
        return RxHttp.postEncryptForm("/pkSet/getPkReceiveConfig")
                .asResponse(PkReceiveConfigRes.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * status 1 accepts invites, 2 refuses them.
     */
    public static Observable<String> setPkReceiveStatus(int status) {
        return RxHttp.postEncryptForm("/pkSet/setPkReceiveStatus")
                .add("status", status)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Which sex random matching pairs the host with (0 any, 1 male, 2 female).
     */
    public static Observable<String> setPkSexFilter(int sex) {
        // The value is sent unchecked, so the caller must keep to 0, 1 or 2.
        return RxHttp.postEncryptForm("/pkSet/setPkSexFilter")
                .add("sex", sex)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<LivePkDetail> getPkDetail() {
        return RxHttp.postEncryptForm("/pkInfo/getPkDetail")
                .asResponse(LivePkDetail.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<List<PkRecord>> getPkRecordList(int page) {
        // Same paging as getPkUserList: 20 per page, page sent as given.
        return RxHttp.postEncryptForm("/pkInfo/getPkRecordList")
                .add("pageNo", page)
                .add("pageSize", 20)
                .asResponseList(PkRecord.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The PK the room is in now, if any (pkStatusValue 0: none).
     */
    public static Observable<PkProcessRoomInfo> getPkProcessInfo(long roomId) {
        return RxHttp.postEncryptForm("/pkInfo/getPkProcessInfo")
                .add("roomid", roomId)
                .asResponse(PkProcessRoomInfo.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The top contributors of both sides of a PK, seen from roomId.
     */
    public static Observable<PkTopContribInfo> getPkContrib(long roomId, long pkRoomId) {
        // Both rooms are sent: roomid for the viewing side and pkRoomId for the PK.
        return RxHttp.postEncryptForm("/pkInfo/getPkContrib")
                .add("roomid", roomId)
                .add("pkRoomId", pkRoomId)
                .asResponse(PkTopContribInfo.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<LivePkInfoFacous> getFocusInfo(long userId) {
        return RxHttp.postEncryptForm("/pkInfo/getFocusInfo")
                .add("userid", userId)
                .asResponse(LivePkInfoFacous.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The host side's view of the top contributors (the host's room and the PK room).
     */
    public static Observable<PkTopContribInfo> queryTopContrib(long roomId, long pkRoomId) {
        // Sends exactly the request getPkContrib sends, with the same main-thread delivery.
        return getPkContrib(roomId, pkRoomId);
    }

    public static Observable<LivePkInfoFacous> queryFocus(long userId) {
        // Same as getFocusInfo, including the main-thread delivery.
        return getFocusInfo(userId);
    }

    public static Observable<String> closePk(long pkRoomId) {
        // No observeOn here. Results arrive on whatever thread the request finishes on, so a
        // subscriber touching views must switch to the main thread itself.
        return RxHttp.postEncryptForm("/pkInfo/closePk")
                .add("pkRoomId", pkRoomId)
                .asResponse(String.class);
    }
}
