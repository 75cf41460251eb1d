/*
 * Drives Senseme beauty processing for camera frames and routes settings to SensemeManager.
 * Setters save through StBeautyConfig on the caller's thread, and those that affect the engine
 * then post the SensemeManager call to one background handler thread, so those calls run one at a
 * time in posting order. beautyFu instead runs on the caller's thread: it takes a runnable from a
 * small reuse pool, packs the strided I420 frame into a shared tight buffer, processes it, and
 * writes the result back into the caller's array.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity;

import android.os.Handler;
import android.os.HandlerThread;

import com.solvotix.fxloglib.core.FxLog;
import com.sensetime.senseme.effects.Senseme;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class StManager {

  /**
   * Reuse pool; only runnables created while the pool is empty are added to it.
   */
  private List<StManager.BeautyRunnable> beautyNewRunnableBuffer = new LinkedList<>();

  private static StManager INSTANCE;
  /**
   * Tightly packed I420 scratch buffer shared by every BeautyRunnable, reallocated only when the
   * frame size changes.
   */
  private static byte[] mYuvData;
  private static Handler mHandler;
  private static volatile int rotation;

  private StManager() {
    HandlerThread handlerThread = new HandlerThread("StManager");
    handlerThread.start();
    mHandler = new Handler(handlerThread.getLooper());
  }

  private BeautyRunnable getBeautyNewRunnable(byte[] data, int w,
                                              int h,
                                              int yStride,
                                              int uStride,
                                              int vStride,
                                              int rotation) {
    BeautyRunnable nrBeautyRunnable = null;
    // Picks the first runnable that is not busy; if all are busy, a new one is returned without
    // being pooled, e.g. a frame arriving while the pooled runnable is mid-run gets a throwaway
    // instance.
    int bufferSize = beautyNewRunnableBuffer.size();
    if (bufferSize == 0) {
      nrBeautyRunnable = new BeautyRunnable(data, w, h, yStride, uStride, vStride, rotation);
      beautyNewRunnableBuffer.add(nrBeautyRunnable);
      return nrBeautyRunnable;
    }
    for (int i = 0; i < bufferSize; i++) {
      if (!beautyNewRunnableBuffer.get(i).busy) {
        nrBeautyRunnable = beautyNewRunnableBuffer.get(i);
        nrBeautyRunnable.reset(data, w, h, yStride, uStride, vStride, rotation);
        break;
      }
    }
    if (nrBeautyRunnable == null) {
      nrBeautyRunnable = new BeautyRunnable(data, w, h, yStride, uStride, vStride, rotation);
    }
    return nrBeautyRunnable;
  }

  public static StManager getInstance() {
    if (INSTANCE == null) {
      synchronized (StManager.class) {
        if (INSTANCE == null) {
          INSTANCE = new StManager();
        }
      }
    }
    return INSTANCE;
  }

  public static void initFilter() {
    StBeautyConfig.getInstance().copyFilterAssets();
  }

  public void beautyFu(final byte[] data,
                       final int w,
                       final int h,
                       final int yStride,
                       final int uStride,
                       final int vStride,
                       final int rotation) {
    BeautyRunnable fuItemRunnable = getBeautyNewRunnable(data, w, h, yStride, uStride, vStride, rotation);
    // Runs synchronously on the caller's thread rather than the handler, so data holds the
    // processed frame when this returns.
    fuItemRunnable.run();
  }

  public void cancelSticker() {
    mHandler.post(() -> {
      //cancel sticker
      SensemeManager.getInstance().stEnableSticker(false);
      SensemeManager.getInstance().stRemoveSticker(StBeautyConfig.cryZipPath);
      SensemeManager.getInstance().stRemoveSticker(StBeautyConfig.victoryZipPath);
    });
  }

  public void checkLicense() {
    mHandler.post(() -> SensemeManager.getInstance().checkLicense());
  }

  public void clearBeautyRunnableCache() {
    // Only empties the pool; a runnable already running finishes normally.
    beautyNewRunnableBuffer.clear();
  }

  public void exit() {
    mHandler.post(() -> {
      SensemeManager.getInstance().exit();
    });
  }

  public int getFilter(final int index) {
    return StBeautyConfig.getInstance().getFilter(index);
  }

  public int getSelectedGroupId() {
    return StBeautyConfig.getInstance().getSelectedGroupId();
  }

  public int getSelectedId(final int groupId) {
    return StBeautyConfig.getInstance().getSelectedId(groupId);
  }

  public int getValueById(final int id) {
    return StBeautyConfig.getInstance().getValueById(id);
  }

  public void initBeauty(){
    mHandler.post(() -> {
      try {
        SensemeManager.getInstance().initBeautyParam();
      }catch (Exception e){
        e.printStackTrace();
      }
    });
  }

  public void setFilter(final int index, final int strength) {
    // The strength is saved and the path resolved now; the engine call runs later on the handler
    // thread.
    String filterFileName = StBeautyConfig.getInstance().applyFilter(index, strength);
    mHandler.post(() -> SensemeManager.getInstance().setFilter(filterFileName, strength));
  }

  public void setSelectedGroupId(final int selectedGroupId) {
    StBeautyConfig.getInstance().setSelectedGroupId(selectedGroupId);
  }

  public void setSelectedId(final int groupId, final int id) {
    StBeautyConfig.getInstance().setSelectedId(groupId, id);
  }

  public void setValueById(final int id, final int value) {
    StBeautyConfig.getInstance().setValueById(id, value);
    mHandler.post(() -> SensemeManager.getInstance().setBeautyParam(id, value));
  }

  public void stAddSticker(String path){
    mHandler.post(() -> {
      File file = new File(path);
      // The existence check runs on the handler thread just before adding; a missing file is
      // skipped without any log.
      if (file.exists()){
        FxLog.printLogD("StManager", "stAddSticker file:" + path);
        SensemeManager.getInstance().stEnableSticker(true);
        SensemeManager.getInstance().stAddSticker(path);
      }
    });
  }

  private static class BeautyRunnable implements Runnable {

    private byte[] data;
    private int width, height, yStride, uStride, vStride, rotation;
    /**
     * Starts true, so a fresh runnable counts as busy until its first run finishes; reset leaves
     * it unchanged.
     */
    private boolean busy = true;

    BeautyRunnable(byte[] data,
                   int nWidth,
                   int nHeight,
                   int nYStride,
                   int nUStride,
                   int nVStride,
                   int nRotation) {
      this.data = data;
      width = nWidth;
      height = nHeight;
      yStride = nYStride;
      uStride = nUStride;
      vStride = nVStride;
      rotation = nRotation;
    }

    @Override
    public void run() {
      busy = true;
      if (StManager.rotation != this.rotation) {
        StManager.rotation = this.rotation;
      }
      // Packed size is width*height for Y plus a quarter of that for each of U and V, e.g. 640x480
      // gives 460800 bytes.
      if (mYuvData == null || mYuvData.length != width * height * 3 / 2) {
        mYuvData = new byte[width * height * 3 / 2];
      }

      // Source offsets assume V follows U directly, each chroma plane spanning height/2 rows; e.g.
      // height 480, yStride 768, uStride 384 gives U at 368640 and V at 460800, while the packed
      // buffer puts U at 307200 and V at 384000.
      int ySize = yStride * height;
      int uSize = uStride * height / 2;
      int uPos = ySize;
      int vPos = uPos + uSize;

      for (int row = 0; row < height; row++) {
        // Copying row by row drops stride padding; only width bytes per row are taken.
        System.arraycopy(data, yStride * row, mYuvData, width * row, width);
      }
      for (int row = 0; row < height / 2; row++) {
        // Chroma rows are width/2 bytes and height/2 rows, so an odd width or height loses its
        // last chroma column or row.
        System.arraycopy(data, uPos + uStride * row, mYuvData, width * height + width / 2 * row, width / 2);
        System.arraycopy(data, vPos + vStride * row, mYuvData, width * height * 5 / 4 + width / 2 * row, width / 2);
      }
      // The engine receives the complement of the rotation, e.g. 90 becomes 270 and 0 becomes 360.
      Senseme.stProcessI420BufferWithoutGL(mYuvData, width, height, 360 - rotation, false);
      for (int row = 0; row < height; row++) {
        // Writes the processed frame back into the caller's array at its strides; padding bytes
        // are left as they were.
        System.arraycopy(mYuvData, width * row, data, yStride * row, width);
      }
      for (int row = 0; row < height / 2; row++) {
        System.arraycopy(mYuvData, width * height + width / 2 * row, data, uPos + uStride * row, width / 2);
        System.arraycopy(mYuvData, width * height * 5 / 4 + width / 2 * row, data, vPos + vStride * row, width / 2);
      }
      busy = false;
    }

    void reset(byte[] data, int nWidth, int nHeight, int nYStride, int nUStride, int nVStride, int nRotation) {
      // Reassigns the frame fields for reuse; busy is set by run, not here.
      this.data = data;
      width = nWidth;
      height = nHeight;
      yStride = nYStride;
      uStride = nUStride;
      vStride = nVStride;
      rotation = nRotation;
    }

  }
}
