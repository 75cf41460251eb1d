/*
 * Wraps the Senseme effects engine in a singleton guarded by a static init flag. initBeautyParam
 * sets the engine up once from the settings read through StManager (license, EGL context, beautify
 * values, filter), and exit tears it down and clears the flag. setBeautyParam and setFilter call
 * initBeautyParam first, so they bring the engine back up after an exit.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity;

import android.text.TextUtils;

import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.agora.AgoraRawDataManager;
import com.solvotix.fxloglib.core.FxLog;
import com.sensetime.senseme.effects.Senseme;

public class SensemeManager {
  /**
   * Static, so it is shared by every caller; set at the start of initBeautyParam and cleared by
   * exit.
   */
  private static boolean isInit;

  private static class InstanceHolder {
    private static final SensemeManager instance = new SensemeManager();
  }

  public static SensemeManager getInstance() {
    return SensemeManager.InstanceHolder.instance;
  }

  /**
   * If already initialized, only the license check runs, since initBeautyParam then returns at
   * once.
   */
  public void checkLicense() {
    Senseme.stCheckLicense(BaseApplication.getInstance().getApplicationContext());
    initBeautyParam();
  }

  public void exit() {
    if (isInit) {
      // Clearing the flag lets the next setter re-run full setup.
      isInit = false;
      Senseme.stDestroyEGLContextWithoutGL();
      AgoraRawDataManager.getInstance().exit();
    }
  }

  public void initBeautyParam() {
    if (!isInit) {
      isInit = true;
      Senseme.stCheckLicense(BaseApplication.getInstance().getApplicationContext());
      Senseme.stCreateEGLContextWithoutGL(BaseApplication.getInstance().getApplicationContext());
      Senseme.stEnableBeautify(true);

      // Arguments are positional, so reordering these ids changes which stored value feeds which
      // engine parameter.
      Senseme.stSetBaseBeautyParams(
          StManager.getInstance().getValueById(3),
          StManager.getInstance().getValueById(4),
          StManager.getInstance().getValueById(1),
          StManager.getInstance().getValueById(5),
          StManager.getInstance().getValueById(6),
          StManager.getInstance().getValueById(11));
      Senseme.stSetMicroBeautyParams(
          StManager.getInstance().getValueById(22),
          StManager.getInstance().getValueById(7),
          StManager.getInstance().getValueById(33),
          StManager.getInstance().getValueById(20),
          StManager.getInstance().getValueById(21),
          StManager.getInstance().getValueById(30),
          StManager.getInstance().getValueById(32),
          StManager.getInstance().getValueById(31),
          StManager.getInstance().getValueById(29),
          StManager.getInstance().getValueById(27),
          StManager.getInstance().getValueById(28),
          StManager.getInstance().getValueById(25),
          StManager.getInstance().getValueById(35),
          StManager.getInstance().getValueById(23),
          StManager.getInstance().getValueById(34),
          StManager.getInstance().getValueById(24));

      Senseme.stEnableFilter(true);
      // Group 3 falls to the filter branch of getSelectedId, giving the stored filter key minus
      // 1000, e.g. 1004 gives 4; setFilter then saves the same strength again and posts the filter
      // to StManager's handler thread.
      int index = StManager.getInstance().getSelectedId(3);
      StManager.getInstance().setFilter(index, StManager.getInstance().getFilter(index));

      Senseme.stSetErrorListener((i, s) -> FxLog.printLogD("SensemeManager", "ErrorCallback i:" + i + ",s=" + s));
      AgoraRawDataManager.getInstance();
    }
  }

  public void setBeautyParam(int id, int value) {
    initBeautyParam();
    Senseme.stSetBeautyParam(id, value);
  }

  public void setFilter(String path, int value) {
    initBeautyParam();
    Senseme.stSetFilterStyle(path);
    // Strength is applied only for a non-empty path; filter index 0 maps to an empty path, so only
    // the style call runs.
    if (!TextUtils.isEmpty(path)) {
      Senseme.stSetFilterStrength(value);
    }
  }

  public void stAddSticker(String path){
    Senseme.stAddSticker(path);
  }

  public void stEnableSticker(boolean enable){
    Senseme.stEnableSticker(enable);
  }

  public void stRemoveSticker(String path){
    Senseme.stRemoveSticker(path);
  }
}
