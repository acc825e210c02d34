/*
 * Holds the three header values common to presets and preset banks: format version, device id and
 * device version. The subclasses' static read methods parse these values from a stream and pass
 * them to the constructor. All three values are final, so an instance never changes after it is
 * built.
 */
package com.drarovan.vst.preset;

public abstract class VstPresetOrBankInfo
{
    // -------------------------------------------------------------------------------------------------------

    private final int mFormatVersion;
    /**
     * The 32-bit id that both readers take from the int directly after the format version.
     */
    private final int mDeviceId;
    /**
     * The int the readers take directly after the device id.
     */
    private final int mDeviceVersion;

    // -------------------------------------------------------------------------------------------------------

    protected VstPresetOrBankInfo(int formatVersion, int deviceId, int deviceVersion) {
        mFormatVersion = formatVersion;
        mDeviceId = deviceId;
        mDeviceVersion = deviceVersion;
    }

    // -------------------------------------------------------------------------------------------------------

    public int getFormatVersion() {
        return mFormatVersion;
    }

    // -------------------------------------------------------------------------------------------------------

    public int getDeviceId() {
        return mDeviceId;
    }

    // -------------------------------------------------------------------------------------------------------

    public int getDeviceVersion() {
        return mDeviceVersion;
    }

    // -------------------------------------------------------------------------------------------------------
}
