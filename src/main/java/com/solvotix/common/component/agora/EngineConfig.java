/*
 * Holds uid, channel and video dimension for an engine session; reset clears only the channel.
 */
package com.solvotix.common.component.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class EngineConfig
{
  EngineConfig()
  { }

  public int mUid;
  public String mChannel;
  VideoEncoderConfiguration.VideoDimensions mVideoDimension;

  public void reset()
  {
    mChannel = null;
  }
}
