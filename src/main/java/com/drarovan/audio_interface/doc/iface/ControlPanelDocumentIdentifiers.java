/*
 * Maps each model class of the control panel document, and each property of those classes, to a
 * fixed pair of constants: a numeric ID and a lowercase name. Each of the four nested holders has
 * the same shape: a CLASS_ID, a CLASS_NAME, a FULL_CLASS_NAME made by putting
 * "control_panel_document." in front of CLASS_NAME, and then one ID and NAME pair per property.
 * Every member is a static final int or a string built from literals, so Java treats each one as a
 * compile-time constant and copies its value into any class that reads it. Changing a value here
 * therefore means recompiling those readers as well, or they keep the old number or name.
 */
package com.drarovan.audio_interface.doc.iface;

/**
 * ID constants for classes of control_panel_document.
 */
public final class ControlPanelDocumentIdentifiers {
    /**
     * IDs for class control_panel_document.control_panel_document.
     */
    public static final class ControlPanelDocumentIds {
        /**
         * The IDs are opaque numbers that have no link to the names. Code should compare against
         * the constant rather than copy the literal, so that one edit here changes every use.
         */
        public static final int CLASS_ID = 5118;
        public static final String CLASS_NAME = "control_panel_document";
        /**
         * This evaluates to "control_panel_document.control_panel_document", because the fixed
         * prefix is joined to a class name that repeats it.
         */
        public static final String FULL_CLASS_NAME = "control_panel_document." + CLASS_NAME;
        /**
         * The name matches the collection that IControlPanelDocumentBase exposes through
         * getAudioInterfaces and getAudioInterfacesRelationship.
         */
        public static final int AUDIO_INTERFACES_ID = 14815;
        public static final String AUDIO_INTERFACES_NAME = "audio_interfaces";
    }

