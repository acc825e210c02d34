/*
 * Callbacks through which the driver reports setting changes, readiness once its first settings
 * read is done, and smoothed audio levels.
 */
package com.drarovan.audio_interface.doc;

public interface AudioInterfaceDriverListener {
    void deviceSettingChanged(int settingIndex, int value);
    void deviceIsReady();
    void audioLevelsChanged(float[] inputLevelsRms, float[] inputLevelsPeak, float[] outputLevelsRms, float[] outputLevelsPeak);
    void ht32FirmwareVersionChanged(int version);
}
