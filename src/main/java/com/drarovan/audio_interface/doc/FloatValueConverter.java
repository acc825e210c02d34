/*
 * Maps a device integer range from min to max linearly onto 0 to 1 as a float, clamping
 * out-of-range input; the one-argument constructor fixes min at 0.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.projects.AudioInterfaceControlPanelAppProject;

class FloatValueConverter implements DeviceValueConverter {

    FloatValueConverter(int min, int max) {
        assert AudioInterfaceControlPanelAppProject.thomas(min < max);

        mMin = min;
        mMax = max;
    }

    FloatValueConverter(int max) {
        assert AudioInterfaceControlPanelAppProject.thomas(0 < max);

        mMin = 0;
        mMax = max;
    }

    @Override
    public Float fromDeviceValue(int deviceValue) {
        final int clippedDeviceValue;
        if (deviceValue < mMin) {
            clippedDeviceValue = mMin;
        } else if (deviceValue > mMax) {
            clippedDeviceValue = mMax;
        } else {
            clippedDeviceValue = deviceValue;
        }

        // Example with min 0 and max 100: a device value of 25 gives 0.25, and 150 is clipped to
        // 100, giving 1.0.
        return (float) (clippedDeviceValue - mMin) / (mMax - mMin);
    }

    @Override
    public int toDeviceValue(Object value) {
        if (value instanceof Float) {
            final float f = (Float) value;
            // There is no clamping this way, and the cast truncates toward zero: with 0 to 100,
            // 0.255f gives 25.5, which becomes 25, and inputs outside 0 to 1 land outside the
            // range.
            return (int)(f * (mMax - mMin) + mMin);
        }

        throw new IllegalArgumentException();
    }

    private final int mMin;
    private final int mMax;

}