    /**
     * IDs for class control_panel_document.audio_interface.
     */
    public static final class AudioInterfaceIds {
        /**
         * FULL_CLASS_NAME below evaluates to "control_panel_document.audio_interface". Each
         * property is declared as an ID line followed by its NAME line, and the name is the
         * constant's prefix in lower case.
         */
        public static final int CLASS_ID = 5119;
        public static final String CLASS_NAME = "audio_interface";
        public static final String FULL_CLASS_NAME = "control_panel_document." + CLASS_NAME;
        /**
         * Property IDs do not follow declaration order: HID_DEVICE_ID is 15230, while the next two
         * are 15258 and 15633. No ID can be worked out from its neighbours, so each must be read
         * from its own constant.
         */
        public static final int HID_DEVICE_ID = 15230;
        public static final String HID_DEVICE_NAME = "hid_device";
        public static final int IS_READY_ID = 15258;
        public static final String IS_READY_NAME = "is_ready";
        public static final int IS_SAMPLE_RATE_KNOWN_ID = 15633;
        public static final String IS_SAMPLE_RATE_KNOWN_NAME = "is_sample_rate_known";
        public static final int SAMPLE_RATE_ID = 14811;
        public static final String SAMPLE_RATE_NAME = "sample_rate";
        public static final int BUFFER_SIZE_ID = 15245;
        public static final String BUFFER_SIZE_NAME = "buffer_size";
        public static final int NUMBER_OF_USB_IRPS_ID = 16281;
        public static final String NUMBER_OF_USB_IRPS_NAME = "number_of_usb_irps";
        public static final int LATENCY_IN_MS_ID = 16350;
        public static final String LATENCY_IN_MS_NAME = "latency_in_ms";
        public static final int PHANTOM_POWER_ID = 14812;
        public static final String PHANTOM_POWER_NAME = "phantom_power";
        /**
         * Input 1 has type, gain, boost and XLR-connected constants, but input 2 below has no XLR
         * constant. Per-input code cannot assume that every input has the same set of constants.
         */
        public static final int INPUT_1_TYPE_ID = 14817;
        public static final String INPUT_1_TYPE_NAME = "input_1_type";
        public static final int INPUT_1_GAIN_ID = 14818;
        public static final String INPUT_1_GAIN_NAME = "input_1_gain";
        public static final int IS_INPUT_1_BOOST_ENABLED_ID = 15237;
        public static final String IS_INPUT_1_BOOST_ENABLED_NAME = "is_input_1_boost_enabled";
        public static final int IS_INPUT_1_XLR_CONNECTED_ID = 15622;
        public static final String IS_INPUT_1_XLR_CONNECTED_NAME = "is_input_1_xlr_connected";
        public static final int INPUT_2_TYPE_ID = 14819;
        public static final String INPUT_2_TYPE_NAME = "input_2_type";
        public static final int INPUT_2_GAIN_ID = 14820;
        public static final String INPUT_2_GAIN_NAME = "input_2_gain";
        public static final int IS_INPUT_2_BOOST_ENABLED_ID = 15238;
        public static final String IS_INPUT_2_BOOST_ENABLED_NAME = "is_input_2_boost_enabled";
        public static final int CHANNEL_PAIRING_ID = 14821;
        public static final String CHANNEL_PAIRING_NAME = "channel_pairing";
        public static final int STEREO_INPUT_GAIN_ID = 15637;
        public static final String STEREO_INPUT_GAIN_NAME = "stereo_input_gain";
        /**
         * Inputs 3 and 4 have boost, gain and offset constants but no type. They share a single DC
         * filter flag, IS_INPUT_3_4_DC_FILTER_ENABLED_ID, instead of having one flag each.
         */
        public static final int IS_INPUT_3_BOOST_ENABLED_ID = 15239;
        public static final String IS_INPUT_3_BOOST_ENABLED_NAME = "is_input_3_boost_enabled";
        public static final int IS_INPUT_4_BOOST_ENABLED_ID = 15240;
        public static final String IS_INPUT_4_BOOST_ENABLED_NAME = "is_input_4_boost_enabled";
        public static final int INPUT_3_GAIN_ID = 15461;
        public static final String INPUT_3_GAIN_NAME = "input_3_gain";
        public static final int INPUT_3_OFFSET_ID = 15462;
        public static final String INPUT_3_OFFSET_NAME = "input_3_offset";
        public static final int INPUT_4_GAIN_ID = 15463;
        public static final String INPUT_4_GAIN_NAME = "input_4_gain";
        public static final int INPUT_4_OFFSET_ID = 15464;
        public static final String INPUT_4_OFFSET_NAME = "input_4_offset";
        public static final int IS_INPUT_3_4_DC_FILTER_ENABLED_ID = 15634;
        public static final String IS_INPUT_3_4_DC_FILTER_ENABLED_NAME = "is_input_3_4_dc_filter_enabled";
        /**
         * Outputs 9 to 12 use consecutive IDs from 15465 to 15472, alternating gain and offset, so
         * output 11's gain is 15469 and its offset is 15470. No other output has gain or offset
         * constants here.
         */
        public static final int OUTPUT_9_GAIN_ID = 15465;
        public static final String OUTPUT_9_GAIN_NAME = "output_9_gain";
        public static final int OUTPUT_9_OFFSET_ID = 15466;
        public static final String OUTPUT_9_OFFSET_NAME = "output_9_offset";
        public static final int OUTPUT_10_GAIN_ID = 15467;
        public static final String OUTPUT_10_GAIN_NAME = "output_10_gain";
        public static final int OUTPUT_10_OFFSET_ID = 15468;
        public static final String OUTPUT_10_OFFSET_NAME = "output_10_offset";
        public static final int OUTPUT_11_GAIN_ID = 15469;
        public static final String OUTPUT_11_GAIN_NAME = "output_11_gain";
        public static final int OUTPUT_11_OFFSET_ID = 15470;
        public static final String OUTPUT_11_OFFSET_NAME = "output_11_offset";
        public static final int OUTPUT_12_GAIN_ID = 15471;
        public static final String OUTPUT_12_GAIN_NAME = "output_12_gain";
        public static final int OUTPUT_12_OFFSET_ID = 15472;
        public static final String OUTPUT_12_OFFSET_NAME = "output_12_offset";
        public static final int MAIN_VOLUME_ID = 14823;
        public static final String MAIN_VOLUME_NAME = "main_volume";
        public static final int IS_MONO_ENABLED_ID = 15241;
        public static final String IS_MONO_ENABLED_NAME = "is_mono_enabled";
        public static final int IS_ALTERNATIVE_OUT_ENABLED_ID = 14825;
        public static final String IS_ALTERNATIVE_OUT_ENABLED_NAME = "is_alternative_out_enabled";
        public static final int ALT_DESTINATION_ID = 14828;
        public static final String ALT_DESTINATION_NAME = "alt_destination";
        /**
         * The name matches the enum HeadphoneSource, whose getEnumName returns
         * "control_panel_document.headphone_source".
         */
        public static final int HEADPHONE_SOURCE_ID = 14824;
        public static final String HEADPHONE_SOURCE_NAME = "headphone_source";
        public static final int HEADPHONE_VOLUME_ID = 14826;
        public static final String HEADPHONE_VOLUME_NAME = "headphone_volume";
        public static final int IS_DIM_ENABLED_ID = 15242;
        public static final String IS_DIM_ENABLED_NAME = "is_dim_enabled";
        public static final int DIM_LEVEL_ID = 14827;
        public static final String DIM_LEVEL_NAME = "dim_level";
        public static final int ALT_VOLUME_COMPENSATION_ID = 14830;
        public static final String ALT_VOLUME_COMPENSATION_NAME = "alt_volume_compensation";
        /**
         * Monitor levels come in main and phones pairs for sources 1, 2 and stereo in. Each pair's
         * IDs are far apart; for source 1 they are 14831 and 15243.
         */
        public static final int MONITOR_LEVEL_FROM_1_TO_MAIN_ID = 14831;
        public static final String MONITOR_LEVEL_FROM_1_TO_MAIN_NAME = "monitor_level_from_1_to_main";
        public static final int MONITOR_LEVEL_FROM_1_TO_PHONES_ID = 15243;
        public static final String MONITOR_LEVEL_FROM_1_TO_PHONES_NAME = "monitor_level_from_1_to_phones";
        public static final int MONITOR_LEVEL_FROM_2_TO_MAIN_ID = 14832;
        public static final String MONITOR_LEVEL_FROM_2_TO_MAIN_NAME = "monitor_level_from_2_to_main";
        public static final int MONITOR_LEVEL_FROM_2_TO_PHONES_ID = 15244;
        public static final String MONITOR_LEVEL_FROM_2_TO_PHONES_NAME = "monitor_level_from_2_to_phones";
        public static final int MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_ID = 15638;
        public static final String MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_NAME = "monitor_level_from_stereo_in_to_main";
        public static final int MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_ID = 15639;
        public static final String MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_NAME = "monitor_level_from_stereo_in_to_phones";
        /**
         * There are three separate firmware version properties. XMOS_FIRMWARE_VERSION_ID is 16367,
         * one above HT32_FIRMWARE_VERSION_ID at 16366, even though it is declared first.
         */
        public static final int FIRMWARE_VERSION_ID = 14829;
        public static final String FIRMWARE_VERSION_NAME = "firmware_version";
        public static final int XMOS_FIRMWARE_VERSION_ID = 16367;
        public static final String XMOS_FIRMWARE_VERSION_NAME = "xmos_firmware_version";
        public static final int HT32_FIRMWARE_VERSION_ID = 16366;
        public static final String HT32_FIRMWARE_VERSION_NAME = "ht32_firmware_version";
        /**
         * Level and peak constants cover inputs 1 to 4 and outputs 1 to 12. Level IDs run from
         * 15947 to 15962 in declaration order, inputs first, so output n's level ID is 15950 + n;
         * for example, output 5 is 15955.
         */
        public static final int INPUT_1_LEVEL_ID = 15947;
        public static final String INPUT_1_LEVEL_NAME = "input_1_level";
        /**
         * Peak IDs do not follow the level pattern. Outputs 1 and 2 come first at 15963 and 15964,
         * then inputs 1 to 4 at 15965 to 15968, then outputs 3 to 12 at 15969 to 15978. As a
         * result, the gap from level to peak is 18 for input 1 but 12 for output 1.
         */
        public static final int INPUT_1_PEAK_ID = 15965;
        public static final String INPUT_1_PEAK_NAME = "input_1_peak";
        public static final int INPUT_2_LEVEL_ID = 15948;
        public static final String INPUT_2_LEVEL_NAME = "input_2_level";
        public static final int INPUT_2_PEAK_ID = 15966;
        public static final String INPUT_2_PEAK_NAME = "input_2_peak";
        public static final int INPUT_3_LEVEL_ID = 15949;
        public static final String INPUT_3_LEVEL_NAME = "input_3_level";
        public static final int INPUT_3_PEAK_ID = 15967;
        public static final String INPUT_3_PEAK_NAME = "input_3_peak";
        public static final int INPUT_4_LEVEL_ID = 15950;
        public static final String INPUT_4_LEVEL_NAME = "input_4_level";
        public static final int INPUT_4_PEAK_ID = 15968;
        public static final String INPUT_4_PEAK_NAME = "input_4_peak";
        public static final int OUTPUT_1_LEVEL_ID = 15951;
        public static final String OUTPUT_1_LEVEL_NAME = "output_1_level";
        public static final int OUTPUT_1_PEAK_ID = 15963;
        public static final String OUTPUT_1_PEAK_NAME = "output_1_peak";
        public static final int OUTPUT_2_LEVEL_ID = 15952;
        public static final String OUTPUT_2_LEVEL_NAME = "output_2_level";
        public static final int OUTPUT_2_PEAK_ID = 15964;
        public static final String OUTPUT_2_PEAK_NAME = "output_2_peak";
        public static final int OUTPUT_3_LEVEL_ID = 15953;
        public static final String OUTPUT_3_LEVEL_NAME = "output_3_level";
        public static final int OUTPUT_3_PEAK_ID = 15969;
        public static final String OUTPUT_3_PEAK_NAME = "output_3_peak";
        public static final int OUTPUT_4_LEVEL_ID = 15954;
        public static final String OUTPUT_4_LEVEL_NAME = "output_4_level";
        public static final int OUTPUT_4_PEAK_ID = 15970;
        public static final String OUTPUT_4_PEAK_NAME = "output_4_peak";
        public static final int OUTPUT_5_LEVEL_ID = 15955;
        public static final String OUTPUT_5_LEVEL_NAME = "output_5_level";
        public static final int OUTPUT_5_PEAK_ID = 15971;
        public static final String OUTPUT_5_PEAK_NAME = "output_5_peak";
        public static final int OUTPUT_6_LEVEL_ID = 15956;
        public static final String OUTPUT_6_LEVEL_NAME = "output_6_level";
        public static final int OUTPUT_6_PEAK_ID = 15972;
        public static final String OUTPUT_6_PEAK_NAME = "output_6_peak";
        public static final int OUTPUT_7_LEVEL_ID = 15957;
        public static final String OUTPUT_7_LEVEL_NAME = "output_7_level";
        public static final int OUTPUT_7_PEAK_ID = 15973;
        public static final String OUTPUT_7_PEAK_NAME = "output_7_peak";
        public static final int OUTPUT_8_LEVEL_ID = 15958;
        public static final String OUTPUT_8_LEVEL_NAME = "output_8_level";
        public static final int OUTPUT_8_PEAK_ID = 15974;
        public static final String OUTPUT_8_PEAK_NAME = "output_8_peak";
        public static final int OUTPUT_9_LEVEL_ID = 15959;
        public static final String OUTPUT_9_LEVEL_NAME = "output_9_level";
        public static final int OUTPUT_9_PEAK_ID = 15975;
        public static final String OUTPUT_9_PEAK_NAME = "output_9_peak";
        public static final int OUTPUT_10_LEVEL_ID = 15960;
        public static final String OUTPUT_10_LEVEL_NAME = "output_10_level";
        public static final int OUTPUT_10_PEAK_ID = 15976;
        public static final String OUTPUT_10_PEAK_NAME = "output_10_peak";
        public static final int OUTPUT_11_LEVEL_ID = 15961;
        public static final String OUTPUT_11_LEVEL_NAME = "output_11_level";
        public static final int OUTPUT_11_PEAK_ID = 15977;
        public static final String OUTPUT_11_PEAK_NAME = "output_11_peak";
        public static final int OUTPUT_12_LEVEL_ID = 15962;
        public static final String OUTPUT_12_LEVEL_NAME = "output_12_level";
        public static final int OUTPUT_12_PEAK_ID = 15978;
        public static final String OUTPUT_12_PEAK_NAME = "output_12_peak";
    }

