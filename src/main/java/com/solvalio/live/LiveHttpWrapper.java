/*
 * Wraps the live-room backend endpoints as static calls. Most build an encrypted form POST with
 * RxHttp, add the parameters under the server's field names, and return an Observable of the
 * parsed answer delivered on the main thread; nothing is sent until a caller subscribes. A few
 * helpers subscribe themselves. joinRoom and startLive with a screen act on the answer by opening
 * the audience, host, closed-room or certification screen. liveEnd, liveExit, report and
 * LiveSetForbidden send and forget, only printing or showing errors.
 */
package com.solvalio.live;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.base.bean.BlackStatus;
import com.solvalio.live.base.bean.LiveChatMsg;
import com.solvalio.live.contribution.LiveCloseAudienceFragment;
import com.solvalio.live.dialog.LiveCertificationFragment;
import com.solvalio.live.entity.ContribStatusRes;
import com.solvalio.live.entity.GetActiveNotice;
import com.solvalio.live.entity.LiveAnchor;
import com.solvalio.live.entity.LiveContri;
import com.solvalio.live.entity.LiveInfo;
import com.solvalio.live.entity.LiveStartInfo;
import com.solvalio.live.entity.LiveUserInfo;
import com.solvalio.live.entity.RankInfo;
import com.solvalio.live.entity.RoomEndHostInfo;
import com.solvalio.live.entity.RoomEndInfo;
import com.solvalio.live.entity.RoomJoinInfo;
import com.solvalio.live.host.LiveHostActivity;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.rxhttp.OnError;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * The live part's backend calls: rooms, contribution, room chat and moderation.
 */
public class LiveHttpWrapper {

    /**
     * Error code of startLive when the user is not certified to broadcast.
     */
    public static final int NOT_CERTIFIED = 10068;

