/*
 * STAND-IN for the native library "DrarovanConnectControlPanelApp", which on a real machine talks to the
 * operating system's audio driver for the Connect 4/12. There is no such driver here: this library only
 * keeps the host-side settings (sample rate, buffer size, number of USB IRPs) that AudioInterfaceDriver
 * sets, and reports each one back through the Java callbacks the driver declares, as the real driver
 * confirms a change.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define DRIVER_FN(name) Java_com_drarovan_audio_1interface_doc_AudioInterfaceDriver_##name

typedef struct {
    double sampleRate;
    int bufferSize;
    int numberOfUsbIrps;
} HostSettings;

/* One audio interface at a time, as the driver's natives carry no handle for the set calls. Three USB packets is
 * the control panel's "Default" choice. */
static HostSettings SETTINGS = {48000, 256, 3};

static void callBack(JNIEnv *env, jobject driver, const char *method, const char *signature, jvalue value) {
    jclass cls = (*env)->GetObjectClass(env, driver);
    jmethodID id = (*env)->GetMethodID(env, cls, method, signature);
    if (id != NULL) {
        (*env)->CallVoidMethodA(env, driver, id, &value);
    }
}

static void reportSampleRate(JNIEnv *env, jobject driver) {
    jvalue v; v.d = SETTINGS.sampleRate;
    callBack(env, driver, "notifySampleRateChangeFromNative", "(D)V", v);
}

static void reportBufferSize(JNIEnv *env, jobject driver) {
    jvalue v; v.i = SETTINGS.bufferSize;
    callBack(env, driver, "notifyBufferSizeChangeFromNative", "(I)V", v);
}

static void reportNumberOfUsbIrps(JNIEnv *env, jobject driver) {
    jvalue v; v.i = SETTINGS.numberOfUsbIrps;
    callBack(env, driver, "notifyNumberOfUsbIrpsChangeFromNative", "(I)V", v);
}

JNIEXPORT jlong JNICALL DRIVER_FN(startNative)(JNIEnv *env, jobject driver, jstring devicePath) {
    HostSettings *handle = malloc(sizeof(HostSettings));
    *handle = SETTINGS;
    reportSampleRate(env, driver);
    reportBufferSize(env, driver);
    reportNumberOfUsbIrps(env, driver);
    return (jlong) (intptr_t) handle;
}

JNIEXPORT void JNICALL DRIVER_FN(stopNative)(JNIEnv *env, jobject driver, jlong handle) {
    free((void *) (intptr_t) handle);
}

JNIEXPORT void JNICALL DRIVER_FN(setSampleRateNative)(JNIEnv *env, jobject driver, jdouble sampleRate) {
    SETTINGS.sampleRate = sampleRate;
    reportSampleRate(env, driver);
}

JNIEXPORT void JNICALL DRIVER_FN(setBufferSizeNative)(JNIEnv *env, jobject driver, jint bufferSize) {
    SETTINGS.bufferSize = bufferSize;
    reportBufferSize(env, driver);
}

JNIEXPORT void JNICALL DRIVER_FN(setNumberOfUsbIrpsNative)(JNIEnv *env, jobject driver, jint numberOfUsbIrps) {
    SETTINGS.numberOfUsbIrps = numberOfUsbIrps;
    reportNumberOfUsbIrps(env, driver);
}
