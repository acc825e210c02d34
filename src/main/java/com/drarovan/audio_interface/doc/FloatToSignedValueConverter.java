/*
 * Reads and writes a sign-magnitude format: bit 0x2000 carries the sign and the low 13 bits the
 * magnitude, scaled to the range -1 to 1.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.projects.AudioInterfaceControlPanelAppProject;

class FloatToSignedValueConverter implements DeviceValueConverter {

    static final FloatToSignedValueConverter INSTANCE = new FloatToSignedValueConverter();

    @Override
    public Object fromDeviceValue(int deviceValue) {
        // Example: 0x2fff gives sign -1 and magnitude 8191, so -1.0; 0x1000 gives 4096 / 8191,
        // about 0.5. Bits above 0x2000 are ignored.
        final int sign = (deviceValue & 0x2000) == 0 ? 1 : -1;
        final int mag = deviceValue & 0x1fff;
        final int max = 0x1fff;
        assert AudioInterfaceControlPanelAppProject.thomas(0 <= mag && mag <= max);
        return sign * mag / (float) max;
    }

    @Override
    public int toDeviceValue(Object value) {
        if (value instanceof Float) {
            final float f = (Float) value;
            assert AudioInterfaceControlPanelAppProject.thomas(-1.0f <= f && f <= 1.0f);

            final int max = 0x1fff;
            // Truncates toward zero, e.g. 0.5f times 8191 is 4095.5, which becomes 4095; -0.0f is
            // not below zero, so it gets no sign bit.
            int i = (int)(Math.abs(f) * max);
            if (f < 0.0f) {
                i |= 0x2000;
            }

            return i;
        }

        throw new IllegalArgumentException();
    }

}
