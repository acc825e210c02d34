/*
 * Describes the audio_interface object class to a reflective object model. It gives each attribute
 * a string name and a numeric ID, builds one cached definition object per attribute on first
 * request, and routes reads, writes and listener calls keyed by ID to the fields and accessors of
 * an AudioInterface. doAddMembers pulls every definition through its getter, so the caches fill
 * when the member list is built. For each value type, init writes the object's field directly,
 * get, set and doSet call its matching accessors, add and remove manage listeners, and any ID a
 * switch does not list falls through to the superclass. The caches are static and shared by all
 * instances.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.AltDestination;
import com.drarovan.audio_interface.doc.iface.BufferSize;
import com.drarovan.audio_interface.doc.iface.HeadphoneSource;
import com.drarovan.audio_interface.doc.iface.InputType;
import com.drarovan.audio_interface.doc.iface.SampleRate;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

import org.hid4java.HidDevice;

/**
 * Generic over AudioInterface subtypes so the dispatch overrides can take the concrete object
 * type. Every override below still reaches the object only through fields and methods visible on
 * AudioInterface, such as mSampleRate or setMainVolume, so a subtype adds nothing to what this
 * class dispatches.
 */
public class AudioInterfaceClass<T extends AudioInterface> extends ObjectClassDefinition<T>
{
    /**
     * Passed with CLASS_ID to the superclass by the private constructor, which is what identifies
     * the shared CLASS_DEFINITION instance to the model.
     */
    public static final String CLASS_NAME = "audio_interface";
    /**
     * Concatenated at compile time from the prefix and CLASS_NAME, so it reads
     * control_panel_document.audio_interface, and renaming CLASS_NAME changes both constants
     * together.
     */
    public static final String FULL_CLASS_NAME = "control_panel_document." + CLASS_NAME;
    /**
     * Numeric class identity paired with CLASS_NAME in the private constructor. A subclass built
     * through the protected constructor supplies its own name and ID, and this value is not used
     * for it.
     */
    public static final int CLASS_ID = 5119;
    /**
     * Single shared instance, created by the private constructor. Every attribute getter passes
     * this object as the owning class, so even a subclass instance hands out definitions tied to
     * CLASS_DEFINITION rather than to itself. Static initializers run in textual order, so this
     * line runs before the null definition slots declared below it.
     */
    public static final AudioInterfaceClass<AudioInterface> CLASS_DEFINITION = new AudioInterfaceClass<>();

    /**
     * Each attribute below is declared as a triple: a name string, a numeric ID used as the case
     * label in every dispatch switch, and a private static definition slot that starts null and is
     * filled by its getter. The IDs are compile-time constants, which is what lets them be case
     * labels; two attributes that shared an ID would be rejected by the compiler in any switch
     * listing both.
     */
    public static final String HID_DEVICE_ATTRIBUTE_NAME = "hid_device";
    public static final int HID_DEVICE_ATTRIBUTE_ID = 15230;
    /**
     * Explicit null initializers like this one run after CLASS_DEFINITION has been constructed, so
     * anything stored in these slots while that constructor ran would be reset to null here; the
     * getters are meant to be called later, as doAddMembers does. This slot holds the type-neutral
     * definition for the HID device attribute, whose value is an org.hid4java HidDevice.
     */
    private static AnyAttributeDefinition HID_DEVICE_DEFINITION = null;
	public static final String IS_READY_ATTRIBUTE_NAME = "is_ready";
    public static final int IS_READY_ATTRIBUTE_ID = 15258;
    /**
     * Slot for the readiness flag's definition. The boolean init, get, doSet and listener
     * dispatchers each list this attribute, but setBoolAttributeValue has no case for it, so a set
     * request for it is handled by the superclass.
     */
    private static BoolAttributeDefinition IS_READY_DEFINITION = null;
	public static final String IS_SAMPLE_RATE_KNOWN_ATTRIBUTE_NAME = "is_sample_rate_known";
    public static final int IS_SAMPLE_RATE_KNOWN_ATTRIBUTE_ID = 15633;
    /**
     * Holds the definition of a flag that sits beside the sample-rate enum; no code in this class
     * updates one when the other changes.
     */
    private static BoolAttributeDefinition IS_SAMPLE_RATE_KNOWN_DEFINITION = null;
	public static final String SAMPLE_RATE_ATTRIBUTE_NAME = "sample_rate";
    public static final int SAMPLE_RATE_ATTRIBUTE_ID = 14811;
    /**
     * Typed by SampleRate so that initEnumAttributeValue, setEnumAttributeValue and
     * doSetEnumAttributeValue can cast the generic EnumValue they receive to SampleRate before
     * handing it to the object.
     */
    private static EnumAttributeDefinition<SampleRate> SAMPLE_RATE_DEFINITION = null;
	public static final String BUFFER_SIZE_ATTRIBUTE_NAME = "buffer_size";
    public static final int BUFFER_SIZE_ATTRIBUTE_ID = 15245;
    /**
     * Typed by BufferSize for the same casting reason as the sample rate; the enum dispatchers
     * cast to BufferSize for this ID.
     */
    private static EnumAttributeDefinition<BufferSize> BUFFER_SIZE_DEFINITION = null;
	public static final String NUMBER_OF_USB_IRPS_ATTRIBUTE_NAME = "number_of_usb_irps";
    public static final int NUMBER_OF_USB_IRPS_ATTRIBUTE_ID = 16281;
    /**
     * The model sees this attribute as Int32, but initInt32AttributeValue narrows the value into
     * the object's field with a byte cast, so only the low 8 bits are stored on that path.
     */
    private static Int32AttributeDefinition NUMBER_OF_USB_IRPS_DEFINITION = null;
	public static final String LATENCY_IN_MS_ATTRIBUTE_NAME = "latency_in_ms";
    public static final int LATENCY_IN_MS_ATTRIBUTE_ID = 16350;
    /**
     * Also Int32 in the model; initInt32AttributeValue stores it with a short cast, which keeps
     * values from -32768 to 32767 exact and wraps anything outside that range.
     */
    private static Int32AttributeDefinition LATENCY_IN_MS_DEFINITION = null;
	public static final String PHANTOM_POWER_ATTRIBUTE_NAME = "phantom_power";
    public static final int PHANTOM_POWER_ATTRIBUTE_ID = 14812;
    /**
     * Boolean slot whose attribute is listed in every boolean dispatcher: init, get, set, doSet,
     * add and remove.
     */
    private static BoolAttributeDefinition PHANTOM_POWER_DEFINITION = null;
	public static final String INPUT_1_TYPE_ATTRIBUTE_NAME = "input_1_type";
    public static final int INPUT_1_TYPE_ATTRIBUTE_ID = 14817;
    /**
     * Input 1 and input 2 type slots are both typed by InputType and both filled from the same
     * InputTypeDefinition value set, but they are separate definition objects with distinct IDs,
     * 14817 and 14819.
     */
    private static EnumAttributeDefinition<InputType> INPUT_1_TYPE_DEFINITION = null;
	public static final String INPUT_1_GAIN_ATTRIBUTE_NAME = "input_1_gain";
    public static final int INPUT_1_GAIN_ATTRIBUTE_ID = 14818;
    /**
     * The four input gains are split by their defaults: inputs 1 and 2 start at 0.0f, inputs 3 and
     * 4 at 1.0f, as their getters show.
     */
    private static FloatAttributeDefinition INPUT_1_GAIN_DEFINITION = null;
	public static final String IS_INPUT_1_BOOST_ENABLED_ATTRIBUTE_NAME = "is_input_1_boost_enabled";
    public static final int IS_INPUT_1_BOOST_ENABLED_ATTRIBUTE_ID = 15237;
    private static BoolAttributeDefinition IS_INPUT_1_BOOST_ENABLED_DEFINITION = null;
	public static final String IS_INPUT_1_XLR_CONNECTED_ATTRIBUTE_NAME = "is_input_1_xlr_connected";
    public static final int IS_INPUT_1_XLR_CONNECTED_ATTRIBUTE_ID = 15622;
    private static BoolAttributeDefinition IS_INPUT_1_XLR_CONNECTED_DEFINITION = null;
	public static final String INPUT_2_TYPE_ATTRIBUTE_NAME = "input_2_type";
    public static final int INPUT_2_TYPE_ATTRIBUTE_ID = 14819;
    private static EnumAttributeDefinition<InputType> INPUT_2_TYPE_DEFINITION = null;
	public static final String INPUT_2_GAIN_ATTRIBUTE_NAME = "input_2_gain";
    public static final int INPUT_2_GAIN_ATTRIBUTE_ID = 14820;
    private static FloatAttributeDefinition INPUT_2_GAIN_DEFINITION = null;
	public static final String IS_INPUT_2_BOOST_ENABLED_ATTRIBUTE_NAME = "is_input_2_boost_enabled";
    public static final int IS_INPUT_2_BOOST_ENABLED_ATTRIBUTE_ID = 15238;
    private static BoolAttributeDefinition IS_INPUT_2_BOOST_ENABLED_DEFINITION = null;
	/**
	 * Boolean slot; the paired flag and the separate stereo input gain below are independent
	 * attributes, and nothing in this class changes one when the other is set.
	 */
	public static final String CHANNEL_PAIRING_ATTRIBUTE_NAME = "channel_pairing";
    public static final int CHANNEL_PAIRING_ATTRIBUTE_ID = 14821;
    private static BoolAttributeDefinition CHANNEL_PAIRING_DEFINITION = null;
	public static final String STEREO_INPUT_GAIN_ATTRIBUTE_NAME = "stereo_input_gain";
    public static final int STEREO_INPUT_GAIN_ATTRIBUTE_ID = 15637;
    private static FloatAttributeDefinition STEREO_INPUT_GAIN_DEFINITION = null;
	public static final String IS_INPUT_3_BOOST_ENABLED_ATTRIBUTE_NAME = "is_input_3_boost_enabled";
    public static final int IS_INPUT_3_BOOST_ENABLED_ATTRIBUTE_ID = 15239;
    private static BoolAttributeDefinition IS_INPUT_3_BOOST_ENABLED_DEFINITION = null;
	public static final String IS_INPUT_4_BOOST_ENABLED_ATTRIBUTE_NAME = "is_input_4_boost_enabled";
    public static final int IS_INPUT_4_BOOST_ENABLED_ATTRIBUTE_ID = 15240;
    private static BoolAttributeDefinition IS_INPUT_4_BOOST_ENABLED_DEFINITION = null;
	public static final String INPUT_3_GAIN_ATTRIBUTE_NAME = "input_3_gain";
    public static final int INPUT_3_GAIN_ATTRIBUTE_ID = 15461;
    private static FloatAttributeDefinition INPUT_3_GAIN_DEFINITION = null;
	/**
	 * Offsets exist only for inputs 3 and 4 and outputs 9 to 12; each offset definition is built
	 * with -1.0f and 1.0f as its last two arguments, while the matching gain passes null in both
	 * places.
	 */
	public static final String INPUT_3_OFFSET_ATTRIBUTE_NAME = "input_3_offset";
    public static final int INPUT_3_OFFSET_ATTRIBUTE_ID = 15462;
    private static FloatAttributeDefinition INPUT_3_OFFSET_DEFINITION = null;
	public static final String INPUT_4_GAIN_ATTRIBUTE_NAME = "input_4_gain";
    public static final int INPUT_4_GAIN_ATTRIBUTE_ID = 15463;
    private static FloatAttributeDefinition INPUT_4_GAIN_DEFINITION = null;
	public static final String INPUT_4_OFFSET_ATTRIBUTE_NAME = "input_4_offset";
    public static final int INPUT_4_OFFSET_ATTRIBUTE_ID = 15464;
    private static FloatAttributeDefinition INPUT_4_OFFSET_DEFINITION = null;
	/**
	 * One boolean covers inputs 3 and 4 together. Its Java getter drops the underscore between the
	 * two numbers (getIsInput34DcFilterEnabledAttributeDefinition), while the attribute name keeps
	 * it, so a search for either spelling alone finds only half the uses.
	 */
	public static final String IS_INPUT_3_4_DC_FILTER_ENABLED_ATTRIBUTE_NAME = "is_input_3_4_dc_filter_enabled";
    public static final int IS_INPUT_3_4_DC_FILTER_ENABLED_ATTRIBUTE_ID = 15634;
    private static BoolAttributeDefinition IS_INPUT_3_4_DC_FILTER_ENABLED_DEFINITION = null;
	/**
	 * Outputs 9 to 12 each get a gain and an offset, with IDs running 15465 to 15472 in
	 * gain-then-offset order per output, for example 15465 and 15466 for output 9.
	 */
	public static final String OUTPUT_9_GAIN_ATTRIBUTE_NAME = "output_9_gain";
    public static final int OUTPUT_9_GAIN_ATTRIBUTE_ID = 15465;
    private static FloatAttributeDefinition OUTPUT_9_GAIN_DEFINITION = null;
	public static final String OUTPUT_9_OFFSET_ATTRIBUTE_NAME = "output_9_offset";
    public static final int OUTPUT_9_OFFSET_ATTRIBUTE_ID = 15466;
    private static FloatAttributeDefinition OUTPUT_9_OFFSET_DEFINITION = null;
	public static final String OUTPUT_10_GAIN_ATTRIBUTE_NAME = "output_10_gain";
    public static final int OUTPUT_10_GAIN_ATTRIBUTE_ID = 15467;
    private static FloatAttributeDefinition OUTPUT_10_GAIN_DEFINITION = null;
	public static final String OUTPUT_10_OFFSET_ATTRIBUTE_NAME = "output_10_offset";
    public static final int OUTPUT_10_OFFSET_ATTRIBUTE_ID = 15468;
    private static FloatAttributeDefinition OUTPUT_10_OFFSET_DEFINITION = null;
	public static final String OUTPUT_11_GAIN_ATTRIBUTE_NAME = "output_11_gain";
    public static final int OUTPUT_11_GAIN_ATTRIBUTE_ID = 15469;
    private static FloatAttributeDefinition OUTPUT_11_GAIN_DEFINITION = null;
	public static final String OUTPUT_11_OFFSET_ATTRIBUTE_NAME = "output_11_offset";
    public static final int OUTPUT_11_OFFSET_ATTRIBUTE_ID = 15470;
    private static FloatAttributeDefinition OUTPUT_11_OFFSET_DEFINITION = null;
	public static final String OUTPUT_12_GAIN_ATTRIBUTE_NAME = "output_12_gain";
    public static final int OUTPUT_12_GAIN_ATTRIBUTE_ID = 15471;
    private static FloatAttributeDefinition OUTPUT_12_GAIN_DEFINITION = null;
	public static final String OUTPUT_12_OFFSET_ATTRIBUTE_NAME = "output_12_offset";
    public static final int OUTPUT_12_OFFSET_ATTRIBUTE_ID = 15472;
    private static FloatAttributeDefinition OUTPUT_12_OFFSET_DEFINITION = null;
	/**
	 * Float slot for the main volume; its definition defaults to 0.0f with null in both trailing
	 * positions, like the headphone volume and dim level below.
	 */
	public static final String MAIN_VOLUME_ATTRIBUTE_NAME = "main_volume";
    public static final int MAIN_VOLUME_ATTRIBUTE_ID = 14823;
    private static FloatAttributeDefinition MAIN_VOLUME_DEFINITION = null;
	public static final String IS_MONO_ENABLED_ATTRIBUTE_NAME = "is_mono_enabled";
    public static final int IS_MONO_ENABLED_ATTRIBUTE_ID = 15241;
    private static BoolAttributeDefinition IS_MONO_ENABLED_DEFINITION = null;
	public static final String IS_ALTERNATIVE_OUT_ENABLED_ATTRIBUTE_NAME = "is_alternative_out_enabled";
    public static final int IS_ALTERNATIVE_OUT_ENABLED_ATTRIBUTE_ID = 14825;
    private static BoolAttributeDefinition IS_ALTERNATIVE_OUT_ENABLED_DEFINITION = null;
	/**
	 * Enum slot typed by AltDestination; its getter is the only one in this class that takes index
	 * 2 of its enum definition as the default.
	 */
	public static final String ALT_DESTINATION_ATTRIBUTE_NAME = "alt_destination";
    public static final int ALT_DESTINATION_ATTRIBUTE_ID = 14828;
    private static EnumAttributeDefinition<AltDestination> ALT_DESTINATION_DEFINITION = null;
	public static final String HEADPHONE_SOURCE_ATTRIBUTE_NAME = "headphone_source";
    public static final int HEADPHONE_SOURCE_ATTRIBUTE_ID = 14824;
    private static EnumAttributeDefinition<HeadphoneSource> HEADPHONE_SOURCE_DEFINITION = null;
	public static final String HEADPHONE_VOLUME_ATTRIBUTE_NAME = "headphone_volume";
    public static final int HEADPHONE_VOLUME_ATTRIBUTE_ID = 14826;
    private static FloatAttributeDefinition HEADPHONE_VOLUME_DEFINITION = null;
	public static final String IS_DIM_ENABLED_ATTRIBUTE_NAME = "is_dim_enabled";
    public static final int IS_DIM_ENABLED_ATTRIBUTE_ID = 15242;
    private static BoolAttributeDefinition IS_DIM_ENABLED_DEFINITION = null;
	public static final String DIM_LEVEL_ATTRIBUTE_NAME = "dim_level";
    public static final int DIM_LEVEL_ATTRIBUTE_ID = 14827;
    private static FloatAttributeDefinition DIM_LEVEL_DEFINITION = null;
	public static final String ALT_VOLUME_COMPENSATION_ATTRIBUTE_NAME = "alt_volume_compensation";
    public static final int ALT_VOLUME_COMPENSATION_ATTRIBUTE_ID = 14830;
    private static FloatAttributeDefinition ALT_VOLUME_COMPENSATION_DEFINITION = null;
	/**
	 * The six monitor-level slots cover three sources (input 1, input 2 and stereo in), each sent
	 * to main and to phones; their IDs are 14831, 15243, 14832, 15244, 15638 and 15639, which do
	 * not run in declaration order.
	 */
	public static final String MONITOR_LEVEL_FROM_1_TO_MAIN_ATTRIBUTE_NAME = "monitor_level_from_1_to_main";
    public static final int MONITOR_LEVEL_FROM_1_TO_MAIN_ATTRIBUTE_ID = 14831;
    private static FloatAttributeDefinition MONITOR_LEVEL_FROM_1_TO_MAIN_DEFINITION = null;
	public static final String MONITOR_LEVEL_FROM_1_TO_PHONES_ATTRIBUTE_NAME = "monitor_level_from_1_to_phones";
    public static final int MONITOR_LEVEL_FROM_1_TO_PHONES_ATTRIBUTE_ID = 15243;
    private static FloatAttributeDefinition MONITOR_LEVEL_FROM_1_TO_PHONES_DEFINITION = null;
	public static final String MONITOR_LEVEL_FROM_2_TO_MAIN_ATTRIBUTE_NAME = "monitor_level_from_2_to_main";
    public static final int MONITOR_LEVEL_FROM_2_TO_MAIN_ATTRIBUTE_ID = 14832;
    private static FloatAttributeDefinition MONITOR_LEVEL_FROM_2_TO_MAIN_DEFINITION = null;
	public static final String MONITOR_LEVEL_FROM_2_TO_PHONES_ATTRIBUTE_NAME = "monitor_level_from_2_to_phones";
    public static final int MONITOR_LEVEL_FROM_2_TO_PHONES_ATTRIBUTE_ID = 15244;
    private static FloatAttributeDefinition MONITOR_LEVEL_FROM_2_TO_PHONES_DEFINITION = null;
	public static final String MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_ATTRIBUTE_NAME = "monitor_level_from_stereo_in_to_main";
    public static final int MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_ATTRIBUTE_ID = 15638;
    private static FloatAttributeDefinition MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_DEFINITION = null;
	public static final String MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_ATTRIBUTE_NAME = "monitor_level_from_stereo_in_to_phones";
    public static final int MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_ATTRIBUTE_ID = 15639;
    private static FloatAttributeDefinition MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_DEFINITION = null;
	/**
	 * The three firmware version slots are separate string attributes with separate IDs, 14829,
	 * 16367 and 16366, and each has its own case in every string dispatcher.
	 */
	public static final String FIRMWARE_VERSION_ATTRIBUTE_NAME = "firmware_version";
    public static final int FIRMWARE_VERSION_ATTRIBUTE_ID = 14829;
    private static StringAttributeDefinition FIRMWARE_VERSION_DEFINITION = null;
	public static final String XMOS_FIRMWARE_VERSION_ATTRIBUTE_NAME = "xmos_firmware_version";
    public static final int XMOS_FIRMWARE_VERSION_ATTRIBUTE_ID = 16367;
    private static StringAttributeDefinition XMOS_FIRMWARE_VERSION_DEFINITION = null;
	public static final String HT32_FIRMWARE_VERSION_ATTRIBUTE_NAME = "ht32_firmware_version";
    public static final int HT32_FIRMWARE_VERSION_ATTRIBUTE_ID = 16366;
    private static StringAttributeDefinition HT32_FIRMWARE_VERSION_DEFINITION = null;
	/**
	 * Meter IDs do not follow declaration order: levels run 15947 to 15962 across inputs then
	 * outputs, but output 1 and 2 peaks are 15963 and 15964 while input 1 peak is 15965. The
	 * switches match by value, so this ordering has no effect on dispatch.
	 */
	public static final String INPUT_1_LEVEL_ATTRIBUTE_NAME = "input_1_level";
    public static final int INPUT_1_LEVEL_ATTRIBUTE_ID = 15947;
    private static FloatAttributeDefinition INPUT_1_LEVEL_DEFINITION = null;
	public static final String INPUT_1_PEAK_ATTRIBUTE_NAME = "input_1_peak";
    public static final int INPUT_1_PEAK_ATTRIBUTE_ID = 15965;
    private static FloatAttributeDefinition INPUT_1_PEAK_DEFINITION = null;
	public static final String INPUT_2_LEVEL_ATTRIBUTE_NAME = "input_2_level";
    public static final int INPUT_2_LEVEL_ATTRIBUTE_ID = 15948;
    private static FloatAttributeDefinition INPUT_2_LEVEL_DEFINITION = null;
	public static final String INPUT_2_PEAK_ATTRIBUTE_NAME = "input_2_peak";
    public static final int INPUT_2_PEAK_ATTRIBUTE_ID = 15966;
    private static FloatAttributeDefinition INPUT_2_PEAK_DEFINITION = null;
	public static final String INPUT_3_LEVEL_ATTRIBUTE_NAME = "input_3_level";
    public static final int INPUT_3_LEVEL_ATTRIBUTE_ID = 15949;
    private static FloatAttributeDefinition INPUT_3_LEVEL_DEFINITION = null;
	public static final String INPUT_3_PEAK_ATTRIBUTE_NAME = "input_3_peak";
    public static final int INPUT_3_PEAK_ATTRIBUTE_ID = 15967;
    private static FloatAttributeDefinition INPUT_3_PEAK_DEFINITION = null;
	public static final String INPUT_4_LEVEL_ATTRIBUTE_NAME = "input_4_level";
    public static final int INPUT_4_LEVEL_ATTRIBUTE_ID = 15950;
    private static FloatAttributeDefinition INPUT_4_LEVEL_DEFINITION = null;
	public static final String INPUT_4_PEAK_ATTRIBUTE_NAME = "input_4_peak";
    public static final int INPUT_4_PEAK_ATTRIBUTE_ID = 15968;
    private static FloatAttributeDefinition INPUT_4_PEAK_DEFINITION = null;
	public static final String OUTPUT_1_LEVEL_ATTRIBUTE_NAME = "output_1_level";
    public static final int OUTPUT_1_LEVEL_ATTRIBUTE_ID = 15951;
    private static FloatAttributeDefinition OUTPUT_1_LEVEL_DEFINITION = null;
	public static final String OUTPUT_1_PEAK_ATTRIBUTE_NAME = "output_1_peak";
    public static final int OUTPUT_1_PEAK_ATTRIBUTE_ID = 15963;
    private static FloatAttributeDefinition OUTPUT_1_PEAK_DEFINITION = null;
	public static final String OUTPUT_2_LEVEL_ATTRIBUTE_NAME = "output_2_level";
    public static final int OUTPUT_2_LEVEL_ATTRIBUTE_ID = 15952;
    private static FloatAttributeDefinition OUTPUT_2_LEVEL_DEFINITION = null;
	public static final String OUTPUT_2_PEAK_ATTRIBUTE_NAME = "output_2_peak";
    public static final int OUTPUT_2_PEAK_ATTRIBUTE_ID = 15964;
    private static FloatAttributeDefinition OUTPUT_2_PEAK_DEFINITION = null;
	public static final String OUTPUT_3_LEVEL_ATTRIBUTE_NAME = "output_3_level";
    public static final int OUTPUT_3_LEVEL_ATTRIBUTE_ID = 15953;
    private static FloatAttributeDefinition OUTPUT_3_LEVEL_DEFINITION = null;
	public static final String OUTPUT_3_PEAK_ATTRIBUTE_NAME = "output_3_peak";
    public static final int OUTPUT_3_PEAK_ATTRIBUTE_ID = 15969;
    private static FloatAttributeDefinition OUTPUT_3_PEAK_DEFINITION = null;
	public static final String OUTPUT_4_LEVEL_ATTRIBUTE_NAME = "output_4_level";
    public static final int OUTPUT_4_LEVEL_ATTRIBUTE_ID = 15954;
    private static FloatAttributeDefinition OUTPUT_4_LEVEL_DEFINITION = null;
	public static final String OUTPUT_4_PEAK_ATTRIBUTE_NAME = "output_4_peak";
    public static final int OUTPUT_4_PEAK_ATTRIBUTE_ID = 15970;
    private static FloatAttributeDefinition OUTPUT_4_PEAK_DEFINITION = null;
	public static final String OUTPUT_5_LEVEL_ATTRIBUTE_NAME = "output_5_level";
    public static final int OUTPUT_5_LEVEL_ATTRIBUTE_ID = 15955;
    private static FloatAttributeDefinition OUTPUT_5_LEVEL_DEFINITION = null;
	public static final String OUTPUT_5_PEAK_ATTRIBUTE_NAME = "output_5_peak";
    public static final int OUTPUT_5_PEAK_ATTRIBUTE_ID = 15971;
    private static FloatAttributeDefinition OUTPUT_5_PEAK_DEFINITION = null;
	public static final String OUTPUT_6_LEVEL_ATTRIBUTE_NAME = "output_6_level";
    public static final int OUTPUT_6_LEVEL_ATTRIBUTE_ID = 15956;
    private static FloatAttributeDefinition OUTPUT_6_LEVEL_DEFINITION = null;
	public static final String OUTPUT_6_PEAK_ATTRIBUTE_NAME = "output_6_peak";
    public static final int OUTPUT_6_PEAK_ATTRIBUTE_ID = 15972;
    private static FloatAttributeDefinition OUTPUT_6_PEAK_DEFINITION = null;
	public static final String OUTPUT_7_LEVEL_ATTRIBUTE_NAME = "output_7_level";
    public static final int OUTPUT_7_LEVEL_ATTRIBUTE_ID = 15957;
    private static FloatAttributeDefinition OUTPUT_7_LEVEL_DEFINITION = null;
	public static final String OUTPUT_7_PEAK_ATTRIBUTE_NAME = "output_7_peak";
    public static final int OUTPUT_7_PEAK_ATTRIBUTE_ID = 15973;
    private static FloatAttributeDefinition OUTPUT_7_PEAK_DEFINITION = null;
	public static final String OUTPUT_8_LEVEL_ATTRIBUTE_NAME = "output_8_level";
    public static final int OUTPUT_8_LEVEL_ATTRIBUTE_ID = 15958;
    private static FloatAttributeDefinition OUTPUT_8_LEVEL_DEFINITION = null;
	public static final String OUTPUT_8_PEAK_ATTRIBUTE_NAME = "output_8_peak";
    public static final int OUTPUT_8_PEAK_ATTRIBUTE_ID = 15974;
    private static FloatAttributeDefinition OUTPUT_8_PEAK_DEFINITION = null;
	public static final String OUTPUT_9_LEVEL_ATTRIBUTE_NAME = "output_9_level";
    public static final int OUTPUT_9_LEVEL_ATTRIBUTE_ID = 15959;
    private static FloatAttributeDefinition OUTPUT_9_LEVEL_DEFINITION = null;
	public static final String OUTPUT_9_PEAK_ATTRIBUTE_NAME = "output_9_peak";
    public static final int OUTPUT_9_PEAK_ATTRIBUTE_ID = 15975;
    private static FloatAttributeDefinition OUTPUT_9_PEAK_DEFINITION = null;
	public static final String OUTPUT_10_LEVEL_ATTRIBUTE_NAME = "output_10_level";
    public static final int OUTPUT_10_LEVEL_ATTRIBUTE_ID = 15960;
    private static FloatAttributeDefinition OUTPUT_10_LEVEL_DEFINITION = null;
	public static final String OUTPUT_10_PEAK_ATTRIBUTE_NAME = "output_10_peak";
    public static final int OUTPUT_10_PEAK_ATTRIBUTE_ID = 15976;
    private static FloatAttributeDefinition OUTPUT_10_PEAK_DEFINITION = null;
	public static final String OUTPUT_11_LEVEL_ATTRIBUTE_NAME = "output_11_level";
    public static final int OUTPUT_11_LEVEL_ATTRIBUTE_ID = 15961;
    private static FloatAttributeDefinition OUTPUT_11_LEVEL_DEFINITION = null;
	public static final String OUTPUT_11_PEAK_ATTRIBUTE_NAME = "output_11_peak";
    public static final int OUTPUT_11_PEAK_ATTRIBUTE_ID = 15977;
    private static FloatAttributeDefinition OUTPUT_11_PEAK_DEFINITION = null;
	public static final String OUTPUT_12_LEVEL_ATTRIBUTE_NAME = "output_12_level";
    public static final int OUTPUT_12_LEVEL_ATTRIBUTE_ID = 15962;
    private static FloatAttributeDefinition OUTPUT_12_LEVEL_DEFINITION = null;
	public static final String OUTPUT_12_PEAK_ATTRIBUTE_NAME = "output_12_peak";
    public static final int OUTPUT_12_PEAK_ATTRIBUTE_ID = 15978;
    private static FloatAttributeDefinition OUTPUT_12_PEAK_DEFINITION = null;


