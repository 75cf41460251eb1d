// Stand-in for the Agora RTC SDK (io.agora.rtc:full-sdk, whose engine is native code and talks to Agora's servers): only the members the project calls.
// The engine's own camera capture.
package io.agora.rtc.mediaio;

public class AgoraDefaultSource implements IVideoSource {
}