    /**
     * IDs for class control_panel_document.firmware_update_fragment.
     */
    public static final class FirmwareUpdateFragmentIds {
        /**
         * FULL_CLASS_NAME evaluates to "control_panel_document.firmware_update_fragment", and the
         * class has file name, target and version properties.
         */
        public static final int CLASS_ID = 5503;
        public static final String CLASS_NAME = "firmware_update_fragment";
        public static final String FULL_CLASS_NAME = "control_panel_document." + CLASS_NAME;
        public static final int FILE_NAME_ID = 16288;
        public static final String FILE_NAME_NAME = "file_name";
        public static final int TARGET_ID = 16289;
        public static final String TARGET_NAME = "target";
        public static final int VERSION_ID = 16290;
        public static final String VERSION_NAME = "version";
    }

    /**
     * IDs for class control_panel_document.firmware_update.
     */
    public static final class FirmwareUpdateIds {
        public static final int CLASS_ID = 5504;
        public static final String CLASS_NAME = "firmware_update";
        public static final String FULL_CLASS_NAME = "control_panel_document." + CLASS_NAME;
        /**
         * Both firmware holders declare TARGET_NAME as "target", but with different IDs: 16289 for
         * the fragment and 16291 here. A property is therefore identified by its ID, or by its
         * class plus its name, never by its name alone.
         */
        public static final int TARGET_ID = 16291;
        public static final String TARGET_NAME = "target";
        public static final int FRAGMENTS_ID = 16292;
        public static final String FRAGMENTS_NAME = "fragments";
    }
}
