/*
 * Stands in for libapm-agora-media-observer.so, the native raw-frame hook behind
 * com.solvotix.echat.media.agora.AgoraMediaObserver (not available here). The Agora stand-in
 * produces no native raw frames, so the hook only records whether audio and video frame
 * callbacks are enabled; nothing calls back into Java.
 */
#include <jni.h>

static int audioEnabled, videoEnabled;

JNIEXPORT void JNICALL Java_com_solvotix_echat_media_agora_AgoraMediaObserver_enableAudioFrameCallback(
        JNIEnv *env, jclass cls, jboolean enable) {
    audioEnabled = enable;
}

JNIEXPORT void JNICALL Java_com_solvotix_echat_media_agora_AgoraMediaObserver_enableVideoFrameCallback(
        JNIEnv *env, jclass cls, jboolean enable) {
    videoEnabled = enable;
}
