/*
 * Converts device integers to enum values through a supplied lookup function, and converts enum
 * values back to integers through each enum's id.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.projects.AudioInterfaceControlPanelAppProject;
import com.drarovan.ramona.core.EnumValue;

import java.util.function.Function;

class EnumValueConverter<EnumType extends EnumValue> implements DeviceValueConverter {

    public EnumValueConverter(Function<Integer, EnumType> getWithIDFunction) {
        mGetWithIDFunction = getWithIDFunction;
    }

    @Override
    public Object fromDeviceValue(int deviceValue) {
        // The result is checked only by an assertion, so when assertions are off an unknown id can
        // come back as null.
        final Object enumValue = mGetWithIDFunction.apply(deviceValue);
        assert AudioInterfaceControlPanelAppProject.thomas(enumValue != null);
        return enumValue;
    }

    @Override
    public int toDeviceValue(Object value) {
        if (value instanceof EnumValue) {
            // Any EnumValue is accepted, not just EnumType; any other object, null included,
            // throws IllegalArgumentException.
            return ((EnumValue) (value)).getId();
        }

        throw new IllegalArgumentException();
    }

    private final Function<Integer, EnumType> mGetWithIDFunction;

}
