/*
 * Serializable holder for camera, microphone, mirror and size settings. The mirror-closed and
 * small flags default to true; the camera-closed, camera-back and mic-closed flags default to
 * false.
 */
package com.solvalio.live.entity;

import java.io.Serializable;

public class LiveSettingStatus implements Serializable {
  private boolean isCameraClosed;
  private boolean isCameraBack;
  private boolean isMicClosed;
  /**
   * Starts true, unlike the camera and mic flags.
   */
  private boolean isMirrorClosed = true;
  private boolean isSmall = true;

  public boolean isCameraBack() {
    return isCameraBack;
  }

  public boolean isCameraClosed() {
    return isCameraClosed;
  }

  public boolean isMicClosed() {
    return isMicClosed;
  }

  public boolean isMirrorClosed() {
    return isMirrorClosed;
  }

  public boolean isSmall() {
    return isSmall;
  }

  public void setCameraBack(boolean cameraBack) {
    isCameraBack = cameraBack;
  }

  public void setCameraClosed(boolean cameraClosed) {
    isCameraClosed = cameraClosed;
  }

  public void setMicClosed(boolean micClosed) {
    isMicClosed = micClosed;
  }

  public void setMirrorClosed(boolean mirrorClosed) {
    isMirrorClosed = mirrorClosed;
  }

  public void setSmall(boolean small) {
    isSmall = small;
  }
}
