/*
 * Wraps Android SharedPreferences so that each preferences file name maps to one cached instance.
 * Reads go straight to the SharedPreferences object. Writes go through one Editor kept for the
 * instance's lifetime, and are either applied asynchronously or committed synchronously with a
 * success flag.
 */
package com.solvotix.common.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Set;

/**
 * SharedPreferences 封装.
 */
public class SpConfigManager {

  /**
   * Cache keyed by file name and created on the first lookup; nothing in this class removes
   * entries, so an instance stays cached for the life of the class.
   */
  private static volatile HashMap<String, SpConfigManager> spMap;

  private SharedPreferences mSp;
  /**
   * One Editor is reused by every write method, and each write applies or commits at once.
   */
  private SharedPreferences.Editor mEditor;
  private String mFileName;

  private SpConfigManager(Context context, String fileName) {
    this.mFileName = fileName;
    // The application context is used so the cached instance does not keep the caller's context
    // alive.
    mSp = context.getApplicationContext().getSharedPreferences(mFileName, Context.MODE_PRIVATE);
    mEditor = mSp.edit();
  }

  /**
   * The context is only used when no instance exists yet for fileName; a later call with a
   * different context gets the cached instance.
   */
  public static SpConfigManager getSpConfigManager(Context context, String fileName) {
    if (spMap == null) {
      spMap = new HashMap<>();
    }
    SpConfigManager spConfigManager = spMap.get(fileName);
    // 每个文件名只创建一个实例并缓存
    if (spConfigManager == null) {
      spConfigManager = new SpConfigManager(context, fileName);
      spMap.put(fileName, spConfigManager);
    }
    return spConfigManager;
  }

  public void clear() {
    mEditor.clear().apply();
  }


  /**
   * The one-argument getters fall back to false, 0, 0 and an empty string when the key is missing.
   */
  public boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  public float getFloat(String key) {
    return getFloat(key, 0f);
  }

  public int getInt(String key) {
    return getInt(key, 0);
  }

  public long getLong(String key) {
    return getLong(key, 0);
  }

  public String getString(String key) {
    return getString(key, "");
  }

  /**
   * Unlike the other getters, a missing key yields null here.
   */
  public Set<String> getStringSet(String key) {
    return mSp.getStringSet(key, null);
  }

  public void putBoolean(String key, boolean value) {
    mEditor.putBoolean(key, value).apply();
  }

  /**
   * The Commit variants write synchronously and return whether the write reached storage; the
   * plain put methods use apply and report nothing.
   */
  public boolean putBooleanCommit(String key, boolean value) {
    return mEditor.putBoolean(key, value).commit();
  }

  public void putFloat(String key, float value) {
    mEditor.putFloat(key, value).apply();
  }

  public void putInt(String key, int value) {
    mEditor.putInt(key, value).apply();
  }

  public boolean putIntCommit(String key, int value) {
    return mEditor.putInt(key, value).commit();
  }

  public void putLong(String key, long value) {
    mEditor.putLong(key, value).apply();
  }

  public boolean putLongCommit(String key, long value) {
    return mEditor.putLong(key, value).commit();
  }

  public void putString(String key, String value) {
    mEditor.putString(key, value).apply();
  }


  public boolean putStringCommit(String key, String value) {
    return mEditor.putString(key, value).commit();
  }

  public void putStringSet(String key, Set<String> set) {
    mEditor.putStringSet(key, set).apply();
  }


  public boolean getBoolean(String key, boolean def) {
    return mSp.getBoolean(key, def);
  }

  public float getFloat(String key, float def) {
    return mSp.getFloat(key, def);
  }

  public int getInt(String key, int def) {
    return mSp.getInt(key, def);
  }

  public long getLong(String key, long def) {
    return mSp.getLong(key, def);
  }

  public String getString(String key, String def) {
    return mSp.getString(key, def);
  }
}
