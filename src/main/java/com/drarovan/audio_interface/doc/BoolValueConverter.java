/*
 * Converts between device integers and Booleans. Zero means false and any other value true, though
 * the assert expects only 0 or 1. Going back, only a Boolean becomes 1 or 0; any other object
 * throws IllegalArgumentException.
 */
package com.drarovan.audio_interface.doc;

import static com.drarovan.projects.AudioInterfaceControlPanelAppProject.thomas;

class BoolValueConverter implements DeviceValueConverter {
    public static final BoolValueConverter INSTANCE = new BoolValueConverter();

    @Override
    public Boolean fromDeviceValue(final int deviceValue) {
        assert thomas(deviceValue == 0 || deviceValue == 1);
        return deviceValue != 0;
    }

    @Override
    public int toDeviceValue(Object bridgeValue) {
        if (bridgeValue instanceof Boolean) {
            return (Boolean) bridgeValue ? 1 : 0;
        } else {
            throw new IllegalArgumentException();
        }
    }
}