    /**
     * Join a host's room. src tells where the join came from (0 follow, 1 recommend, 2 newcomer,
     * 3 end page, 4 profile, 5 user card, 6 PK list, 7 H5, 8 push).
     */
    public static Observable<RoomJoinInfo> joinRoom(long userId, int src) {
        // Each subscribe sends a new request. observeOn puts both the result and the error on the
        // main thread, so subscribers may touch views.
        return RxHttp.postEncryptForm("/videoLive/joinRoom")
                .add("userid", userId)
                .add("src", src)
                .asResponse(RoomJoinInfo.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Join a host's room from outside the lists and open it on the top screen; 10066 (the room
     * closed) opens the closed-room page instead. finishCurrent closes the top screen first.
     */
    public static void joinRoom(long userId, int src, boolean finishCurrent) {
        joinRoom(userId, src).subscribe(info -> {
            // The top screen is read when the answer arrives, not when the call was made, so the
            // room opens over whatever screen is on top then. With no screen on top, the answer is
            // dropped.
            FragmentActivity top = BaseApplication.getInstance().getTopFragmentActivity();
            if (top == null) return;
            // The top screen is finished before the room starts, so leaving the room does not
            // return to it.
            if (finishCurrent) top.finish();
            // Position 0 with an empty anchor list gives the audience screen a single room with
            // nothing to swipe to, since its moveTo refuses any place outside the list.
            LiveAudienceActivity.startAtPosition(top, src, 0, info, new ArrayList<LiveAnchor>());
        }, (OnError) error -> {
            FragmentActivity top = BaseApplication.getInstance().getTopFragmentActivity();
            // 10066 opens the closed-room page only when a screen is on top to start it from.
            // Without one, or for any other code, the error is shown instead.
            if (error.getErrorCode() == 10066 && top != null) {
                Bundle bundle = new Bundle();
                // The host id goes into the page's arguments under the key hostId.
                bundle.putLong("hostId", userId);
                FunctionActivity.start(top, bundle, LiveCloseAudienceFragment.class.getName());
            } else {
                error.show();
            }
        });
    }

    /**
     * The host's cover and stream settings before going live.
     */
    public static Observable<LiveInfo> liveInfo() {
        return RxHttp.postEncryptForm("/videoLive/liveInfo")
                .asResponse(LiveInfo.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets the uploaded picture as the host's live cover.
     */
    public static Observable<String> updateLiveStartInfo(String coverId) {
        return RxHttp.postEncryptForm("/videoLive/updateLiveStartInfo")
                .add("picid", coverId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Opens a room for the host and gives its push address.
     */
    public static Observable<LiveStartInfo> startLive() {
        return RxHttp.postEncryptForm("/videoLive/startLive")
                .asResponse(LiveStartInfo.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Opens the host screen with the host's live info; a host not certified gets the
     * certification page.
     */
    public static void startLive(FragmentActivity activity) {
        // Calls liveInfo rather than startLive and hands its answer to the host screen. An
        // uncertified host gets NOT_CERTIFIED and is sent to the certification page; any other
        // error is shown.
        liveInfo().subscribe(info -> LiveHostActivity.start(activity, info), (OnError) error -> {
            if (error.getErrorCode() == NOT_CERTIFIED) {
                FunctionActivity.start(activity, new Bundle(), LiveCertificationFragment.class.getName());
            } else {
                error.show();
            }
        });
    }

    /**
     * The host ends the live. type 0 is a normal end.
     */
    public static void liveEnd(long roomId, int type) {
        // There is no observeOn and the success handler is empty. The reply is ignored and a
        // failure is only printed, so the caller learns nothing of the outcome.
        RxHttp.postEncryptForm("/videoLive/liveEnd")
                .add("roomid", roomId)
                .add("type", type)
                .asResponse(String.class)
                .subscribe(s -> {
                }, Throwable::printStackTrace);
    }

    /**
     * An audience member leaves the room.
     */
    public static void liveExit(long roomId) {
        // Same send-and-forget pattern as liveEnd, so a caller cannot wait for the exit to reach
        // the server.
        RxHttp.postEncryptForm("/videoLive/liveExit")
                .add("roomid", roomId)
                .asResponse(String.class)
                .subscribe(s -> {
                }, Throwable::printStackTrace);
    }

    public static Observable<RoomEndInfo> roomEndInfo(long roomId) {
        return RxHttp.postEncryptForm("/videoLive/roomEndInfo")
                .add("roomid", roomId)
                .asResponse(RoomEndInfo.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Rooms suggested to an audience member whose room has ended.
     */
    public static Observable<List<LiveAnchor>> liveEndList() {
        // No parameters are sent, and the answer is parsed as a list of LiveAnchor.
        return RxHttp.postEncryptForm("/videoLive/liveEndList")
                .asResponseList(LiveAnchor.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<RoomEndHostInfo> liveEndUserInfo(long hostId) {
        // The host goes as userid, the same field name joinRoom uses.
        return RxHttp.postEncryptForm("/videoLive/liveEndUserInfo")
                .add("userid", hostId)
                .asResponse(RoomEndHostInfo.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A user's card in a room: profile, follow, and the user's rights in that room.
     */
    public static Observable<LiveUserInfo> liveUserInfo(long roomId, long userId) {
        // The card's user goes as touserid, not userid.
        return RxHttp.postEncryptForm("/videoLive/liveUserInfo")
                .add("roomid", roomId)
                .add("touserid", userId)
                .asResponse(LiveUserInfo.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<GetActiveNotice> GetActiveNotice(long hostId) {
        // This one posts to the videoLiveInfo path, not the videoLive path of the room calls, with
        // the host as userid.
        return RxHttp.postEncryptForm("/videoLiveInfo/getActiveNotice")
                .add("userid", hostId)
                .asResponse(GetActiveNotice.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A host's contribution ranking, a page of 20. type 1 day, 2 week, 3 total.
     */
    public static Observable<LiveContri> liveContriList(int page, int type, long anchorId) {
        // pageSize is fixed at 20 whatever the caller wants. page and type are sent as given, so
        // the caller owns the page numbering and the type value.
        return RxHttp.postEncryptForm("/videoLiveContri/liveContriList")
                .add("pageNo", page)
                .add("pageSize", 20)
                .add("type", type)
                .add("userid", anchorId)
                .asResponse(LiveContri.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A host's top three contributors.
     */
    public static Observable<List<RankInfo>> liveContriListTopList(long anchorId) {
        return RxHttp.postEncryptForm("/videoLiveContri/liveContriTopList")
                .add("userid", anchorId)
                .asResponseList(RankInfo.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ContribStatusRes> GetContribStatus(long anchorId) {
        return RxHttp.postEncryptForm("/videoLiveContri/getContribStatus")
                .add("userid", anchorId)
                .asResponse(ContribStatusRes.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The current user shows (0) or hides (1) his contribution list.
     */
    public static Observable<String> SetContribStatus(int status) {
        // Only the status is sent, and the answer body is read as a plain string.
        return RxHttp.postEncryptForm("/videoLiveContri/setContribStatus")
                .add("status", status)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The room's recent chat, shown when joining.
     */
    public static Observable<List<LiveChatMsg>> GetOfflineMsg(long roomId) {
        return RxHttp.postEncryptForm("/videoLiveMsg/getOfflineMsg")
                .add("roomid", roomId)
                .asResponseList(LiveChatMsg.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks whether the current user may speak in the room (10006: phone not bound; muted users
     * are refused).
     */
    public static Observable<String> checkSendMsg(long roomId) {
        // Unlike most calls here, this one has no observeOn. Results and errors arrive on whatever
        // thread the request finishes on, so a subscriber that touches views must move to the main
        // thread itself.
        return RxHttp.postEncryptForm("/videoLiveMsg/checkSendMsg")
                .add("roomid", roomId)
                .asResponse(String.class);
    }

    public static Observable<String> liveSendMsg(long roomId, String content) {
        // content goes into the form unchanged, and nothing here trims or checks it.
        return RxHttp.postEncryptForm("/videoLiveMsg/liveSendMsg")
                .add("roomid", roomId)
                .add("content", content)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * op 1 makes toUserId an admin of the room, 2 removes it.
     */
    public static Observable<String> LiveSetAdmin(long roomId, long userId, long toUserId, int op) {
        // userid is the acting user and touserid the target; op travels to the server as the field
        // type.
        return RxHttp.postEncryptForm("/videoLiveSet/liveSetAdmin")
                .add("roomid", roomId)
                .add("userid", userId)
                .add("touserid", toUserId)
                .add("type", op)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mutes (muted 1) or unmutes (2) a user in the room.
     */
    public static void LiveSetForbidden(long roomId, long hostId, long toUserId, int muted) {
        // Sends and subscribes at once. Success is ignored and a failure is shown on the main
        // thread through error.show(); muted travels as the form field type.
        RxHttp.postEncryptForm("/videoLiveSet/liveSetForbidden")
                .add("roomid", roomId)
                .add("userid", hostId)
                .add("touserid", toUserId)
                .add("type", muted)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                }, (OnError) error -> error.show());
    }

    public static Observable<String> kickout(long roomId, long toUserId) {
        // Only the room and the target are sent; no acting user is in the form.
        return RxHttp.postEncryptForm("/videoLiveSet/kickout")
                .add("roomid", roomId)
                .add("touserid", toUserId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BlackStatus> CheckIsBlack(long toUserId) {
        // Not tied to a room: only touserid is sent, to the userBlack path.
        return RxHttp.postEncryptForm("/userBlack/checkIsBlack")
                .add("touserid", toUserId)
                .asResponse(BlackStatus.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void report(long roomId, long toUserId) {
        // Send and forget like liveEnd: the reply is dropped and a failure is only printed.
        RxHttp.postEncryptForm("/videoLiveSet/report")
                .add("roomid", roomId)
                .add("touserid", toUserId)
                .asResponse(String.class)
                .subscribe(s -> {
                }, Throwable::printStackTrace);
    }
}
