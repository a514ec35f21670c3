/* Stand-in for the native switch library "kaiguan" that class com.callatra.wpfxyj.mz.a loads:
 * a(channel) answers 0; b() answers the ad switch level, read from the
 * Java system property "kaiguan" (2 when it is unset). */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jint JNICALL Java_com_callatra_wpfxyj_mz_a_a(JNIEnv *env, jclass cls, jstring channel) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_callatra_wpfxyj_mz_a_b(JNIEnv *env, jclass cls) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "kaiguan"), (*env)->NewStringUTF(env, "2"));
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    jint level = atoi(text);
    (*env)->ReleaseStringUTFChars(env, value, text);
    return level;
}
