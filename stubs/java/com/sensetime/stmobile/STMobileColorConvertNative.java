// Stand-in for the SenseTime STMobile SDK (native, not served): only the members the project calls.
// The buffer-to-buffer conversions (I420 <-> NV21) are plain pixel reshuffles and are done here in
// Java; the GL texture conversions need an engine instance, which the refused licence (see
// senseme.effects.utils.STLicenseUtils) does not allow, so they answer ST_E_INVALID_AUTH.
package com.sensetime.stmobile;

public class STMobileColorConvertNative {
    public int createInstance() {
        return STCommon.ST_E_INVALID_AUTH;
    }

    public void destroyInstance() {
    }

    public int nv21BufferToRgbaTexture(int width, int height, int orientation, boolean needMirror, byte[] imageData, int textureId) {
        return STCommon.ST_E_INVALID_AUTH;
    }

    public int rgbaTextureToNv21Buffer(int textureId, int width, int height, byte[] imageData) {
        return STCommon.ST_E_INVALID_AUTH;
    }

    /** I420 (Y, U plane, V plane) to NV21 (Y, interleaved V U). */
    public static int i420BufferToNv21Buffer(byte[] i420, int width, int height, int orientation, byte[] nv21) {
        int ySize = width * height;
        int quarter = ySize / 4;
        if (i420 == null || nv21 == null || i420.length < ySize + 2 * quarter || nv21.length < ySize + 2 * quarter) {
            return -1;
        }
        System.arraycopy(i420, 0, nv21, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            nv21[ySize + 2 * i] = i420[ySize + quarter + i];
            nv21[ySize + 2 * i + 1] = i420[ySize + i];
        }
        return STCommon.ST_OK;
    }

    /** NV21 (Y, interleaved V U) to I420 (Y, U plane, V plane). */
    public static int nv21BufferToI420Buffer(byte[] nv21, int width, int height, int orientation, byte[] i420) {
        int ySize = width * height;
        int quarter = ySize / 4;
        if (i420 == null || nv21 == null || i420.length < ySize + 2 * quarter || nv21.length < ySize + 2 * quarter) {
            return -1;
        }
        System.arraycopy(nv21, 0, i420, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            i420[ySize + quarter + i] = nv21[ySize + 2 * i];
            i420[ySize + i] = nv21[ySize + 2 * i + 1];
        }
        return STCommon.ST_OK;
    }
}
