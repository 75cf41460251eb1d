/*
 * Follows the ways out of a private chat, starting each target screen from the Intent the previous
 * screen fired. open resolves the Intent's component by class name and builds that activity with
 * the Intent, so a test can follow a hop without naming the target type in code. Each test
 * prepares state before the chat opens (a remark, a balance and permissions, or a live room for
 * the peer). The server's records of reports, call rooms and room audiences are checked
 * afterwards.
 */
package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.CallPaths;
import stubserver.LivePaths;

/**
 * The chat's ways out: remark and report screens for the peer, a video call to the peer, the live peer's preview
 * slider and her room, and the chat opened for a result from her room.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatEntriesTest extends MessageTestBase {

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Unchecked cast: the component is assumed to be an Activity. Class.forName throws
        // ClassNotFoundException if the name does not resolve.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling after setup lets work posted during creation, such as server callbacks, finish
        // before the caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void remarkAndReportScreensOpenForThePeer() throws Exception {
        // A remark stored for the peer before the chat opens must appear prefilled in the remark
        // screen's edit box.
        me.remarks.put(peer.userId, "Bob");
        ChatMessageActivity chat = openChat();

        Activity remark = open(pick(chat, R.id.remark));
        assertEquals("Bob", ((EditText) remark.findViewById(R.id.et_content)).getText().toString());

        Activity report = open(pick(chat, R.id.report));
        // The first report reason is chosen before submitting, and the server then holds a report
        // against the peer.
        row((RecyclerView) report.findViewById(R.id.recycler_view), 0).performClick();
        report.findViewById(R.id.bt_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(peer.userId, server.db().reports.get(0).toUserId);
    }

    @Test
    public void videoCallFromTheChatRingsThePeer() {
        // The balance and the camera, audio and storage permissions are set before openChat, so
        // they are already in place when the video button is pressed.
        me.diamond = 1000;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatMessageActivity chat = openChat();

        chat.findViewById(R.id.img_message_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(AvVideoChatActivity.class.getName(), call.getComponent().getClassName());
        // Only one call room exists, so the first value is the one this call created. Its from and
        // to must be this user and the peer.
        CallPaths.Room room = server.paths(CallPaths.class).rooms.values().iterator().next();
        assertEquals(me.userId, room.from);
        assertEquals(peer.userId, room.to);
    }

    @Test
    public void previewOfTheLivePeerOpensHerRoom() throws Exception {
        // A live room for the peer, opened before the chat, is what makes the chat show her
        // preview slider and live badge.
        LivePaths.Room room = server.paths(LivePaths.class).openRoom(peer.userId);
        ChatMessageActivity chat = openChat();

        // the slider plays the peer's stream; the badge says she is live
        assertEquals(View.VISIBLE, chat.findViewById(R.id.svg_message_uservideo).getVisibility());
        PLVideoTextureView player = chat.findViewById(R.id.hvl_message_uservideo).findViewById(R.id.plv_uservideo);
        // Playback starts asynchronously, so the test waits for isPlaying before asserting it.
        await(player::isPlaying);
        assertTrue(player.isPlaying());
        LottieAnimationView badge = chat.findViewById(R.id.iv_video_chat);
        assertEquals("live_chat", badge.getImageAssetsFolder());
        assertEquals(View.VISIBLE, badge.getVisibility());

        badge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the badge must both start the audience screen and add this user to the room's
        // audience on the server.
        assertEquals(LiveAudienceActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(room.audience.contains(me.userId));
    }

    @Test
    public void chatOpenedFromThePeersRoomReturnsToIt() throws Exception {
        server.paths(LivePaths.class).openRoom(peer.userId);
        // the peer's profile, opened from her live room, opens the chat for a result
        Activity profile = open(new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)
                .putExtra("toUserId", peer.userId).putExtra("hostId", peer.userId));
        profile.findViewById(R.id.btn_private_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult forResult = shadowOf(profile).getNextStartedActivityForResult();
        // The profile starts the chat for a result with request code 1000.
        assertEquals(1000, forResult.requestCode);

        Activity chat = open(forResult.intent);
        chat.findViewById(R.id.iv_video_chat).performClick();
        // In a chat opened for a result, the live badge sets result code 1 and finishes the chat
        // instead of starting the room.
        assertEquals(1, shadowOf(chat).getResultCode());
        assertTrue(chat.isFinishing());
        // Feeding that result back to the profile makes it finish as well.
        shadowOf(profile).receiveResult(forResult.intent, 1, null);
        assertTrue(profile.isFinishing());                    // and the profile gives way to the room
    }
}
