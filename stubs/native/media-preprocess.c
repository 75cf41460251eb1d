/*
 * Stands in for libmedia-preprocess.so, the native helper behind
 * com.solvotix.echat.media.MediaPreprocess (not available here): NV21/I420 conversions,
 * crop/scale/rotate, mirror and the side-by-side PK merge, done in plain C
 * (nearest-neighbour sampling, BT.601 colour).
 */
#include <jni.h>
#include <string.h>

static unsigned char clampu8(int v) { return (unsigned char) (v < 0 ? 0 : (v > 255 ? 255 : v)); }

/* Sample (x, y) of an NV21 frame rotated by rot degrees: coordinates are in the rotated frame. */
static void src_pos(int x, int y, int w, int h, int rot, int *sx, int *sy) {
    switch (((rot % 360) + 360) % 360) {
        case 90:  *sx = y;         *sy = h - 1 - x; break;
        case 180: *sx = w - 1 - x; *sy = h - 1 - y; break;
        case 270: *sx = w - 1 - y; *sy = x;         break;
        default:  *sx = x;         *sy = y;         break;
    }
}

/* Copies src (w x h NV21, rotated by rot) into dst (dw x dh NV21), centre-cropped to dst's aspect. */
static void crop_scale_rotate(const unsigned char *src, int w, int h, int rot,
                              unsigned char *dst, int dw, int dh) {
    int rw = (rot % 180 == 0) ? w : h, rh = (rot % 180 == 0) ? h : w;   /* rotated size */
    int cw = rw, ch = rh;                                               /* crop size */
    if ((long) rw * dh > (long) rh * dw) cw = (int) ((long) rh * dw / dh); else ch = (int) ((long) rw * dh / dw);
    int ox = (rw - cw) / 2, oy = (rh - ch) / 2;
    for (int y = 0; y < dh; y++) {
        for (int x = 0; x < dw; x++) {
            int rx = ox + (int) ((long) x * cw / dw), ry = oy + (int) ((long) y * ch / dh), sx, sy;
            src_pos(rx, ry, w, h, rot, &sx, &sy);
            dst[y * dw + x] = src[sy * w + sx];
            if ((x & 1) == 0 && (y & 1) == 0) {
                const unsigned char *vu = src + w * h + (sy / 2) * w + (sx / 2) * 2;
                unsigned char *out = dst + dw * dh + (y / 2) * dw + (x / 2) * 2;
                out[0] = vu[0];
                out[1] = vu[1];
            }
        }
    }
}

JNIEXPORT void JNICALL Java_com_solvotix_echat_media_MediaPreprocess_convertI420ToNv21Jni(
        JNIEnv *env, jclass cls, jbyteArray i420, jint stride, jint height, jbyteArray outNv21) {
    jbyte *in = (*env)->GetByteArrayElements(env, i420, NULL);
    jbyte *out = (*env)->GetByteArrayElements(env, outNv21, NULL);
    int ySize = stride * height, cSize = ySize / 4;
    memcpy(out, in, ySize);
    for (int i = 0; i < cSize; i++) {
        out[ySize + 2 * i] = in[ySize + cSize + i];   /* V */
        out[ySize + 2 * i + 1] = in[ySize + i];       /* U */
    }
    (*env)->ReleaseByteArrayElements(env, i420, in, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, outNv21, out, 0);
}

