/*
 * Holds one log entry's call site, tag, level, text and stack, which FxLog.log fills through the
 * setters, and turns it into JSON in two shapes. toString gives only the per-entry fields, and
 * FxLog hands it to the immediate-upload queue. toDiskString adds user and device fields read from
 * UserInfoConfig and AppConfig, and FxLog writes it to the xlog file. Both stamp create_time when
 * they run, not when the bean was filled, so the two strings for one entry can carry different
 * seconds.
 */
package com.solvotix.fxloglib.bean;

import com.solvotix.fxloglib.config.AppConfig;
import com.solvotix.fxloglib.config.UserInfoConfig;
import com.solvotix.fxloglib.core.FxLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 日志信息封装
 */
public class ImmediatelyLogBean {
    /**
     * Every thread that serializes a bean shares this formatter. SimpleDateFormat keeps mutable
     * state, so getNowDate locks on it before formatting.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//日志输出时间格式化

    private String userid;                  //用户ID
    private String apptype;                 //app类型
    private String ctype;                   //客户端类型
    private String cversion;                //客户端版本
    private String phonetype;               //手机型号,安装机型
    private String opSystem;                //手机系统
    private String identification;          //唯一标识
    private String tag;                     //标签
    private String level;                   //日志级别
    private String class_name;              //对应的class名称
    private String method_name;             //对应的方法名称
    private String exceptionName;           //异常名称
    private String stackTraceDetail;        //异常日志堆栈
    private String info;                    //日志内容
    /********************无需上传*******************/
    private String file_name;               //对应的文件名称
    /**
     * file_name and line go into neither JSON string. FxLog passes them, with method_name, as
     * separate arguments to the xlog write.
     */
    private int line;                       //对应的行号

    /**
     * Formats the current wall-clock time to the second, e.g. a call at 14:05:09 gives a string
     * ending in 14:05:09.
     */
    public static String getNowDate() {
        Date now = new Date(System.currentTimeMillis());
        synchronized (formatter) {
            return formatter.format(now);
        }
    }

    public String getClass_name() {
        return class_name;
    }

    public String getExceptionName() {
        return exceptionName;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getInfo() {
        return info;
    }

    public String getLevel() {
        return level;
    }

    public int getLine() {
        return line;
    }

    public String getMethod_name() {
        return method_name;
    }

    public String getStackTraceDetail() {
        return stackTraceDetail;
    }

    public String getTag() {
        return tag;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setExceptionName(String exceptionName) {
        this.exceptionName = exceptionName;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public void setStackTraceDetail(String stackTraceDetail) {
        this.stackTraceDetail = stackTraceDetail;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Builds the record stored on disk. Six fields are looked up from the config singletons on
     * each call, ctype is fixed, and then the entry's own fields follow. On Android, org.json
     * removes the key when the value put is null, so an unset field such as tag is simply absent.
     */
    public String toDiskString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserInfoConfig.getInstance().getUserId());
            jsonObject.put("apptype", AppConfig.getInstance().getAppType());
            jsonObject.put("ctype", "2");
            jsonObject.put("cversion", AppConfig.getInstance().getAppVersionCode() + "");
            jsonObject.put("phonetype", AppConfig.getInstance().getDeviceModelInfo());
            jsonObject.put("opSystem", AppConfig.getInstance().getDeviceOs());
            jsonObject.put("identification", AppConfig.getInstance().getUniqueID());
            jsonObject.put("tag", tag);
            jsonObject.put("level", level);
            jsonObject.put("class_name", class_name);
            jsonObject.put("method_name", method_name);
            jsonObject.put("exceptionName", exceptionName);
            jsonObject.put("stackTraceDetail", stackTraceDetail);
            jsonObject.put("create_time", getNowDate());
            jsonObject.put("info", info);
            // Echoes the record to logcat, which printLogD does only when the config's debug flag
            // is set.
            FxLog.printLogD("ImmediatelyLogBean",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException, the fields put so far are still returned.
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        // Carries the same per-entry fields as toDiskString, without user or device data. This is
        // the form queued for immediate upload.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tag", tag);
            jsonObject.put("level", level);
            jsonObject.put("class_name", class_name);
            jsonObject.put("method_name", method_name);
            jsonObject.put("exceptionName", exceptionName);
            jsonObject.put("stackTraceDetail", stackTraceDetail);
            jsonObject.put("create_time", getNowDate());
            jsonObject.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
