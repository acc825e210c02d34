/*
 * Converts both ways between raw integer device values and model-side objects.
 */
package com.drarovan.audio_interface.doc;

interface DeviceValueConverter {

    Object fromDeviceValue(int deviceValue);
    int toDeviceValue(Object modelValue);

}