JNIEXPORT void JNICALL Java_com_solvotix_echat_media_MediaPreprocess_convertRgbaToNv21Jni(
        JNIEnv *env, jclass cls, jintArray srcImg, jint srcStride, jint srcHeight,
        jbyteArray outImg, jint dstStride, jint dstHeight, jint rotation) {
    jint *in = (*env)->GetIntArrayElements(env, srcImg, NULL);
    jbyte *out = (*env)->GetByteArrayElements(env, outImg, NULL);
    int rw = (rotation % 180 == 0) ? srcStride : srcHeight, rh = (rotation % 180 == 0) ? srcHeight : srcStride;
    for (int y = 0; y < dstHeight; y++) {
        for (int x = 0; x < dstStride; x++) {
            int sx, sy;
            src_pos((int) ((long) x * rw / dstStride), (int) ((long) y * rh / dstHeight), srcStride, srcHeight, rotation, &sx, &sy);
            unsigned int p = (unsigned int) in[sy * srcStride + sx];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            out[y * dstStride + x] = (jbyte) clampu8(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
            if ((x & 1) == 0 && (y & 1) == 0) {
                int o = dstStride * dstHeight + (y / 2) * dstStride + x;
                out[o] = (jbyte) clampu8(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);     /* V */
                out[o + 1] = (jbyte) clampu8(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128); /* U */
            }
        }
    }
    (*env)->ReleaseIntArrayElements(env, srcImg, in, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, outImg, out, 0);
}

JNIEXPORT void JNICALL Java_com_solvotix_echat_media_MediaPreprocess_cropScaleRotateNv21BufferJni(
        JNIEnv *env, jclass cls, jbyteArray srcData, jint srcStride, jint srcHeight, jint rotation,
        jbyteArray outData, jint outStride, jint outHeight) {
    jbyte *in = (*env)->GetByteArrayElements(env, srcData, NULL);
    jbyte *out = (*env)->GetByteArrayElements(env, outData, NULL);
    crop_scale_rotate((unsigned char *) in, srcStride, srcHeight, rotation, (unsigned char *) out, outStride, outHeight);
    (*env)->ReleaseByteArrayElements(env, srcData, in, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, outData, out, 0);
}

JNIEXPORT void JNICALL Java_com_solvotix_echat_media_MediaPreprocess_mirrorNv21BufferJni(
        JNIEnv *env, jclass cls, jbyteArray srcData, jint stride, jint height, jint mirrorMode, jbyteArray outData) {
    jbyte *in = (*env)->GetByteArrayElements(env, srcData, NULL);
    jbyte *out = (*env)->GetByteArrayElements(env, outData, NULL);
    for (int y = 0; y < height; y++) {
        for (int x = 0; x < stride; x++) {
            int sx = mirrorMode ? stride - 1 - x : x;
            out[y * stride + x] = in[y * stride + sx];
        }
    }
    for (int y = 0; y < height / 2; y++) {
        for (int x = 0; x < stride / 2; x++) {
            int sx = mirrorMode ? stride / 2 - 1 - x : x;
            out[stride * height + y * stride + 2 * x] = in[stride * height + y * stride + 2 * sx];
            out[stride * height + y * stride + 2 * x + 1] = in[stride * height + y * stride + 2 * sx + 1];
        }
    }
    (*env)->ReleaseByteArrayElements(env, srcData, in, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, outData, out, 0);
}

/* Side by side (orientation 0) or one above the other (otherwise): A then B, each scaled into its half. */
JNIEXPORT void JNICALL Java_com_solvotix_echat_media_MediaPreprocess_mergePKNv21BufferJni(
        JNIEnv *env, jclass cls, jbyteArray srcA, jint strideA, jint heightA, jint paddingA,
        jbyteArray srcB, jint strideB, jint heightB, jint paddingB,
        jbyteArray outData, jint outStride, jint outHeight, jint outPadding, jfloat ratio, jint orientation) {
    jbyte *a = (*env)->GetByteArrayElements(env, srcA, NULL);
    jbyte *b = (*env)->GetByteArrayElements(env, srcB, NULL);
    jbyte *out = (*env)->GetByteArrayElements(env, outData, NULL);
    int side = orientation == 0;
    int hw = side ? outStride / 2 : outStride, hh = side ? outHeight : outHeight / 2;
    for (int half = 0; half < 2; half++) {
        const unsigned char *src = (const unsigned char *) (half ? b : a);
        int w = half ? strideB : strideA, h = half ? heightB : heightA;
        int ox = side ? half * hw : 0, oy = side ? 0 : half * hh;
        for (int y = 0; y < hh; y++) {
            for (int x = 0; x < hw; x++) {
                int sx = (int) ((long) x * w / hw), sy = (int) ((long) y * h / hh);
                out[(oy + y) * outStride + ox + x] = (jbyte) src[sy * w + sx];
                if ((x & 1) == 0 && (y & 1) == 0) {
                    const unsigned char *vu = src + w * h + (sy / 2) * w + (sx / 2) * 2;
                    int o = outStride * outHeight + ((oy + y) / 2) * outStride + ((ox + x) / 2) * 2;
                    out[o] = (jbyte) vu[0];
                    out[o + 1] = (jbyte) vu[1];
                }
            }
        }
    }
    (*env)->ReleaseByteArrayElements(env, srcA, a, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, srcB, b, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, outData, out, 0);
}
