// Stand-in for the Agora RTC SDK (io.agora.rtc:full-sdk, whose engine is native code and talks to Agora's servers): only the members the project calls.
package io.agora.rtc.mediaio;

public interface IVideoSource {
}
