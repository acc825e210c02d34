/*
 * Converts integer settings without changing them: a device int comes back boxed as an Integer,
 * and only an Integer converts back, anything else throwing IllegalArgumentException.
 */
package com.drarovan.audio_interface.doc;

class IntegerValueConverter implements DeviceValueConverter {
    @Override
    public Integer fromDeviceValue(int deviceValue) {
        return deviceValue;
    }

    @Override
    public int toDeviceValue(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        throw new IllegalArgumentException();
    }

    public static final IntegerValueConverter INSTANCE = new IntegerValueConverter();
}