    /**
     * Called only by the CLASS_DEFINITION initializer, since it is private and that is its one use
     * in this class; it fixes the name and ID to CLASS_NAME and CLASS_ID.
     */
    private AudioInterfaceClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass register under its own name and ID. The getters below still pass
     * CLASS_DEFINITION as owner and cache into the same static slots, so a subclass shares, rather
     * than duplicates, every attribute definition declared here.
     */
    protected AudioInterfaceClass(String className, int classId)
    {
        super(className, classId);
    }

    /**
     * Sets the parent to the core module's object class definition, obtained through getModel(),
     * so this depends on whichever model getModel() returns at the time of the call.
     */
    @Override
    public void initParentClass()
    {
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    /**
     * Builds this class's member list: inherited members first through the superclass, then one
     * addMember call per attribute in the fixed order below. Each getter call creates its
     * definition if the static slot is still null, so this method is where the caches are normally
     * filled.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> memberList)
    {
        // Runs before any addMember call here, so the superclass's members are handed to addMember
        // ahead of every attribute this class declares.
        super.doAddMembers(memberList);
        // The HID device definition is added first among this class's members; the calls that
        // follow keep the grouping of the declarations: status, clocking, inputs, outputs,
        // monitoring, firmware and meters.
        addMember(getHidDeviceAttributeDefinition(), memberList);
        addMember(getIsReadyAttributeDefinition(), memberList);
        addMember(getIsSampleRateKnownAttributeDefinition(), memberList);
        addMember(getSampleRateAttributeDefinition(), memberList);
        addMember(getBufferSizeAttributeDefinition(), memberList);
        addMember(getNumberOfUsbIrpsAttributeDefinition(), memberList);
        addMember(getLatencyInMsAttributeDefinition(), memberList);
        addMember(getPhantomPowerAttributeDefinition(), memberList);
        addMember(getInput1TypeAttributeDefinition(), memberList);
        addMember(getInput1GainAttributeDefinition(), memberList);
        addMember(getIsInput1BoostEnabledAttributeDefinition(), memberList);
        addMember(getIsInput1XlrConnectedAttributeDefinition(), memberList);
        addMember(getInput2TypeAttributeDefinition(), memberList);
        addMember(getInput2GainAttributeDefinition(), memberList);
        addMember(getIsInput2BoostEnabledAttributeDefinition(), memberList);
        addMember(getChannelPairingAttributeDefinition(), memberList);
        addMember(getStereoInputGainAttributeDefinition(), memberList);
        addMember(getIsInput3BoostEnabledAttributeDefinition(), memberList);
        addMember(getIsInput4BoostEnabledAttributeDefinition(), memberList);
        addMember(getInput3GainAttributeDefinition(), memberList);
        addMember(getInput3OffsetAttributeDefinition(), memberList);
        addMember(getInput4GainAttributeDefinition(), memberList);
        addMember(getInput4OffsetAttributeDefinition(), memberList);
        addMember(getIsInput34DcFilterEnabledAttributeDefinition(), memberList);
        addMember(getOutput9GainAttributeDefinition(), memberList);
        addMember(getOutput9OffsetAttributeDefinition(), memberList);
        addMember(getOutput10GainAttributeDefinition(), memberList);
        addMember(getOutput10OffsetAttributeDefinition(), memberList);
        addMember(getOutput11GainAttributeDefinition(), memberList);
        addMember(getOutput11OffsetAttributeDefinition(), memberList);
        addMember(getOutput12GainAttributeDefinition(), memberList);
        addMember(getOutput12OffsetAttributeDefinition(), memberList);
        addMember(getMainVolumeAttributeDefinition(), memberList);
        addMember(getIsMonoEnabledAttributeDefinition(), memberList);
        addMember(getIsAlternativeOutEnabledAttributeDefinition(), memberList);
        addMember(getAltDestinationAttributeDefinition(), memberList);
        addMember(getHeadphoneSourceAttributeDefinition(), memberList);
        addMember(getHeadphoneVolumeAttributeDefinition(), memberList);
        addMember(getIsDimEnabledAttributeDefinition(), memberList);
        addMember(getDimLevelAttributeDefinition(), memberList);
        addMember(getAltVolumeCompensationAttributeDefinition(), memberList);
        addMember(getMonitorLevelFrom1ToMainAttributeDefinition(), memberList);
        addMember(getMonitorLevelFrom1ToPhonesAttributeDefinition(), memberList);
        addMember(getMonitorLevelFrom2ToMainAttributeDefinition(), memberList);
        addMember(getMonitorLevelFrom2ToPhonesAttributeDefinition(), memberList);
        addMember(getMonitorLevelFromStereoInToMainAttributeDefinition(), memberList);
        addMember(getMonitorLevelFromStereoInToPhonesAttributeDefinition(), memberList);
        // The three firmware strings are added together, after the monitor levels and before the
        // meters.
        addMember(getFirmwareVersionAttributeDefinition(), memberList);
        addMember(getXmosFirmwareVersionAttributeDefinition(), memberList);
        addMember(getHt32FirmwareVersionAttributeDefinition(), memberList);
        // Level and peak definitions are added in pairs per channel, inputs 1 to 4 first and then
        // outputs 1 to 12.
        addMember(getInput1LevelAttributeDefinition(), memberList);
        addMember(getInput1PeakAttributeDefinition(), memberList);
        addMember(getInput2LevelAttributeDefinition(), memberList);
        addMember(getInput2PeakAttributeDefinition(), memberList);
        addMember(getInput3LevelAttributeDefinition(), memberList);
        addMember(getInput3PeakAttributeDefinition(), memberList);
        addMember(getInput4LevelAttributeDefinition(), memberList);
        addMember(getInput4PeakAttributeDefinition(), memberList);
        addMember(getOutput1LevelAttributeDefinition(), memberList);
        addMember(getOutput1PeakAttributeDefinition(), memberList);
        addMember(getOutput2LevelAttributeDefinition(), memberList);
        addMember(getOutput2PeakAttributeDefinition(), memberList);
        addMember(getOutput3LevelAttributeDefinition(), memberList);
        addMember(getOutput3PeakAttributeDefinition(), memberList);
        addMember(getOutput4LevelAttributeDefinition(), memberList);
        addMember(getOutput4PeakAttributeDefinition(), memberList);
        addMember(getOutput5LevelAttributeDefinition(), memberList);
        addMember(getOutput5PeakAttributeDefinition(), memberList);
        addMember(getOutput6LevelAttributeDefinition(), memberList);
        addMember(getOutput6PeakAttributeDefinition(), memberList);
        addMember(getOutput7LevelAttributeDefinition(), memberList);
        addMember(getOutput7PeakAttributeDefinition(), memberList);
        addMember(getOutput8LevelAttributeDefinition(), memberList);
        addMember(getOutput8PeakAttributeDefinition(), memberList);
        addMember(getOutput9LevelAttributeDefinition(), memberList);
        addMember(getOutput9PeakAttributeDefinition(), memberList);
        addMember(getOutput10LevelAttributeDefinition(), memberList);
        addMember(getOutput10PeakAttributeDefinition(), memberList);
        addMember(getOutput11LevelAttributeDefinition(), memberList);
        addMember(getOutput11PeakAttributeDefinition(), memberList);
        addMember(getOutput12LevelAttributeDefinition(), memberList);
        addMember(getOutput12PeakAttributeDefinition(), memberList);
    }

    /**
     * Contributes no invariants of its own; the override only passes the call to the superclass.
     */
    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    /**
     * Reports AudioInterface.class even when T is a subclass, matching allocate, which also builds
     * a plain AudioInterface.
     */
    @Override
    public Class<? extends AudioInterface> getJavaClass()
    {
        return AudioInterface.class;
    }

    /**
     * Creates a plain AudioInterface. A subclass using the protected constructor would still get
     * this type unless it overrides allocate as well.
     */
    @Override
    protected AudioInterface allocate()
    {
        return new AudioInterface();
    }

    /**
     * Declares the class concrete, which agrees with allocate returning a real instance rather
     * than throwing or returning null.
     */
    @Override
    public boolean isAbstract()
    {
        return false;
    }

    /**
     * On the first call, creates the definition for the HID device handle and stores it in the
     * static slot; later calls return that same object. The definition is AnyAttributeDefinition,
     * so the model treats the value as an opaque Object, and initAnyAttributeValue casts it back
     * to HidDevice. Unlike the typed getters, no default value is passed.
     */
    public AnyAttributeDefinition getHidDeviceAttributeDefinition()
    {
        // The null test alone decides whether to build: the first caller creates the definition,
        // and every later caller, from any instance or subclass, receives the cached one.
        if (HID_DEVICE_DEFINITION == null)
        {
            HID_DEVICE_DEFINITION = new AnyAttributeDefinition(HID_DEVICE_ATTRIBUTE_NAME,
                HID_DEVICE_ATTRIBUTE_ID, CLASS_DEFINITION, 257);
        }
        // Runs only when the JVM has assertions enabled; with them off,
        // ControlPanelDocumentModule.check is never invoked at all. The same check closes every
        // getter below.
        assert ControlPanelDocumentModule.check(HID_DEVICE_DEFINITION != null);
        return HID_DEVICE_DEFINITION;
    }

    /**
     * Boolean definition defaulting to false and owned by CLASS_DEFINITION. The readiness value is
     * written by initBoolAttributeValue and doSetBoolAttributeValue; setBoolAttributeValue lists
     * no case for it, so that path goes to the superclass.
     */
    public BoolAttributeDefinition getIsReadyAttributeDefinition()
    {
        if (IS_READY_DEFINITION == null)
        {
            IS_READY_DEFINITION = new BoolAttributeDefinition(IS_READY_ATTRIBUTE_NAME,
                IS_READY_ATTRIBUTE_ID, CLASS_DEFINITION, false, 389);
        }
        assert ControlPanelDocumentModule.check(IS_READY_DEFINITION != null);
        return IS_READY_DEFINITION;
    }

    /**
     * Boolean definition defaulting to false. It is a separate attribute from the sample-rate
     * enum, and nothing in this class sets one when the other changes.
     */
    public BoolAttributeDefinition getIsSampleRateKnownAttributeDefinition()
    {
        if (IS_SAMPLE_RATE_KNOWN_DEFINITION == null)
        {
            IS_SAMPLE_RATE_KNOWN_DEFINITION = new BoolAttributeDefinition(IS_SAMPLE_RATE_KNOWN_ATTRIBUTE_NAME,
                IS_SAMPLE_RATE_KNOWN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(IS_SAMPLE_RATE_KNOWN_DEFINITION != null);
        return IS_SAMPLE_RATE_KNOWN_DEFINITION;
    }

    /**
     * Builds the sample-rate enum attribute from SampleRateDefinition's shared enum definition,
     * taking that definition's entry at index 0 as the default. The entry is read when the getter
     * first runs, so SampleRateDefinition.ENUM_DEFINITION must already hold an entry at index 0 by
     * then.
     */
    public EnumAttributeDefinition<SampleRate> getSampleRateAttributeDefinition()
    {
        if (SAMPLE_RATE_DEFINITION == null)
        {
            SAMPLE_RATE_DEFINITION =
                new EnumAttributeDefinition<SampleRate>(SAMPLE_RATE_ATTRIBUTE_NAME, SAMPLE_RATE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, SampleRateDefinition.ENUM_DEFINITION,
                    SampleRateDefinition.ENUM_DEFINITION.getValueDefinition(0), 394);
        }
        assert ControlPanelDocumentModule.check(SAMPLE_RATE_DEFINITION != null);
        return SAMPLE_RATE_DEFINITION;
    }

    /**
     * Built the same way as the sample rate: BufferSizeDefinition's enum supplies both the value
     * set and, through index 0, the default. Reordering that enum's entries would change the
     * default here without any edit to this method.
     */
    public EnumAttributeDefinition<BufferSize> getBufferSizeAttributeDefinition()
    {
        if (BUFFER_SIZE_DEFINITION == null)
        {
            BUFFER_SIZE_DEFINITION =
                new EnumAttributeDefinition<BufferSize>(BUFFER_SIZE_ATTRIBUTE_NAME, BUFFER_SIZE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, BufferSizeDefinition.ENUM_DEFINITION,
                    BufferSizeDefinition.ENUM_DEFINITION.getValueDefinition(0), 394);
        }
        assert ControlPanelDocumentModule.check(BUFFER_SIZE_DEFINITION != null);
        return BUFFER_SIZE_DEFINITION;
    }

    /**
     * Int32 definition with default 0; initInt32AttributeValue later narrows the stored value to a
     * byte, and the trailing arguments 0 and 7 both fit well inside the byte range of -128 to 127.
     */
    public Int32AttributeDefinition getNumberOfUsbIrpsAttributeDefinition()
    {
        if (NUMBER_OF_USB_IRPS_DEFINITION == null)
        {
            NUMBER_OF_USB_IRPS_DEFINITION = new Int32AttributeDefinition(NUMBER_OF_USB_IRPS_ATTRIBUTE_NAME,
                NUMBER_OF_USB_IRPS_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 394, 0, 7);
        }
        assert ControlPanelDocumentModule.check(NUMBER_OF_USB_IRPS_DEFINITION != null);
        return NUMBER_OF_USB_IRPS_DEFINITION;
    }

    /**
     * Int32 definition with default 0 and trailing arguments 0 and 999; 999 fits the short field
     * written by initInt32AttributeValue, whose ceiling is 32767.
     */
    public Int32AttributeDefinition getLatencyInMsAttributeDefinition()
    {
        if (LATENCY_IN_MS_DEFINITION == null)
        {
            LATENCY_IN_MS_DEFINITION = new Int32AttributeDefinition(LATENCY_IN_MS_ATTRIBUTE_NAME,
                LATENCY_IN_MS_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 394, 0, 999);
        }
        assert ControlPanelDocumentModule.check(LATENCY_IN_MS_DEFINITION != null);
        return LATENCY_IN_MS_DEFINITION;
    }

    /**
     * Boolean definition, default false; its ID 14812 is listed in all six boolean dispatchers, so
     * it can be initialized, read, set, doSet and observed.
     */
    public BoolAttributeDefinition getPhantomPowerAttributeDefinition()
    {
        if (PHANTOM_POWER_DEFINITION == null)
        {
            PHANTOM_POWER_DEFINITION = new BoolAttributeDefinition(PHANTOM_POWER_ATTRIBUTE_NAME,
                PHANTOM_POWER_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(PHANTOM_POWER_DEFINITION != null);
        return PHANTOM_POWER_DEFINITION;
    }

    /**
     * Enum definition that borrows InputTypeDefinition's shared value set and uses its entry at
     * index 1 as the default, unlike the sample rate, buffer size and headphone source, which
     * start from index 0.
     */
    public EnumAttributeDefinition<InputType> getInput1TypeAttributeDefinition()
    {
        if (INPUT_1_TYPE_DEFINITION == null)
        {
            INPUT_1_TYPE_DEFINITION =
                new EnumAttributeDefinition<InputType>(INPUT_1_TYPE_ATTRIBUTE_NAME, INPUT_1_TYPE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, InputTypeDefinition.ENUM_DEFINITION,
                    InputTypeDefinition.ENUM_DEFINITION.getValueDefinition(1), 394);
        }
        assert ControlPanelDocumentModule.check(INPUT_1_TYPE_DEFINITION != null);
        return INPUT_1_TYPE_DEFINITION;
    }

    /**
     * Float definition defaulting to 0.0f with null in both trailing positions, the same form as
     * the input 2 gain; the gains for inputs 3 and 4 instead default to 1.0f.
     */
    public FloatAttributeDefinition getInput1GainAttributeDefinition()
    {
        if (INPUT_1_GAIN_DEFINITION == null)
        {
            INPUT_1_GAIN_DEFINITION = new FloatAttributeDefinition(INPUT_1_GAIN_ATTRIBUTE_NAME,
                INPUT_1_GAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_1_GAIN_DEFINITION != null);
        return INPUT_1_GAIN_DEFINITION;
    }

    /**
     * Boolean definition, default false. Inputs 1 to 4 each have their own boost flag and ID,
     * 15237 to 15240 in order, and each is routed to its own accessor pair on the object.
     */
    public BoolAttributeDefinition getIsInput1BoostEnabledAttributeDefinition()
    {
        if (IS_INPUT_1_BOOST_ENABLED_DEFINITION == null)
        {
            IS_INPUT_1_BOOST_ENABLED_DEFINITION = new BoolAttributeDefinition(IS_INPUT_1_BOOST_ENABLED_ATTRIBUTE_NAME,
                IS_INPUT_1_BOOST_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(IS_INPUT_1_BOOST_ENABLED_DEFINITION != null);
        return IS_INPUT_1_BOOST_ENABLED_DEFINITION;
    }

    /**
     * Boolean definition, default false. Unlike is_ready, this flag has a case in
     * setBoolAttributeValue, so callers can write it through set as well as doSet.
     */
    public BoolAttributeDefinition getIsInput1XlrConnectedAttributeDefinition()
    {
        if (IS_INPUT_1_XLR_CONNECTED_DEFINITION == null)
        {
            IS_INPUT_1_XLR_CONNECTED_DEFINITION =
                new BoolAttributeDefinition(IS_INPUT_1_XLR_CONNECTED_ATTRIBUTE_NAME,
                    IS_INPUT_1_XLR_CONNECTED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(IS_INPUT_1_XLR_CONNECTED_DEFINITION != null);
        return IS_INPUT_1_XLR_CONNECTED_DEFINITION;
    }

    /**
     * A second definition over the same InputTypeDefinition value set and the same default index 1
     * as input 1; because both use one enum definition object, the two inputs offer identical
     * choices.
     */
    public EnumAttributeDefinition<InputType> getInput2TypeAttributeDefinition()
    {
        if (INPUT_2_TYPE_DEFINITION == null)
        {
            INPUT_2_TYPE_DEFINITION =
                new EnumAttributeDefinition<InputType>(INPUT_2_TYPE_ATTRIBUTE_NAME, INPUT_2_TYPE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, InputTypeDefinition.ENUM_DEFINITION,
                    InputTypeDefinition.ENUM_DEFINITION.getValueDefinition(1), 394);
        }
        assert ControlPanelDocumentModule.check(INPUT_2_TYPE_DEFINITION != null);
        return INPUT_2_TYPE_DEFINITION;
    }

    /**
     * Mirrors the input 1 gain: float, default 0.0f, with null in both trailing positions, routed
     * by ID 14820.
     */
    public FloatAttributeDefinition getInput2GainAttributeDefinition()
    {
        if (INPUT_2_GAIN_DEFINITION == null)
        {
            INPUT_2_GAIN_DEFINITION = new FloatAttributeDefinition(INPUT_2_GAIN_ATTRIBUTE_NAME,
                INPUT_2_GAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_2_GAIN_DEFINITION != null);
        return INPUT_2_GAIN_DEFINITION;
    }

    /**
     * Boolean definition, default false, reaching the object's input 2 boost accessors through ID
     * 15238 in every boolean dispatcher.
     */
    public BoolAttributeDefinition getIsInput2BoostEnabledAttributeDefinition()
    {
        if (IS_INPUT_2_BOOST_ENABLED_DEFINITION == null)
        {
            IS_INPUT_2_BOOST_ENABLED_DEFINITION = new BoolAttributeDefinition(IS_INPUT_2_BOOST_ENABLED_ATTRIBUTE_NAME,
                IS_INPUT_2_BOOST_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(IS_INPUT_2_BOOST_ENABLED_DEFINITION != null);
        return IS_INPUT_2_BOOST_ENABLED_DEFINITION;
    }

    /**
     * Boolean definition, default false. The stereo input gain is a separate float attribute;
     * setting this flag through the dispatchers here does not change that gain.
     */
    public BoolAttributeDefinition getChannelPairingAttributeDefinition()
    {
        if (CHANNEL_PAIRING_DEFINITION == null)
        {
            CHANNEL_PAIRING_DEFINITION = new BoolAttributeDefinition(CHANNEL_PAIRING_ATTRIBUTE_NAME,
                CHANNEL_PAIRING_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(CHANNEL_PAIRING_DEFINITION != null);
        return CHANNEL_PAIRING_DEFINITION;
    }

    /**
     * Float definition, default 0.0f, with nothing in the trailing pair; ID 15637 routes it to the
     * stereo input gain accessors in every float dispatcher.
     */
    public FloatAttributeDefinition getStereoInputGainAttributeDefinition()
    {
        if (STEREO_INPUT_GAIN_DEFINITION == null)
        {
            STEREO_INPUT_GAIN_DEFINITION =
                new FloatAttributeDefinition(STEREO_INPUT_GAIN_ATTRIBUTE_NAME, STEREO_INPUT_GAIN_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(STEREO_INPUT_GAIN_DEFINITION != null);
        return STEREO_INPUT_GAIN_DEFINITION;
    }

    /**
     * Boolean definition for input 3 boost, default false, ID 15239; built with the same arguments
     * as the other three boost flags apart from name and ID.
     */
    public BoolAttributeDefinition getIsInput3BoostEnabledAttributeDefinition()
    {
        if (IS_INPUT_3_BOOST_ENABLED_DEFINITION == null)
        {
            IS_INPUT_3_BOOST_ENABLED_DEFINITION = new BoolAttributeDefinition(IS_INPUT_3_BOOST_ENABLED_ATTRIBUTE_NAME,
                IS_INPUT_3_BOOST_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(IS_INPUT_3_BOOST_ENABLED_DEFINITION != null);
        return IS_INPUT_3_BOOST_ENABLED_DEFINITION;
    }

    /**
     * Boolean definition for input 4 boost, default false, ID 15240, the last of the four
     * consecutive boost IDs.
     */
    public BoolAttributeDefinition getIsInput4BoostEnabledAttributeDefinition()
    {
        if (IS_INPUT_4_BOOST_ENABLED_DEFINITION == null)
        {
            IS_INPUT_4_BOOST_ENABLED_DEFINITION = new BoolAttributeDefinition(IS_INPUT_4_BOOST_ENABLED_ATTRIBUTE_NAME,
                IS_INPUT_4_BOOST_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(IS_INPUT_4_BOOST_ENABLED_DEFINITION != null);
        return IS_INPUT_4_BOOST_ENABLED_DEFINITION;
    }

    /**
     * Float definition defaulting to 1.0f, unlike inputs 1 and 2 which start at 0.0f; it is paired
     * with an offset attribute that has the next ID, 15462.
     */
    public FloatAttributeDefinition getInput3GainAttributeDefinition()
    {
        if (INPUT_3_GAIN_DEFINITION == null)
        {
            INPUT_3_GAIN_DEFINITION = new FloatAttributeDefinition(INPUT_3_GAIN_ATTRIBUTE_NAME,
                INPUT_3_GAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_3_GAIN_DEFINITION != null);
        return INPUT_3_GAIN_DEFINITION;
    }

    /**
     * Float definition defaulting to 0.0f whose last two arguments are -1.0f and 1.0f, the same
     * values used for the other offsets and for the alternative volume compensation; the gains in
     * the same group pass null there instead.
     */
    public FloatAttributeDefinition getInput3OffsetAttributeDefinition()
    {
        if (INPUT_3_OFFSET_DEFINITION == null)
        {
            INPUT_3_OFFSET_DEFINITION = new FloatAttributeDefinition(INPUT_3_OFFSET_ATTRIBUTE_NAME,
                INPUT_3_OFFSET_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, -1.0f, 1.0f);
        }
        assert ControlPanelDocumentModule.check(INPUT_3_OFFSET_DEFINITION != null);
        return INPUT_3_OFFSET_DEFINITION;
    }

    /**
     * Same construction as the input 3 gain: default 1.0f and null in both trailing positions,
     * with ID 15463.
     */
    public FloatAttributeDefinition getInput4GainAttributeDefinition()
    {
        if (INPUT_4_GAIN_DEFINITION == null)
        {
            INPUT_4_GAIN_DEFINITION = new FloatAttributeDefinition(INPUT_4_GAIN_ATTRIBUTE_NAME,
                INPUT_4_GAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_4_GAIN_DEFINITION != null);
        return INPUT_4_GAIN_DEFINITION;
    }

    /**
     * Same construction as the input 3 offset: default 0.0f and -1.0f, 1.0f as the trailing pair,
     * with ID 15464.
     */
    public FloatAttributeDefinition getInput4OffsetAttributeDefinition()
    {
        if (INPUT_4_OFFSET_DEFINITION == null)
        {
            INPUT_4_OFFSET_DEFINITION = new FloatAttributeDefinition(INPUT_4_OFFSET_ATTRIBUTE_NAME,
                INPUT_4_OFFSET_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, -1.0f, 1.0f);
        }
        assert ControlPanelDocumentModule.check(INPUT_4_OFFSET_DEFINITION != null);
        return INPUT_4_OFFSET_DEFINITION;
    }

    /**
     * Boolean definition, default false, shared by inputs 3 and 4 rather than one flag per input;
     * it reaches the object through the isInput34DcFilterEnabled family of accessors.
     */
    public BoolAttributeDefinition getIsInput34DcFilterEnabledAttributeDefinition()
    {
        if (IS_INPUT_3_4_DC_FILTER_ENABLED_DEFINITION == null)
        {
            IS_INPUT_3_4_DC_FILTER_ENABLED_DEFINITION =
                new BoolAttributeDefinition(IS_INPUT_3_4_DC_FILTER_ENABLED_ATTRIBUTE_NAME,
                    IS_INPUT_3_4_DC_FILTER_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(IS_INPUT_3_4_DC_FILTER_ENABLED_DEFINITION != null);
        return IS_INPUT_3_4_DC_FILTER_ENABLED_DEFINITION;
    }

    /**
     * First of the four output gains, all built with default 1.0f and null trailing arguments;
     * only the name and ID differ between outputs 9 to 12.
     */
    public FloatAttributeDefinition getOutput9GainAttributeDefinition()
    {
        if (OUTPUT_9_GAIN_DEFINITION == null)
        {
            OUTPUT_9_GAIN_DEFINITION = new FloatAttributeDefinition(OUTPUT_9_GAIN_ATTRIBUTE_NAME,
                OUTPUT_9_GAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_9_GAIN_DEFINITION != null);
        return OUTPUT_9_GAIN_DEFINITION;
    }

    /**
     * Offset for output 9, default 0.0f with -1.0f and 1.0f trailing; it uses ID 15466, one above
     * its gain.
     */
    public FloatAttributeDefinition getOutput9OffsetAttributeDefinition()
    {
        if (OUTPUT_9_OFFSET_DEFINITION == null)
        {
            OUTPUT_9_OFFSET_DEFINITION = new FloatAttributeDefinition(OUTPUT_9_OFFSET_ATTRIBUTE_NAME,
                OUTPUT_9_OFFSET_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, -1.0f, 1.0f);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_9_OFFSET_DEFINITION != null);
        return OUTPUT_9_OFFSET_DEFINITION;
    }

    /**
     * Gain for output 10, default 1.0f, ID 15467; same arguments as the output 9 gain.
     */
    public FloatAttributeDefinition getOutput10GainAttributeDefinition()
    {
        if (OUTPUT_10_GAIN_DEFINITION == null)
        {
            OUTPUT_10_GAIN_DEFINITION = new FloatAttributeDefinition(OUTPUT_10_GAIN_ATTRIBUTE_NAME,
                OUTPUT_10_GAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_10_GAIN_DEFINITION != null);
        return OUTPUT_10_GAIN_DEFINITION;
    }

    /**
     * Offset for output 10, default 0.0f, ID 15468, paired with the gain just above it.
     */
    public FloatAttributeDefinition getOutput10OffsetAttributeDefinition()
    {
        if (OUTPUT_10_OFFSET_DEFINITION == null)
        {
            OUTPUT_10_OFFSET_DEFINITION = new FloatAttributeDefinition(OUTPUT_10_OFFSET_ATTRIBUTE_NAME,
                OUTPUT_10_OFFSET_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, -1.0f, 1.0f);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_10_OFFSET_DEFINITION != null);
        return OUTPUT_10_OFFSET_DEFINITION;
    }

    /**
     * Gain for output 11, default 1.0f, ID 15469.
     */
    public FloatAttributeDefinition getOutput11GainAttributeDefinition()
    {
        if (OUTPUT_11_GAIN_DEFINITION == null)
        {
            OUTPUT_11_GAIN_DEFINITION = new FloatAttributeDefinition(OUTPUT_11_GAIN_ATTRIBUTE_NAME,
                OUTPUT_11_GAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_11_GAIN_DEFINITION != null);
        return OUTPUT_11_GAIN_DEFINITION;
    }

    /**
     * Offset for output 11, default 0.0f with the -1.0f and 1.0f trailing pair, ID 15470.
     */
    public FloatAttributeDefinition getOutput11OffsetAttributeDefinition()
    {
        if (OUTPUT_11_OFFSET_DEFINITION == null)
        {
            OUTPUT_11_OFFSET_DEFINITION = new FloatAttributeDefinition(OUTPUT_11_OFFSET_ATTRIBUTE_NAME,
                OUTPUT_11_OFFSET_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, -1.0f, 1.0f);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_11_OFFSET_DEFINITION != null);
        return OUTPUT_11_OFFSET_DEFINITION;
    }

    /**
     * Gain for output 12, default 1.0f, ID 15471, the last gain in the 15465 to 15472 block.
     */
    public FloatAttributeDefinition getOutput12GainAttributeDefinition()
    {
        if (OUTPUT_12_GAIN_DEFINITION == null)
        {
            OUTPUT_12_GAIN_DEFINITION = new FloatAttributeDefinition(OUTPUT_12_GAIN_ATTRIBUTE_NAME,
                OUTPUT_12_GAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_12_GAIN_DEFINITION != null);
        return OUTPUT_12_GAIN_DEFINITION;
    }

    /**
     * Offset for output 12, default 0.0f, ID 15472; together with the three offsets above it, it
     * is dispatched in the float init, get, set, doSet and listener switches.
     */
    public FloatAttributeDefinition getOutput12OffsetAttributeDefinition()
    {
        if (OUTPUT_12_OFFSET_DEFINITION == null)
        {
            OUTPUT_12_OFFSET_DEFINITION = new FloatAttributeDefinition(OUTPUT_12_OFFSET_ATTRIBUTE_NAME,
                OUTPUT_12_OFFSET_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, -1.0f, 1.0f);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_12_OFFSET_DEFINITION != null);
        return OUTPUT_12_OFFSET_DEFINITION;
    }

    /**
     * Float definition, default 0.0f, with null in both trailing positions; routed by ID 14823 to
     * the object's main volume accessors.
     */
    public FloatAttributeDefinition getMainVolumeAttributeDefinition()
    {
        if (MAIN_VOLUME_DEFINITION == null)
        {
            MAIN_VOLUME_DEFINITION = new FloatAttributeDefinition(MAIN_VOLUME_ATTRIBUTE_NAME,
                MAIN_VOLUME_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(MAIN_VOLUME_DEFINITION != null);
        return MAIN_VOLUME_DEFINITION;
    }

    /**
     * Boolean definition, default false, with ID 15241 in the 15237 to 15244 run that also holds
     * the boost flags, the dim flag and two monitor levels.
     */
    public BoolAttributeDefinition getIsMonoEnabledAttributeDefinition()
    {
        if (IS_MONO_ENABLED_DEFINITION == null)
        {
            IS_MONO_ENABLED_DEFINITION = new BoolAttributeDefinition(IS_MONO_ENABLED_ATTRIBUTE_NAME,
                IS_MONO_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(IS_MONO_ENABLED_DEFINITION != null);
        return IS_MONO_ENABLED_DEFINITION;
    }

    /**
     * Boolean definition, default false; this flag and the alt destination enum below are separate
     * attributes with separate IDs, 14825 and 14828.
     */
    public BoolAttributeDefinition getIsAlternativeOutEnabledAttributeDefinition()
    {
        if (IS_ALTERNATIVE_OUT_ENABLED_DEFINITION == null)
        {
            IS_ALTERNATIVE_OUT_ENABLED_DEFINITION =
                new BoolAttributeDefinition(IS_ALTERNATIVE_OUT_ENABLED_ATTRIBUTE_NAME,
                    IS_ALTERNATIVE_OUT_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(IS_ALTERNATIVE_OUT_ENABLED_DEFINITION != null);
        return IS_ALTERNATIVE_OUT_ENABLED_DEFINITION;
    }

    /**
     * Enum definition over AltDestinationDefinition's value set; its default is the entry at index
     * 2, the only getter here that uses that index, so that enum must hold at least three entries
     * when this runs.
     */
    public EnumAttributeDefinition<AltDestination> getAltDestinationAttributeDefinition()
    {
        if (ALT_DESTINATION_DEFINITION == null)
        {
            ALT_DESTINATION_DEFINITION =
                new EnumAttributeDefinition<AltDestination>(ALT_DESTINATION_ATTRIBUTE_NAME,
                    ALT_DESTINATION_ATTRIBUTE_ID, CLASS_DEFINITION, AltDestinationDefinition.ENUM_DEFINITION,
                    AltDestinationDefinition.ENUM_DEFINITION.getValueDefinition(2), 394);
        }
        assert ControlPanelDocumentModule.check(ALT_DESTINATION_DEFINITION != null);
        return ALT_DESTINATION_DEFINITION;
    }

    /**
     * Enum definition over HeadphoneSourceDefinition's value set, defaulting to the entry at index
     * 0 as the sample rate and buffer size do.
     */
    public EnumAttributeDefinition<HeadphoneSource> getHeadphoneSourceAttributeDefinition()
    {
        if (HEADPHONE_SOURCE_DEFINITION == null)
        {
            HEADPHONE_SOURCE_DEFINITION =
                new EnumAttributeDefinition<HeadphoneSource>(HEADPHONE_SOURCE_ATTRIBUTE_NAME,
                    HEADPHONE_SOURCE_ATTRIBUTE_ID, CLASS_DEFINITION, HeadphoneSourceDefinition.ENUM_DEFINITION,
                    HeadphoneSourceDefinition.ENUM_DEFINITION.getValueDefinition(0), 394);
        }
        assert ControlPanelDocumentModule.check(HEADPHONE_SOURCE_DEFINITION != null);
        return HEADPHONE_SOURCE_DEFINITION;
    }

    /**
     * Float definition, default 0.0f, null in both trailing positions; the same form as the main
     * volume and dim level.
     */
    public FloatAttributeDefinition getHeadphoneVolumeAttributeDefinition()
    {
        if (HEADPHONE_VOLUME_DEFINITION == null)
        {
            HEADPHONE_VOLUME_DEFINITION = new FloatAttributeDefinition(HEADPHONE_VOLUME_ATTRIBUTE_NAME,
                HEADPHONE_VOLUME_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(HEADPHONE_VOLUME_DEFINITION != null);
        return HEADPHONE_VOLUME_DEFINITION;
    }

    /**
     * Boolean definition, default false; the dim level below is a separate float, and toggling
     * this flag here leaves that level unchanged.
     */
    public BoolAttributeDefinition getIsDimEnabledAttributeDefinition()
    {
        if (IS_DIM_ENABLED_DEFINITION == null)
        {
            IS_DIM_ENABLED_DEFINITION = new BoolAttributeDefinition(IS_DIM_ENABLED_ATTRIBUTE_NAME,
                IS_DIM_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ControlPanelDocumentModule.check(IS_DIM_ENABLED_DEFINITION != null);
        return IS_DIM_ENABLED_DEFINITION;
    }

    /**
     * Float definition, default 0.0f, with null in both trailing positions, ID 14827.
     */
    public FloatAttributeDefinition getDimLevelAttributeDefinition()
    {
        if (DIM_LEVEL_DEFINITION == null)
        {
            DIM_LEVEL_DEFINITION = new FloatAttributeDefinition(DIM_LEVEL_ATTRIBUTE_NAME,
                DIM_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(DIM_LEVEL_DEFINITION != null);
        return DIM_LEVEL_DEFINITION;
    }

    /**
     * Float definition defaulting to 0.0f with the same -1.0f and 1.0f trailing pair as the
     * channel offsets, the only attribute outside the gain and offset groups built that way.
     */
    public FloatAttributeDefinition getAltVolumeCompensationAttributeDefinition()
    {
        if (ALT_VOLUME_COMPENSATION_DEFINITION == null)
        {
            ALT_VOLUME_COMPENSATION_DEFINITION =
                new FloatAttributeDefinition(ALT_VOLUME_COMPENSATION_ATTRIBUTE_NAME,
                    ALT_VOLUME_COMPENSATION_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, -1.0f, 1.0f);
        }
        assert ControlPanelDocumentModule.check(ALT_VOLUME_COMPENSATION_DEFINITION != null);
        return ALT_VOLUME_COMPENSATION_DEFINITION;
    }

    /**
     * First of six monitor-level definitions, all floats defaulting to 0.0f with null in both
     * trailing positions; they differ only in source, destination, name and ID.
     */
    public FloatAttributeDefinition getMonitorLevelFrom1ToMainAttributeDefinition()
    {
        if (MONITOR_LEVEL_FROM_1_TO_MAIN_DEFINITION == null)
        {
            MONITOR_LEVEL_FROM_1_TO_MAIN_DEFINITION =
                new FloatAttributeDefinition(MONITOR_LEVEL_FROM_1_TO_MAIN_ATTRIBUTE_NAME,
                    MONITOR_LEVEL_FROM_1_TO_MAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(MONITOR_LEVEL_FROM_1_TO_MAIN_DEFINITION != null);
        return MONITOR_LEVEL_FROM_1_TO_MAIN_DEFINITION;
    }

    /**
     * Input 1 to phones, ID 15243; its main-bus counterpart above uses 14831, so the two IDs are
     * not adjacent.
     */
    public FloatAttributeDefinition getMonitorLevelFrom1ToPhonesAttributeDefinition()
    {
        if (MONITOR_LEVEL_FROM_1_TO_PHONES_DEFINITION == null)
        {
            MONITOR_LEVEL_FROM_1_TO_PHONES_DEFINITION =
                new FloatAttributeDefinition(MONITOR_LEVEL_FROM_1_TO_PHONES_ATTRIBUTE_NAME,
                    MONITOR_LEVEL_FROM_1_TO_PHONES_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(MONITOR_LEVEL_FROM_1_TO_PHONES_DEFINITION != null);
        return MONITOR_LEVEL_FROM_1_TO_PHONES_DEFINITION;
    }

    /**
     * Input 2 to main, ID 14832, one above the input 1 to main ID.
     */
    public FloatAttributeDefinition getMonitorLevelFrom2ToMainAttributeDefinition()
    {
        if (MONITOR_LEVEL_FROM_2_TO_MAIN_DEFINITION == null)
        {
            MONITOR_LEVEL_FROM_2_TO_MAIN_DEFINITION =
                new FloatAttributeDefinition(MONITOR_LEVEL_FROM_2_TO_MAIN_ATTRIBUTE_NAME,
                    MONITOR_LEVEL_FROM_2_TO_MAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(MONITOR_LEVEL_FROM_2_TO_MAIN_DEFINITION != null);
        return MONITOR_LEVEL_FROM_2_TO_MAIN_DEFINITION;
    }

    /**
     * Input 2 to phones, ID 15244, one above input 1 to phones.
     */
    public FloatAttributeDefinition getMonitorLevelFrom2ToPhonesAttributeDefinition()
    {
        if (MONITOR_LEVEL_FROM_2_TO_PHONES_DEFINITION == null)
        {
            MONITOR_LEVEL_FROM_2_TO_PHONES_DEFINITION =
                new FloatAttributeDefinition(MONITOR_LEVEL_FROM_2_TO_PHONES_ATTRIBUTE_NAME,
                    MONITOR_LEVEL_FROM_2_TO_PHONES_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(MONITOR_LEVEL_FROM_2_TO_PHONES_DEFINITION != null);
        return MONITOR_LEVEL_FROM_2_TO_PHONES_DEFINITION;
    }

    /**
     * Stereo input to main, ID 15638; its gain counterpart, the stereo input gain, uses 15637.
     */
    public FloatAttributeDefinition getMonitorLevelFromStereoInToMainAttributeDefinition()
    {
        if (MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_DEFINITION == null)
        {
            MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_DEFINITION =
                new FloatAttributeDefinition(MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_ATTRIBUTE_NAME,
                    MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_DEFINITION != null);
        return MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_DEFINITION;
    }

    /**
     * Stereo input to phones, ID 15639, the last of the monitor levels added in doAddMembers.
     */
    public FloatAttributeDefinition getMonitorLevelFromStereoInToPhonesAttributeDefinition()
    {
        if (MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_DEFINITION == null)
        {
            MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_DEFINITION =
                new FloatAttributeDefinition(MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_ATTRIBUTE_NAME,
                    MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_DEFINITION != null);
        return MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_DEFINITION;
    }

    /**
     * String definition built with the same arguments as the two other firmware strings apart from
     * name and ID: the same default, null, 0 and Integer.MAX_VALUE, plus the shared last argument.
     */
    public StringAttributeDefinition getFirmwareVersionAttributeDefinition()
    {
        if (FIRMWARE_VERSION_DEFINITION == null)
        {
            FIRMWARE_VERSION_DEFINITION = new StringAttributeDefinition(FIRMWARE_VERSION_ATTRIBUTE_NAME,
                FIRMWARE_VERSION_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE,
                394);
        }
        assert ControlPanelDocumentModule.check(FIRMWARE_VERSION_DEFINITION != null);
        return FIRMWARE_VERSION_DEFINITION;
    }

    /**
     * Second firmware string, ID 16367; its arguments match the first firmware string, so only the
     * dispatch cases tell the two apart.
     */
    public StringAttributeDefinition getXmosFirmwareVersionAttributeDefinition()
    {
        if (XMOS_FIRMWARE_VERSION_DEFINITION == null)
        {
            XMOS_FIRMWARE_VERSION_DEFINITION = new StringAttributeDefinition(XMOS_FIRMWARE_VERSION_ATTRIBUTE_NAME,
                XMOS_FIRMWARE_VERSION_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0,
                Integer.MAX_VALUE, 394);
        }
        assert ControlPanelDocumentModule.check(XMOS_FIRMWARE_VERSION_DEFINITION != null);
        return XMOS_FIRMWARE_VERSION_DEFINITION;
    }

    /**
     * Third firmware string, ID 16366, one below the previous firmware ID even though it is
     * declared after it.
     */
    public StringAttributeDefinition getHt32FirmwareVersionAttributeDefinition()
    {
        if (HT32_FIRMWARE_VERSION_DEFINITION == null)
        {
            HT32_FIRMWARE_VERSION_DEFINITION = new StringAttributeDefinition(HT32_FIRMWARE_VERSION_ATTRIBUTE_NAME,
                HT32_FIRMWARE_VERSION_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0,
                Integer.MAX_VALUE, 394);
        }
        assert ControlPanelDocumentModule.check(HT32_FIRMWARE_VERSION_DEFINITION != null);
        return HT32_FIRMWARE_VERSION_DEFINITION;
    }

    /**
     * First meter definition: every level and peak is a float defaulting to 0.0f with null in both
     * trailing positions, and each has its own case in all float dispatchers.
     */
    public FloatAttributeDefinition getInput1LevelAttributeDefinition()
    {
        if (INPUT_1_LEVEL_DEFINITION == null)
        {
            INPUT_1_LEVEL_DEFINITION = new FloatAttributeDefinition(INPUT_1_LEVEL_ATTRIBUTE_NAME,
                INPUT_1_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_1_LEVEL_DEFINITION != null);
        return INPUT_1_LEVEL_DEFINITION;
    }

    /**
     * Input 1 peak, ID 15965, two above the output 2 peak ID rather than next to the input 1 level
     * at 15947.
     */
    public FloatAttributeDefinition getInput1PeakAttributeDefinition()
    {
        if (INPUT_1_PEAK_DEFINITION == null)
        {
            INPUT_1_PEAK_DEFINITION = new FloatAttributeDefinition(INPUT_1_PEAK_ATTRIBUTE_NAME,
                INPUT_1_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_1_PEAK_DEFINITION != null);
        return INPUT_1_PEAK_DEFINITION;
    }

    /**
     * Input 2 level, ID 15948, continuing the level block that starts at 15947.
     */
    public FloatAttributeDefinition getInput2LevelAttributeDefinition()
    {
        if (INPUT_2_LEVEL_DEFINITION == null)
        {
            INPUT_2_LEVEL_DEFINITION = new FloatAttributeDefinition(INPUT_2_LEVEL_ATTRIBUTE_NAME,
                INPUT_2_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_2_LEVEL_DEFINITION != null);
        return INPUT_2_LEVEL_DEFINITION;
    }

    /**
     * Input 2 peak, ID 15966; built like every other meter definition.
     */
    public FloatAttributeDefinition getInput2PeakAttributeDefinition()
    {
        if (INPUT_2_PEAK_DEFINITION == null)
        {
            INPUT_2_PEAK_DEFINITION = new FloatAttributeDefinition(INPUT_2_PEAK_ATTRIBUTE_NAME,
                INPUT_2_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_2_PEAK_DEFINITION != null);
        return INPUT_2_PEAK_DEFINITION;
    }

    /**
     * Input 3 level, ID 15949.
     */
    public FloatAttributeDefinition getInput3LevelAttributeDefinition()
    {
        if (INPUT_3_LEVEL_DEFINITION == null)
        {
            INPUT_3_LEVEL_DEFINITION = new FloatAttributeDefinition(INPUT_3_LEVEL_ATTRIBUTE_NAME,
                INPUT_3_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_3_LEVEL_DEFINITION != null);
        return INPUT_3_LEVEL_DEFINITION;
    }

    /**
     * Input 3 peak, ID 15967.
     */
    public FloatAttributeDefinition getInput3PeakAttributeDefinition()
    {
        if (INPUT_3_PEAK_DEFINITION == null)
        {
            INPUT_3_PEAK_DEFINITION = new FloatAttributeDefinition(INPUT_3_PEAK_ATTRIBUTE_NAME,
                INPUT_3_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_3_PEAK_DEFINITION != null);
        return INPUT_3_PEAK_DEFINITION;
    }

    /**
     * Input 4 level, ID 15950, the last input level; output levels continue from 15951.
     */
    public FloatAttributeDefinition getInput4LevelAttributeDefinition()
    {
        if (INPUT_4_LEVEL_DEFINITION == null)
        {
            INPUT_4_LEVEL_DEFINITION = new FloatAttributeDefinition(INPUT_4_LEVEL_ATTRIBUTE_NAME,
                INPUT_4_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_4_LEVEL_DEFINITION != null);
        return INPUT_4_LEVEL_DEFINITION;
    }

    /**
     * Input 4 peak, ID 15968, after which output peaks resume at 15969 for output 3.
     */
    public FloatAttributeDefinition getInput4PeakAttributeDefinition()
    {
        if (INPUT_4_PEAK_DEFINITION == null)
        {
            INPUT_4_PEAK_DEFINITION = new FloatAttributeDefinition(INPUT_4_PEAK_ATTRIBUTE_NAME,
                INPUT_4_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(INPUT_4_PEAK_DEFINITION != null);
        return INPUT_4_PEAK_DEFINITION;
    }

    /**
     * Output 1 level, ID 15951, the first of twelve consecutive output level IDs ending at 15962.
     */
    public FloatAttributeDefinition getOutput1LevelAttributeDefinition()
    {
        if (OUTPUT_1_LEVEL_DEFINITION == null)
        {
            OUTPUT_1_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_1_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_1_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_1_LEVEL_DEFINITION != null);
        return OUTPUT_1_LEVEL_DEFINITION;
    }

    /**
     * Output 1 peak, ID 15963, numbered before the input peaks although it is declared after them.
     */
    public FloatAttributeDefinition getOutput1PeakAttributeDefinition()
    {
        if (OUTPUT_1_PEAK_DEFINITION == null)
        {
            OUTPUT_1_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_1_PEAK_ATTRIBUTE_NAME,
                OUTPUT_1_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_1_PEAK_DEFINITION != null);
        return OUTPUT_1_PEAK_DEFINITION;
    }

    /**
     * Output 2 level, ID 15952.
     */
    public FloatAttributeDefinition getOutput2LevelAttributeDefinition()
    {
        if (OUTPUT_2_LEVEL_DEFINITION == null)
        {
            OUTPUT_2_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_2_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_2_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_2_LEVEL_DEFINITION != null);
        return OUTPUT_2_LEVEL_DEFINITION;
    }

    /**
     * Output 2 peak, ID 15964, the second of the two output peaks that precede the input peak IDs.
     */
    public FloatAttributeDefinition getOutput2PeakAttributeDefinition()
    {
        if (OUTPUT_2_PEAK_DEFINITION == null)
        {
            OUTPUT_2_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_2_PEAK_ATTRIBUTE_NAME,
                OUTPUT_2_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_2_PEAK_DEFINITION != null);
        return OUTPUT_2_PEAK_DEFINITION;
    }

    /**
     * Output 3 level, ID 15953.
     */
    public FloatAttributeDefinition getOutput3LevelAttributeDefinition()
    {
        if (OUTPUT_3_LEVEL_DEFINITION == null)
        {
            OUTPUT_3_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_3_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_3_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_3_LEVEL_DEFINITION != null);
        return OUTPUT_3_LEVEL_DEFINITION;
    }

    /**
     * Output 3 peak, ID 15969, where output peaks continue in order up to 15978 for output 12.
     */
    public FloatAttributeDefinition getOutput3PeakAttributeDefinition()
    {
        if (OUTPUT_3_PEAK_DEFINITION == null)
        {
            OUTPUT_3_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_3_PEAK_ATTRIBUTE_NAME,
                OUTPUT_3_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_3_PEAK_DEFINITION != null);
        return OUTPUT_3_PEAK_DEFINITION;
    }

    /**
     * Output 4 level, ID 15954.
     */
    public FloatAttributeDefinition getOutput4LevelAttributeDefinition()
    {
        if (OUTPUT_4_LEVEL_DEFINITION == null)
        {
            OUTPUT_4_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_4_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_4_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_4_LEVEL_DEFINITION != null);
        return OUTPUT_4_LEVEL_DEFINITION;
    }

    /**
     * Output 4 peak, ID 15970.
     */
    public FloatAttributeDefinition getOutput4PeakAttributeDefinition()
    {
        if (OUTPUT_4_PEAK_DEFINITION == null)
        {
            OUTPUT_4_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_4_PEAK_ATTRIBUTE_NAME,
                OUTPUT_4_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_4_PEAK_DEFINITION != null);
        return OUTPUT_4_PEAK_DEFINITION;
    }

    /**
     * Output 5 level, ID 15955.
     */
    public FloatAttributeDefinition getOutput5LevelAttributeDefinition()
    {
        if (OUTPUT_5_LEVEL_DEFINITION == null)
        {
            OUTPUT_5_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_5_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_5_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_5_LEVEL_DEFINITION != null);
        return OUTPUT_5_LEVEL_DEFINITION;
    }

    /**
     * Output 5 peak, ID 15971.
     */
    public FloatAttributeDefinition getOutput5PeakAttributeDefinition()
    {
        if (OUTPUT_5_PEAK_DEFINITION == null)
        {
            OUTPUT_5_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_5_PEAK_ATTRIBUTE_NAME,
                OUTPUT_5_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_5_PEAK_DEFINITION != null);
        return OUTPUT_5_PEAK_DEFINITION;
    }

    /**
     * Output 6 level, ID 15956.
     */
    public FloatAttributeDefinition getOutput6LevelAttributeDefinition()
    {
        if (OUTPUT_6_LEVEL_DEFINITION == null)
        {
            OUTPUT_6_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_6_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_6_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_6_LEVEL_DEFINITION != null);
        return OUTPUT_6_LEVEL_DEFINITION;
    }

    /**
     * Output 6 peak, ID 15972.
     */
    public FloatAttributeDefinition getOutput6PeakAttributeDefinition()
    {
        if (OUTPUT_6_PEAK_DEFINITION == null)
        {
            OUTPUT_6_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_6_PEAK_ATTRIBUTE_NAME,
                OUTPUT_6_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_6_PEAK_DEFINITION != null);
        return OUTPUT_6_PEAK_DEFINITION;
    }

    /**
     * Output 7 level, ID 15957.
     */
    public FloatAttributeDefinition getOutput7LevelAttributeDefinition()
    {
        if (OUTPUT_7_LEVEL_DEFINITION == null)
        {
            OUTPUT_7_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_7_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_7_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_7_LEVEL_DEFINITION != null);
        return OUTPUT_7_LEVEL_DEFINITION;
    }

    /**
     * Output 7 peak, ID 15973.
     */
    public FloatAttributeDefinition getOutput7PeakAttributeDefinition()
    {
        if (OUTPUT_7_PEAK_DEFINITION == null)
        {
            OUTPUT_7_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_7_PEAK_ATTRIBUTE_NAME,
                OUTPUT_7_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_7_PEAK_DEFINITION != null);
        return OUTPUT_7_PEAK_DEFINITION;
    }

    /**
     * Output 8 level, ID 15958; outputs 9 to 12 also carry gains and offsets, while outputs 1 to 8
     * have only meters.
     */
    public FloatAttributeDefinition getOutput8LevelAttributeDefinition()
    {
        if (OUTPUT_8_LEVEL_DEFINITION == null)
        {
            OUTPUT_8_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_8_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_8_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_8_LEVEL_DEFINITION != null);
        return OUTPUT_8_LEVEL_DEFINITION;
    }

    /**
     * Output 8 peak, ID 15974.
     */
    public FloatAttributeDefinition getOutput8PeakAttributeDefinition()
    {
        if (OUTPUT_8_PEAK_DEFINITION == null)
        {
            OUTPUT_8_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_8_PEAK_ATTRIBUTE_NAME,
                OUTPUT_8_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_8_PEAK_DEFINITION != null);
        return OUTPUT_8_PEAK_DEFINITION;
    }

    /**
     * Output 9 level, ID 15959; separate from the output 9 gain and offset, which use IDs 15465
     * and 15466.
     */
    public FloatAttributeDefinition getOutput9LevelAttributeDefinition()
    {
        if (OUTPUT_9_LEVEL_DEFINITION == null)
        {
            OUTPUT_9_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_9_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_9_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_9_LEVEL_DEFINITION != null);
        return OUTPUT_9_LEVEL_DEFINITION;
    }

    /**
     * Output 9 peak, ID 15975.
     */
    public FloatAttributeDefinition getOutput9PeakAttributeDefinition()
    {
        if (OUTPUT_9_PEAK_DEFINITION == null)
        {
            OUTPUT_9_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_9_PEAK_ATTRIBUTE_NAME,
                OUTPUT_9_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_9_PEAK_DEFINITION != null);
        return OUTPUT_9_PEAK_DEFINITION;
    }

    /**
     * Output 10 level, ID 15960.
     */
    public FloatAttributeDefinition getOutput10LevelAttributeDefinition()
    {
        if (OUTPUT_10_LEVEL_DEFINITION == null)
        {
            OUTPUT_10_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_10_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_10_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_10_LEVEL_DEFINITION != null);
        return OUTPUT_10_LEVEL_DEFINITION;
    }

    /**
     * Output 10 peak, ID 15976.
     */
    public FloatAttributeDefinition getOutput10PeakAttributeDefinition()
    {
        if (OUTPUT_10_PEAK_DEFINITION == null)
        {
            OUTPUT_10_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_10_PEAK_ATTRIBUTE_NAME,
                OUTPUT_10_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_10_PEAK_DEFINITION != null);
        return OUTPUT_10_PEAK_DEFINITION;
    }

    /**
     * Output 11 level, ID 15961.
     */
    public FloatAttributeDefinition getOutput11LevelAttributeDefinition()
    {
        if (OUTPUT_11_LEVEL_DEFINITION == null)
        {
            OUTPUT_11_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_11_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_11_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_11_LEVEL_DEFINITION != null);
        return OUTPUT_11_LEVEL_DEFINITION;
    }

    /**
     * Output 11 peak, ID 15977.
     */
    public FloatAttributeDefinition getOutput11PeakAttributeDefinition()
    {
        if (OUTPUT_11_PEAK_DEFINITION == null)
        {
            OUTPUT_11_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_11_PEAK_ATTRIBUTE_NAME,
                OUTPUT_11_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_11_PEAK_DEFINITION != null);
        return OUTPUT_11_PEAK_DEFINITION;
    }

    /**
     * Output 12 level, ID 15962, the last level ID.
     */
    public FloatAttributeDefinition getOutput12LevelAttributeDefinition()
    {
        if (OUTPUT_12_LEVEL_DEFINITION == null)
        {
            OUTPUT_12_LEVEL_DEFINITION = new FloatAttributeDefinition(OUTPUT_12_LEVEL_ATTRIBUTE_NAME,
                OUTPUT_12_LEVEL_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_12_LEVEL_DEFINITION != null);
        return OUTPUT_12_LEVEL_DEFINITION;
    }

    /**
     * Output 12 peak, ID 15978, the highest meter ID and the last member added in doAddMembers.
     */
    public FloatAttributeDefinition getOutput12PeakAttributeDefinition()
    {
        if (OUTPUT_12_PEAK_DEFINITION == null)
        {
            OUTPUT_12_PEAK_DEFINITION = new FloatAttributeDefinition(OUTPUT_12_PEAK_ATTRIBUTE_NAME,
                OUTPUT_12_PEAK_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert ControlPanelDocumentModule.check(OUTPUT_12_PEAK_DEFINITION != null);
        return OUTPUT_12_PEAK_DEFINITION;
    }

    /**
     * Writes the object's field directly instead of calling setNumberOfUsbIrps or
     * doSetNumberOfUsbIrps, so initialization stores the value without whatever those methods add.
     * IDs it does not list go to the superclass.
     */
    @Override
    protected void initInt32AttributeValue(T object, int attributeId, int value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        // ID 0 is treated as invalid by every dispatcher in this class; this pair of assertions
        // opens each of them and, like the getter checks, runs only with assertions enabled.
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case NUMBER_OF_USB_IRPS_ATTRIBUTE_ID:
                // The byte cast keeps the low 8 bits: 5 stays 5, but 300 would be stored as 44
                // (300 - 256), and 200 as -56.
                object.mNumberOfUsbIrps = (byte)value;
                break;
            case LATENCY_IN_MS_ATTRIBUTE_ID:
                // The short cast keeps the low 16 bits: 999 stays 999, while 40000 would become
                // -25536 (40000 - 65536).
                object.mLatencyInMs = (short)value;
                break;
            // Every ID not listed, including ones belonging to other value types, is passed on
            // unchanged for the superclass to handle.
            default:
                super.initInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Returns the object's getter results, which are widened back to int; the byte and short
     * fields therefore read back as the narrowed values stored by init.
     */
    @Override
    public int getInt32AttributeValue(T object, int attributeId)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            // The managed object ID is answered here before the superclass sees it. The init, set
            // and doSet int methods list no case for it, so those requests go to the superclass.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return object.getManagedObjectID();
            case NUMBER_OF_USB_IRPS_ATTRIBUTE_ID:
                return object.getNumberOfUsbIrps();
            case LATENCY_IN_MS_ATTRIBUTE_ID:
                return object.getLatencyInMs();
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }

    /**
     * Routes to the object's public setters for the two int attributes; every other ID, including
     * the managed object ID answered by the getter above, goes to the superclass.
     */
    @Override
    public void setInt32AttributeValue(T object, int attributeId, int value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case NUMBER_OF_USB_IRPS_ATTRIBUTE_ID:
                object.setNumberOfUsbIrps(value);
                break;
            case LATENCY_IN_MS_ATTRIBUTE_ID:
                object.setLatencyInMs(value);
                break;
            default:
                super.setInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Same routing as setInt32AttributeValue, but to the object's doSet methods; the two families
     * are kept separate so callers can pick which path runs.
     */
    @Override
    public void doSetInt32AttributeValue(T object, int attributeId, int value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case NUMBER_OF_USB_IRPS_ATTRIBUTE_ID:
                object.doSetNumberOfUsbIrps(value);
                break;
            case LATENCY_IN_MS_ATTRIBUTE_ID:
                object.doSetLatencyInMs(value);
                break;
            default:
                super.doSetInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Registers the listener with the object's per-attribute method. Events are typed
     * ValueChangedEvent<Integer>, matching the Int32 definitions rather than the narrower byte and
     * short fields.
     */
    @Override
    public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case NUMBER_OF_USB_IRPS_ATTRIBUTE_ID:
                object.addNumberOfUsbIrpsListener(listener);
                break;
            case LATENCY_IN_MS_ATTRIBUTE_ID:
                object.addLatencyInMsListener(listener);
                break;
            default:
                super.addInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Mirror of addInt32AttributeListener: the same two IDs, each routed to the object's matching
     * remove method, everything else to the superclass.
     */
    @Override
    public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case NUMBER_OF_USB_IRPS_ATTRIBUTE_ID:
                object.removeNumberOfUsbIrpsListener(listener);
                break;
            case LATENCY_IN_MS_ATTRIBUTE_ID:
                object.removeLatencyInMsListener(listener);
                break;
            default:
                super.removeInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Handles only the HID device attribute. The cast throws ClassCastException if the value for
     * that ID is not a HidDevice, while null passes the cast and is stored as null.
     */
    @Override
    protected void initAnyAttributeValue(T object, int attributeId, Object value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case HID_DEVICE_ATTRIBUTE_ID:
                // Assigns the field directly, bypassing any setter, so no listener registered on
                // the object is notified through this path.
                object.mHidDevice = (HidDevice)value;
                break;
            default:
                super.initAnyAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Returns the object's HID device as a plain Object; callers that need a HidDevice must cast
     * it back, as initAnyAttributeValue does on the way in.
     */
    @Override
    public Object getAnyAttributeValue(T object, int attributeId)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case HID_DEVICE_ATTRIBUTE_ID:
                return object.getHidDevice();
            default:
                return super.getAnyAttributeValue(object, attributeId);
        }
    }

    /**
     * Assigns each boolean field directly. The case order differs from the declaration order,
     * which has no effect because the switch matches by value.
     */
    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case PHANTOM_POWER_ATTRIBUTE_ID:
                object.mPhantomPower = value;
                break;
            case IS_INPUT_1_BOOST_ENABLED_ATTRIBUTE_ID:
                object.mIsInput1BoostEnabled = value;
                break;
            case IS_INPUT_2_BOOST_ENABLED_ATTRIBUTE_ID:
                object.mIsInput2BoostEnabled = value;
                break;
            case IS_INPUT_3_BOOST_ENABLED_ATTRIBUTE_ID:
                object.mIsInput3BoostEnabled = value;
                break;
            case IS_INPUT_4_BOOST_ENABLED_ATTRIBUTE_ID:
                object.mIsInput4BoostEnabled = value;
                break;
            case CHANNEL_PAIRING_ATTRIBUTE_ID:
                object.mChannelPairing = value;
                break;
            case IS_INPUT_3_4_DC_FILTER_ENABLED_ATTRIBUTE_ID:
                object.mIsInput34DcFilterEnabled = value;
                break;
            case IS_MONO_ENABLED_ATTRIBUTE_ID:
                object.mIsMonoEnabled = value;
                break;
            case IS_ALTERNATIVE_OUT_ENABLED_ATTRIBUTE_ID:
                object.mIsAlternativeOutEnabled = value;
                break;
            case IS_DIM_ENABLED_ATTRIBUTE_ID:
                object.mIsDimEnabled = value;
                break;
            // is_ready is initialized here and written by doSetBoolAttributeValue, but not by
            // setBoolAttributeValue, which routes it to the superclass.
            case IS_READY_ATTRIBUTE_ID:
                object.mIsReady = value;
                break;
            case IS_INPUT_1_XLR_CONNECTED_ATTRIBUTE_ID:
                object.mIsInput1XlrConnected = value;
                break;
            case IS_SAMPLE_RATE_KNOWN_ATTRIBUTE_ID:
                object.mIsSampleRateKnown = value;
                break;
            // IDs of other types or unknown IDs reach the superclass, which decides what to do
            // with them.
            default:
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Reads each flag through the object's accessor rather than its field; the accessor names vary
     * between get and is prefixes, so getPhantomPower and getChannelPairing sit beside
     * isInput1BoostEnabled.
     */
    @Override
    public boolean getBoolAttributeValue(T object, int attributeId)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case PHANTOM_POWER_ATTRIBUTE_ID:
                return object.getPhantomPower();
            case IS_INPUT_1_BOOST_ENABLED_ATTRIBUTE_ID:
                return object.isInput1BoostEnabled();
            case IS_INPUT_2_BOOST_ENABLED_ATTRIBUTE_ID:
                return object.isInput2BoostEnabled();
            case IS_INPUT_3_BOOST_ENABLED_ATTRIBUTE_ID:
                return object.isInput3BoostEnabled();
            case IS_INPUT_4_BOOST_ENABLED_ATTRIBUTE_ID:
                return object.isInput4BoostEnabled();
            case CHANNEL_PAIRING_ATTRIBUTE_ID:
                return object.getChannelPairing();
            case IS_INPUT_3_4_DC_FILTER_ENABLED_ATTRIBUTE_ID:
                return object.isInput34DcFilterEnabled();
            case IS_MONO_ENABLED_ATTRIBUTE_ID:
                return object.isMonoEnabled();
            case IS_ALTERNATIVE_OUT_ENABLED_ATTRIBUTE_ID:
                return object.isAlternativeOutEnabled();
            case IS_DIM_ENABLED_ATTRIBUTE_ID:
                return object.isDimEnabled();
            case IS_READY_ATTRIBUTE_ID:
                // Readable through this dispatcher even though setBoolAttributeValue lists no case
                // for it.
                return object.isReady();
            case IS_INPUT_1_XLR_CONNECTED_ATTRIBUTE_ID:
                return object.isInput1XlrConnected();
            case IS_SAMPLE_RATE_KNOWN_ATTRIBUTE_ID:
                return object.isSampleRateKnown();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }

    /**
     * Routes to the object's public boolean setters. It lists every boolean attribute of this
     * class except is_ready, so a set request for is_ready follows the default branch to the
     * superclass.
     */
    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case PHANTOM_POWER_ATTRIBUTE_ID:
                object.setPhantomPower(value);
                break;
            case IS_INPUT_1_BOOST_ENABLED_ATTRIBUTE_ID:
                object.setIsInput1BoostEnabled(value);
                break;
            case IS_INPUT_2_BOOST_ENABLED_ATTRIBUTE_ID:
                object.setIsInput2BoostEnabled(value);
                break;
            case IS_INPUT_3_BOOST_ENABLED_ATTRIBUTE_ID:
                object.setIsInput3BoostEnabled(value);
                break;
            case IS_INPUT_4_BOOST_ENABLED_ATTRIBUTE_ID:
                object.setIsInput4BoostEnabled(value);
                break;
            case CHANNEL_PAIRING_ATTRIBUTE_ID:
                object.setChannelPairing(value);
                break;
            case IS_INPUT_3_4_DC_FILTER_ENABLED_ATTRIBUTE_ID:
                object.setIsInput34DcFilterEnabled(value);
                break;
            case IS_MONO_ENABLED_ATTRIBUTE_ID:
                object.setIsMonoEnabled(value);
                break;
            case IS_ALTERNATIVE_OUT_ENABLED_ATTRIBUTE_ID:
                object.setIsAlternativeOutEnabled(value);
                break;
            case IS_DIM_ENABLED_ATTRIBUTE_ID:
                object.setIsDimEnabled(value);
                break;
            // Both the XLR flag and the sample-rate-known flag are writable through this path,
            // placed after the dim flag.
            case IS_INPUT_1_XLR_CONNECTED_ATTRIBUTE_ID:
                object.setIsInput1XlrConnected(value);
                break;
            case IS_SAMPLE_RATE_KNOWN_ATTRIBUTE_ID:
                object.setIsSampleRateKnown(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Routes to the object's doSet methods and, unlike setBoolAttributeValue, includes is_ready,
     * so every boolean attribute declared here has a case.
     */
    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case PHANTOM_POWER_ATTRIBUTE_ID:
                object.doSetPhantomPower(value);
                break;
            case IS_INPUT_1_BOOST_ENABLED_ATTRIBUTE_ID:
                object.doSetIsInput1BoostEnabled(value);
                break;
            case IS_INPUT_2_BOOST_ENABLED_ATTRIBUTE_ID:
                object.doSetIsInput2BoostEnabled(value);
                break;
            case IS_INPUT_3_BOOST_ENABLED_ATTRIBUTE_ID:
                object.doSetIsInput3BoostEnabled(value);
                break;
            case IS_INPUT_4_BOOST_ENABLED_ATTRIBUTE_ID:
                object.doSetIsInput4BoostEnabled(value);
                break;
            case CHANNEL_PAIRING_ATTRIBUTE_ID:
                object.doSetChannelPairing(value);
                break;
            case IS_INPUT_3_4_DC_FILTER_ENABLED_ATTRIBUTE_ID:
                object.doSetIsInput34DcFilterEnabled(value);
                break;
            case IS_MONO_ENABLED_ATTRIBUTE_ID:
                object.doSetIsMonoEnabled(value);
                break;
            case IS_ALTERNATIVE_OUT_ENABLED_ATTRIBUTE_ID:
                object.doSetIsAlternativeOutEnabled(value);
                break;
            case IS_DIM_ENABLED_ATTRIBUTE_ID:
                object.doSetIsDimEnabled(value);
                break;
            case IS_READY_ATTRIBUTE_ID:
                object.doSetIsReady(value);
                break;
            case IS_INPUT_1_XLR_CONNECTED_ATTRIBUTE_ID:
                object.doSetIsInput1XlrConnected(value);
                break;
            case IS_SAMPLE_RATE_KNOWN_ATTRIBUTE_ID:
                object.doSetIsSampleRateKnown(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Attaches the listener through the object's own per-attribute method; all boolean attributes
     * here are listed, is_ready included, so its changes can be observed even though set does not
     * handle it.
     */
    @Override
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case PHANTOM_POWER_ATTRIBUTE_ID:
                object.addPhantomPowerListener(listener);
                break;
            case IS_INPUT_1_BOOST_ENABLED_ATTRIBUTE_ID:
                object.addIsInput1BoostEnabledListener(listener);
                break;
            case IS_INPUT_2_BOOST_ENABLED_ATTRIBUTE_ID:
                object.addIsInput2BoostEnabledListener(listener);
                break;
            case IS_INPUT_3_BOOST_ENABLED_ATTRIBUTE_ID:
                object.addIsInput3BoostEnabledListener(listener);
                break;
            case IS_INPUT_4_BOOST_ENABLED_ATTRIBUTE_ID:
                object.addIsInput4BoostEnabledListener(listener);
                break;
            case CHANNEL_PAIRING_ATTRIBUTE_ID:
                object.addChannelPairingListener(listener);
                break;
            case IS_INPUT_3_4_DC_FILTER_ENABLED_ATTRIBUTE_ID:
                object.addIsInput34DcFilterEnabledListener(listener);
                break;
            case IS_MONO_ENABLED_ATTRIBUTE_ID:
                object.addIsMonoEnabledListener(listener);
                break;
            case IS_ALTERNATIVE_OUT_ENABLED_ATTRIBUTE_ID:
                object.addIsAlternativeOutEnabledListener(listener);
                break;
            case IS_DIM_ENABLED_ATTRIBUTE_ID:
                object.addIsDimEnabledListener(listener);
                break;
            case IS_READY_ATTRIBUTE_ID:
                object.addIsReadyListener(listener);
                break;
            case IS_INPUT_1_XLR_CONNECTED_ATTRIBUTE_ID:
                object.addIsInput1XlrConnectedListener(listener);
                break;
            case IS_SAMPLE_RATE_KNOWN_ATTRIBUTE_ID:
                object.addIsSampleRateKnownListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Mirror of addBoolAttributeListener, with one case per boolean attribute routed to the
     * matching remove method; a listener must be removed with the same ID it was added under.
     */
    @Override
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case PHANTOM_POWER_ATTRIBUTE_ID:
                object.removePhantomPowerListener(listener);
                break;
            case IS_INPUT_1_BOOST_ENABLED_ATTRIBUTE_ID:
                object.removeIsInput1BoostEnabledListener(listener);
                break;
            case IS_INPUT_2_BOOST_ENABLED_ATTRIBUTE_ID:
                object.removeIsInput2BoostEnabledListener(listener);
                break;
            case IS_INPUT_3_BOOST_ENABLED_ATTRIBUTE_ID:
                object.removeIsInput3BoostEnabledListener(listener);
                break;
            case IS_INPUT_4_BOOST_ENABLED_ATTRIBUTE_ID:
                object.removeIsInput4BoostEnabledListener(listener);
                break;
            case CHANNEL_PAIRING_ATTRIBUTE_ID:
                object.removeChannelPairingListener(listener);
                break;
            case IS_INPUT_3_4_DC_FILTER_ENABLED_ATTRIBUTE_ID:
                object.removeIsInput34DcFilterEnabledListener(listener);
                break;
            case IS_MONO_ENABLED_ATTRIBUTE_ID:
                object.removeIsMonoEnabledListener(listener);
                break;
            case IS_ALTERNATIVE_OUT_ENABLED_ATTRIBUTE_ID:
                object.removeIsAlternativeOutEnabledListener(listener);
                break;
            case IS_DIM_ENABLED_ATTRIBUTE_ID:
                object.removeIsDimEnabledListener(listener);
                break;
            case IS_READY_ATTRIBUTE_ID:
                object.removeIsReadyListener(listener);
                break;
            case IS_INPUT_1_XLR_CONNECTED_ATTRIBUTE_ID:
                object.removeIsInput1XlrConnectedListener(listener);
                break;
            case IS_SAMPLE_RATE_KNOWN_ATTRIBUTE_ID:
                object.removeIsSampleRateKnownListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Assigns each float field directly and stores the value unchanged, with no rounding or
     * conversion; for example 0.25f passed for input 3 offset is stored as 0.25f. Unlisted IDs go
     * to the superclass.
     */
    @Override
    protected void initFloatAttributeValue(T object, int attributeId, float value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case MAIN_VOLUME_ATTRIBUTE_ID:
                object.mMainVolume = value;
                break;
            case INPUT_1_GAIN_ATTRIBUTE_ID:
                object.mInput1Gain = value;
                break;
            case INPUT_2_GAIN_ATTRIBUTE_ID:
                object.mInput2Gain = value;
                break;
            case HEADPHONE_VOLUME_ATTRIBUTE_ID:
                object.mHeadphoneVolume = value;
                break;
            case DIM_LEVEL_ATTRIBUTE_ID:
                object.mDimLevel = value;
                break;
            case ALT_VOLUME_COMPENSATION_ATTRIBUTE_ID:
                object.mAltVolumeCompensation = value;
                break;
            case MONITOR_LEVEL_FROM_1_TO_MAIN_ATTRIBUTE_ID:
                object.mMonitorLevelFrom1ToMain = value;
                break;
            case MONITOR_LEVEL_FROM_2_TO_MAIN_ATTRIBUTE_ID:
                object.mMonitorLevelFrom2ToMain = value;
                break;
            case MONITOR_LEVEL_FROM_1_TO_PHONES_ATTRIBUTE_ID:
                object.mMonitorLevelFrom1ToPhones = value;
                break;
            case MONITOR_LEVEL_FROM_2_TO_PHONES_ATTRIBUTE_ID:
                object.mMonitorLevelFrom2ToPhones = value;
                break;
            case STEREO_INPUT_GAIN_ATTRIBUTE_ID:
                object.mStereoInputGain = value;
                break;
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_ATTRIBUTE_ID:
                object.mMonitorLevelFromStereoInToMain = value;
                break;
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_ATTRIBUTE_ID:
                object.mMonitorLevelFromStereoInToPhones = value;
                break;
            case INPUT_1_LEVEL_ATTRIBUTE_ID:
                object.mInput1Level = value;
                break;
            case INPUT_1_PEAK_ATTRIBUTE_ID:
                object.mInput1Peak = value;
                break;
            case INPUT_2_LEVEL_ATTRIBUTE_ID:
                object.mInput2Level = value;
                break;
            case INPUT_2_PEAK_ATTRIBUTE_ID:
                object.mInput2Peak = value;
                break;
            case INPUT_3_LEVEL_ATTRIBUTE_ID:
                object.mInput3Level = value;
                break;
            case INPUT_3_PEAK_ATTRIBUTE_ID:
                object.mInput3Peak = value;
                break;
            case INPUT_4_LEVEL_ATTRIBUTE_ID:
                object.mInput4Level = value;
                break;
            case INPUT_4_PEAK_ATTRIBUTE_ID:
                object.mInput4Peak = value;
                break;
            case OUTPUT_1_LEVEL_ATTRIBUTE_ID:
                object.mOutput1Level = value;
                break;
            case OUTPUT_1_PEAK_ATTRIBUTE_ID:
                object.mOutput1Peak = value;
                break;
            case OUTPUT_2_LEVEL_ATTRIBUTE_ID:
                object.mOutput2Level = value;
                break;
            case OUTPUT_2_PEAK_ATTRIBUTE_ID:
                object.mOutput2Peak = value;
                break;
            case OUTPUT_3_LEVEL_ATTRIBUTE_ID:
                object.mOutput3Level = value;
                break;
            case OUTPUT_3_PEAK_ATTRIBUTE_ID:
                object.mOutput3Peak = value;
                break;
            case OUTPUT_4_LEVEL_ATTRIBUTE_ID:
                object.mOutput4Level = value;
                break;
            case OUTPUT_4_PEAK_ATTRIBUTE_ID:
                object.mOutput4Peak = value;
                break;
            case OUTPUT_5_LEVEL_ATTRIBUTE_ID:
                object.mOutput5Level = value;
                break;
            case OUTPUT_5_PEAK_ATTRIBUTE_ID:
                object.mOutput5Peak = value;
                break;
            case OUTPUT_6_LEVEL_ATTRIBUTE_ID:
                object.mOutput6Level = value;
                break;
            case OUTPUT_6_PEAK_ATTRIBUTE_ID:
                object.mOutput6Peak = value;
                break;
            case OUTPUT_7_LEVEL_ATTRIBUTE_ID:
                object.mOutput7Level = value;
                break;
            case OUTPUT_7_PEAK_ATTRIBUTE_ID:
                object.mOutput7Peak = value;
                break;
            case OUTPUT_8_LEVEL_ATTRIBUTE_ID:
                object.mOutput8Level = value;
                break;
            case OUTPUT_8_PEAK_ATTRIBUTE_ID:
                object.mOutput8Peak = value;
                break;
            // The gains and offsets for inputs 3 and 4 and outputs 9 to 12 come after the output 8
            // meters in this switch, though they are declared before the meters; the order has no
            // effect on matching.
            case INPUT_3_GAIN_ATTRIBUTE_ID:
                object.mInput3Gain = value;
                break;
            case INPUT_3_OFFSET_ATTRIBUTE_ID:
                object.mInput3Offset = value;
                break;
            case INPUT_4_GAIN_ATTRIBUTE_ID:
                object.mInput4Gain = value;
                break;
            case INPUT_4_OFFSET_ATTRIBUTE_ID:
                object.mInput4Offset = value;
                break;
            case OUTPUT_9_GAIN_ATTRIBUTE_ID:
                object.mOutput9Gain = value;
                break;
            case OUTPUT_9_OFFSET_ATTRIBUTE_ID:
                object.mOutput9Offset = value;
                break;
            case OUTPUT_10_GAIN_ATTRIBUTE_ID:
                object.mOutput10Gain = value;
                break;
            case OUTPUT_10_OFFSET_ATTRIBUTE_ID:
                object.mOutput10Offset = value;
                break;
            case OUTPUT_11_GAIN_ATTRIBUTE_ID:
                object.mOutput11Gain = value;
                break;
            case OUTPUT_11_OFFSET_ATTRIBUTE_ID:
                object.mOutput11Offset = value;
                break;
            case OUTPUT_12_GAIN_ATTRIBUTE_ID:
                object.mOutput12Gain = value;
                break;
            case OUTPUT_12_OFFSET_ATTRIBUTE_ID:
                object.mOutput12Offset = value;
                break;
            // The output 9 to 12 meters are placed after the output gains and offsets, the last
            // group in this switch before the default.
            case OUTPUT_9_LEVEL_ATTRIBUTE_ID:
                object.mOutput9Level = value;
                break;
            case OUTPUT_9_PEAK_ATTRIBUTE_ID:
                object.mOutput9Peak = value;
                break;
            case OUTPUT_10_LEVEL_ATTRIBUTE_ID:
                object.mOutput10Level = value;
                break;
            case OUTPUT_10_PEAK_ATTRIBUTE_ID:
                object.mOutput10Peak = value;
                break;
            case OUTPUT_11_LEVEL_ATTRIBUTE_ID:
                object.mOutput11Level = value;
                break;
            case OUTPUT_11_PEAK_ATTRIBUTE_ID:
                object.mOutput11Peak = value;
                break;
            case OUTPUT_12_LEVEL_ATTRIBUTE_ID:
                object.mOutput12Level = value;
                break;
            case OUTPUT_12_PEAK_ATTRIBUTE_ID:
                object.mOutput12Peak = value;
                break;
            default:
                super.initFloatAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Reads each float through the object's getter; the case list matches initFloatAttributeValue
     * one for one, so any float attribute added later needs a case here too, or its reads fall to
     * the superclass.
     */
    @Override
    public float getFloatAttributeValue(T object, int attributeId)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case MAIN_VOLUME_ATTRIBUTE_ID:
                return object.getMainVolume();
            case INPUT_1_GAIN_ATTRIBUTE_ID:
                return object.getInput1Gain();
            case INPUT_2_GAIN_ATTRIBUTE_ID:
                return object.getInput2Gain();
            case HEADPHONE_VOLUME_ATTRIBUTE_ID:
                return object.getHeadphoneVolume();
            case DIM_LEVEL_ATTRIBUTE_ID:
                return object.getDimLevel();
            case ALT_VOLUME_COMPENSATION_ATTRIBUTE_ID:
                return object.getAltVolumeCompensation();
            case MONITOR_LEVEL_FROM_1_TO_MAIN_ATTRIBUTE_ID:
                return object.getMonitorLevelFrom1ToMain();
            case MONITOR_LEVEL_FROM_2_TO_MAIN_ATTRIBUTE_ID:
                return object.getMonitorLevelFrom2ToMain();
            case MONITOR_LEVEL_FROM_1_TO_PHONES_ATTRIBUTE_ID:
                return object.getMonitorLevelFrom1ToPhones();
            case MONITOR_LEVEL_FROM_2_TO_PHONES_ATTRIBUTE_ID:
                return object.getMonitorLevelFrom2ToPhones();
            case STEREO_INPUT_GAIN_ATTRIBUTE_ID:
                return object.getStereoInputGain();
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_ATTRIBUTE_ID:
                return object.getMonitorLevelFromStereoInToMain();
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_ATTRIBUTE_ID:
                return object.getMonitorLevelFromStereoInToPhones();
            case INPUT_1_LEVEL_ATTRIBUTE_ID:
                return object.getInput1Level();
            case INPUT_1_PEAK_ATTRIBUTE_ID:
                return object.getInput1Peak();
            case INPUT_2_LEVEL_ATTRIBUTE_ID:
                return object.getInput2Level();
            case INPUT_2_PEAK_ATTRIBUTE_ID:
                return object.getInput2Peak();
            case INPUT_3_LEVEL_ATTRIBUTE_ID:
                return object.getInput3Level();
            case INPUT_3_PEAK_ATTRIBUTE_ID:
                return object.getInput3Peak();
            case INPUT_4_LEVEL_ATTRIBUTE_ID:
                return object.getInput4Level();
            case INPUT_4_PEAK_ATTRIBUTE_ID:
                return object.getInput4Peak();
            case OUTPUT_1_LEVEL_ATTRIBUTE_ID:
                return object.getOutput1Level();
            case OUTPUT_1_PEAK_ATTRIBUTE_ID:
                return object.getOutput1Peak();
            case OUTPUT_2_LEVEL_ATTRIBUTE_ID:
                return object.getOutput2Level();
            case OUTPUT_2_PEAK_ATTRIBUTE_ID:
                return object.getOutput2Peak();
            case OUTPUT_3_LEVEL_ATTRIBUTE_ID:
                return object.getOutput3Level();
            case OUTPUT_3_PEAK_ATTRIBUTE_ID:
                return object.getOutput3Peak();
            case OUTPUT_4_LEVEL_ATTRIBUTE_ID:
                return object.getOutput4Level();
            case OUTPUT_4_PEAK_ATTRIBUTE_ID:
                return object.getOutput4Peak();
            case OUTPUT_5_LEVEL_ATTRIBUTE_ID:
                return object.getOutput5Level();
            case OUTPUT_5_PEAK_ATTRIBUTE_ID:
                return object.getOutput5Peak();
            case OUTPUT_6_LEVEL_ATTRIBUTE_ID:
                return object.getOutput6Level();
            case OUTPUT_6_PEAK_ATTRIBUTE_ID:
                return object.getOutput6Peak();
            case OUTPUT_7_LEVEL_ATTRIBUTE_ID:
                return object.getOutput7Level();
            case OUTPUT_7_PEAK_ATTRIBUTE_ID:
                return object.getOutput7Peak();
            case OUTPUT_8_LEVEL_ATTRIBUTE_ID:
                return object.getOutput8Level();
            case OUTPUT_8_PEAK_ATTRIBUTE_ID:
                return object.getOutput8Peak();
            // The gain and offset getters follow the output 8 meters here as they do in the init
            // switch, keeping the two lists in the same order.
            case INPUT_3_GAIN_ATTRIBUTE_ID:
                return object.getInput3Gain();
            case INPUT_3_OFFSET_ATTRIBUTE_ID:
                return object.getInput3Offset();
            case INPUT_4_GAIN_ATTRIBUTE_ID:
                return object.getInput4Gain();
            case INPUT_4_OFFSET_ATTRIBUTE_ID:
                return object.getInput4Offset();
            case OUTPUT_9_GAIN_ATTRIBUTE_ID:
                return object.getOutput9Gain();
            case OUTPUT_9_OFFSET_ATTRIBUTE_ID:
                return object.getOutput9Offset();
            case OUTPUT_10_GAIN_ATTRIBUTE_ID:
                return object.getOutput10Gain();
            case OUTPUT_10_OFFSET_ATTRIBUTE_ID:
                return object.getOutput10Offset();
            case OUTPUT_11_GAIN_ATTRIBUTE_ID:
                return object.getOutput11Gain();
            case OUTPUT_11_OFFSET_ATTRIBUTE_ID:
                return object.getOutput11Offset();
            case OUTPUT_12_GAIN_ATTRIBUTE_ID:
                return object.getOutput12Gain();
            case OUTPUT_12_OFFSET_ATTRIBUTE_ID:
                return object.getOutput12Offset();
            case OUTPUT_9_LEVEL_ATTRIBUTE_ID:
                return object.getOutput9Level();
            case OUTPUT_9_PEAK_ATTRIBUTE_ID:
                return object.getOutput9Peak();
            case OUTPUT_10_LEVEL_ATTRIBUTE_ID:
                return object.getOutput10Level();
            case OUTPUT_10_PEAK_ATTRIBUTE_ID:
                return object.getOutput10Peak();
            case OUTPUT_11_LEVEL_ATTRIBUTE_ID:
                return object.getOutput11Level();
            case OUTPUT_11_PEAK_ATTRIBUTE_ID:
                return object.getOutput11Peak();
            case OUTPUT_12_LEVEL_ATTRIBUTE_ID:
                return object.getOutput12Level();
            case OUTPUT_12_PEAK_ATTRIBUTE_ID:
                return object.getOutput12Peak();
            default:
                return super.getFloatAttributeValue(object, attributeId);
        }
    }

    /**
     * Routes to the object's public float setters, one case per float attribute, including the
     * meters, which are therefore writable through this path as well as through doSet.
     */
    @Override
    public void setFloatAttributeValue(T object, int attributeId, float value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case MAIN_VOLUME_ATTRIBUTE_ID:
                object.setMainVolume(value);
                break;
            case INPUT_1_GAIN_ATTRIBUTE_ID:
                object.setInput1Gain(value);
                break;
            case INPUT_2_GAIN_ATTRIBUTE_ID:
                object.setInput2Gain(value);
                break;
            case HEADPHONE_VOLUME_ATTRIBUTE_ID:
                object.setHeadphoneVolume(value);
                break;
            case DIM_LEVEL_ATTRIBUTE_ID:
                object.setDimLevel(value);
                break;
            case ALT_VOLUME_COMPENSATION_ATTRIBUTE_ID:
                object.setAltVolumeCompensation(value);
                break;
            case MONITOR_LEVEL_FROM_1_TO_MAIN_ATTRIBUTE_ID:
                object.setMonitorLevelFrom1ToMain(value);
                break;
            case MONITOR_LEVEL_FROM_2_TO_MAIN_ATTRIBUTE_ID:
                object.setMonitorLevelFrom2ToMain(value);
                break;
            case MONITOR_LEVEL_FROM_1_TO_PHONES_ATTRIBUTE_ID:
                object.setMonitorLevelFrom1ToPhones(value);
                break;
            case MONITOR_LEVEL_FROM_2_TO_PHONES_ATTRIBUTE_ID:
                object.setMonitorLevelFrom2ToPhones(value);
                break;
            case STEREO_INPUT_GAIN_ATTRIBUTE_ID:
                object.setStereoInputGain(value);
                break;
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_ATTRIBUTE_ID:
                object.setMonitorLevelFromStereoInToMain(value);
                break;
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_ATTRIBUTE_ID:
                object.setMonitorLevelFromStereoInToPhones(value);
                break;
            // Meter levels and peaks are accepted here like any other float; this class draws no
            // distinction between readings and settings.
            case INPUT_1_LEVEL_ATTRIBUTE_ID:
                object.setInput1Level(value);
                break;
            case INPUT_1_PEAK_ATTRIBUTE_ID:
                object.setInput1Peak(value);
                break;
            case INPUT_2_LEVEL_ATTRIBUTE_ID:
                object.setInput2Level(value);
                break;
            case INPUT_2_PEAK_ATTRIBUTE_ID:
                object.setInput2Peak(value);
                break;
            case INPUT_3_LEVEL_ATTRIBUTE_ID:
                object.setInput3Level(value);
                break;
            case INPUT_3_PEAK_ATTRIBUTE_ID:
                object.setInput3Peak(value);
                break;
            case INPUT_4_LEVEL_ATTRIBUTE_ID:
                object.setInput4Level(value);
                break;
            case INPUT_4_PEAK_ATTRIBUTE_ID:
                object.setInput4Peak(value);
                break;
            case OUTPUT_1_LEVEL_ATTRIBUTE_ID:
                object.setOutput1Level(value);
                break;
            case OUTPUT_1_PEAK_ATTRIBUTE_ID:
                object.setOutput1Peak(value);
                break;
            case OUTPUT_2_LEVEL_ATTRIBUTE_ID:
                object.setOutput2Level(value);
                break;
            case OUTPUT_2_PEAK_ATTRIBUTE_ID:
                object.setOutput2Peak(value);
                break;
            case OUTPUT_3_LEVEL_ATTRIBUTE_ID:
                object.setOutput3Level(value);
                break;
            case OUTPUT_3_PEAK_ATTRIBUTE_ID:
                object.setOutput3Peak(value);
                break;
            case OUTPUT_4_LEVEL_ATTRIBUTE_ID:
                object.setOutput4Level(value);
                break;
            case OUTPUT_4_PEAK_ATTRIBUTE_ID:
                object.setOutput4Peak(value);
                break;
            case OUTPUT_5_LEVEL_ATTRIBUTE_ID:
                object.setOutput5Level(value);
                break;
            case OUTPUT_5_PEAK_ATTRIBUTE_ID:
                object.setOutput5Peak(value);
                break;
            case OUTPUT_6_LEVEL_ATTRIBUTE_ID:
                object.setOutput6Level(value);
                break;
            case OUTPUT_6_PEAK_ATTRIBUTE_ID:
                object.setOutput6Peak(value);
                break;
            case OUTPUT_7_LEVEL_ATTRIBUTE_ID:
                object.setOutput7Level(value);
                break;
            case OUTPUT_7_PEAK_ATTRIBUTE_ID:
                object.setOutput7Peak(value);
                break;
            case OUTPUT_8_LEVEL_ATTRIBUTE_ID:
                object.setOutput8Level(value);
                break;
            case OUTPUT_8_PEAK_ATTRIBUTE_ID:
                object.setOutput8Peak(value);
                break;
            // The input 3 and 4 gain and offset setters come next, then the output 9 to 12 pairs,
            // then the remaining output meters.
            case INPUT_3_GAIN_ATTRIBUTE_ID:
                object.setInput3Gain(value);
                break;
            case INPUT_3_OFFSET_ATTRIBUTE_ID:
                object.setInput3Offset(value);
                break;
            case INPUT_4_GAIN_ATTRIBUTE_ID:
                object.setInput4Gain(value);
                break;
            case INPUT_4_OFFSET_ATTRIBUTE_ID:
                object.setInput4Offset(value);
                break;
            case OUTPUT_9_GAIN_ATTRIBUTE_ID:
                object.setOutput9Gain(value);
                break;
            case OUTPUT_9_OFFSET_ATTRIBUTE_ID:
                object.setOutput9Offset(value);
                break;
            case OUTPUT_10_GAIN_ATTRIBUTE_ID:
                object.setOutput10Gain(value);
                break;
            case OUTPUT_10_OFFSET_ATTRIBUTE_ID:
                object.setOutput10Offset(value);
                break;
            case OUTPUT_11_GAIN_ATTRIBUTE_ID:
                object.setOutput11Gain(value);
                break;
            case OUTPUT_11_OFFSET_ATTRIBUTE_ID:
                object.setOutput11Offset(value);
                break;
            case OUTPUT_12_GAIN_ATTRIBUTE_ID:
                object.setOutput12Gain(value);
                break;
            case OUTPUT_12_OFFSET_ATTRIBUTE_ID:
                object.setOutput12Offset(value);
                break;
            case OUTPUT_9_LEVEL_ATTRIBUTE_ID:
                object.setOutput9Level(value);
                break;
            case OUTPUT_9_PEAK_ATTRIBUTE_ID:
                object.setOutput9Peak(value);
                break;
            case OUTPUT_10_LEVEL_ATTRIBUTE_ID:
                object.setOutput10Level(value);
                break;
            case OUTPUT_10_PEAK_ATTRIBUTE_ID:
                object.setOutput10Peak(value);
                break;
            case OUTPUT_11_LEVEL_ATTRIBUTE_ID:
                object.setOutput11Level(value);
                break;
            case OUTPUT_11_PEAK_ATTRIBUTE_ID:
                object.setOutput11Peak(value);
                break;
            case OUTPUT_12_LEVEL_ATTRIBUTE_ID:
                object.setOutput12Level(value);
                break;
            case OUTPUT_12_PEAK_ATTRIBUTE_ID:
                object.setOutput12Peak(value);
                break;
            default:
                super.setFloatAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Routes to the object's doSet methods with the same case list and order as
     * setFloatAttributeValue, so both families cover the same float attributes.
     */
    @Override
    public void doSetFloatAttributeValue(T object, int attributeId, float value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case MAIN_VOLUME_ATTRIBUTE_ID:
                object.doSetMainVolume(value);
                break;
            case INPUT_1_GAIN_ATTRIBUTE_ID:
                object.doSetInput1Gain(value);
                break;
            case INPUT_2_GAIN_ATTRIBUTE_ID:
                object.doSetInput2Gain(value);
                break;
            case HEADPHONE_VOLUME_ATTRIBUTE_ID:
                object.doSetHeadphoneVolume(value);
                break;
            case DIM_LEVEL_ATTRIBUTE_ID:
                object.doSetDimLevel(value);
                break;
            case ALT_VOLUME_COMPENSATION_ATTRIBUTE_ID:
                object.doSetAltVolumeCompensation(value);
                break;
            case MONITOR_LEVEL_FROM_1_TO_MAIN_ATTRIBUTE_ID:
                object.doSetMonitorLevelFrom1ToMain(value);
                break;
            case MONITOR_LEVEL_FROM_2_TO_MAIN_ATTRIBUTE_ID:
                object.doSetMonitorLevelFrom2ToMain(value);
                break;
            case MONITOR_LEVEL_FROM_1_TO_PHONES_ATTRIBUTE_ID:
                object.doSetMonitorLevelFrom1ToPhones(value);
                break;
            case MONITOR_LEVEL_FROM_2_TO_PHONES_ATTRIBUTE_ID:
                object.doSetMonitorLevelFrom2ToPhones(value);
                break;
            case STEREO_INPUT_GAIN_ATTRIBUTE_ID:
                object.doSetStereoInputGain(value);
                break;
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_ATTRIBUTE_ID:
                object.doSetMonitorLevelFromStereoInToMain(value);
                break;
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_ATTRIBUTE_ID:
                object.doSetMonitorLevelFromStereoInToPhones(value);
                break;
            // Meters can be written through doSet as well, in the same input-then-output order as
            // the other float switches.
            case INPUT_1_LEVEL_ATTRIBUTE_ID:
                object.doSetInput1Level(value);
                break;
            case INPUT_1_PEAK_ATTRIBUTE_ID:
                object.doSetInput1Peak(value);
                break;
            case INPUT_2_LEVEL_ATTRIBUTE_ID:
                object.doSetInput2Level(value);
                break;
            case INPUT_2_PEAK_ATTRIBUTE_ID:
                object.doSetInput2Peak(value);
                break;
            case INPUT_3_LEVEL_ATTRIBUTE_ID:
                object.doSetInput3Level(value);
                break;
            case INPUT_3_PEAK_ATTRIBUTE_ID:
                object.doSetInput3Peak(value);
                break;
            case INPUT_4_LEVEL_ATTRIBUTE_ID:
                object.doSetInput4Level(value);
                break;
            case INPUT_4_PEAK_ATTRIBUTE_ID:
                object.doSetInput4Peak(value);
                break;
            case OUTPUT_1_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput1Level(value);
                break;
            case OUTPUT_1_PEAK_ATTRIBUTE_ID:
                object.doSetOutput1Peak(value);
                break;
            case OUTPUT_2_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput2Level(value);
                break;
            case OUTPUT_2_PEAK_ATTRIBUTE_ID:
                object.doSetOutput2Peak(value);
                break;
            case OUTPUT_3_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput3Level(value);
                break;
            case OUTPUT_3_PEAK_ATTRIBUTE_ID:
                object.doSetOutput3Peak(value);
                break;
            case OUTPUT_4_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput4Level(value);
                break;
            case OUTPUT_4_PEAK_ATTRIBUTE_ID:
                object.doSetOutput4Peak(value);
                break;
            case OUTPUT_5_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput5Level(value);
                break;
            case OUTPUT_5_PEAK_ATTRIBUTE_ID:
                object.doSetOutput5Peak(value);
                break;
            case OUTPUT_6_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput6Level(value);
                break;
            case OUTPUT_6_PEAK_ATTRIBUTE_ID:
                object.doSetOutput6Peak(value);
                break;
            case OUTPUT_7_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput7Level(value);
                break;
            case OUTPUT_7_PEAK_ATTRIBUTE_ID:
                object.doSetOutput7Peak(value);
                break;
            case OUTPUT_8_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput8Level(value);
                break;
            case OUTPUT_8_PEAK_ATTRIBUTE_ID:
                object.doSetOutput8Peak(value);
                break;
            // Gains and offsets follow the output 8 meters in this switch too; keeping the same
            // order in every float family makes a missing case easier to spot.
            case INPUT_3_GAIN_ATTRIBUTE_ID:
                object.doSetInput3Gain(value);
                break;
            case INPUT_3_OFFSET_ATTRIBUTE_ID:
                object.doSetInput3Offset(value);
                break;
            case INPUT_4_GAIN_ATTRIBUTE_ID:
                object.doSetInput4Gain(value);
                break;
            case INPUT_4_OFFSET_ATTRIBUTE_ID:
                object.doSetInput4Offset(value);
                break;
            case OUTPUT_9_GAIN_ATTRIBUTE_ID:
                object.doSetOutput9Gain(value);
                break;
            case OUTPUT_9_OFFSET_ATTRIBUTE_ID:
                object.doSetOutput9Offset(value);
                break;
            case OUTPUT_10_GAIN_ATTRIBUTE_ID:
                object.doSetOutput10Gain(value);
                break;
            case OUTPUT_10_OFFSET_ATTRIBUTE_ID:
                object.doSetOutput10Offset(value);
                break;
            case OUTPUT_11_GAIN_ATTRIBUTE_ID:
                object.doSetOutput11Gain(value);
                break;
            case OUTPUT_11_OFFSET_ATTRIBUTE_ID:
                object.doSetOutput11Offset(value);
                break;
            case OUTPUT_12_GAIN_ATTRIBUTE_ID:
                object.doSetOutput12Gain(value);
                break;
            case OUTPUT_12_OFFSET_ATTRIBUTE_ID:
                object.doSetOutput12Offset(value);
                break;
            case OUTPUT_9_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput9Level(value);
                break;
            case OUTPUT_9_PEAK_ATTRIBUTE_ID:
                object.doSetOutput9Peak(value);
                break;
            case OUTPUT_10_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput10Level(value);
                break;
            case OUTPUT_10_PEAK_ATTRIBUTE_ID:
                object.doSetOutput10Peak(value);
                break;
            case OUTPUT_11_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput11Level(value);
                break;
            case OUTPUT_11_PEAK_ATTRIBUTE_ID:
                object.doSetOutput11Peak(value);
                break;
            case OUTPUT_12_LEVEL_ATTRIBUTE_ID:
                object.doSetOutput12Level(value);
                break;
            case OUTPUT_12_PEAK_ATTRIBUTE_ID:
                object.doSetOutput12Peak(value);
                break;
            default:
                super.doSetFloatAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Registers float listeners per attribute through the object's add methods; the event type is
     * ValueChangedEvent<Float>, and each of the float IDs has its own case.
     */
    @Override
    public void addFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case MAIN_VOLUME_ATTRIBUTE_ID:
                object.addMainVolumeListener(listener);
                break;
            case INPUT_1_GAIN_ATTRIBUTE_ID:
                object.addInput1GainListener(listener);
                break;
            case INPUT_2_GAIN_ATTRIBUTE_ID:
                object.addInput2GainListener(listener);
                break;
            case HEADPHONE_VOLUME_ATTRIBUTE_ID:
                object.addHeadphoneVolumeListener(listener);
                break;
            case DIM_LEVEL_ATTRIBUTE_ID:
                object.addDimLevelListener(listener);
                break;
            case ALT_VOLUME_COMPENSATION_ATTRIBUTE_ID:
                object.addAltVolumeCompensationListener(listener);
                break;
            case MONITOR_LEVEL_FROM_1_TO_MAIN_ATTRIBUTE_ID:
                object.addMonitorLevelFrom1ToMainListener(listener);
                break;
            case MONITOR_LEVEL_FROM_2_TO_MAIN_ATTRIBUTE_ID:
                object.addMonitorLevelFrom2ToMainListener(listener);
                break;
            case MONITOR_LEVEL_FROM_1_TO_PHONES_ATTRIBUTE_ID:
                object.addMonitorLevelFrom1ToPhonesListener(listener);
                break;
            case MONITOR_LEVEL_FROM_2_TO_PHONES_ATTRIBUTE_ID:
                object.addMonitorLevelFrom2ToPhonesListener(listener);
                break;
            case STEREO_INPUT_GAIN_ATTRIBUTE_ID:
                object.addStereoInputGainListener(listener);
                break;
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_ATTRIBUTE_ID:
                object.addMonitorLevelFromStereoInToMainListener(listener);
                break;
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_ATTRIBUTE_ID:
                object.addMonitorLevelFromStereoInToPhonesListener(listener);
                break;
            // Meter listeners are registered like any other float listener; each channel's level
            // and peak have separate listener methods.
            case INPUT_1_LEVEL_ATTRIBUTE_ID:
                object.addInput1LevelListener(listener);
                break;
            case INPUT_1_PEAK_ATTRIBUTE_ID:
                object.addInput1PeakListener(listener);
                break;
            case INPUT_2_LEVEL_ATTRIBUTE_ID:
                object.addInput2LevelListener(listener);
                break;
            case INPUT_2_PEAK_ATTRIBUTE_ID:
                object.addInput2PeakListener(listener);
                break;
            case INPUT_3_LEVEL_ATTRIBUTE_ID:
                object.addInput3LevelListener(listener);
                break;
            case INPUT_3_PEAK_ATTRIBUTE_ID:
                object.addInput3PeakListener(listener);
                break;
            case INPUT_4_LEVEL_ATTRIBUTE_ID:
                object.addInput4LevelListener(listener);
                break;
            case INPUT_4_PEAK_ATTRIBUTE_ID:
                object.addInput4PeakListener(listener);
                break;
            case OUTPUT_1_LEVEL_ATTRIBUTE_ID:
                object.addOutput1LevelListener(listener);
                break;
            case OUTPUT_1_PEAK_ATTRIBUTE_ID:
                object.addOutput1PeakListener(listener);
                break;
            case OUTPUT_2_LEVEL_ATTRIBUTE_ID:
                object.addOutput2LevelListener(listener);
                break;
            case OUTPUT_2_PEAK_ATTRIBUTE_ID:
                object.addOutput2PeakListener(listener);
                break;
            case OUTPUT_3_LEVEL_ATTRIBUTE_ID:
                object.addOutput3LevelListener(listener);
                break;
            case OUTPUT_3_PEAK_ATTRIBUTE_ID:
                object.addOutput3PeakListener(listener);
                break;
            case OUTPUT_4_LEVEL_ATTRIBUTE_ID:
                object.addOutput4LevelListener(listener);
                break;
            case OUTPUT_4_PEAK_ATTRIBUTE_ID:
                object.addOutput4PeakListener(listener);
                break;
            case OUTPUT_5_LEVEL_ATTRIBUTE_ID:
                object.addOutput5LevelListener(listener);
                break;
            case OUTPUT_5_PEAK_ATTRIBUTE_ID:
                object.addOutput5PeakListener(listener);
                break;
            case OUTPUT_6_LEVEL_ATTRIBUTE_ID:
                object.addOutput6LevelListener(listener);
                break;
            case OUTPUT_6_PEAK_ATTRIBUTE_ID:
                object.addOutput6PeakListener(listener);
                break;
            case OUTPUT_7_LEVEL_ATTRIBUTE_ID:
                object.addOutput7LevelListener(listener);
                break;
            case OUTPUT_7_PEAK_ATTRIBUTE_ID:
                object.addOutput7PeakListener(listener);
                break;
            case OUTPUT_8_LEVEL_ATTRIBUTE_ID:
                object.addOutput8LevelListener(listener);
                break;
            case OUTPUT_8_PEAK_ATTRIBUTE_ID:
                object.addOutput8PeakListener(listener);
                break;
            // Gain and offset listeners for inputs 3 and 4 and outputs 9 to 12 follow, in the same
            // order as in the other float switches.
            case INPUT_3_GAIN_ATTRIBUTE_ID:
                object.addInput3GainListener(listener);
                break;
            case INPUT_3_OFFSET_ATTRIBUTE_ID:
                object.addInput3OffsetListener(listener);
                break;
            case INPUT_4_GAIN_ATTRIBUTE_ID:
                object.addInput4GainListener(listener);
                break;
            case INPUT_4_OFFSET_ATTRIBUTE_ID:
                object.addInput4OffsetListener(listener);
                break;
            case OUTPUT_9_GAIN_ATTRIBUTE_ID:
                object.addOutput9GainListener(listener);
                break;
            case OUTPUT_9_OFFSET_ATTRIBUTE_ID:
                object.addOutput9OffsetListener(listener);
                break;
            case OUTPUT_10_GAIN_ATTRIBUTE_ID:
                object.addOutput10GainListener(listener);
                break;
            case OUTPUT_10_OFFSET_ATTRIBUTE_ID:
                object.addOutput10OffsetListener(listener);
                break;
            case OUTPUT_11_GAIN_ATTRIBUTE_ID:
                object.addOutput11GainListener(listener);
                break;
            case OUTPUT_11_OFFSET_ATTRIBUTE_ID:
                object.addOutput11OffsetListener(listener);
                break;
            case OUTPUT_12_GAIN_ATTRIBUTE_ID:
                object.addOutput12GainListener(listener);
                break;
            case OUTPUT_12_OFFSET_ATTRIBUTE_ID:
                object.addOutput12OffsetListener(listener);
                break;
            case OUTPUT_9_LEVEL_ATTRIBUTE_ID:
                object.addOutput9LevelListener(listener);
                break;
            case OUTPUT_9_PEAK_ATTRIBUTE_ID:
                object.addOutput9PeakListener(listener);
                break;
            case OUTPUT_10_LEVEL_ATTRIBUTE_ID:
                object.addOutput10LevelListener(listener);
                break;
            case OUTPUT_10_PEAK_ATTRIBUTE_ID:
                object.addOutput10PeakListener(listener);
                break;
            case OUTPUT_11_LEVEL_ATTRIBUTE_ID:
                object.addOutput11LevelListener(listener);
                break;
            case OUTPUT_11_PEAK_ATTRIBUTE_ID:
                object.addOutput11PeakListener(listener);
                break;
            case OUTPUT_12_LEVEL_ATTRIBUTE_ID:
                object.addOutput12LevelListener(listener);
                break;
            case OUTPUT_12_PEAK_ATTRIBUTE_ID:
                object.addOutput12PeakListener(listener);
                break;
            default:
                super.addFloatAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Mirror of addFloatAttributeListener; each case calls the remove method that matches the add
     * method used for the same ID.
     */
    @Override
    public void removeFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case MAIN_VOLUME_ATTRIBUTE_ID:
                object.removeMainVolumeListener(listener);
                break;
            case INPUT_1_GAIN_ATTRIBUTE_ID:
                object.removeInput1GainListener(listener);
                break;
            case INPUT_2_GAIN_ATTRIBUTE_ID:
                object.removeInput2GainListener(listener);
                break;
            case HEADPHONE_VOLUME_ATTRIBUTE_ID:
                object.removeHeadphoneVolumeListener(listener);
                break;
            case DIM_LEVEL_ATTRIBUTE_ID:
                object.removeDimLevelListener(listener);
                break;
            case ALT_VOLUME_COMPENSATION_ATTRIBUTE_ID:
                object.removeAltVolumeCompensationListener(listener);
                break;
            case MONITOR_LEVEL_FROM_1_TO_MAIN_ATTRIBUTE_ID:
                object.removeMonitorLevelFrom1ToMainListener(listener);
                break;
            case MONITOR_LEVEL_FROM_2_TO_MAIN_ATTRIBUTE_ID:
                object.removeMonitorLevelFrom2ToMainListener(listener);
                break;
            case MONITOR_LEVEL_FROM_1_TO_PHONES_ATTRIBUTE_ID:
                object.removeMonitorLevelFrom1ToPhonesListener(listener);
                break;
            case MONITOR_LEVEL_FROM_2_TO_PHONES_ATTRIBUTE_ID:
                object.removeMonitorLevelFrom2ToPhonesListener(listener);
                break;
            case STEREO_INPUT_GAIN_ATTRIBUTE_ID:
                object.removeStereoInputGainListener(listener);
                break;
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_MAIN_ATTRIBUTE_ID:
                object.removeMonitorLevelFromStereoInToMainListener(listener);
                break;
            case MONITOR_LEVEL_FROM_STEREO_IN_TO_PHONES_ATTRIBUTE_ID:
                object.removeMonitorLevelFromStereoInToPhonesListener(listener);
                break;
            // Meter listeners are removed per channel and per level or peak, matching how they
            // were added.
            case INPUT_1_LEVEL_ATTRIBUTE_ID:
                object.removeInput1LevelListener(listener);
                break;
            case INPUT_1_PEAK_ATTRIBUTE_ID:
                object.removeInput1PeakListener(listener);
                break;
            case INPUT_2_LEVEL_ATTRIBUTE_ID:
                object.removeInput2LevelListener(listener);
                break;
            case INPUT_2_PEAK_ATTRIBUTE_ID:
                object.removeInput2PeakListener(listener);
                break;
            case INPUT_3_LEVEL_ATTRIBUTE_ID:
                object.removeInput3LevelListener(listener);
                break;
            case INPUT_3_PEAK_ATTRIBUTE_ID:
                object.removeInput3PeakListener(listener);
                break;
            case INPUT_4_LEVEL_ATTRIBUTE_ID:
                object.removeInput4LevelListener(listener);
                break;
            case INPUT_4_PEAK_ATTRIBUTE_ID:
                object.removeInput4PeakListener(listener);
                break;
            case OUTPUT_1_LEVEL_ATTRIBUTE_ID:
                object.removeOutput1LevelListener(listener);
                break;
            case OUTPUT_1_PEAK_ATTRIBUTE_ID:
                object.removeOutput1PeakListener(listener);
                break;
            case OUTPUT_2_LEVEL_ATTRIBUTE_ID:
                object.removeOutput2LevelListener(listener);
                break;
            case OUTPUT_2_PEAK_ATTRIBUTE_ID:
                object.removeOutput2PeakListener(listener);
                break;
            case OUTPUT_3_LEVEL_ATTRIBUTE_ID:
                object.removeOutput3LevelListener(listener);
                break;
            case OUTPUT_3_PEAK_ATTRIBUTE_ID:
                object.removeOutput3PeakListener(listener);
                break;
            case OUTPUT_4_LEVEL_ATTRIBUTE_ID:
                object.removeOutput4LevelListener(listener);
                break;
            case OUTPUT_4_PEAK_ATTRIBUTE_ID:
                object.removeOutput4PeakListener(listener);
                break;
            case OUTPUT_5_LEVEL_ATTRIBUTE_ID:
                object.removeOutput5LevelListener(listener);
                break;
            case OUTPUT_5_PEAK_ATTRIBUTE_ID:
                object.removeOutput5PeakListener(listener);
                break;
            case OUTPUT_6_LEVEL_ATTRIBUTE_ID:
                object.removeOutput6LevelListener(listener);
                break;
            case OUTPUT_6_PEAK_ATTRIBUTE_ID:
                object.removeOutput6PeakListener(listener);
                break;
            case OUTPUT_7_LEVEL_ATTRIBUTE_ID:
                object.removeOutput7LevelListener(listener);
                break;
            case OUTPUT_7_PEAK_ATTRIBUTE_ID:
                object.removeOutput7PeakListener(listener);
                break;
            case OUTPUT_8_LEVEL_ATTRIBUTE_ID:
                object.removeOutput8LevelListener(listener);
                break;
            case OUTPUT_8_PEAK_ATTRIBUTE_ID:
                object.removeOutput8PeakListener(listener);
                break;
            // The gain and offset removals follow the output 8 meters, keeping this switch aligned
            // with the add switch above.
            case INPUT_3_GAIN_ATTRIBUTE_ID:
                object.removeInput3GainListener(listener);
                break;
            case INPUT_3_OFFSET_ATTRIBUTE_ID:
                object.removeInput3OffsetListener(listener);
                break;
            case INPUT_4_GAIN_ATTRIBUTE_ID:
                object.removeInput4GainListener(listener);
                break;
            case INPUT_4_OFFSET_ATTRIBUTE_ID:
                object.removeInput4OffsetListener(listener);
                break;
            case OUTPUT_9_GAIN_ATTRIBUTE_ID:
                object.removeOutput9GainListener(listener);
                break;
            case OUTPUT_9_OFFSET_ATTRIBUTE_ID:
                object.removeOutput9OffsetListener(listener);
                break;
            case OUTPUT_10_GAIN_ATTRIBUTE_ID:
                object.removeOutput10GainListener(listener);
                break;
            case OUTPUT_10_OFFSET_ATTRIBUTE_ID:
                object.removeOutput10OffsetListener(listener);
                break;
            case OUTPUT_11_GAIN_ATTRIBUTE_ID:
                object.removeOutput11GainListener(listener);
                break;
            case OUTPUT_11_OFFSET_ATTRIBUTE_ID:
                object.removeOutput11OffsetListener(listener);
                break;
            case OUTPUT_12_GAIN_ATTRIBUTE_ID:
                object.removeOutput12GainListener(listener);
                break;
            case OUTPUT_12_OFFSET_ATTRIBUTE_ID:
                object.removeOutput12OffsetListener(listener);
                break;
            case OUTPUT_9_LEVEL_ATTRIBUTE_ID:
                object.removeOutput9LevelListener(listener);
                break;
            case OUTPUT_9_PEAK_ATTRIBUTE_ID:
                object.removeOutput9PeakListener(listener);
                break;
            case OUTPUT_10_LEVEL_ATTRIBUTE_ID:
                object.removeOutput10LevelListener(listener);
                break;
            case OUTPUT_10_PEAK_ATTRIBUTE_ID:
                object.removeOutput10PeakListener(listener);
                break;
            case OUTPUT_11_LEVEL_ATTRIBUTE_ID:
                object.removeOutput11LevelListener(listener);
                break;
            case OUTPUT_11_PEAK_ATTRIBUTE_ID:
                object.removeOutput11PeakListener(listener);
                break;
            case OUTPUT_12_LEVEL_ATTRIBUTE_ID:
                object.removeOutput12LevelListener(listener);
                break;
            case OUTPUT_12_PEAK_ATTRIBUTE_ID:
                object.removeOutput12PeakListener(listener);
                break;
            default:
                super.removeFloatAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Stores the given string reference in the field as is, null included, for the three firmware
     * versions; any other ID goes to the superclass.
     */
    @Override
    protected void initStringAttributeValue(T object, int attributeId, String value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.mFirmwareVersion = value;
                break;
            case XMOS_FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.mXmosFirmwareVersion = value;
                break;
            case HT32_FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.mHt32FirmwareVersion = value;
                break;
            default:
                super.initStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Returns each firmware string through its getter, in the same order as the init switch:
     * firmware, then the two other firmware strings.
     */
    @Override
    public String getStringAttributeValue(T object, int attributeId)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case FIRMWARE_VERSION_ATTRIBUTE_ID:
                return object.getFirmwareVersion();
            case XMOS_FIRMWARE_VERSION_ATTRIBUTE_ID:
                return object.getXmosFirmwareVersion();
            case HT32_FIRMWARE_VERSION_ATTRIBUTE_ID:
                return object.getHt32FirmwareVersion();
            default:
                return super.getStringAttributeValue(object, attributeId);
        }
    }

    /**
     * Routes the three firmware strings to their public setters; these are the only string
     * attributes this class declares, so every other ID reaches the superclass.
     */
    @Override
    public void setStringAttributeValue(T object, int attributeId, String value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.setFirmwareVersion(value);
                break;
            case XMOS_FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.setXmosFirmwareVersion(value);
                break;
            case HT32_FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.setHt32FirmwareVersion(value);
                break;
            default:
                super.setStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Same three cases as setStringAttributeValue, routed to the doSet methods instead.
     */
    @Override
    public void doSetStringAttributeValue(T object, int attributeId, String value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.doSetFirmwareVersion(value);
                break;
            case XMOS_FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.doSetXmosFirmwareVersion(value);
                break;
            case HT32_FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.doSetHt32FirmwareVersion(value);
                break;
            default:
                super.doSetStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Attaches listeners for the three firmware strings through the object's per-attribute
     * methods, with events typed ValueChangedEvent<String>.
     */
    @Override
    public void addStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.addFirmwareVersionListener(listener);
                break;
            case XMOS_FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.addXmosFirmwareVersionListener(listener);
                break;
            case HT32_FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.addHt32FirmwareVersionListener(listener);
                break;
            default:
                super.addStringAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Mirror of addStringAttributeListener for the same three IDs.
     */
    @Override
    public void removeStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.removeFirmwareVersionListener(listener);
                break;
            case XMOS_FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.removeXmosFirmwareVersionListener(listener);
                break;
            case HT32_FIRMWARE_VERSION_ATTRIBUTE_ID:
                object.removeHt32FirmwareVersionListener(listener);
                break;
            default:
                super.removeStringAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Casts the generic EnumValue to the type of the attribute's own enum before storing it in the
     * field. Passing a value of another enum for that ID throws ClassCastException; null passes
     * the cast and is stored.
     */
    @Override
    protected void initEnumAttributeValue(T object, int attributeId, EnumValue value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case SAMPLE_RATE_ATTRIBUTE_ID:
                object.mSampleRate = (SampleRate)value;
                break;
            case BUFFER_SIZE_ATTRIBUTE_ID:
                object.mBufferSize = (BufferSize)value;
                break;
            // Both input type fields take the same InputType cast, matching the single
            // InputTypeDefinition their definitions share.
            case INPUT_1_TYPE_ATTRIBUTE_ID:
                object.mInput1Type = (InputType)value;
                break;
            case INPUT_2_TYPE_ATTRIBUTE_ID:
                object.mInput2Type = (InputType)value;
                break;
            case ALT_DESTINATION_ATTRIBUTE_ID:
                object.mAltDestination = (AltDestination)value;
                break;
            case HEADPHONE_SOURCE_ATTRIBUTE_ID:
                object.mHeadphoneSource = (HeadphoneSource)value;
                break;
            default:
                super.initEnumAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Returns each typed enum through its getter as an EnumValue, which is what lets one method
     * serve all six enum attributes.
     */
    @Override
    public EnumValue getEnumAttributeValue(T object, int attributeId)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case SAMPLE_RATE_ATTRIBUTE_ID:
                return object.getSampleRate();
            case BUFFER_SIZE_ATTRIBUTE_ID:
                return object.getBufferSize();
            case INPUT_1_TYPE_ATTRIBUTE_ID:
                return object.getInput1Type();
            case INPUT_2_TYPE_ATTRIBUTE_ID:
                return object.getInput2Type();
            case ALT_DESTINATION_ATTRIBUTE_ID:
                return object.getAltDestination();
            case HEADPHONE_SOURCE_ATTRIBUTE_ID:
                return object.getHeadphoneSource();
            default:
                return super.getEnumAttributeValue(object, attributeId);
        }
    }

    /**
     * Casts before calling each typed setter, so a value of the wrong enum fails at the cast with
     * ClassCastException rather than inside the object.
     */
    @Override
    public void setEnumAttributeValue(T object, int attributeId, EnumValue value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case SAMPLE_RATE_ATTRIBUTE_ID:
                object.setSampleRate((SampleRate)value);
                break;
            case BUFFER_SIZE_ATTRIBUTE_ID:
                object.setBufferSize((BufferSize)value);
                break;
            case INPUT_1_TYPE_ATTRIBUTE_ID:
                object.setInput1Type((InputType)value);
                break;
            case INPUT_2_TYPE_ATTRIBUTE_ID:
                object.setInput2Type((InputType)value);
                break;
            case ALT_DESTINATION_ATTRIBUTE_ID:
                object.setAltDestination((AltDestination)value);
                break;
            case HEADPHONE_SOURCE_ATTRIBUTE_ID:
                object.setHeadphoneSource((HeadphoneSource)value);
                break;
            default:
                super.setEnumAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Same casts and cases as setEnumAttributeValue, routed to the doSet methods; all six enum
     * attributes are listed in both.
     */
    @Override
    public void doSetEnumAttributeValue(T object, int attributeId, EnumValue value)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case SAMPLE_RATE_ATTRIBUTE_ID:
                object.doSetSampleRate((SampleRate)value);
                break;
            case BUFFER_SIZE_ATTRIBUTE_ID:
                object.doSetBufferSize((BufferSize)value);
                break;
            case INPUT_1_TYPE_ATTRIBUTE_ID:
                object.doSetInput1Type((InputType)value);
                break;
            case INPUT_2_TYPE_ATTRIBUTE_ID:
                object.doSetInput2Type((InputType)value);
                break;
            case ALT_DESTINATION_ATTRIBUTE_ID:
                object.doSetAltDestination((AltDestination)value);
                break;
            case HEADPHONE_SOURCE_ATTRIBUTE_ID:
                object.doSetHeadphoneSource((HeadphoneSource)value);
                break;
            default:
                super.doSetEnumAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Listeners take a raw ValueChangedEvent, because the six enum attributes carry different enum
     * types and one signature has to serve them all.
     */
    @Override
    public void addEnumAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent> listener)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case SAMPLE_RATE_ATTRIBUTE_ID:
                object.addSampleRateListener(listener);
                break;
            case BUFFER_SIZE_ATTRIBUTE_ID:
                object.addBufferSizeListener(listener);
                break;
            case INPUT_1_TYPE_ATTRIBUTE_ID:
                object.addInput1TypeListener(listener);
                break;
            case INPUT_2_TYPE_ATTRIBUTE_ID:
                object.addInput2TypeListener(listener);
                break;
            case ALT_DESTINATION_ATTRIBUTE_ID:
                object.addAltDestinationListener(listener);
                break;
            case HEADPHONE_SOURCE_ATTRIBUTE_ID:
                object.addHeadphoneSourceListener(listener);
                break;
            default:
                super.addEnumAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Mirror of addEnumAttributeListener for the same six IDs; unlisted IDs are passed to the
     * superclass.
     */
    @Override
    public void removeEnumAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent> listener)
    {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId)
        {
            case SAMPLE_RATE_ATTRIBUTE_ID:
                object.removeSampleRateListener(listener);
                break;
            case BUFFER_SIZE_ATTRIBUTE_ID:
                object.removeBufferSizeListener(listener);
                break;
            case INPUT_1_TYPE_ATTRIBUTE_ID:
                object.removeInput1TypeListener(listener);
                break;
            case INPUT_2_TYPE_ATTRIBUTE_ID:
                object.removeInput2TypeListener(listener);
                break;
            case ALT_DESTINATION_ATTRIBUTE_ID:
                object.removeAltDestinationListener(listener);
                break;
            case HEADPHONE_SOURCE_ATTRIBUTE_ID:
                object.removeHeadphoneSourceListener(listener);
                break;
            default:
                super.removeEnumAttributeListener(object, attributeId, listener);
                break;
        }
    }

}
