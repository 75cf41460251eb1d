/*
 * Applies face-detection-driven beautify, sticker and filter effects to YUV video frames through
 * native SDK wrappers, using two independent pipelines that share static effect settings. The
 * direct pipeline builds its EGL core on the caller's thread and runs conversion, detection,
 * beautify, sticker and filter there. It leaves the result in a texture and, once an effect
 * succeeds, writes it back into the caller's buffer. The WithoutGL pipeline owns a HandlerThread
 * with an offscreen surface: each frame is posted to it, and the caller blocks, polling a queue
 * until the task with its id comes back. Setters only record values and raise per-pipeline change
 * flags, which each pipeline consumes on its next frame. A create call must precede processing,
 * and every error path reports through a callback throttled by one shared timestamp.
 */
package com.sensetime.senseme.effects;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.sensetime.senseme.effects.utils.EglCore;
import com.sensetime.senseme.effects.utils.FileUtils;
import com.sensetime.senseme.effects.utils.GlUtil;
import com.sensetime.senseme.effects.utils.LogUtils;
import com.sensetime.senseme.effects.utils.STLicenseUtils;
import com.sensetime.senseme.effects.utils.YuvUtils;
import com.sensetime.stmobile.STBeautifyNative;
import com.sensetime.stmobile.STMobileColorConvertNative;
import com.sensetime.stmobile.STMobileHumanActionNative;
import com.sensetime.stmobile.STMobileStickerNative;
import com.sensetime.stmobile.STMobileStreamFilterNative;
import com.sensetime.stmobile.model.STHumanAction;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * All state is static, so each process has exactly one direct pipeline and one WithoutGL pipeline,
 * and every public method acts on that shared state.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Senseme {
    /**
     * Receives negative error codes with a short message. Every call site invokes it on a freshly
     * started thread, so implementations run off the caller's thread and must do their own
     * synchronisation.
     */
    public interface ErrorCallback {
        void onSTError(int errcode, String errmsg);
    }

    private static final String TAG = "Senseme";
    //美颜错误回调间隔时长（毫秒）
    private static final long CallbackIntervalMs = 10000;
    //用于回调美颜错误码和错误信息的接口
    private static ErrorCallback mErrorCallback;
    /**
     * Set by both create methods. It is later used to build YuvUtils, to create the sticker
     * instances and to open the human-action model from assets; human-action init logs a warning
     * and stays uninitialised while it is null.
     */
    private static Context mContext;
    /**
     * Created lazily by initConvert and used for the texture-to-buffer conversions. The I420/NV21
     * buffer conversions are static calls on the class, so they work even before this instance
     * exists.
     */
    private static STMobileColorConvertNative mSTMobileColorConvertNative;

    //GLES相关
    private static EglCore mEglCore;
    /**
     * Holds whatever context is current right after the EglCore is built; a non-null value is what
     * marks mEGLInited true.
     */
    private static EGLContext mEglContext = EGL14.EGL_NO_CONTEXT;

    //当前输出纹理的宽度和高度
    private static int mTextureWidth = 960;
    /**
     * The 960x540 defaults hold only until the first frame. A frame of a different size overwrites
     * both values and deletes the textures, so initTexture recreates them at the new size.
     */
    private static int mTextureHeight = 540;

    //用于保存sdk内部生成的纹理ID或创建Buffer的数组
    private static int mFrameBuffer[];
    /**
     * Each array holds one texture id, and null means "not created". initTexture fills every null
     * array, and destroyTexture deletes the texture and sets the array back to null, which is how
     * the next frame knows to rebuild.
     */
    private static int mVideoTextureId[];
    private static int mBeautifyTextureId[];
    private static int mStickerTextureId[];
    private static int mFilterTextureId[];

    //临时缓存区,用于格式转换
    private static byte[] mTmpYuvBuffer;
    /**
     * Created by either create method and never cleared; stConvertNv21toBitmap refuses to work
     * until it exists.
     */
    private static YuvUtils mYuvUtils;

    //用于同步各模块初始化的锁
    private static Object mHumanActionHandleLock = new Object();
    /**
     * Each lock guards only the check-and-create of one native instance. Frame processing itself
     * does not take these locks.
     */
    private static Object mBeautyLock = new Object();
    private static Object mFilterLock = new Object();
    private static Object mStickerLock = new Object();
    private static Object mConvertLock = new Object();

    /**
     * The wrapper objects are constructed at class load, but their native instances are created
     * lazily by the init methods and can be destroyed and recreated many times.
     */
    private static STBeautifyNative mStBeautifyNative = new STBeautifyNative();
    private static STMobileStickerNative mStStickerNative = new STMobileStickerNative();
    private static STMobileHumanActionNative mSTHumanActionNative = new STMobileHumanActionNative();
    private static STMobileStreamFilterNative mSTMobileStreamFilterNative = new STMobileStreamFilterNative();

    /**
     * Reused on every frame as the output slot for face data that beautify has adjusted. When
     * beautify succeeds, the sticker step reads from it instead of the raw detection result.
     */
    private static STHumanAction mHumanActionBeautyOutput = new STHumanAction();

    /**
     * Setters raise these, and only the direct pipeline clears them. The WithoutGL twins are
     * raised at the same time and cleared separately, so each pipeline applies a given change
     * exactly once.
     */
    private static boolean mBeautyChange = false;
    private static boolean mStickerChange = false;
    private static boolean mFilterChange = false;

    /**
     * Set by stDestroyEGLContext and cleared by createEGLContext. While it is set, direct frame
     * processing returns 0 at once and leaves the buffer and texture untouched.
     */
    private static boolean mDestroyContext;
    /**
     * True only after initOpenGL has run without throwing. It gates all direct frame processing,
     * and destroy clears it.
     */
    private static boolean mInitContextOk;
    /**
     * Each flag makes its init method a no-op once the native instance exists. destroySenseTime
     * clears all of them, so the next frame recreates the instances.
     */
    private static boolean mInitHumanActionOk;
    private static boolean mInitBeautyOk;
    private static boolean mInitFilterOk;
    private static boolean mInitStickerOk;
    private static boolean mInitConvertOk;

    //GLES相关
    private static EGLSurface mEGLSurfaceWithoutGL;
    /**
     * Handler of the single HandlerThread that runs all WithoutGL GL work. It is created once and
     * never replaced or nulled, so create, process and destroy runnables execute in the order they
     * were posted.
     */
    private static Handler mEGLHandlerWithoutGL;
    /**
     * Built on the handler thread, so its context may only be made current from there.
     */
    private static EglCore mEglCoreWithoutGL;
    private static EGLContext mEglContextWithoutGL = EGL14.EGL_NO_CONTEXT;
    /**
     * Guards initOpenGL so the direct EglCore is built once until destroyOpenGL resets it.
     */
    private static boolean mEGLInited;
    /**
     * Guards initOpenGLWithoutGL. Like its direct twin, it is set only if a current context was
     * found after the EglCore was built.
     */
    private static boolean mEGLInitedWithoutGL = false;

    //  当前输出纹理的宽度和高度
    private static int mTextureWidthWithoutGL = 960;
    /**
     * Size of the offscreen surface and the WithoutGL textures. A frame of another size updates
     * these on the handler thread and forces both to be rebuilt.
     */
    private static int mTextureHeightWithoutGL = 540;

    //用于保存在内部创建的纹理ID
    private static int mVideoTextureIdWithoutGL[];
    /**
     * Same null-means-absent convention as the direct arrays, but only touched on the handler
     * thread.
     */
    private static int mBeautifyTextureIdWithoutGL[];
    private static int mStickerTextureIdWithoutGL[];
    private static int mFilterTextureIdWithoutGL[];

    //临时缓存区,用于格式转换
    private static byte[] mTmpYuvBufferWithoutGL;

    //用于在GLES线程中异步处理任务并等待结果
    private static long mEglThreadTaskIndexWithoutGL = 1;
    /**
     * While this is true, a WithoutGL process call keeps polling for its result.
     * createEGLContextWithoutGL sets it and stDestroyEGLContextWithoutGL clears it, which lets any
     * blocked caller leave its loop and return -5.
     */
    private static boolean mEglThreadTaskResultFlagWithoutGL = false;
    /**
     * The handler thread offers one ProcessTask per posted frame and the caller polls it. A task
     * whose id does not match the caller's is dropped by that poll.
     */
    private static LinkedBlockingQueue<ProcessTask> mEglThreadTaskQueueWithoutGL = new LinkedBlockingQueue<ProcessTask>();
    /**
     * WithoutGL twins of the direct init locks; each guards only the one-time creation of its
     * native instance.
     */
    private static Object mHumanActionHandleLockWithoutGL = new Object();
    private static Object mBeautyLockWithoutGL = new Object();
    private static Object mFilterLockWithoutGL = new Object();
    private static Object mStickerLockWithoutGL = new Object();
    private static Object mConvertLockWithoutGL = new Object();

    /**
     * Separate native instances for the WithoutGL pipeline, so its GL resources live only in the
     * handler thread's context.
     */
    private static STBeautifyNative mStBeautifyNativeWithoutGL = new STBeautifyNative();
    private static STMobileStickerNative mStStickerNativeWithoutGL = new STMobileStickerNative();
    private static STMobileHumanActionNative mSTHumanActionNativeWithoutGL = new STMobileHumanActionNative();
    private static STMobileStreamFilterNative mSTMobileStreamFilterNativeWithoutGL = new STMobileStreamFilterNative();
    /**
     * Created on the handler thread by initConvertWithoutGL, and replaced by a new object on each
     * init attempt.
     */
    private static STMobileColorConvertNative mSTMobileColorConvertNativeWithoutGL;

    /**
     * Output slot for beautify-adjusted face data on the WithoutGL pipeline, read by its sticker
     * step after a successful beautify.
     */
    private static STHumanAction mHumanActionBeautyOutputWithoutGL = new STHumanAction();

    /**
     * Raised by the same setters as the direct flags and cleared only by the WithoutGL frame task.
     */
    private static boolean mBeautyChangeWithoutGL = false;
    private static boolean mStickerChangeWithoutGL = false;
    private static boolean mFilterChangeWithoutGL = false;

    /**
     * Set to true by the init runnable on the handler thread, not by the create call. A process
     * call made before that runnable has run therefore sees false and returns -100.
     */
    private static boolean mInitContextOkWithoutGL = false;
    /**
     * One-time creation guards for the WithoutGL native instances, all cleared by
     * destroySenseTimeWithoutGL.
     */
    private static boolean mInitHumanActionOkWithoutGL = false;
    private static boolean mInitBeautyOkWithoutGL = false;
    private static boolean mInitFilterOkWithoutGL = false;
    private static boolean mInitStickerOkWithoutGL = false;
    private static boolean mInitConvertOkWithoutGL = false;

    //保存是否需要美颜、贴纸和滤镜的标识
    private static boolean mNeedBeautify = false;
    /**
     * Read by both pipelines on every frame. Toggling them needs no re-initialisation, because
     * every native instance is created regardless of these flags.
     */
    private static boolean mNeedSticker = false;
    private static boolean mNeedFilter = false;

    //用于保存sdk美颜参数
    private static ConcurrentHashMap<Integer, Integer> mBeautifyParams = new ConcurrentHashMap<Integer, Integer>() {{
        // Keys are the only beauty types stSetBeautyParam accepts; any other type is rejected with
        // -1. Values are integer percentages that are divided by 100 when sent to the native side,
        // so type 2's default of 100 becomes 1.0f and the zeros become 0.0f.
        put(1, 0);
        put(2, 100);
        put(3, 0);
        put(4, 0);

        put(5, 0);
        put(6, 0);
        put(7, 0);
        put(8, 0);
        put(9, 0);

        put(10, 0);
        put(11, 0);
        put(20, 0);
        put(21, 0);

        put(22, 0);
        put(23, 0);
        put(24, 0);
        put(25, 0);
        put(26, 0);

        put(27, 0);
        put(28, 0);
        put(29, 0);
        put(30, 0);
        put(31, 0);

        put(32, 0);
        put(33, 0);
        put(34, 0);
        put(35, 0);
    }};

    //当前滤镜的强度
    private static int mFilterStrength = 65;
    /**
     * Path of the one active sticker package; null means no sticker. The add and remove methods
     * compare paths with equals, so only one sticker can be active at a time.
     */
    private static String mSticker;
    /**
     * Id returned by addSticker on the direct native instance, with 0 meaning none loaded. The
     * next sticker change removes it before adding a new one.
     */
    private static int mStickerId;
    /**
     * WithoutGL counterpart of mStickerId, kept separately because each pipeline has its own
     * sticker instance.
     */
    private static int mStickerIdWithoutGL;
    /**
     * Filter model path pushed to both filter instances on their next frame after a change; null
     * means no style has been set.
     */
    private static String mFilterStyle;

    //需要检测的内容
    private static long mDetectConfig = 1;
    /**
     * Passed unchanged to createInstanceFromAssetFile for both human-action instances.
     */
    private static int mHumanActionCreateConfig = 131568;

    //用于保存当前画面的人脸个数和位置
    private static int mFaceCount = 0;
    /**
     * Replaced with the first face's rectangle whenever a detection finds faces. A frame with no
     * face sets mFaceCount to 0 but leaves this at its last value.
     */
    private static Rect mFaceInfo = new Rect();
    private static Object mFaceInfoLock = new Object();

    /**
     * One timestamp shared by every error site in both pipelines. Any error within
     * CallbackIntervalMs (10 seconds) of the last reported one is dropped, whatever its kind.
     */
    private static long mLastCallbackTime = 0;

    /**
     * 检测当前美颜授权
     *
     * @return 美颜授权结果是否有效([true、false]说明：true-有效，false-过期)
     */
    public static boolean stCheckLicense(Context context) {
        // Delegates entirely to STLicenseUtils and changes no state here.
        return STLicenseUtils.checkLicense(context);
    }

    /**
     * 将byte[]类型的NV21视频帧转换为bitmap，主要用于调试
     *
     * @param nv21Buffer byte[]类型的视频帧
     * @param width      视频帧宽度
     * @param height     视频帧高度
     * @return bitmap对象
     */
    public static Bitmap stConvertNv21toBitmap(byte[] nv21Buffer, int width, int height) {
        // mYuvUtils is checked before the arguments, so a call made before any create method
        // returns null even for valid input.
        if (mYuvUtils != null) {
            if (nv21Buffer == null || width <= 0 || height <= 0) {
                return null;
            }
            return mYuvUtils.convertNv21toBitmap(nv21Buffer, width, height);
        } else {
            LogUtils.w(TAG, "please call stCreateEGLContext first.");
            return null;
        }
    }

    /**
     * 将byte[]类型的I420视频帧转换为bitmap，主要用于调试
     *
     * @param i420Buffer byte[]类型的视频帧
     * @param width      视频帧宽度
     * @param height     视频帧高度
     * @return bitmap对象
     */
    public static Bitmap stConvertI420toBitmap(byte[] i420Buffer, int width, int height) {
        // Allocates a fresh NV21 buffer of width*height*3/2 bytes on every call, for example
        // 640*480*3/2 = 460800, converts into it, then reuses the NV21 path, which still requires
        // a create call first.
        byte[] nv21Buffer = new byte[width * height * 3 / 2];
        STMobileColorConvertNative.i420BufferToNv21Buffer(i420Buffer, width, height, 0, nv21Buffer);

        Bitmap bitmap = stConvertNv21toBitmap(nv21Buffer, width, height);
        return bitmap;
    }

    /**
     * 创建GLES环境<br/>
     * 注意：Senseme主要是为了方便集成，在处理视频帧时会直接在当前线程操作GLES，因此一般需要
     * 在视频采集线程或单独的视频处理线程中调用效果接口，而美颜、贴纸和滤镜的初始化等操作必须
     * 在GLES线程中进行
     *
     * @param context android的上下文对象
     * @return 创建结果(返回[0])
     */
    public static int stCreateEGLContext(Context context) {
        // The GLES environment is created on the calling thread. The direct process methods must
        // therefore be called on that same thread for their GL calls to reach this context.
        LogUtils.d(TAG, "stCreateEGLContext:");
        mContext = context;
        if (mYuvUtils == null) {
            mYuvUtils = new YuvUtils(mContext);
        }
        return createEGLContext(mContext);
    }

    /**
     * 销毁GLES环境
     *
     * @return 销毁结果(返回[0])
     */
    public static int stDestroyEGLContext() {
        LogUtils.v(TAG, "stDestroyEGLContext:");
        // Teardown runs only if a context was created. Native instances and textures are released
        // before the EGL core, and an exception at any step is logged and skips the remaining
        // steps.
        if (mInitContextOk) {
            try {
                destroySenseTime();
                destroyTexture();
                destroyOpenGL();
            } catch (Exception e) {
                LogUtils.e(TAG, "stDestroyEGLContext, error=" + e.toString());
            }
            mInitContextOk = false;
        }
        // Set even when nothing was initialised, which turns direct processing into a no-op until
        // createEGLContext runs again.
        mDestroyContext = true;
        return 0;
    }

    /**
     * 启用美颜
     *
     * @param enable 是否启用美颜
     * @return 启用结果(返回[0]说明成功，负数说明失败)
     */
    public static int stEnableBeautify(boolean enable) {
        LogUtils.v(TAG, "stEnableBeautify:");
        // Only records the flag; it takes effect on the next frame of either pipeline.
        mNeedBeautify = enable;
        LogUtils.v(TAG, "stEnableBeautify, enable=" + enable);
        return 0;
    }

    /**
     * 启用贴纸
     *
     * @param enable 是否启用贴纸
     * @return 启用结果(返回[0]说明成功，负数说明失败)
     */
    public static int stEnableSticker(boolean enable) {
        LogUtils.v(TAG, "stEnableSticker:");
        mNeedSticker = enable;
        LogUtils.v(TAG, "stEnableSticker, enable=" + enable);
        return 0;
    }

    /**
     * 启用滤镜
     *
     * @param enable 是否启用滤镜
     * @return 启用结果(返回[0]说明成功，负数说明失败)
     */
    public static int stEnableFilter(boolean enable) {
        LogUtils.v(TAG, "stEnableFilter:");
        mNeedFilter = enable;
        LogUtils.v(TAG, "stEnableFilter, enable=" + enable);
        return 0;
    }

    /**
     * 获取当前画面人脸数
     *
     * @return 人脸数
     */
    public static int stGetFaceCount() {
        // Written by whichever pipeline last ran detection, and set to 0 whenever that detection
        // found no face.
        return mFaceCount;
    }

    /**
     * 获取当前画面人脸位置
     *
     * @return 第一个人脸的矩形
     */
    public static Rect stGetFaceInfo() {
        // Returns the stored Rect as it stands; see mFaceInfo for why it can keep a stale position
        // after faces are lost.
        return mFaceInfo;
    }

    /**
     * 添加贴纸
     *
     * @param sticker 贴纸包路径
     * @return 处理结果(返回[0]说明成功，负数说明失败)
     */
    public static int stAddSticker(String sticker) {
        LogUtils.v(TAG, "stAddSticker:");
        // Adding the current path again changes nothing. A different path replaces the current
        // one, and passing null while a sticker is set also counts as different, so it clears the
        // slot. Either change raises both pipelines' flags so the swap happens on their next
        // frames.
        if (mSticker == null) {
            mSticker = sticker;
            mStickerChange = true;
            mStickerChangeWithoutGL = true;
            LogUtils.v(TAG, "stAddSticker, sticker=" + sticker);
        } else if (!mSticker.equals(sticker)) {
            mSticker = sticker;
            mStickerChange = true;
            mStickerChangeWithoutGL = true;
            LogUtils.v(TAG, "stAddSticker, sticker=" + sticker);
        }
        return 0;
    }

    /**
     * 移除贴纸
     *
     * @param sticker 贴纸包路径
     * @return 处理结果(返回[0]说明成功，负数说明失败)
     */
    public static int stRemoveSticker(String sticker) {
        LogUtils.v(TAG, "stRemoveSticker:");
        // Removal happens only when the given path equals the active one; any other path, or
        // having no sticker, is a silent no-op that still returns 0.
        if (mSticker != null) {
            if (mSticker.equals(sticker)) {
                mSticker = null;
                mStickerChange = true;
                mStickerChangeWithoutGL = true;
                LogUtils.v(TAG, "stRemoveSticker, sticker=" + sticker);
            }
        }
        return 0;
    }

    /**
     * 移除所有贴纸
     *
     * @return 处理结果(返回[0]说明成功，负数说明失败)
     */
    public static int stRemoveAllStickers() {
        LogUtils.v(TAG, "stRemoveAllStickers:");
        // Passes the active path back to stRemoveSticker, so the call clears whatever is set; with
        // no sticker set it does nothing.
        return stRemoveSticker(mSticker);
    }

    /**
     * 设置滤镜强度（可以根据需求动态设置，范围为0-100）
     *
     * @param strength 滤镜的强度（范围[0-100]）
     * @return 设置结果(返回[0]说明成功，负数说明失败)
     */
    public static int stSetFilterStrength(int strength) {
        LogUtils.v(TAG, "stSetFilterStrength:");
        // Clamps into 0..100, so 150 becomes 100 and -5 becomes 0. The change flags are raised
        // only when the clamped value differs from the stored one.
        if (strength > 100) {
            strength = 100;
        }
        if (strength < 0) {
            strength = 0;
        }

        if (mFilterStrength != strength) {
            mFilterStrength = strength;
            mFilterChange = true;
            mFilterChangeWithoutGL = true;
        }

        LogUtils.v(TAG, "stSetFilterStrength, value=" + strength);
        return 0;
    }

    /**
     * 设置滤镜模型（可以根据需求动态设置）
     *
     * @param filter 滤镜模型路径
     * @return 设置结果(返回[0]说明成功，负数说明失败)
     */
    public static int stSetFilterStyle(String filter) {
        LogUtils.v(TAG, "stSetFilterStyle:");
        // A null style with no style set counts as unchanged. A null style when one is set is
        // stored and pushed to the native filters on their next frame.
        if (mFilterStyle == null || !mFilterStyle.equals(filter)) {
            mFilterStyle = filter;
            mFilterChange = true;
            mFilterChangeWithoutGL = true;
        }

        LogUtils.v(TAG, "stSetFilterStyle, filter=" + filter);
        return 0;
    }

    /**
     * 设置美颜参数（可以根据需求动态设置）<br/>
     * 美颜项21、22、23、24、25、27、28的取值范围为-100-100，其余美颜项为0-100
     *
     * @param type  美颜项
     * @param value 美颜强度
     * @return 设置结果(返回[0]说明成功，负数说明失败)
     */
    public static int stSetBeautyParam(int type, int value) {
        LogUtils.v(TAG, "stSetBeautyParam:");
        // Types outside mBeautifyParams are rejected with -1, and the map stays unchanged.
        if (mBeautifyParams.containsKey(type)) {
            // These seven types accept -100..100 and all others 0..100. For example, type 22 with
            // -150 is stored as -100, while type 3 with -20 is stored as 0.
            if (type == 22
                    || type == 21
                    || type == 27
                    || type == 28
                    || type == 25
                    || type == 23
                    || type == 24) {
                if (value > 100) {
                    value = 100;
                }
                if (value < -100) {
                    value = -100;
                }

            } else {
                if (value > 100) {
                    value = 100;
                }

                if (value < 0) {
                    value = 0;
                }
            }

            // The map is updated and both pipelines flagged; on their next frame each re-sends
            // every entry, not just the changed one.
            mBeautifyParams.put(type, value);
            mBeautyChange = true;
            mBeautyChangeWithoutGL = true;
            LogUtils.v(TAG, "stSetBeautyParam, type=" + type + " value=" + value);
            return 0;
        } else {
            LogUtils.w(TAG, "stSetBeautyParam, error param[0].");
            // Reported only when a listener is set and the shared throttle window has passed; a
            // rejected type inside the window only logs.
            if (mErrorCallback != null) {
                if ((System.currentTimeMillis() - mLastCallbackTime) > CallbackIntervalMs) {
                    // The listener runs on a new thread so the setter returns without waiting for
                    // it; the null check inside covers a listener removed in the meantime.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (mErrorCallback != null) {
                                mErrorCallback.onSTError(-1, "美颜参数错误:type=" + type);
                            }
                        }
                    }).start();
                    mLastCallbackTime = System.currentTimeMillis();
                }
            }
            return -1;
        }
    }

    /**
     * 设置基础美颜参数<br/>
     *
     * @param beauty             美颜项3
     * @param denoise            美颜项4
     * @param brighten           美颜项1
     * @param texture            美颜项5
     * @param enlarge_eye_ratio  美颜项6
     * @param shrink_face_ratio  美颜项11
     * @return 各项设置结果之和(返回[0]说明成功，负数说明失败)
     */
    public static int stSetBaseBeautyParams(int beauty, int denoise, int brighten, int texture,
                                            int enlarge_eye_ratio, int shrink_face_ratio) {
        LogUtils.v(TAG, "stSetBaseBeautyParams:");
        // Sums the results of the individual setters, each 0 or -1. Every type passed here is a
        // key of mBeautifyParams, so each call adds 0, and the six values are clamped one by one.
        int ret = 0;
        ret += stSetBeautyParam(3, beauty);
        ret += stSetBeautyParam(4, denoise);
        ret += stSetBeautyParam(1, brighten);
        ret += stSetBeautyParam(5, texture);
        ret += stSetBeautyParam(6, enlarge_eye_ratio);
        ret += stSetBeautyParam(11, shrink_face_ratio);
        return ret;
    }

    /**
     * 设置微调美颜参数<br/>
     *
     * @param enlarge_eye_ratio         美颜项22
     * @param shrink_eye_ratio          美颜项7
     * @param shrink_face_ratio         美颜项33
     * @param cheekbones_ratio          美颜项20
     * @param narrow_face_ratio         美颜项21
     * @param shrink_nose_ratio         美颜项30
     * @param shrink_jaw_ratio          美颜项32
     * @param lengthen_nose_ratio       美颜项31
     * @param shrink_cheekbone_ratio    美颜项29
     * @param shrink_jawbone_ratio      美颜项27
     * @param lengthen_philtrum_rati    美颜项28
     * @param lengthen_eye_ratio        美颜项25
     * @param eye_corners_ratio         美颜项35
     * @param correct_teeth_ratio       美颜项23
     * @param eye_lighten_ratio         美颜项34
     * @param eye_brighten_ratio        美颜项24
     * @return 各项设置结果之和(返回[0]说明成功，负数说明失败)
     */
    public static int stSetMicroBeautyParams(int enlarge_eye_ratio, int shrink_eye_ratio, int shrink_face_ratio,
                                             int cheekbones_ratio, int narrow_face_ratio, int shrink_nose_ratio, int shrink_jaw_ratio,
                                             int lengthen_nose_ratio, int shrink_cheekbone_ratio, int shrink_jawbone_ratio, int lengthen_philtrum_rati,
                                             int lengthen_eye_ratio, int eye_corners_ratio, int correct_teeth_ratio, int eye_lighten_ratio,
                                             int eye_brighten_ratio) {
        LogUtils.v(TAG, "stSetMicroBeautyParams:");
        int ret = 0;
        // Same summing scheme as stSetBaseBeautyParams. All sixteen types passed here are keys of
        // mBeautifyParams, and each value is clamped by its own type's range.
        ret += stSetBeautyParam(22, enlarge_eye_ratio);
        ret += stSetBeautyParam(7, shrink_eye_ratio);
        ret += stSetBeautyParam(33, shrink_face_ratio);
        ret += stSetBeautyParam(20, cheekbones_ratio);
        ret += stSetBeautyParam(21, narrow_face_ratio);
        ret += stSetBeautyParam(30, shrink_nose_ratio);
        ret += stSetBeautyParam(32, shrink_jaw_ratio);
        ret += stSetBeautyParam(31, lengthen_nose_ratio);
        ret += stSetBeautyParam(29, shrink_cheekbone_ratio);
        ret += stSetBeautyParam(27, shrink_jawbone_ratio);
        ret += stSetBeautyParam(28, lengthen_philtrum_rati);
        ret += stSetBeautyParam(25, lengthen_eye_ratio);
        ret += stSetBeautyParam(35, eye_corners_ratio);
        ret += stSetBeautyParam(23, correct_teeth_ratio);
        ret += stSetBeautyParam(34, eye_lighten_ratio);
        ret += stSetBeautyParam(24, eye_brighten_ratio);
        return ret;
    }

    /**
     * 设置错误监听器
     *
     * @param errorCallback 错误回调
     */
    public static void stSetErrorListener(ErrorCallback errorCallback) {
        // Replaces any previous listener; passing null stops all future callbacks, including ones
        // whose threads have started but not yet run.
        mErrorCallback = errorCallback;
    }

    /**
     * 将图片文件输入到GLES中作为纹理
     */
    private static void createTextureFromBitmap(String bitmap, int[] texture) {
        // Decodes the image file, copies its pixels into a heap buffer and uploads them as a new
        // linear-filtered, edge-clamped RGBA texture. It needs a current GL context on the calling
        // thread. Any exception, including a failed decode, is only printed.
        try {
            Bitmap input = BitmapFactory.decodeStream(new FileInputStream(bitmap));
            ByteBuffer buffer = ByteBuffer.allocate(input.getByteCount());
            buffer.clear();
            input.copyPixelsToBuffer(buffer);
            // The flip rewinds the position to 0 after copyPixelsToBuffer, so glTexImage2D reads
            // the pixels from the start.
            buffer.flip();
            int[] textureId = new int[1];
            GLES20.glGenTextures(1, textureId, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR); //放大过滤
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR); //缩小过滤
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, input.getWidth(), input.getHeight(), 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理I420数据并输出到指定的RGBA纹理
     *
     * @param data      I420数据，byte[]类型
     * @param perWidth  I420数据帧宽度
     * @param perHeight I420数据帧高度
     * @param orientation  数据旋转角度
     * @param flipHorizontal  是否需要沿垂直轴翻转
     * @param returnTexture 用于保存输出纹理ID
     * @return 处理结果(返回[0]说明成功，负数说明失败)
     */
    public static int stProcessI420BufferToRgbaTexture(byte[] data, int perWidth, int perHeight, int orientation, boolean flipHorizontal, int[] returnTexture) {
        // Logging reads returnTexture[0] and data.length, so both arguments must be non-null.
        LogUtils.v(TAG, "stProcessI420BufferToRgbaTexture: buffer=" + data.length + " width=" + perWidth + " height=" + perHeight + " rotate=" + orientation + " mirror=" + flipHorizontal + " texture=" + returnTexture[0]);
        // Format code 1 marks the data as I420, which the shared routine converts to NV21 before
        // uploading.
        return stProcessYuvBufferToRgbaTexture(data, 1, perWidth, perHeight, orientation, flipHorizontal, returnTexture);
    }

    /**
     * 在单独的GLES线程中处理I420数据，结果写回原数据
     *
     * @param data      I420数据，byte[]类型
     * @param perWidth  I420数据帧宽度
     * @param perHeight I420数据帧高度
     * @param orientation  数据旋转角度
     * @param flipHorizontal  是否需要沿垂直轴翻转
     * @return 处理结果(返回[0]说明成功，负数说明失败)
     */
    public static int stProcessI420BufferWithoutGL(byte[] data, int perWidth, int perHeight, int orientation, boolean flipHorizontal) {
        LogUtils.v(TAG, "stProcessI420BufferWithoutGL: buffer=" + data.length + " width=" + perWidth + " height=" + perHeight + " rotate=" + orientation + " mirror=" + flipHorizontal);
        // Runs the frame on the GLES handler thread and blocks the caller until that frame's
        // result arrives or the pipeline is destroyed.
        return stProcessYuvBufferWithoutGL(data, 1, perWidth, perHeight, orientation, flipHorizontal);
    }

    /**
     * 处理Nv21数据并输出到指定的RGBA纹理
     *
     * @param data      Nv21数据，byte[]类型
     * @param perWidth  Nv21数据帧宽度
     * @param perHeight Nv21数据帧高度
     * @param orientation  数据旋转角度
     * @param flipHorizontal  是否需要沿垂直轴翻转
     * @param returnTexture 用于保存输出纹理ID
     * @return 处理结果(返回[0]说明成功，负数说明失败)
     */
    public static int stProcessNv21BufferToRgbaTexture(byte[] data, int perWidth, int perHeight, int orientation, boolean flipHorizontal, int[] returnTexture) {
        LogUtils.v(TAG, "stProcessNv21BufferToRgbaTexture: buffer=" + data.length + " width=" + perWidth + " height=" + perHeight + " rotate=" + orientation + " mirror=" + flipHorizontal + " texture=" + returnTexture[0]);
        // Format code 3 sends the NV21 data straight to the converter without the I420 round trip.
        return stProcessYuvBufferToRgbaTexture(data, 3, perWidth, perHeight, orientation, flipHorizontal, returnTexture);
    }

    /**
     * 在单独的GLES线程中处理Nv21数据，结果写回原数据
     *
     * @param data      Nv21数据，byte[]类型
     * @param perWidth  Nv21数据帧宽度
     * @param perHeight Nv21数据帧高度
     * @param orientation  数据旋转角度
     * @param flipHorizontal  是否需要沿垂直轴翻转
     * @return 处理结果(返回[0]说明成功，负数说明失败)
     */
    public static int stProcessNv21BufferWithoutGL(byte[] data, int perWidth, int perHeight, int orientation, boolean flipHorizontal) {
        LogUtils.v(TAG, "stProcessNv21BufferWithoutGL: buffer=" + data.length + " width=" + perWidth + " height=" + perHeight + " rotate=" + orientation + " mirror=" + flipHorizontal);
        // Same blocking handler-thread path as the I420 variant, but with format code 3, so no
        // temp-buffer conversion is needed.
        return stProcessYuvBufferWithoutGL(data, 3, perWidth, perHeight, orientation, flipHorizontal);
    }

    /**
     * 根据是否需要美颜和当前贴纸的触发动作设置人脸检测内容
     *
     * @param needBeautify  是否需要美颜
     * @param triggerAction 贴纸需要的触发动作
     */
    private static void setHumanActionDetectConfig(boolean needBeautify, long triggerAction) {
        //没有启用贴纸时不需要检测贴纸的触发动作
        if (!mNeedSticker || mSticker == null) {
            // Trigger actions are detected only when sticker processing is on and a sticker path
            // is set; otherwise the bits the sticker reported are discarded.
            triggerAction = 0;
        }
        // Writes the shared mDetectConfig that both pipelines read. For example, with beautify on
        // and no sticker the result is 1, and with beautify off and no sticker it is 0.
        mDetectConfig = needBeautify ? triggerAction | 1 : triggerAction;
    }

    /**
     * 处理Yuv数据并输出到指定的RGBA纹理
     *
     * @param yuvFormat      Yuv数据格式
     * @param yuvBuffer      Yuv数据
     * @param perWidth       Yuv数据帧宽度
     * @param perHeight      Yuv数据帧高度
     * @param orientation    数据旋转角度
     * @param flipHorizontal 是否需要沿垂直轴翻转
     * @param returnTexture  用于保存纹理的ID
     * @return 处理结果(返回[0]说明成功，负数说明失败)
     */
    private static int stProcessYuvBufferToRgbaTexture(byte[] yuvBuffer, int yuvFormat, int perWidth, int perHeight, int orientation, boolean flipHorizontal, int[] returnTexture) {
        LogUtils.v(TAG, "stProcessYuvBufferToRgbaTexture: buffer=" + yuvBuffer.length + " width=" + perWidth + " height=" + perHeight + " rotate=" + orientation + " mirror=" + flipHorizontal + " texture=" + returnTexture[0]);
        // After destroy, frames are skipped with a success code, so callers cannot tell a skipped
        // frame from a processed one by the return value.
        if (mDestroyContext) {
            LogUtils.w(TAG, "EGLContext has been destroyed.");
            return 0;
        }

        // Scratch buffer is reallocated only when the frame size changes; a 1280x720 frame needs
        // 1280*720*3/2 = 1382400 bytes.
        if (mTmpYuvBuffer == null || mTmpYuvBuffer.length != perWidth * perHeight * 3 / 2) {
            mTmpYuvBuffer = new byte[perWidth * perHeight * 3 / 2];
        }

        //初始化GLES环境
        createEGLContext(mContext);

        // A size change deletes all four textures so that initTexture, which skips existing
        // arrays, recreates them at the new dimensions.
        if (mTextureWidth != perWidth || mTextureHeight != perHeight) {
            mTextureWidth = perWidth;
            mTextureHeight = perHeight;
            destroyTexture();
        }

        // Both calls are cheap after the first frame because each sub-init checks its own ok flag;
        // a failed native init is retried on every frame.
        initTexture();
        initSenseTime();

        int usedMs;
        //已完成的处理步骤（1人脸检测，2美颜，4贴纸，8滤镜，16写回数据）
        int done = 0;
        int status = 0;
        // Cleared first so that a failed conversion leaves the caller with texture 0 rather than a
        // stale id.
        returnTexture[0] = 0;
        long id = System.currentTimeMillis();
        // Without a created context every frame takes the -100 branch and reports through the
        // throttled callback.
        if (mInitContextOk == true) {
            try {
                LogUtils.d(TAG, "stProcessYuvBufferToRgbaTexture, task start");
                int currentTextureId = mVideoTextureId[0];
                LogUtils.v(TAG, "GLES20.glIsTexture1=" + GLES20.glIsTexture(mVideoTextureId[0]));
                // The converter only accepts NV21, so I420 frames are first converted into the
                // scratch buffer.
                if (yuvFormat == 1) { // 需要从i420转成nv21
                    STMobileColorConvertNative.i420BufferToNv21Buffer(yuvBuffer, perWidth, perHeight, 0, mTmpYuvBuffer);
                    // Rotation is passed as 0 here; the orientation argument is used only by face
                    // detection.
                    status = mSTMobileColorConvertNative.nv21BufferToRgbaTexture(perWidth, perHeight, 0, flipHorizontal, mTmpYuvBuffer, mVideoTextureId[0]);
                } else {
                    status = mSTMobileColorConvertNative.nv21BufferToRgbaTexture(perWidth, perHeight, 0, flipHorizontal, yuvBuffer, mVideoTextureId[0]);
                }
                usedMs = (int) (System.currentTimeMillis() - id);
                LogUtils.v(TAG, "stProcessYuvBufferToRgbaTexture, STMobileColorConvertNative.nv21BufferToRgbaTexture, texture=" + mVideoTextureId[0] + " used=" + usedMs);
                // Each stage takes currentTextureId as input and, on success, moves it and
                // returnTexture to its own output. A failed stage leaves the previous texture as
                // the result and the chain carries on.
                if (status == 0) {
                    currentTextureId = mVideoTextureId[0];
                    returnTexture[0] = currentTextureId;

                    // Face detection runs only for beautify or sticker; the filter stage needs no
                    // face data.
                    if (mNeedBeautify || mNeedSticker) {
                        // Sticker changes are applied here rather than in the setter, so they
                        // always run on this GL thread: the old id is removed, then the new path,
                        // if any, is added.
                        if (mStickerChange) {
                            mStickerChange = false;
                            if (mStickerId != 0) {
                                mStStickerNative.removeSticker(mStickerId);
                            }
                            if (mSticker != null) {
                                mStickerId = mStStickerNative.addSticker(mSticker);
                            }
                        }

                        setHumanActionDetectConfig(mNeedBeautify, mStStickerNative.getTriggerAction());
                        // Detection reads the original YUV buffer, not the texture. The
                        // orientation is turned into quarter steps as (360 - orientation) / 90, so
                        // 90 gives 3, 270 gives 1 and 0 gives 4.
                        STHumanAction humanAction = mSTHumanActionNative.humanActionDetect(yuvBuffer, yuvFormat, mDetectConfig, (360 - orientation) / 90, perWidth, perHeight);
                        usedMs = (int) (System.currentTimeMillis() - id);
                        LogUtils.v(TAG, "stProcessYuvBufferToRgbaTexture, STHumanActionNative.humanActionDetect, config=" + mDetectConfig + " used=" + usedMs);

                        // With no face, done stays 0, yet beautify and sticker still run and
                        // receive the detection result, which can be null.
                        if (null == humanAction || humanAction.faceCount <= 0) {
                            LogUtils.w(TAG, "stProcessYuvBufferToRgbaTexture, STHumanActionNative.humanActionDetect failed");
                            mFaceCount = 0;
                            done = 0;
                        } else {
                            done = 1;

                            //若检测到人脸主动获取人脸数和人脸矩形
                            mFaceCount = humanAction.faceCount;
                            // Only the first face's rectangle is kept, even when several faces are
                            // found.
                            mFaceInfo = humanAction.faces[0].face106.getRect().getRect();
                        }

                        // Beauty parameters are pushed only after a setter changed something, and
                        // the whole map is sent; a stored 65 becomes 0.65f.
                        if (mNeedBeautify) {
                            if (mBeautyChange) {
                                mBeautyChange = false;

                                for (Map.Entry<Integer, Integer> entry : mBeautifyParams.entrySet()) {
                                    mStBeautifyNative.setParam(entry.getKey(), entry.getValue() / 100.0f);
                                }
                            }

                            LogUtils.v(TAG, "GLES20.glIsTexture2=" + GLES20.glIsTexture(mBeautifyTextureId[0]));
                            // Writes the beautified image into the beauty texture and the adjusted
                            // face data into mHumanActionBeautyOutput for the sticker stage.
                            status = mStBeautifyNative.processTexture(currentTextureId, mTextureWidth, mTextureHeight, 0, humanAction, mBeautifyTextureId[0], mHumanActionBeautyOutput);
                            usedMs = (int) (System.currentTimeMillis() - id);
                            LogUtils.v(TAG, "stProcessYuvBufferToRgbaTexture, StBeautifyNative.processTexture, textureIn=" + currentTextureId + " faces=" + (humanAction == null ? 0 : humanAction.faceCount) + " textureOut=" + mBeautifyTextureId[0] + " used=" + usedMs);
                            if (status == 0) {
                                currentTextureId = mBeautifyTextureId[0];

                                returnTexture[0] = mBeautifyTextureId[0];

                                // On success the sticker stage uses face data that matches the
                                // beautified image rather than the raw detection.
                                humanAction = mHumanActionBeautyOutput;

                                done += 2;
                            } else {
                                LogUtils.w(TAG, "stProcessYuvBufferToRgbaTexture, StBeautifyNative.processTexture failed, error=" + status);
                            }
                        }

                        if (mNeedSticker) {
                            LogUtils.v(TAG, "GLES20.glIsTexture3=" + GLES20.glIsTexture(mStickerTextureId[0]));
                            // Draws onto whatever texture the chain has reached, so with beautify
                            // off it works on the converted frame directly.
                            status = mStStickerNative.processTexture(currentTextureId, humanAction, 0, 0, mTextureWidth, mTextureHeight, false, null, mStickerTextureId[0]);
                            usedMs = (int) (System.currentTimeMillis() - id);
                            // This log line reads humanAction.faceCount without a null check,
                            // unlike the beautify log above it.
                            LogUtils.v(TAG, "stProcessYuvBufferToRgbaTexture, StStickerNative.processTexture, textureIn=" + currentTextureId + " faces=" + humanAction.faceCount + " textureOut=" + mStickerTextureId[0] + " used=" + usedMs);
                            if (status == 0) {
                                currentTextureId = mStickerTextureId[0];

                                returnTexture[0] = mStickerTextureId[0];
                                done += 4;
                            } else {
                                LogUtils.w(TAG, "stProcessYuvBufferToRgbaTexture, StStickerNative.processTexture failed, error=" + status);
                            }
                        }
                    }

                    // The filter runs whenever enabled, even with beautify and sticker off, and
                    // without face data.
                    if (mNeedFilter) {
                        // Style and strength are re-sent together after any change to either;
                        // strength 65 is sent as 0.65f.
                        if (mFilterChange) {
                            mFilterChange = false;
                            mSTMobileStreamFilterNative.setStyle(mFilterStyle);
                            mSTMobileStreamFilterNative.setParam(0, mFilterStrength / 100.0f);
                        }

                        LogUtils.v(TAG, "GLES20.glIsTexture4=" + GLES20.glIsTexture(mFilterTextureId[0]));
                        status = mSTMobileStreamFilterNative.processTexture(currentTextureId, mTextureWidth, mTextureHeight, mFilterTextureId[0]);
                        usedMs = (int) (System.currentTimeMillis() - id);
                        LogUtils.v(TAG, "stProcessYuvBufferToRgbaTexture, STMobileStreamFilterNative.processTexture, textureIn=" + " textureOut=" + mFilterTextureId[0] + " used=" + usedMs);
                        if (status == 0) {
                            currentTextureId = mFilterTextureId[0];

                            returnTexture[0] = mFilterTextureId[0];
                            done += 8;
                        } else {
                            LogUtils.w(TAG, "stProcessYuvBufferToRgbaTexture, STMobileStreamFilterNative.processTexture failed, error=" + status);
                        }
                    }
                } else {
                    LogUtils.w(TAG, "stProcessYuvBufferToRgbaTexture, STMobileColorConvertNative.nv21BufferToRgbaTexture failed, error=" + status);
                }
            } catch (Exception e) {
                // An exception whose message is exactly "eglMakeCurrent failed" maps to -102 and
                // any other to -5. Steps completed before the exception stay in done, so
                // write-back can still occur.
                if ("eglMakeCurrent failed".equals(e.getMessage())) {
                    status = -102;
                    LogUtils.w(TAG, "stProcessYuvBufferToRgbaTexture, error=" + e.getMessage());
                } else {
                    status = -5;
                    LogUtils.w(TAG, "stProcessYuvBufferToRgbaTexture, error=" + e.getMessage());
                }
            } finally {
                LogUtils.v(TAG, "stProcessYuvBufferToRgbaTexture, task done");
            }
            // Write-back happens only when some effect step succeeded (done above 1). With no face
            // and no effect, the caller's buffer is left as it was. glFinish makes sure rendering
            // into the result texture is complete before it is read back.
            if (done > 1) {
                GLES20.glFinish();
                int result;
                // I420 callers get the texture converted to NV21 in the scratch buffer and then
                // back into their own buffer, keeping their format.
                if (yuvFormat == 1) {
                    result = mSTMobileColorConvertNative.rgbaTextureToNv21Buffer(returnTexture[0], mTextureWidth, mTextureHeight, mTmpYuvBuffer);

                    STMobileColorConvertNative.nv21BufferToI420Buffer(mTmpYuvBuffer, perWidth, perHeight, 0, yuvBuffer);
                } else {
                    result = mSTMobileColorConvertNative.rgbaTextureToNv21Buffer(returnTexture[0], mTextureWidth, mTextureHeight, yuvBuffer);
                }
                usedMs = (int) (System.currentTimeMillis() - id);
                LogUtils.v(TAG, "stProcessYuvBufferToRgbaTexture, STMobileColorConvertNative.rgbaTextureToNv21Buffer, texture=" + returnTexture[0] + " used=" + usedMs);
                // A failed write-back is only logged and removes the 16 bit from done; the
                // returned status is not changed by it.
                if (result == 0) {
                    done += 16;
                } else {
                    LogUtils.w(TAG, "stProcessYuvBufferToRgbaTexture, STMobileColorConvertNative.rgbaTextureToNv21Buffer failed, error=" + result);
                }
            }
            LogUtils.d(TAG, "stProcessYuvBufferToRgbaTexture, task done, do=" + done + " ok=" + status + " used=" + (System.currentTimeMillis() - id));
            // status holds the code of the last native step that ran, so an early failure followed
            // by a successful filter returns 0 and reports nothing.
            if (status != 0 && mErrorCallback != null) {
                if ((System.currentTimeMillis() - mLastCallbackTime) > CallbackIntervalMs) {
                    final int errorCode = status;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (mErrorCallback != null) {
                                mErrorCallback.onSTError(errorCode, "美颜错误");
                            }
                        }
                    }).start();
                    mLastCallbackTime = System.currentTimeMillis();
                }
            }
        } else {
            // Reached when the context failed to initialise, for example when initOpenGL threw.
            LogUtils.w(TAG, "please call stCreateEGLContext first.");
            if (mErrorCallback != null) {
                if ((System.currentTimeMillis() - mLastCallbackTime) > CallbackIntervalMs) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (mErrorCallback != null) {
                                mErrorCallback.onSTError(-100, "美颜环境未初始化");
                            }
                        }
                    }).start();
                    mLastCallbackTime = System.currentTimeMillis();
                }
            }
            // Set after the callback thread is started; the callback takes its code from the
            // literal, not from this variable.
            status = -100;
        }
        return status;
    }

    /**
     * 在单独的GLES线程中处理Yuv数据，结果写回原数据
     *
     * @param yuvFormat      Yuv数据格式
     * @param yuvBuffer      Yuv数据
     * @param perWidth       Yuv数据帧宽度
     * @param perHeight      Yuv数据帧高度
     * @param orientation    数据旋转角度
     * @param flipHorizontal 是否需要沿垂直轴翻转
     * @return 处理结果(返回[0]说明成功，负数说明失败)
     */
    private static int stProcessYuvBufferWithoutGL(byte[] yuvBuffer, int yuvFormat, int perWidth, int perHeight, int orientation, boolean flipHorizontal) {
        LogUtils.v(TAG, "stProcessYuvBufferWithoutGL: buffer=" + yuvBuffer.length + " width=" + perWidth + " height=" + perHeight + " rotate=" + orientation + " mirror=" + flipHorizontal);
        // Checked on the caller thread. mInitContextOkWithoutGL becomes true only after the init
        // runnable has run, so calls right after creation can get -100.
        if (mInitContextOkWithoutGL == true) {
            final long id = System.currentTimeMillis();

            // Captured before the post so that the runnable and the waiting loop both use this
            // frame's id; the counter is bumped only after posting.
            final long taskId = mEglThreadTaskIndexWithoutGL;

            //在GLES线程中异步执行
            postOnGLThread(0, new Runnable() {
                @Override
                public void run() {
                    // Each run produces exactly one ProcessTask, offered in finally even when an
                    // exception is thrown, so the waiting caller always receives a result for its
                    // id.
                    ProcessTask task = new ProcessTask();
                    task.mTaskId = taskId;
                    task.mTaskResult = 0;
                    task.mSensemeResult = 0;

                    try {
                        LogUtils.d(TAG, "stProcessYuvBufferWithoutGL, task start, id=" + taskId);
                        boolean needRebuildTexture = false;
                        // A size change rebuilds the surface before makeCurrent because the
                        // offscreen surface is sized to the frame. The textures are deleted after
                        // makeCurrent because glDeleteTextures needs the context current.
                        if (mTextureWidthWithoutGL != perWidth || mTextureHeightWithoutGL != perHeight) {
                            mTextureWidthWithoutGL = perWidth;
                            mTextureHeightWithoutGL = perHeight;
                            needRebuildTexture = true;
                        }

                        if (needRebuildTexture) {
                            destroySurfaceWithoutGL();
                            initSurfaceWithoutGL();
                        }

                        // Reallocated only on size change; sized w*h*3/2 for the I420-to-NV21
                        // round trip.
                        if (mTmpYuvBufferWithoutGL == null || mTmpYuvBufferWithoutGL.length != perWidth * perHeight * 3 / 2) {
                            mTmpYuvBufferWithoutGL = new byte[perWidth * perHeight * 3 / 2];
                        }

                        mEglCoreWithoutGL.makeCurrent(mEGLSurfaceWithoutGL);

                        if (needRebuildTexture) {
                            destroyTextureWithoutGL();
                        }

                        // Recreates any textures deleted above, then lazily creates any native
                        // instance not yet initialised or whose creation failed earlier.
                        initTextureWithoutGL();
                        initSenseTimeWithoutGL();

                        // With no effect enabled nothing is converted and the buffer stays
                        // untouched; both task results stay 0, so the caller returns 0.
                        if (mNeedBeautify || mNeedSticker || mNeedFilter) {
                            LogUtils.v(TAG, "GLES20.glIsTexture1=" + GLES20.glIsTexture(mVideoTextureIdWithoutGL[0]));
                            int status = 0;
                            if (yuvFormat == 1) {// 需要从i420转成nv21
                                STMobileColorConvertNative.i420BufferToNv21Buffer(yuvBuffer, perWidth, perHeight, 0, mTmpYuvBufferWithoutGL);
                                status = mSTMobileColorConvertNativeWithoutGL.nv21BufferToRgbaTexture(perWidth, perHeight, 0, flipHorizontal, mTmpYuvBufferWithoutGL, mVideoTextureIdWithoutGL[0]);
                            } else {
                                status = mSTMobileColorConvertNativeWithoutGL.nv21BufferToRgbaTexture(perWidth, perHeight, 0, flipHorizontal, yuvBuffer, mVideoTextureIdWithoutGL[0]);
                            }
                            // mSensemeResult is overwritten after every native step, so the caller
                            // sees the status of the last step that ran.
                            task.mSensemeResult = status;
                            int used = (int) (System.currentTimeMillis() - id);
                            LogUtils.v(TAG, "stProcessYuvBufferWithoutGL, STMobileColorConvertNative.nv21BufferToRgbaTexture, texture=" + mVideoTextureIdWithoutGL[0] + " used=" + used);
                            if (status == 0) {
                                int texture = mVideoTextureIdWithoutGL[0];

                                // Face detection and sticker swaps run only for beautify or
                                // sticker, as in the direct pipeline, but on the WithoutGL native
                                // instances.
                                if (mNeedBeautify || mNeedSticker) {
                                    if (mStickerChangeWithoutGL) {
                                        mStickerChangeWithoutGL = false;
                                        if (mStickerIdWithoutGL != 0) {
                                            mStStickerNativeWithoutGL.removeSticker(mStickerIdWithoutGL);
                                        }
                                        if (mSticker != null) {
                                            mStickerIdWithoutGL = mStStickerNativeWithoutGL.addSticker(mSticker);
                                        }
                                    }

                                    // This writes the same shared mDetectConfig as the direct
                                    // pipeline, so the value passed to detection is computed
                                    // immediately before use.
                                    setHumanActionDetectConfig(mNeedBeautify, mStStickerNativeWithoutGL.getTriggerAction());
                                    STHumanAction humanAction = mSTHumanActionNativeWithoutGL.humanActionDetect(yuvBuffer, yuvFormat, mDetectConfig, (360 - orientation) / 90, perWidth, perHeight);
                                    used = (int) (System.currentTimeMillis() - id);
                                    LogUtils.v(TAG, "stProcessYuvBufferWithoutGL, STHumanActionNative.humanActionDetect, config=" + mDetectConfig + " used=" + used);

                                    // Unlike the direct pipeline, this adds 1 for a found face
                                    // instead of assigning; it is the first increment, so the
                                    // result is the same.
                                    if (null != humanAction && humanAction.faceCount > 0) {
                                        task.mTaskResult++;
                                        mFaceCount = humanAction.faceCount;
                                        mFaceInfo = humanAction.faces[0].face106.getRect().getRect();
                                    } else {
                                        LogUtils.w(TAG, "stProcessYuvBufferWithoutGL, STHumanActionNative.humanActionDetect failed");
                                        mFaceCount = 0;
                                    }

                                    if (mNeedBeautify) {
                                        if (mBeautyChangeWithoutGL) {
                                            mBeautyChangeWithoutGL = false;
                                            for (Map.Entry<Integer, Integer> entry : mBeautifyParams.entrySet()) {
                                                mStBeautifyNativeWithoutGL.setParam(entry.getKey(), entry.getValue() / 100.0f);
                                            }
                                        }

                                        LogUtils.v(TAG, "GLES20.glIsTexture2=" + GLES20.glIsTexture(mBeautifyTextureIdWithoutGL[0]));
                                        // Uses the frame size directly; it matches the stored
                                        // WithoutGL size, which was updated above.
                                        status = mStBeautifyNativeWithoutGL.processTexture(texture, perWidth, perHeight, 0, humanAction, mBeautifyTextureIdWithoutGL[0], mHumanActionBeautyOutputWithoutGL);
                                        task.mSensemeResult = status;
                                        used = (int) (System.currentTimeMillis() - id);
                                        LogUtils.v(TAG, "stProcessYuvBufferWithoutGL, StBeautifyNative.processTexture, textureIn=" + texture + " faces=" + (humanAction == null ? 0 : humanAction.faceCount) + " textureOut=" + mBeautifyTextureIdWithoutGL[0] + " used=" + used);
                                        if (status == 0) {
                                            texture = mBeautifyTextureIdWithoutGL[0];
                                            // Later steps get beautify-adjusted face data only
                                            // when beautify succeeded.
                                            humanAction = mHumanActionBeautyOutputWithoutGL;
                                            task.mTaskResult += 2;
                                        } else {
                                            LogUtils.w(TAG, "stProcessYuvBufferWithoutGL, StBeautifyNative.processTexture failed, error=" + status + " (" + EGL14.eglGetError() + ")");
                                        }
                                    }

                                    if (mNeedSticker) {
                                        LogUtils.v(TAG, "GLES20.glIsTexture3=" + GLES20.glIsTexture(mStickerTextureIdWithoutGL[0]));
                                        // Sticker input is the beautified texture if beautify
                                        // succeeded, otherwise the converted frame.
                                        status = mStStickerNativeWithoutGL.processTexture(texture, humanAction, 0, 0, perWidth, perHeight, false, null, mStickerTextureIdWithoutGL[0]);
                                        task.mSensemeResult = status;
                                        used = (int) (System.currentTimeMillis() - id);
                                        LogUtils.v(TAG, "stProcessYuvBufferWithoutGL, StStickerNative.processTexture, textureIn=" + texture + " faces=" + humanAction.faceCount + " textureOut=" + mStickerTextureIdWithoutGL[0] + " used=" + used);
                                        if (status == 0) {
                                            texture = mStickerTextureIdWithoutGL[0];
                                            task.mTaskResult += 4;
                                        } else {
                                            LogUtils.w(TAG, "stProcessYuvBufferWithoutGL, StStickerNative.processTexture failed, error=" + status + " (" + EGL14.eglGetError() + ")");
                                        }
                                    }
                                }

                                if (mNeedFilter) {
                                    if (mFilterChangeWithoutGL) {
                                        mFilterChangeWithoutGL = false;
                                        mSTMobileStreamFilterNativeWithoutGL.setStyle(mFilterStyle);
                                        mSTMobileStreamFilterNativeWithoutGL.setParam(0, mFilterStrength / 100.0f);
                                    }
                                    LogUtils.v(TAG, "GLES20.glIsTexture4=" + GLES20.glIsTexture(mFilterTextureIdWithoutGL[0]));
                                    // Filter runs on the latest texture in the chain, regardless
                                    // of whether face detection found anything.
                                    status = mSTMobileStreamFilterNativeWithoutGL.processTexture(texture, perWidth, perHeight, mFilterTextureIdWithoutGL[0]);
                                    task.mSensemeResult = status;
                                    used = (int) (System.currentTimeMillis() - id);
                                    LogUtils.v(TAG, "stProcessYuvBufferWithoutGL, STMobileStreamFilterNative.processTexture, texture=" + texture + " textureOut=" + mFilterTextureIdWithoutGL[0] + " used=" + used);
                                    if (status == 0) {
                                        texture = mFilterTextureIdWithoutGL[0];
                                        task.mTaskResult += 8;
                                    } else {
                                        LogUtils.w(TAG, "stProcessYuvBufferWithoutGL, STMobileStreamFilterNative.processTexture failed, error=" + status + " (" + EGL14.eglGetError() + ")");
                                    }
                                }

                                // Unlike the direct pipeline, write-back happens whenever the
                                // initial conversion succeeded, even if no effect stage did, so
                                // the buffer is always round-tripped through RGBA.
                                GLES20.glFinish();
                                if (yuvFormat == 1) {
                                    int result = mSTMobileColorConvertNativeWithoutGL.rgbaTextureToNv21Buffer(texture, perWidth, perHeight, mTmpYuvBufferWithoutGL);

                                    STMobileColorConvertNative.nv21BufferToI420Buffer(mTmpYuvBufferWithoutGL, perWidth, perHeight, 0, yuvBuffer);
                                    // For I420, the reported status is the texture-to-NV21 result;
                                    // the static NV21-to-I420 step returns nothing checked here.
                                    status = result;
                                } else {
                                    status = mSTMobileColorConvertNativeWithoutGL.rgbaTextureToNv21Buffer(texture, perWidth, perHeight, yuvBuffer);
                                }
                                task.mSensemeResult = status;
                                used = (int) (System.currentTimeMillis() - id);
                                LogUtils.v(TAG, "stProcessYuvBufferWithoutGL, STMobileColorConvertNative.rgbaTextureToNv21Buffer, texture=" + texture + " buffer=" + yuvBuffer.length + " used=" + used);
                                // Bit 16 marks a successful write-back, and status at this point
                                // is the write-back result, which becomes the caller's return
                                // value.
                                if (status == 0) {
                                    task.mTaskResult += 16;
                                } else {
                                    LogUtils.w(TAG, "stProcessYuvBufferWithoutGL, STMobileColorConvertNative.rgbaTextureToNv21Buffer failed, error=" + status + " (" + EGL14.eglGetError() + ")");
                                }
                            } else {
                                LogUtils.w(TAG, "stProcessYuvBufferWithoutGL, STMobileColorConvertNative.rgbaTextureToNv21Buffer failed, error=" + status + " (" + EGL14.eglGetError() + ")");
                            }
                        }

                        // Releasing the context between frames keeps the surface unbound while the
                        // thread is idle. An exception skips this call, leaving the context
                        // current until the next makeCurrent.
                        mEglCoreWithoutGL.makeNothingCurrent();
                    } catch (Exception e) {
                        // Exceptions are reported as the negated current EGL error, which is 0
                        // when EGL has no error pending.
                        task.mSensemeResult = (0 - EGL14.eglGetError());
                        LogUtils.w(TAG, "stProcessYuvBufferWithoutGL, error=" + e.getMessage() + " (" + EGL14.eglGetError() + ")");
                    } finally {
                        // The finally block guarantees the caller's queue gets an entry even after
                        // an exception.
                        mEglThreadTaskQueueWithoutGL.offer(task);
                        LogUtils.v(TAG, "stProcessYuvBufferWithoutGL, task done, id=" + taskId);
                    }
                }
            });
            // Incremented only on the caller thread, so ids stay increasing as long as process
            // calls are not made concurrently.
            mEglThreadTaskIndexWithoutGL++;

            // The loop below polls every 10 ms. It leaves only when a task with this frame's id
            // arrives or the pipeline's flag is cleared; there is no timeout of its own.
            int status = 0;

            //阻塞等待任务执行完成
            while (mEglThreadTaskResultFlagWithoutGL == true) {
                try {
                    LogUtils.v(TAG, "stProcessYuvBufferWithoutGL, block to wait task, id=" + taskId);
                    // A null poll just repeats the loop; any exception while waiting is logged and
                    // the wait continues.
                    ProcessTask task = mEglThreadTaskQueueWithoutGL.poll(10, TimeUnit.MILLISECONDS);
                    if (task != null) {
                        LogUtils.d(TAG, "stProcessYuvBufferWithoutGL, task done, id=" + task.mTaskId + " do=" + task.mTaskResult + " ok=" + task.mSensemeResult + " used=" + (System.currentTimeMillis() - id));
                        // Tasks from other ids are discarded here and never reach their own
                        // caller.
                        if (taskId == task.mTaskId) {
                            status = task.mSensemeResult;
                            // Only nonzero task results are reported, subject to the same
                            // 10-second throttle as every other error site.
                            if (task.mSensemeResult != 0 && mErrorCallback != null) {
                                if ((System.currentTimeMillis() - mLastCallbackTime) > CallbackIntervalMs) {
                                    final ProcessTask errorTask = task;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mErrorCallback != null) {
                                                mErrorCallback.onSTError(errorTask.mSensemeResult, "美颜错误");
                                            }
                                        }
                                    }).start();
                                    mLastCallbackTime = System.currentTimeMillis();
                                }
                            }
                            // Returns the status of the last native step performed for this frame,
                            // or 0 when no effect was enabled.
                            return status;
                        }
                    }
                } catch (Exception e) {
                    LogUtils.w(TAG, "stProcessYuvBufferWithoutGL block to wait task failed, error=" + e.toString());
                }
            }

            // Reached only after destroy cleared the wait flag before this frame's result was
            // collected.
            if (mErrorCallback != null) {
                if ((System.currentTimeMillis() - mLastCallbackTime) > CallbackIntervalMs) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (mErrorCallback != null) {
                                mErrorCallback.onSTError(-5, "未知错误");
                            }
                        }
                    }).start();
                    mLastCallbackTime = System.currentTimeMillis();
                }
            }

            // The frame may still be processed later on the handler thread, but its result will
            // not be collected.
            return -5;
        } else {
            // Returned immediately with no work posted, so the caller's buffer is untouched.
            LogUtils.w(TAG, "please call stCreateEGLContext first.");
            if (mErrorCallback != null) {
                if ((System.currentTimeMillis() - mLastCallbackTime) > CallbackIntervalMs) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (mErrorCallback != null) {
                                mErrorCallback.onSTError(-100, "美颜环境未初始化");
                            }
                        }
                    }).start();
                    mLastCallbackTime = System.currentTimeMillis();
                }
            }
            return -100;
        }
    }

    /**
     * 创建处理用的GLES线程，并在其中创建EGLSurface和纹理
     *
     * @param context android的上下文对象
     * @return 创建结果(返回[0])
     */
    public static int stCreateEGLContextWithoutGL(Context context) {
        // Shares mContext and mYuvUtils with the direct pipeline; whichever create method runs
        // last sets mContext.
        LogUtils.d(TAG, "stCreateEGLContextWithoutGL:");
        mContext = context;
        if (mYuvUtils == null) {
            mYuvUtils = new YuvUtils(mContext);
        }
        return createEGLContextWithoutGL(mContext);
    }

    /**
     * 在GLES线程中销毁美颜资源、纹理、EGLSurface和GLES环境
     *
     * @return 销毁结果(返回[0])
     */
    public static int stDestroyEGLContextWithoutGL() {
        LogUtils.v(TAG, "stDestroyEGLContextWithoutGL:");
        // Cleared before anything else so that a caller blocked in the wait loop exits within one
        // 10 ms poll.
        mEglThreadTaskResultFlagWithoutGL = false;
        if (mInitContextOkWithoutGL == true) {
            //在GLES线程中异步执行
            postOnGLThread(0, new Runnable() {
                @Override
                public void run() {
                    // Runs after every frame already queued on the handler thread. Native
                    // instances and textures are freed while the context is current, then the
                    // surface and EGL core are released. Clearing the queue drops results that no
                    // caller will collect.
                    LogUtils.v(TAG, "stDestroyEGLContextWithoutGL, thread");
                    try {
                        mEglCoreWithoutGL.makeCurrent(mEGLSurfaceWithoutGL);

                        destroySenseTimeWithoutGL();
                        destroyTextureWithoutGL();
                        mEglCoreWithoutGL.makeNothingCurrent();
                        destroySurfaceWithoutGL();
                        destroyOpenGLWithoutGL();
                        mEglThreadTaskQueueWithoutGL.clear();
                    } catch (Exception e) {
                        LogUtils.e(TAG, "stDestroyEGLContextWithoutGL, error=" + e.toString());
                    }
                }
            });

            // Cleared on the caller thread at once, so process calls start returning -100 before
            // the teardown runnable has run.
            mInitContextOkWithoutGL = false;
        }
        return 0;
    }

    /**
     * 创建GLES线程，并在其中初始化GLES环境、EGLSurface和纹理
     *
     * @param context android的上下文对象
     * @return 创建结果(返回[0])
     */
    private static int createEGLContextWithoutGL(final Context context) {
        LogUtils.d(TAG, "createEGLContextWithoutGL:");
        // A second create while already initialised does nothing and returns 0; the flag is reset
        // only by destroy.
        if (mInitContextOkWithoutGL == false) {
            // Set before the init is posted, so a process call made after creation can block
            // waiting for results.
            mEglThreadTaskResultFlagWithoutGL = true;
            // An existing GLES thread is reused, so a pending teardown runs before this init.
            if (mEGLHandlerWithoutGL == null) {
                // The thread is started once and reused by later create calls, which then queue
                // behind any pending destroy on the same handler.
                HandlerThread thread = new HandlerThread("OpenGLBeautifyThread");
                thread.start();
                mEGLHandlerWithoutGL = new Handler(thread.getLooper());
            }
            postOnGLThread(0, new Runnable() {
                @Override
                public void run() {
                    try {
                        // Passes no shared context, so WithoutGL textures are not visible to the
                        // caller's own GL context.
                        initOpenGLWithoutGL(null);
                        initSurfaceWithoutGL();
                        mEglCoreWithoutGL.makeCurrent(mEGLSurfaceWithoutGL);
                        initTextureWithoutGL();
                        mEglCoreWithoutGL.makeNothingCurrent();
                        // Set only if every step above succeeded. Any exception is logged and
                        // leaves the pipeline uninitialised, so process calls keep returning -100.
                        mInitContextOkWithoutGL = true;
                    } catch (Exception e) {
                        LogUtils.e(TAG, "createEGLContextWithoutGL, error=" + e.toString());
                    }
                }
            });
        }
        return 0;
    }

    /**
     * Returns false when no handler exists yet. The class object serves as the message token, and
     * with an offset of 0 every runnable posted at the same uptime runs in post order.
     */
    private static boolean postOnGLThread(int timeOffset, Runnable r) {
        return mEGLHandlerWithoutGL != null && ((mEGLHandlerWithoutGL.postAtTime(r, Senseme.class, SystemClock.uptimeMillis() + timeOffset)));
    }

    /**
     * 初始化GLES环境
     *
     * @param context android的上下文对象
     * @return 创建结果(返回[0])
     */
    private static int createEGLContext(Context context) {
        // Initialisation is attempted at most once while it succeeds; an exception is logged and
        // retried on the next call.
        LogUtils.d(TAG, "createEGLContext:");
        if (mInitContextOk == false) {
            try {
                initOpenGL(null);
                mInitContextOk = true;
            } catch (Exception e) {
                LogUtils.e(TAG, "createEGLContext, error=" + e.toString());
            }
        }
        // Cleared even if initialisation threw, so later frames reach the -100 branch instead of
        // being silently skipped.
        mDestroyContext = false;

        return 0;
    }

    /**
     * 对NV21数据进行竖直翻转
     *
     * @param buffer NV21数据byte[]类型
     */
    private static void stFlipNv21Buffer(byte[] buffer, int perWidth, int perHeight) {

        // Swaps rows from the outside in, width bytes at a time: height rows in the Y plane and
        // height/2 interleaved rows in the UV plane. For 4x4, the Y pairs swapped are 0/12 and
        // 4/8, and the UV pair is 16/20.
        byte[] rgba = new byte[perWidth];
        int yStart = 0;
        int uvStart = perWidth * perHeight;

        int sizey = perWidth * perHeight;
        int yBack = sizey - perWidth;
        int uvBack = sizey * 3 / 2 - perWidth;
        int index = 0;
        while (index < perHeight) {
            // The loop runs height times, but each plane stops swapping once its two pointers
            // meet, so the middle row of an odd count is left in place.
            if (yStart < yBack) {
                System.arraycopy(buffer, yStart, rgba, 0, perWidth);  //copy y
                System.arraycopy(buffer, yBack, buffer, yStart, perWidth);  //flip y
                System.arraycopy(rgba, 0, buffer, yBack, perWidth);//swap y;
                yStart += perWidth;
                yBack -= perWidth;
            }

            if (uvStart < uvBack) {
                System.arraycopy(buffer, uvStart, rgba, 0, perWidth);  //copy uv
                System.arraycopy(buffer, uvBack, buffer, uvStart, perWidth);  //flip uv
                System.arraycopy(rgba, 0, buffer, uvBack, perWidth);//swap uv;
                uvStart += perWidth;
                uvBack -= perWidth;
            }
            index++;
        }
    }

    /**
     * 读取纹理数据并生成bitmap，主要用于调试
     *
     * @param inputTexture 纹理ID（为-1时直接读取当前绑定的帧缓冲）
     * @param width        纹理宽度
     * @param height       纹理高度
     * @return bitmap对象
     */
    public static Bitmap textureToBitmap(int inputTexture, int width, int height) {
        // An id of -1 reads the currently bound framebuffer. Otherwise a new framebuffer is
        // generated, the texture is attached to it and read from it. The buffer holds
        // width*height*4 RGBA bytes, for example 640*480*4 = 1228800.
        ByteBuffer buffer = ByteBuffer.allocate(height * width * 4);
        int[] frameBuffer = new int[1];
        if (inputTexture != -1) {
            GLES20.glGenFramebuffers(1, frameBuffer, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, inputTexture, 0);
        }
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        // Unbinds both the texture and the framebuffer afterwards, so the caller's earlier
        // bindings are not restored.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }

    /**
     * 读取Texture数据到ByteBuffer中（主要用于调试）
     *
     * @param inputTexture 纹理ID
     * @param width        纹理宽度
     * @param height       纹理高度
     * @param mByteBuffer  用于保存数据的buffer
     * @return 处理结果(返回[0])
     */
    private static int stReadBufferFromTexture(int inputTexture, int width, int height, ByteBuffer mByteBuffer) {
        // The framebuffer is generated and attached only on the first call, to the texture given
        // then; later calls just rebind it along with the new texture.
        if (mFrameBuffer == null) {
            mFrameBuffer = new int[1];
            GLES20.glGenFramebuffers(1, mFrameBuffer, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, inputTexture, 0);
        }

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer[0]);
        // Calling mark() here also records the buffer's current position as its mark.
        LogUtils.d("senseme", "mByteBuffer2, mark=" + mByteBuffer.mark());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mByteBuffer);
        LogUtils.d("senseme", "mByteBuffer3, mark=" + mByteBuffer.mark());

        return 0;
    }

    /**
     * 将视频帧保存为本地png图片，主要用于调试
     *
     * @param bitmap bitmap对象
     */
    public static void saveBitmapToLocal(Bitmap bitmap) {
        try {
            // Writes to the external storage root as example-<current millis>.png, so repeated
            // calls create new files rather than overwriting.
            FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/example-" + System.currentTimeMillis() + ".png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将nv21数据保存为本地png图片，主要用于调试
     *
     * @param nv21Buffer nv21数据byte[]类型
     * @param width      宽度
     * @param height     高度
     */
    private static void saveNv21toLocalBitmap(byte[] nv21Buffer, int width, int height) {
        // Returns the bitmap conversion result directly, so it needs a create call first for
        // YuvUtils to exist.
        saveBitmapToLocal(stConvertNv21toBitmap(nv21Buffer, width, height));
    }

    /**
     * 将byteBuffer数据保存为本地rgba文件，主要用于调试
     *
     * @param byteBuffer byteBuffer对象
     */
    private static void saveRgbaBufferToLocal(ByteBuffer byteBuffer) {
        try {
            // Writes the whole backing array whatever the buffer's position and limit, so the flip
            // has no effect on what is written.
            byteBuffer.flip();
            FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/example-" + System.currentTimeMillis() + ".rgba");
            fos.write(byteBuffer.array());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将纹理数据转成rgba数据并保存为本地rgba文件，主要用于调试
     *
     * @param inputTexture 纹理ID
     * @param width        宽度
     * @param height       高度
     */
    private static void saveTextureToLocalRgba(int inputTexture, int width, int height) {
        // Allocates width*height*4 bytes per call and reads through the shared framebuffer used by
        // stReadBufferFromTexture.
        ByteBuffer mByteBuffer = ByteBuffer.allocate(width * height * 4);
        mByteBuffer.clear();

        stReadBufferFromTexture(inputTexture, width, height, mByteBuffer);
        mByteBuffer.flip();

        saveRgbaBufferToLocal(mByteBuffer);
    }

    /**
     * 打开GLES环境
     *
     * @param context 共享的EGL上下文
     */
    private static void initOpenGLWithoutGL(EGLContext context) {
        // Builds the EglCore with the given share context (always null from the shown callers) and
        // records the current context; the inited flag is set only if that context is non-null.
        LogUtils.v(TAG, "initOpenGLWithoutGL:");
        if (mEGLInitedWithoutGL == false) {
            mEglCoreWithoutGL = new EglCore(context, 0);
            mEglContextWithoutGL = EGL14.eglGetCurrentContext();

            if (mEglContextWithoutGL != null) {
                LogUtils.d(TAG, "eglContextWithoutGL: " + mEglContextWithoutGL);
                mEGLInitedWithoutGL = true;
            }
        }
    }

    /**
     * 打开GLES环境
     *
     * @param context 共享的EGL上下文
     */
    private static void initOpenGL(EGLContext context) {
        // Same as the WithoutGL version, but on the calling thread; a later call after a null
        // context retries by building a new EglCore.
        LogUtils.v(TAG, "initOpenGL:");
        if (mEGLInited == false) {
            mEglCore = new EglCore(context, 0);
            mEglContext = EGL14.eglGetCurrentContext();

            if (mEglContext != null) {
                LogUtils.d(TAG, "eglContext: " + mEglContext);
                mEGLInited = true;
            }
        }
    }

    /***
     * 关闭GLES环境
     */
    private static void destroyOpenGLWithoutGL() {
        // Releases the EglCore and resets the inited flag, so the next initOpenGLWithoutGL builds
        // a fresh core.
        LogUtils.v(TAG, "destroyOpenGLWithoutGL:");
        if (mEGLInitedWithoutGL == true) {
            if (mEglCoreWithoutGL != null) {
                mEglCoreWithoutGL.release();
                mEglCoreWithoutGL = null;
            }
            mEglContextWithoutGL = null;
            mEGLInitedWithoutGL = false;
        }
    }

    /***
     * 关闭GLES环境
     */
    private static void destroyOpenGL() {
        // Resets mEGLInited so a later createEGLContext after destroy can build a new core.
        LogUtils.v(TAG, "destroyOpenGL:");
        if (mEGLInited == true) {
            if (mEglCore != null) {
                mEglCore.release();
                mEglCore = null;
            }
            mEglContext = null;
            mEGLInited = false;
        }
    }

    /**
     * 初始化SenseTime资源
     */
    private static void initSenseTimeWithoutGL() {
        // Human action is created first and the converter last; each step checks its own flag, so
        // a failure in one does not block the others.
        LogUtils.v(TAG, "initSenseTimeWithoutGL:");
        initHumanActionWithoutGL();
        initBeautyWithoutGL();
        initFilterWithoutGL();
        initStickerWithoutGL();
        initConvertWithoutGL();
    }

    /**
     * 初始化SenseTime资源
     */
    private static void initSenseTime() {
        // Same order as the WithoutGL version, run on the caller's GL thread at the start of every
        // direct frame.
        LogUtils.v(TAG, "initSenseTime:");
        initHumanAction();
        initBeauty();
        initFilter();
        initSticker();
        initConvert();
    }

    //初始化美颜对象
    private static void initBeautyWithoutGL() {
        // On a successful create, all stored beauty values are pushed at once, so setter calls
        // made before init are not lost. A failed create leaves the flag false and is retried on
        // the next frame.
        synchronized (mBeautyLockWithoutGL) {
            if (mInitBeautyOkWithoutGL == false) {
                int result = mStBeautifyNativeWithoutGL.createInstance();
                LogUtils.i(TAG, "initBeautyWithoutGL, createInstance result=" + result);
                if (0 == result) {
                    for (Map.Entry<Integer, Integer> entry : mBeautifyParams.entrySet()) {
                        mStBeautifyNativeWithoutGL.setParam(entry.getKey(), entry.getValue() / 100.0f);
                    }
                    mInitBeautyOkWithoutGL = true;
                }
            }
        }
    }

    //初始化美颜对象
    private static void initBeauty() {
        // Direct-pipeline twin; the push here covers setters called before the first frame, while
        // later changes go through mBeautyChange.
        synchronized (mBeautyLock) {
            if (mInitBeautyOk == false) {
                int result = mStBeautifyNative.createInstance();
                LogUtils.i(TAG, "initBeauty, createInstance result=" + result);
                if (0 == result) {
                    for (Map.Entry<Integer, Integer> entry : mBeautifyParams.entrySet()) {
                        mStBeautifyNative.setParam(entry.getKey(), entry.getValue() / 100.0f);
                    }
                    mInitBeautyOk = true;
                }
            }
        }
    }

    //初始化滤镜并设置默认滤镜
    private static void initFilterWithoutGL() {
        // Style and strength are applied at creation only if a style was set; otherwise the filter
        // waits for mFilterChangeWithoutGL, which the style setter raises.
        synchronized (mFilterLockWithoutGL) {
            if (mInitFilterOkWithoutGL == false) {
                int result = mSTMobileStreamFilterNativeWithoutGL.createInstance();
                LogUtils.i(TAG, "initFilterWithoutGL, createInstance result=" + result);
                if (0 == result) {
                    if (mFilterStyle != null) {
                        mSTMobileStreamFilterNativeWithoutGL.setStyle(mFilterStyle);
                        mSTMobileStreamFilterNativeWithoutGL.setParam(0, mFilterStrength / 100.0f);
                    }
                    mInitFilterOkWithoutGL = true;
                }
            }
        }
    }

    //初始化滤镜并设置默认滤镜
    private static void initFilter() {
        // Same as initFilterWithoutGL but for the direct filter instance.
        synchronized (mFilterLock) {
            if (mInitFilterOk == false) {
                int result = mSTMobileStreamFilterNative.createInstance();
                LogUtils.i(TAG, "initFilter, createInstance result=" + result);
                if (0 == result) {
                    if (mFilterStyle != null) {
                        mSTMobileStreamFilterNative.setStyle(mFilterStyle);
                        mSTMobileStreamFilterNative.setParam(0, mFilterStrength / 100.0f);
                    }
                    mInitFilterOk = true;
                }
            }
        }
    }

    //初始化贴纸对象
    private static void initStickerWithoutGL() {
        synchronized (mStickerLockWithoutGL) {
            if (mInitStickerOkWithoutGL == false) {
                // After a successful create, the id is reset to 0 and the change flag raised, so
                // the next frame adds the current mSticker without trying to remove an old id.
                int result = mStStickerNativeWithoutGL.createInstance(mContext);
                LogUtils.i(TAG, "initStickerWithoutGL, createInstance result=" + result);
                if (0 == result) {
                    mStStickerNativeWithoutGL.addSticker(null);
                    mStickerIdWithoutGL = 0;
                    mStickerChangeWithoutGL = true;
                    mInitStickerOkWithoutGL = true;
                }
            }
        }
    }

    //初始化贴纸对象
    private static void initSticker() {
        synchronized (mStickerLock) {
            if (mInitStickerOk == false) {
                // Direct twin of initStickerWithoutGL; a fresh instance starts with no tracked id
                // and a pending add.
                int result = mStStickerNative.createInstance(mContext);
                LogUtils.i(TAG, "initSticker, createInstance result=" + result);
                if (0 == result) {
                    mStStickerNative.addSticker(null);
                    mStickerId = 0;
                    mStickerChange = true;
                    mInitStickerOk = true;
                }
            }
        }
    }

    //创建人脸检测对象
    private static void initHumanActionWithoutGL() {
        synchronized (mHumanActionHandleLockWithoutGL) {
            if (mInitHumanActionOkWithoutGL == false) {
                if (mContext != null) {
                    // The model is loaded from the app assets under the name FileUtils supplies;
                    // any nonzero result leaves the flag false, so the load is retried on every
                    // frame.
                    int result = mSTHumanActionNativeWithoutGL.createInstanceFromAssetFile(FileUtils.getActionModelName(), mHumanActionCreateConfig, mContext.getAssets());
                    LogUtils.i(TAG, "initHumanActionWithoutGL, createInstance result=" + result);
                    mInitHumanActionOkWithoutGL = (0 == result ? true : false);
                } else {
                    LogUtils.w(TAG, "please call stCreateEGLContext first.");
                }
            }
        }
    }

    //创建人脸检测对象
    private static void initHumanAction() {
        synchronized (mHumanActionHandleLock) {
            if (mInitHumanActionOk == false) {
                if (mContext != null) {
                    // Requires mContext from a create call; without it this only logs and every
                    // frame retries.
                    int result = mSTHumanActionNative.createInstanceFromAssetFile(FileUtils.getActionModelName(), mHumanActionCreateConfig, mContext.getAssets());
                    LogUtils.i(TAG, "initHumanAction, createInstance result=" + result);
                    mInitHumanActionOk = (0 == result ? true : false);
                } else {
                    LogUtils.w(TAG, "please call stCreateEGLContext first.");
                }
            }
        }
    }

    // 初始化颜色格式转换对象
    private static void initConvertWithoutGL() {
        synchronized (mConvertLockWithoutGL) {
            if (mInitConvertOkWithoutGL == false) {
                // A new wrapper object is created on every attempt, replacing the previous one
                // even if its create failed.
                mSTMobileColorConvertNativeWithoutGL = new STMobileColorConvertNative();
                int result = mSTMobileColorConvertNativeWithoutGL.createInstance();
                LogUtils.i(TAG, "initConvertWithoutGL, createInstance result=" + result);
                if (0 == result) {
                    mInitConvertOkWithoutGL = true;
                }
            }
        }
    }

    // 初始化颜色格式转换对象
    private static void initConvert() {
        synchronized (mConvertLock) {
            if (mInitConvertOk == false) {
                // Assigned before createInstance, so destroySenseTime can call destroyInstance
                // even if this create failed.
                mSTMobileColorConvertNative = new STMobileColorConvertNative();
                int result = mSTMobileColorConvertNative.createInstance();
                LogUtils.i(TAG, "initConvert, createInstance result=" + result);
                if (0 == result) {
                    mInitConvertOk = true;
                }
            }
        }
    }

    /**
     * 为GLES环境创建2D纹理
     */
    private static void initTextureWithoutGL() {
        // Each texture is created at the current WithoutGL size and only if its array is null, so
        // a size change requires destroyTextureWithoutGL first.
        LogUtils.v(TAG, "initTextureWithoutGL:");

        //原始的纹理
        if (mVideoTextureIdWithoutGL == null) {
            mVideoTextureIdWithoutGL = new int[1];
            GlUtil.initEffectTexture(mTextureWidthWithoutGL, mTextureHeightWithoutGL, mVideoTextureIdWithoutGL, GLES20.GL_TEXTURE_2D);
            LogUtils.d(TAG, "initTextureWithoutGL, mVideoTextureIdWithoutGL=" + mVideoTextureIdWithoutGL[0]);
        }

        //美颜之后的纹理
        if (mBeautifyTextureIdWithoutGL == null) {
            mBeautifyTextureIdWithoutGL = new int[1];
            GlUtil.initEffectTexture(mTextureWidthWithoutGL, mTextureHeightWithoutGL, mBeautifyTextureIdWithoutGL, GLES20.GL_TEXTURE_2D);
            LogUtils.d(TAG, "initTextureWithoutGL, mBeautifyTextureIdWithoutGL=" + mBeautifyTextureIdWithoutGL[0]);
        }

        //添加贴纸之后的纹理
        if (mStickerTextureIdWithoutGL == null) {
            mStickerTextureIdWithoutGL = new int[1];
            GlUtil.initEffectTexture(mTextureWidthWithoutGL, mTextureHeightWithoutGL, mStickerTextureIdWithoutGL, GLES20.GL_TEXTURE_2D);
            LogUtils.d(TAG, "initTextureWithoutGL, mStickerTextureIdWithoutGL=" + mStickerTextureIdWithoutGL[0]);
        }

        //添加滤镜之后的纹理
        if (mFilterTextureIdWithoutGL == null) {
            mFilterTextureIdWithoutGL = new int[1];
            GlUtil.initEffectTexture(mTextureWidthWithoutGL, mTextureHeightWithoutGL, mFilterTextureIdWithoutGL, GLES20.GL_TEXTURE_2D);
            LogUtils.d(TAG, "initTextureWithoutGL, mFilterTextureIdWithoutGL=" + mFilterTextureIdWithoutGL[0]);
        }
    }

    /**
     * 为GLES环境创建2D纹理
     */
    private static void initTexture() {
        // Creates the four direct-pipeline textures at mTextureWidth x mTextureHeight; arrays that
        // already exist are left alone.
        LogUtils.v(TAG, "initTexture:");
        if (mVideoTextureId == null) {
            mVideoTextureId = new int[1];
            GlUtil.initEffectTexture(mTextureWidth, mTextureHeight, mVideoTextureId, GLES20.GL_TEXTURE_2D);
            LogUtils.d(TAG, "initTexture, mVideoTextureId=" + mVideoTextureId[0]);
        }

        //美颜后的纹理
        if (mBeautifyTextureId == null) {
            mBeautifyTextureId = new int[1];
            GlUtil.initEffectTexture(mTextureWidth, mTextureHeight, mBeautifyTextureId, GLES20.GL_TEXTURE_2D);
            LogUtils.d(TAG, "initTexture, mBeautifyTextureId=" + mBeautifyTextureId[0]);
        }

        //添加贴纸后的纹理
        if (mStickerTextureId == null) {
            mStickerTextureId = new int[1];
            GlUtil.initEffectTexture(mTextureWidth, mTextureHeight, mStickerTextureId, GLES20.GL_TEXTURE_2D);
            LogUtils.d(TAG, "initTexture, mStickerTextureId=" + mStickerTextureId[0]);
        }

        //添加滤镜后的纹理
        if (mFilterTextureId == null) {
            mFilterTextureId = new int[1];
            GlUtil.initEffectTexture(mTextureWidth, mTextureHeight, mFilterTextureId, GLES20.GL_TEXTURE_2D);
            LogUtils.d(TAG, "initTexture, mFilterTextureId=" + mFilterTextureId[0]);
        }
    }

    /***
     * 为GLES销毁所有的纹理
     */
    private static void destroyTextureWithoutGL() {
        // Deletes each texture that exists and nulls its array. It must run with the handler
        // thread's context current for the deletes to reach those textures.
        LogUtils.v(TAG, "destroyTextureWithoutGL:");
        if (mVideoTextureIdWithoutGL != null) {
            LogUtils.d(TAG, "destroyTextureWithoutGL, mVideoTextureIdWithoutGL=" + mVideoTextureIdWithoutGL[0]);
            GLES20.glDeleteTextures(mVideoTextureIdWithoutGL.length, mVideoTextureIdWithoutGL, 0);
            mVideoTextureIdWithoutGL = null;
        }

        if (mBeautifyTextureIdWithoutGL != null) {
            LogUtils.d(TAG, "destroyTextureWithoutGL, mBeautifyTextureIdWithoutGL=" + mBeautifyTextureIdWithoutGL[0]);
            GLES20.glDeleteTextures(mBeautifyTextureIdWithoutGL.length, mBeautifyTextureIdWithoutGL, 0);
            mBeautifyTextureIdWithoutGL = null;
        }

        if (mStickerTextureIdWithoutGL != null) {
            LogUtils.d(TAG, "destroyTextureWithoutGL, mStickerTextureIdWithoutGL=" + mStickerTextureIdWithoutGL[0]);
            GLES20.glDeleteTextures(mStickerTextureIdWithoutGL.length, mStickerTextureIdWithoutGL, 0);
            mStickerTextureIdWithoutGL = null;
        }

        if (mFilterTextureIdWithoutGL != null) {
            LogUtils.d(TAG, "destroyTextureWithoutGL, mFilterTextureIdWithoutGL=" + mFilterTextureIdWithoutGL[0]);
            GLES20.glDeleteTextures(mFilterTextureIdWithoutGL.length, mFilterTextureIdWithoutGL, 0);
            mFilterTextureIdWithoutGL = null;
        }
    }

    /***
     * 为GLES销毁所有的纹理
     */
    private static void destroyTexture() {
        // Called on a size change and at destroy; it runs on the caller's thread and nulls each
        // array so initTexture rebuilds it.
        LogUtils.v(TAG, "destroyTexture:");
        if (mVideoTextureId != null) {
            LogUtils.d(TAG, "destroyTexture, mVideoTextureId=" + mVideoTextureId[0]);
            GLES20.glDeleteTextures(mVideoTextureId.length, mVideoTextureId, 0);
            mVideoTextureId = null;
        }

        if (mBeautifyTextureId != null) {
            LogUtils.d(TAG, "destroyTexture, mBeautifyTextureId=" + mBeautifyTextureId[0]);
            GLES20.glDeleteTextures(mBeautifyTextureId.length, mBeautifyTextureId, 0);
            mBeautifyTextureId = null;
        }

        if (mStickerTextureId != null) {
            LogUtils.d(TAG, "destroyTexture, mStickerTextureId=" + mStickerTextureId[0]);
            GLES20.glDeleteTextures(mStickerTextureId.length, mStickerTextureId, 0);
            mStickerTextureId = null;
        }

        if (mFilterTextureId != null) {
            LogUtils.d(TAG, "destroyTexture, mFilterTextureId=" + mFilterTextureId[0]);
            GLES20.glDeleteTextures(mFilterTextureId.length, mFilterTextureId, 0);
            mFilterTextureId = null;
        }
    }

    //初始化EglSurface等
    private static void initSurfaceWithoutGL() {
        LogUtils.v(TAG, "initSurfaceWithoutGL:");
        // Creates an offscreen surface at the current WithoutGL size; an existing surface is kept,
        // so a resize needs destroySurfaceWithoutGL first.
        if (null == mEGLSurfaceWithoutGL) {
            mEGLSurfaceWithoutGL = mEglCoreWithoutGL.createOffscreenSurface(mTextureWidthWithoutGL, mTextureHeightWithoutGL);
            LogUtils.d(TAG, "initSurfaceWithoutGL, mEGLSurfaceWithoutGL=" + mEGLSurfaceWithoutGL);
        }
    }

    //销毁美颜对象
    private static void destroySenseTimeWithoutGL() {
        // Destroys every native instance and clears every init flag, so a later process call would
        // recreate them; the converter is destroyed only if one was ever created.
        LogUtils.v(TAG, "destroySenseTimeWithoutGL:");
        mSTHumanActionNativeWithoutGL.destroyInstance();
        mInitHumanActionOkWithoutGL = false;
        mStBeautifyNativeWithoutGL.destroyBeautify();
        mInitBeautyOkWithoutGL = false;
        mStStickerNativeWithoutGL.removeAvatarModel();
        mStStickerNativeWithoutGL.destroyInstance();
        mInitStickerOkWithoutGL = false;
        mSTMobileStreamFilterNativeWithoutGL.destroyInstance();
        mInitFilterOkWithoutGL = false;
        if (mSTMobileColorConvertNativeWithoutGL != null) {
            mSTMobileColorConvertNativeWithoutGL.destroyInstance();
        }
        mInitConvertOkWithoutGL = false;
    }

    //销毁美颜对象
    private static void destroySenseTime() {
        // Direct twin of destroySenseTimeWithoutGL, called from stDestroyEGLContext before the
        // textures and EGL core are released.
        LogUtils.v(TAG, "destroySenseTime:");
        mSTHumanActionNative.destroyInstance();
        mInitHumanActionOk = false;
        mStBeautifyNative.destroyBeautify();
        mInitBeautyOk = false;
        mStStickerNative.removeAvatarModel();
        mStStickerNative.destroyInstance();
        mInitStickerOk = false;
        mSTMobileStreamFilterNative.destroyInstance();
        mInitFilterOk = false;
        if (mSTMobileColorConvertNative != null) {
            mSTMobileColorConvertNative.destroyInstance();
        }
        mInitConvertOk = false;
    }

    private static void destroySurfaceWithoutGL() {
        LogUtils.v(TAG, "destroySurfaceWithoutGL:");
        // Releases the surface through the EglCore and nulls it, so initSurfaceWithoutGL creates a
        // new one at the current size.
        if (mEGLSurfaceWithoutGL != null) {
            LogUtils.d(TAG, "destroySurfaceWithoutGL, mEGLSurfaceWithoutGL=" + mEGLSurfaceWithoutGL);
            mEglCoreWithoutGL.releaseSurface(mEGLSurfaceWithoutGL);
            mEGLSurfaceWithoutGL = null;
        }
    }

    /** One frame's job on the GL thread: its id, whether it ran, and the SDK's status. */
    private static class ProcessTask {
        /**
         * Copy of the caller's frame id, used by the waiting loop to pick its own result from the
         * queue.
         */
        long mTaskId;
        /**
         * Bit mask of completed steps: 1 face found, 2 beautify, 4 sticker, 8 filter, 16
         * write-back. It is logged but not returned.
         */
        int mTaskResult;
        /**
         * Status of the last native step run for the frame, or the negated EGL error after an
         * exception; this becomes the caller's return value.
         */
        int mSensemeResult;
    }
}
