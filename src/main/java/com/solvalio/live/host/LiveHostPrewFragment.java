/*
 * Owns the host's stream for the whole life of the fragment and reacts to the room's PK messages
 * from the dispatcher. The stream is created in onCreate and stopped in onDestroy, while the
 * camera view and message registration follow the view's life. Each PK message is parsed and
 * dropped when its room is not this host's room, and 614, 617 and 615 also drop a code of -1. The
 * surviving messages become panel calls. The PK room id, opponent picture and name saved from 614
 * are reused by 617 and 615.
 */
package com.solvalio.live.host;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvalio.live.R;
import com.solvalio.live.binding.PkLayoutBinding;
import com.solvalio.live.entity.LiveStartInfo;
import com.solvalio.live.pk.audience.PkPanelController;
import com.solvalio.live.pk.dialog.ContributionDialog;
import com.solvalio.live.pk.entity.PkEndInfo;
import com.solvalio.live.pk.entity.PkJoinInfo;
import com.solvalio.live.pk.entity.PkPunishmentInfo;
import com.solvalio.live.pk.entity.PkProgressInfo;
import com.solvalio.live.pk.entity.PkRoomInfo;
import com.solvalio.live.pk.entity.VariablePk;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.message.IYXMsgHolder;

import io.agora.rtc.RtcEngine;

/**
 * The host's preview layer: the host's stream (camera preview, pushed with the microphone to the
 * live's push URL until the live ends; the settings' mic, mirror and camera switches act on it)
 * and, while the room is in a PK, the host-side PK panel (names, scores, countdown, top
 * contributors, result) driven by the room's PK messages 614 to 617; at the result (615) the host's
 * PK contributors (ContributionDialog). The PK's start (614) and end (616) set and clear the host's
 * PK state in VariablePk and turn the stream's PK mode on and off.
 */
public class LiveHostPrewFragment extends BaseFragment implements IYXMsgHolder, PreviewStateListener {

    private HostStreamCapture capture;
    private long roomId;
    /**
     * Set by 614 and read back by 617 and 615. It keeps its last value after 616.
     */
    private long pkRoomId;
    private String pkUserPic, pkName;
    private PkLayoutBinding binding;
    private PkPanelController panel;

    public static LiveHostPrewFragment newInstance(LiveStartInfo startInfo) {
        LiveHostPrewFragment fragment = new LiveHostPrewFragment();
        Bundle args = new Bundle();
        args.putParcelable("startInfo", startInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveStartInfo startInfo = getArguments().getParcelable("startInfo");
        roomId = startInfo.getRoomid();
        // the host's stream: pushed to the live's push URL from here until the live ends
        capture = new HostStreamCapture(activity, startInfo);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_host_prew, container, false);
        // The panel works on the new binding, so a new panel is made with each view.
        panel = new PkPanelController(binding, activity);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered for each view and removed in onDestroyView, so PK messages go unhandled while
        // no view exists.
        NIMDispatcher.registerIPrivateChatMsgHolder(this);
        // the camera preview in the player frame (fl_live_host_player)
        SurfaceView cameraView = RtcEngine.CreateRendererView(activity);
        binding.topContainer.addView(cameraView);
        capture.setView(cameraView);
    }

    @Override
    public void onDestroyView() {
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
        super.onDestroyView();
    }

    /** The live has ended (the host screen closes): the stream stops. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the view is gone, so the stream outlives the view but not the fragment.
        capture.stop();
    }

    @Override
    public void onMicChanged(boolean micClosed) {
        // true mutes the stream's audio.
        capture.setMute(micClosed);
    }

    @Override
    public void onCameraChanged(boolean mirrorClosed) {
        // Inverted: a closed mirror switch turns the remote mirror mode off.
        capture.setRemoteVideoMirrorMode(!mirrorClosed);
    }

    /** The camera switch (the settings' "switch camera" calls it): the live goes on with the other camera. */
    @Override
    public void onLiveStopped() {
        capture.switchCamera();
    }

    @Override
    public void onMsgArrived(int code, String json) {
        if (code == 614) {
            PkJoinInfo join = PkJoinInfo.obtain(code, json);
            // A parse result with code -1, or with another room's id, is ignored.
            if (join.getCode() == -1 || join.getRoomid() != roomId) return;
            pkRoomId = join.getPkroomid();
            pkUserPic = join.getExtend().getPkUserpic();
            pkName = join.getExtend().getPkName();
            // The stream enters PK mode before the panel is updated.
            capture.startPK();
            // the panel's contribution calls take (room, PK room)
            panel.setup(roomId, pkRoomId, null);
            // Zero scores and null contributor lists fill the panel's first state, next to both
            // hosts' pictures and names.
            panel.onPkUpdate(2000, join.getExtend().getCountDown(), join.getUid(), join.getPkid(), 0, 0, 0,
                    join.getExtend().getMyUserpic(), join.getExtend().getPkUserpic(),
                    join.getExtend().getMyName(), join.getExtend().getPkName(), null, null);
            // the host's own PK state: the control bar's PK mode (close / surrender) and the random match's opponent
            PkRoomInfo pkRoomInfo = new PkRoomInfo();
            pkRoomInfo.setPkRoomId(pkRoomId);
            pkRoomInfo.setToName(pkName);
            pkRoomInfo.setToUserPic(pkUserPic);
            VariablePk.pkRoomInfo.setValue(pkRoomInfo);
            VariablePk.pkRandomUrl.setValue(pkUserPic);
            VariablePk.pkCountDownTime.postValue(-1L); // posted, as the match page posts its countdown: this comes after it
        } else if (code == 617) {
            PkProgressInfo progress = PkProgressInfo.obtain(code, json);
            if (progress.getCode() == -1 || progress.getRoomid() != roomId) return;
            panel.updateScores(progress.getExtend().getMyEnergy(), progress.getExtend().getToEnergy());
            // Each progress message also reloads the top contributors for the room pair saved at
            // 614.
            panel.loadContribution(roomId, pkRoomId);
        } else if (code == 615) {
            PkPunishmentInfo result = PkPunishmentInfo.obtain(code, json);
            if (result.getCode() == -1 || result.getRoomid() != roomId) return;
            // The winner id drives the countdown, the result animation and the sticker alike.
            panel.startCountdown(3000, result.getExtend().getCountDown(), result.getExtend().getWinid());
            panel.showResultAnimation(3000, result.getUid(), result.getPkid(), result.getExtend().getWinid());
            panel.showSticker(result.getExtend().getWinid(), 0);
            // Uses the opponent picture and name saved at 614. If 615 arrives with no prior 614,
            // they are null and pkRoomId is 0.
            ContributionDialog.launch(activity, roomId, pkRoomId, pkUserPic, pkName, result.getExtend().getWinid());
        } else if (code == 616) {
            PkEndInfo end = PkEndInfo.obtain(code, json);
            // Unlike the other messages, 616 has no -1 check; only the room id is compared.
            if (end.getRoomid() != roomId) return;
            panel.clearSticker();
            // The panel is cleared before the stream leaves PK mode.
            panel.reset(null);
            capture.stopPK();
            // 0 is posted, so it lands later, while the other two values are set at once. "-1"
            // replaces the opponent picture URL set at 614.
            VariablePk.pkCountDownTime.postValue(0L);
            VariablePk.pkRoomInfo.setValue(null);
            VariablePk.pkRandomUrl.setValue("-1");
        }
    }
}
