/*
 * STAND-IN for the HT32 flasher in the native library "DrarovanConnectControlPanelApp" (the natives of
 * com.drarovan.audio_interface.connect_4_12.ht32.NativeHT32Flasher), which on a real machine flashes the
 * Connect 4/12's HT32 controller. There is no device here: this file simulates the chip as the MIDI port's
 * stand-in (stubs/midi, Ht32StandIn) does. The image is written to the chip's flash in 32-byte packages, with
 * the progress callback after each; it is refused when it is empty (error 1), larger than the 128 KB flash
 * (error 2) or no HT32 image (error 3: its vector table must start with a stack pointer in the 16 KB of SRAM at
 * 0x20000000 and a Thumb reset address inside the flash). The chip then runs the new image, whose version is
 * in the vector table's reserved word at 0x1C (major, minor, patch bytes); getFirmwareVersionImpl reports the
 * running firmware's version as major << 8 | minor.
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>

#define FLASHER_FN(name) Java_com_drarovan_audio_1interface_connect_14_112_ht32_NativeHT32Flasher_##name

#define FLASH_SIZE 0x20000
#define SRAM_START 0x20000000u
#define SRAM_SIZE 0x4000u
#define VERSION_OFFSET 0x1C
#define PACKAGE_SIZE 32

static uint8_t FLASH[FLASH_SIZE];
/* The firmware the chip runs when the process starts: 1.0. */
static int VERSION = 0x0100;

static uint32_t word(const uint8_t *bytes) {
    return bytes[0] | bytes[1] << 8 | bytes[2] << 16 | (uint32_t) bytes[3] << 24;
}

JNIEXPORT jint JNICALL FLASHER_FN(flashImpl)(JNIEnv *env, jobject flasher, jbyteArray data, jobject progressCallback) {
    jsize length = (*env)->GetArrayLength(env, data);
    if (length == 0) {
        return 1;
    }
    if (length > FLASH_SIZE) {
        return 2;
    }
    uint8_t first[PACKAGE_SIZE] = {0};
    (*env)->GetByteArrayRegion(env, data, 0, length < PACKAGE_SIZE ? length : PACKAGE_SIZE, (jbyte *) first);
    uint32_t stackPointer = word(first), resetAddress = word(first + 4);
    if (stackPointer <= SRAM_START || stackPointer > SRAM_START + SRAM_SIZE || !(resetAddress & 1)
            || resetAddress >= FLASH_SIZE) {
        return 3;
    }

    jmethodID accept = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, progressCallback), "accept", "(D)V");
    if (accept == NULL) {
        return 4;
    }
    memset(FLASH, 0xFF, sizeof FLASH);
    jsize packages = (length + PACKAGE_SIZE - 1) / PACKAGE_SIZE;
    for (jsize i = 0; i < packages; i++) {
        jsize start = i * PACKAGE_SIZE;
        jsize size = length - start < PACKAGE_SIZE ? length - start : PACKAGE_SIZE;
        (*env)->GetByteArrayRegion(env, data, start, size, (jbyte *) FLASH + start);
        (*env)->CallVoidMethod(env, progressCallback, accept, (jdouble) (i + 1) / packages);
        if ((*env)->ExceptionCheck(env)) {
            return 5;
        }
    }
    VERSION = FLASH[VERSION_OFFSET] << 8 | FLASH[VERSION_OFFSET + 1];
    return 0;
}

JNIEXPORT jint JNICALL FLASHER_FN(getFirmwareVersionImpl)(JNIEnv *env, jobject flasher) {
    return VERSION;
}
