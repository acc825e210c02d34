/*
 * Maps each setting to two ints, a property id and an index, plus a DeviceValueConverter that
 * turns a raw int into a value object and back. fromDeviceValue and toDeviceValue only delegate to
 * the constant's converter, so the result type depends on which converter the constant was built
 * with. The converter can be replaced at run time, and because enum constants are single JVM-wide
 * instances, a replacement is seen by every user of that constant.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.AltDestination;
import com.drarovan.audio_interface.doc.iface.BufferSize;
import com.drarovan.audio_interface.doc.iface.HeadphoneSource;
import com.drarovan.audio_interface.doc.iface.InputType;
import com.drarovan.audio_interface.doc.iface.SampleRate;

enum SettingsInfo {
    /**
     * Settings needing arguments, such as the numbers passed to FloatValueConverter or an enum's
     * getWithID lookup, get their own converter object; the rest share an INSTANCE singleton.
     */
    INPUT_1_LEVEL(14818, 0x00, new FloatValueConverter(1, 31)),
    INPUT_1_TYPE(14817, 0x01, new EnumValueConverter<>(InputType::getWithID)),
    PHANTOM_POWER(14812, 0x02, BoolValueConverter.INSTANCE),
    INPUT_2_LEVEL(14820, 0x03, new FloatValueConverter(1, 31)),
    INPUT_2_TYPE(14819, 0x04, new EnumValueConverter<>(InputType::getWithID)),
    MAIN_VOLUME(14823, 0x06, new FloatValueConverter(120)),
    HEADPHONES_VOLUME(14826, 0x07, new FloatValueConverter(120)),

    /**
     * Indexes are not contiguous (0x05 and 0x08 are unused, and the next block starts at 0x5f), so
     * index() and ordinal() differ.
     */
    IS_MONO_ENABLED(15241, 0x09, BoolValueConverter.INSTANCE),
    IS_ALT_ENABLED(14825, 0x0a, BoolValueConverter.INSTANCE),
    ALT_OUTPUT(14828, 0x0b, new EnumValueConverter<>(AltDestination::getWithID)),
    ALT_COMPENSATION(14830, 0x0c, new FloatValueConverter(48)),
    IS_DIM_ENABLED(15242, 0x0d, BoolValueConverter.INSTANCE),
    DIM_LEVEL(14827, 0x0e, new FloatValueConverter(120)),
    CHANNEL_PAIRING_ENABLED(14821, 0x0f, BoolValueConverter.INSTANCE),
    MONITOR_LEVEL_FROM_1_TO_MAIN(14831, 0x10, new FloatValueConverter(60)),
    MONITOR_LEVEL_FROM_1_TO_PHONES(15243, 0x11, new FloatValueConverter(60)),
    MONITOR_LEVEL_FROM_2_TO_MAIN(14832, 0x12, new FloatValueConverter(60)),
    MONITOR_LEVEL_FROM_2_TO_PHONES(15244, 0x13, new FloatValueConverter(60)),
    PHONES_SOURCE(14824, 0x14, new EnumValueConverter<>(HeadphoneSource::getWithID)),

    INPUT_1_BOOST(15237, 0x5f, BoolValueConverter.INSTANCE),
    INPUT_2_BOOST(15238, 0x60, BoolValueConverter.INSTANCE),
    INPUT_3_BOOST(15239, 0x61, BoolValueConverter.INSTANCE),
    INPUT_4_BOOST(15240, 0x62, BoolValueConverter.INSTANCE),
    INPUT_3_GAIN(15461, 0x63, FloatToSignedValueConverter.INSTANCE),
    INPUT_3_OFFSET(15462, 0x64, FloatToSignedValueConverter.INSTANCE),
    INPUT_4_GAIN(15463, 0x65, FloatToSignedValueConverter.INSTANCE),
    INPUT_4_OFFSET(15464, 0x66, FloatToSignedValueConverter.INSTANCE),
    OUTPUT_9_GAIN(15465, 0x67, FloatToSignedValueConverter.INSTANCE),
    OUTPUT_9_OFFSET(15466, 0x68, FloatToSignedValueConverter.INSTANCE),
    OUTPUT_10_GAIN(15467, 0x69, FloatToSignedValueConverter.INSTANCE),
    OUTPUT_10_OFFSET(15468, 0x6a, FloatToSignedValueConverter.INSTANCE),
    OUTPUT_11_GAIN(15469, 0x6b, FloatToSignedValueConverter.INSTANCE),
    OUTPUT_11_OFFSET(15470, 0x6c, FloatToSignedValueConverter.INSTANCE),
    OUTPUT_12_GAIN(15471, 0x6d, FloatToSignedValueConverter.INSTANCE),
    OUTPUT_12_OFFSET(15472, 0x6e, FloatToSignedValueConverter.INSTANCE),
    INPUT_1_XLR_CONNECTED(15622, 0x6f, BoolValueConverter.INSTANCE),
    IS_INPUT_3_4_DC_FILTER_ENABLED(15634, 0x70, BoolValueConverter.INSTANCE),
    STEREO_INPUT_LEVEL(15637, 0x71, new FloatValueConverter(1, 31)),
    MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN(15638, 0x72, new FloatValueConverter(60)),
    MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES(15639, 0x73, new FloatValueConverter(60)),
    /**
     * These last settings use indexes from 0x100 up, apart from the 0x00 to 0x73 range of the
     * other entries.
     */
    SAMPLE_RATE(14811, 0x100, new EnumValueConverter<>(SampleRate::getWithID)),
    BUFFER_SIZE(15245, 0x101, new EnumValueConverter<>(BufferSize::getWithID)),
    /**
     * IntegerValueConverter passes the raw int through unchanged.
     */
    NUMBER_OF_USB_IRPS(16281, 0x102, IntegerValueConverter.INSTANCE),;

    SettingsInfo(final int propertyId, final int index, final DeviceValueConverter ramonaValueConverter) {
        mPropertyId = propertyId;
        mIndex = index;
        mDeviceValueConverter = ramonaValueConverter;
    }

    public int propertyID() {
        return mPropertyId;
    }

    public int index() {
        return mIndex;
    }

    public Object fromDeviceValue(final int deviceValue) {
        return mDeviceValueConverter.fromDeviceValue(deviceValue);
    }

    /**
     * A wrong value type fails however the converter decides; IntegerValueConverter, for one,
     * throws IllegalArgumentException for anything but an Integer.
     */
    public int toDeviceValue(final Object value) {
        return mDeviceValueConverter.toDeviceValue(value);
    }

    public void setDeviceValueConverter(DeviceValueConverter deviceValueConverter) {
        mDeviceValueConverter = deviceValueConverter;
    }

    private final int mPropertyId;
    private final int mIndex;
    /**
     * Not final, unlike the other two fields, so setDeviceValueConverter can swap it.
     */
    private DeviceValueConverter mDeviceValueConverter;
}
