/*
 * Keeps beauty and filter settings for the Senseme effects in a preferences store named st_beauty,
 * with built-in defaults, and copies filter models and sticker zips from the app assets to disk.
 * Beauty values are stored under st_ plus the beauty id, and filter strengths under st_ plus 1000
 * plus the filter index, so with these ids the two key ranges do not overlap. copyFilterAssets
 * copies the models on an IO thread and only then asks StManager to initialize beauty. Most
 * methods are package-private and reached through StManager and the lazy singleton.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.SparseArray;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.sp.SpConfigManager;
import com.solvotix.fxloglib.core.FxLog;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StBeautyConfig {

  /**
   * Maps filter index plus 1000 to a model file path under the app files dir; index 0 (key 1000)
   * is an empty path, meaning no filter.
   */
  private static SparseArray<String> filterPaths;
  /**
   * Default value per beauty id, used when no value is stored yet.
   */
  private static SparseArray<Integer> beautyValues;
  private static SpConfigManager spConfig;
  private static StBeautyConfig instance;
  private static final String filesDirPath = Utils.getApp().getFilesDir().getAbsolutePath();
  private static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
  public static final String faceTagsDir = externalStoragePath + File.separator + "MiDao" + File.separator + "facetags";
  public static final String cryZipPath = faceTagsDir + File.separator + "cry.zip";
  public static final String victoryZipPath = faceTagsDir + File.separator + "victory.zip";

  @SuppressLint("UseSparseArrays")
  private StBeautyConfig() {
    spConfig = SpConfigManager.getSpConfigManager(Utils.getApp(), "st_beauty");
    beautyValues = new SparseArray<>();
    beautyValues.put(3, 50);
    beautyValues.put(4, 50);
    beautyValues.put(1, 10);
    beautyValues.put(5, 30);
    beautyValues.put(6, 30);
    beautyValues.put(11, 10);
    beautyValues.put(22, 0);
    beautyValues.put(7, 0);
    beautyValues.put(33, 0);
    beautyValues.put(20, 0);
    beautyValues.put(21, 0);
    beautyValues.put(30, 0);
    beautyValues.put(32, 0);
    beautyValues.put(31, 0);
    beautyValues.put(29, 0);
    beautyValues.put(27, 0);
    beautyValues.put(28, 0);
    beautyValues.put(25, 0);
    beautyValues.put(35, 0);
    beautyValues.put(23, 0);
    beautyValues.put(34, 0);
    beautyValues.put(24, 0);

    filterPaths = new SparseArray<>();
    filterPaths.put(1000, "");
    filterPaths.put(1001, filesDirPath + File.separator + "filter" + File.separator + "1_filter_style_babypink_1.5.0.model");
    filterPaths.put(1002, filesDirPath + File.separator + "filter" + File.separator + "2_filter_style_ol_1.5.0.model");
    filterPaths.put(1003, filesDirPath + File.separator + "filter" + File.separator + "3_filter_style_se_1.4.0.model");
    filterPaths.put(1004, filesDirPath + File.separator + "filter" + File.separator + "4_filter_style_pretty_1.5.0.model");
    filterPaths.put(1005, filesDirPath + File.separator + "filter" + File.separator + "5_filter_style_modern_1.5.0.model");
    filterPaths.put(1006, filesDirPath + File.separator + "filter" + File.separator + "6_filter_style_bright_1.5.0.model");
    filterPaths.put(1007, filesDirPath + File.separator + "filter" + File.separator + "7_filter_style_sakura_1.5.0.model");
    filterPaths.put(1008, filesDirPath + File.separator + "filter" + File.separator + "8_filter_style_sunny_1.5.0.model");
    filterPaths.put(1009, filesDirPath + File.separator + "filter" + File.separator + "9_filter_style_peach_1.5.0.model");
    filterPaths.put(1010, filesDirPath + File.separator + "filter" + File.separator + "filter_style_tender_1.4.0.model");
  }

  public static StBeautyConfig getInstance() {
    if (instance == null) {
      synchronized (StBeautyConfig.class) {
        if (instance == null) {
          instance = new StBeautyConfig();
        }
      }
    }
    return instance;
  }

  /**
   * Groups 1 and 2 return the stored selected beauty id (defaults 3 and 22); any other group
   * returns the stored filter key minus 1000, e.g. stored 1005 gives 5 and nothing stored gives 0.
   */
  int getSelectedId(int groupId) {
    return groupId == 1 ? spConfig.getInt("st_select_my", 3)
        : groupId == 2 ? spConfig.getInt("st_select_wzx", 22)
        : spConfig.getInt("st_select_filter", 1000) - 1000;
  }

  @SuppressLint("CheckResult")
  void copyFilterAssets() {
    // Completable.complete with observeOn runs the subscribe action on an IO scheduler thread, off
    // the caller's thread.
    Completable.complete()
        .observeOn(Schedulers.io())
        .subscribe(() -> {
          copyAssets(Utils.getApp(), "filter", filesDirPath + File.separator + "filter");
          // Runs after the copy, so the model files are on disk before initialization applies the
          // stored filter path.
          StManager.getInstance().initBeauty();
        });
  }

  public void copyStickerAssets() {
    Completable.complete()
        .observeOn(Schedulers.io())
        .subscribe(() -> {
          File dir = new File(faceTagsDir);
          if (!dir.exists()) {
            dir.mkdirs();
          }
          copyAssets(Utils.getApp(), "cry.zip", cryZipPath);
          copyAssets(Utils.getApp(), "victory.zip", victoryZipPath);
        });
  }

  void setSelectedId(int groupId, int id) {
    if (groupId == 1) {
      spConfig.putInt("st_select_my", id);
    } else if (groupId == 2) {
      spConfig.putInt("st_select_wzx", id);
    } else {
      // Filter selections are saved as 1000 plus the index, mirroring the subtraction in
      // getSelectedId.
      spConfig.putInt("st_select_filter", 1000 + id);
    }
  }

  int getValueById(int id) {
    // The id must be one put into beautyValues in the constructor; otherwise the default is null
    // and cannot unbox to int.
    return spConfig.getInt("st_" + id, beautyValues.get(id));
  }

  void setSelectedGroupId(int groupId) {
    spConfig.putInt("st_select_group", groupId);
  }

  void setValueById(int id, int value) {
    spConfig.putInt("st_" + id, value);
  }


  /**
   * Copies an asset path to dir recursively; synchronized so the filter and sticker copies, which
   * may run on different IO threads, do not interleave.
   */
  private synchronized void copyAssets(Context context, String assetDir, String dir) {
    File mWorkingPath = new File(dir);
    InputStream is = null;
    FileOutputStream fos = null;
    try {
      String[] files = context.getAssets().list(assetDir);
      // A non-empty listing means assetDir is a folder; an empty one is taken as a single file.
      if (files.length > 0) {
        if (mWorkingPath.exists()) {
          // A target folder with any content is treated as already copied and skipped, even if
          // only some files are present.
          if (mWorkingPath.listFiles() != null && mWorkingPath.listFiles().length > 0) {
            return;
          }
        } else {
          mWorkingPath.mkdirs();
        }
        for (String fileName : files) {
          copyAssets(context, assetDir + "/" + fileName, dir + "/" + fileName);
          // The nested call catches its own errors, so a failure shows up here only as the file's
          // absence; the thrown IOException sends the outer catch to delete the whole folder.
          if (!new File(dir + "/" + fileName).exists()) {
            throw new IOException("copy failed: " + fileName);
          }
        }
      } else {
        File file = new File(dir);
        if (file.exists()) {
          return;
        }
        file.createNewFile();
        is = context.getAssets().open(assetDir);
        fos = new FileOutputStream(new File(dir));
        byte[] buffer = new byte[1024];
        int byteCount;
        while ((byteCount = is.read(buffer)) != -1) {
          fos.write(buffer, 0, byteCount);
        }
        fos.flush();
      }
    } catch (Exception e) {
      // Removing the target keeps a partial copy from passing the existence checks above on the
      // next run.
      FileUtils.delete(mWorkingPath);
      e.printStackTrace();
      FxLog.printLogD("StBeautyConfig", "e:" + e.getMessage());
    } finally {
      try {
        if (is != null) {
          is.close();
        }
        if (fos != null) {
          fos.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

  }

  int getSelectedGroupId() {
    return spConfig.getInt("st_select_group", 1);
  }

  String applyFilter(int id, int strength) {
    // E.g. index 2 becomes key st_1002: the strength is stored there and the path registered for
    // 1002 is returned.
    id = id + 1000;
    spConfig.putInt("st_" + id, strength);
    return filterPaths.get(id);
  }

  int getFilter(int id) {
    id = id + 1000;
    return spConfig.getInt("st_" + id, 50);
  }

}
