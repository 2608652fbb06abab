/* Stands in for the app's native library "exo" (libexo.so) that NativeMain loads. getVC returns
   the lowercase hex MD5 digest (RFC 1321) of the UTF-8 bytes of its argument. */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void md5(const unsigned char *msg, size_t len, unsigned char out[16]) {
    static const int shifts[16] = {7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21};
    uint32_t h[4] = {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476};
    /* message, the 0x80 byte, zeros, then the length in bits as 8 little-endian bytes */
    size_t total = ((len + 8) / 64 + 1) * 64;
    unsigned char *buf = calloc(total, 1);
    memcpy(buf, msg, len);
    buf[len] = 0x80;
    uint64_t bits = (uint64_t) len * 8;
    for (int i = 0; i < 8; i++)
        buf[total - 8 + i] = (unsigned char) (bits >> (8 * i));
    for (size_t off = 0; off < total; off += 64) {
        uint32_t w[16], a = h[0], b = h[1], c = h[2], d = h[3];
        for (int i = 0; i < 16; i++) {
            const unsigned char *p = buf + off + 4 * i;
            w[i] = p[0] | (uint32_t) p[1] << 8 | (uint32_t) p[2] << 16 | (uint32_t) p[3] << 24;
        }
        for (int i = 0; i < 64; i++) {
            uint32_t f;
            int g;
            if (i < 16) {
                f = (b & c) | (~b & d);
                g = i;
            } else if (i < 32) {
                f = (d & b) | (~d & c);
                g = (5 * i + 1) % 16;
            } else if (i < 48) {
                f = b ^ c ^ d;
                g = (3 * i + 5) % 16;
            } else {
                f = c ^ (b | ~d);
                g = (7 * i) % 16;
            }
            uint32_t k = (uint32_t) (fabs(sin(i + 1)) * 4294967296.0);
            uint32_t x = a + f + k + w[g];
            int s = shifts[(i / 16) * 4 + i % 4];
            a = d;
            d = c;
            c = b;
            b = b + ((x << s) | (x >> (32 - s)));
        }
        h[0] += a;
        h[1] += b;
        h[2] += c;
        h[3] += d;
    }
    free(buf);
    for (int i = 0; i < 16; i++)
        out[i] = (unsigned char) (h[i / 4] >> (8 * (i % 4)));
}

JNIEXPORT jstring JNICALL
Java_com_pelvivel_app_cylador_utils_NativeMain_getVC(JNIEnv *env, jclass cls, jstring text) {
    if (text == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "context");
        return NULL;
    }
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, stringClass, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray bytes = (*env)->CallObjectMethod(env, text, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
    jsize len = (*env)->GetArrayLength(env, bytes);
    jbyte *data = (*env)->GetByteArrayElements(env, bytes, NULL);
    unsigned char digest[16];
    char hex[33];
    md5((const unsigned char *) data, (size_t) len, digest);
    (*env)->ReleaseByteArrayElements(env, bytes, data, JNI_ABORT);
    for (int i = 0; i < 16; i++)
        sprintf(hex + 2 * i, "%02x", digest[i]);
    return (*env)->NewStringUTF(env, hex);
}
