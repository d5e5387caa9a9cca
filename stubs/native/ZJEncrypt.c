/*
 * Stand-in for libZJEncrypt.so (not in the tree), the JNI library of com.daldero.library.net.encrypt.ZJEncrypt.
 * ZJ_encode: UTF-8 bytes XORed with a fixed key and a position byte, written as lowercase hex; ZJ_decode undoes it
 * (invalid hex gives ""). ZJ_sign: 64-bit FNV-1a over key + text + key, as 16 hex digits. ZJ_check verifies
 * nothing and reports 0. The server stand-in (stubs/server/java/stubserver/Zj.java) uses the same scheme.
 * Build: gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o libZJEncrypt.so ZJEncrypt.c
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char KEY[] = "ZJEncrypt-stand-in";
#define KEYLEN (sizeof(KEY) - 1)

static void mix(unsigned char *b, jsize n) {
    for (jsize i = 0; i < n; i++) b[i] ^= (unsigned char) KEY[i % KEYLEN] ^ (unsigned char) (i * 131 + 7);
}

/* the true UTF-8 bytes of s (not JNI's modified UTF-8), so the server's String.getBytes(UTF_8) agrees */
static jbyteArray utf8(JNIEnv *env, jstring s) {
    jclass c = (*env)->GetObjectClass(env, s);
    jmethodID m = (*env)->GetMethodID(env, c, "getBytes", "(Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, s, m, (*env)->NewStringUTF(env, "UTF-8"));
}

static jstring fromUtf8(JNIEnv *env, const unsigned char *b, jsize n) {
    jclass c = (*env)->FindClass(env, "java/lang/String");
    jmethodID m = (*env)->GetMethodID(env, c, "<init>", "([BLjava/lang/String;)V");
    jbyteArray a = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, a, 0, n, (const jbyte *) b);
    return (jstring) (*env)->NewObject(env, c, m, a, (*env)->NewStringUTF(env, "UTF-8"));
}

JNIEXPORT jstring JNICALL Java_com_daldero_library_net_encrypt_ZJEncrypt_ZJ_1encode(JNIEnv *env, jclass cls, jobject ctx, jstring param) {
    if (param == NULL) return NULL;
    jbyteArray a = utf8(env, param);
    jsize n = (*env)->GetArrayLength(env, a);
    unsigned char *b = malloc(n + 1);
    char *hex = malloc(2 * n + 1);
    (*env)->GetByteArrayRegion(env, a, 0, n, (jbyte *) b);
    mix(b, n);
    for (jsize i = 0; i < n; i++) {
        hex[2 * i] = "0123456789abcdef"[b[i] >> 4];
        hex[2 * i + 1] = "0123456789abcdef"[b[i] & 15];
    }
    hex[2 * n] = 0;
    jstring out = (*env)->NewStringUTF(env, hex);
    free(b);
    free(hex);
    return out;
}

static int nibble(char c) {
    if (c >= '0' && c <= '9') return c - '0';
    if (c >= 'a' && c <= 'f') return c - 'a' + 10;
    if (c >= 'A' && c <= 'F') return c - 'A' + 10;
    return -1;
}

JNIEXPORT jstring JNICALL Java_com_daldero_library_net_encrypt_ZJEncrypt_ZJ_1decode(JNIEnv *env, jclass cls, jobject ctx, jstring param) {
    if (param == NULL) return NULL;
    const char *hex = (*env)->GetStringUTFChars(env, param, NULL);
    size_t len = strlen(hex);
    jsize n = (jsize) (len / 2);
    unsigned char *b = malloc(n + 1);
    int ok = len % 2 == 0;
    for (jsize i = 0; ok && i < n; i++) {
        int hi = nibble(hex[2 * i]), lo = nibble(hex[2 * i + 1]);
        if (hi < 0 || lo < 0) ok = 0;
        else b[i] = (unsigned char) (hi << 4 | lo);
    }
    (*env)->ReleaseStringUTFChars(env, param, hex);
    if (ok) mix(b, n);
    jstring out = fromUtf8(env, b, ok ? n : 0);
    free(b);
    return out;
}

JNIEXPORT jstring JNICALL Java_com_daldero_library_net_encrypt_ZJEncrypt_ZJ_1sign(JNIEnv *env, jclass cls, jobject ctx, jstring param) {
    unsigned long long h = 14695981039346656037ULL;
    for (size_t i = 0; i < KEYLEN; i++) h = (h ^ (unsigned char) KEY[i]) * 1099511628211ULL;
    if (param != NULL) {
        jbyteArray a = utf8(env, param);
        jsize n = (*env)->GetArrayLength(env, a);
        jbyte *b = (*env)->GetByteArrayElements(env, a, NULL);
        for (jsize i = 0; i < n; i++) h = (h ^ (unsigned char) b[i]) * 1099511628211ULL;
        (*env)->ReleaseByteArrayElements(env, a, b, JNI_ABORT);
    }
    for (size_t i = 0; i < KEYLEN; i++) h = (h ^ (unsigned char) KEY[i]) * 1099511628211ULL;
    char out[17];
    for (int i = 15; i >= 0; i--, h >>= 4) out[i] = "0123456789abcdef"[h & 15];
    out[16] = 0;
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jint JNICALL Java_com_daldero_library_net_encrypt_ZJEncrypt_ZJ_1check(JNIEnv *env, jclass cls, jobject ctx) {
    return 0;
}
