/* Native part of com.dorlavia.android.util.opengl.GLUtilNative. */
#include <jni.h>

/* Copies size floats of src into the direct buffer dst, starting at float index offset. */
JNIEXPORT void JNICALL Java_com_dorlavia_android_util_opengl_GLUtilNative_copyFloatJni(
        JNIEnv *env, jclass cls, jfloatArray src, jobject dst, jint size, jint offset) {
    jfloat *out = (jfloat *) (*env)->GetDirectBufferAddress(env, dst);
    if (out == NULL) return;
    (*env)->GetFloatArrayRegion(env, src, 0, size, out + offset);
}
