/*
 * Keeps an in-memory model of one HID audio interface in step with the hardware in both
 * directions. Driver callbacks are queued as GUI events and written into model attributes through
 * a static table keyed by device setting index. Model changes are caught by a hierarchy listener
 * and looked up in a second table keyed by attribute ID. They are sent to the driver unless they
 * came from the device. Latency and the combined firmware string are derived values, recomputed by
 * invalidate/validate pairs after their inputs change. Objects are built through create, which
 * opens the driver, and released through dispose, which closes it.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.BufferSize;
import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.doc.iface.SampleRate;
import com.drarovan.base.color.Color;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;
import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.IntegerAttribute;
import com.drarovan.ramona.core.ModelHierarchyListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.AttributeDefinition;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.Int64ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;
import com.drarovan.widget.base.GUIApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.hid4java.HidDevice;

/**
 * Model object for the audio interface device
 */
public class AudioInterface extends AudioInterfaceBase implements IAudioInterface {
    /**
     * Expected USB vendor and product IDs; initAudioInterface asserts the detected device carries
     * them, passing null for the serial.
     */
    public final static short VENDOR_ID = 0x17C8;
    public final static short PRODUCT_ID = 0x7010;

    /*
     * Constants
     */
    private static final int MIC_MAX_GAIN = 56;
    /**
     * Upper bounds given to the input 1 gain converter: MIC_MAX_GAIN while an XLR is connected,
     * LINE_MAX_GAIN otherwise.
     */
    private static final int LINE_MAX_GAIN = 31;

    /*
     * Construction
     */

    /**
     * Construct and initialize a new object
     * 
     * @param device The HID device that got detected to be an audio interface
     * @return The newly constructed and initialized object
     */
    public static AudioInterface create(HidDevice device) {
        // Initialization runs before afterConstruction, so the driver and listeners exist by the
        // time base setup finishes and the invariant is asserted.
        AudioInterface object = new AudioInterface();
        object.initAudioInterface(device);
        object.afterConstruction();
        assert ControlPanelDocumentModule.check(object.isInvariantValid());
        return object;
    }

    /**
     * Protected so outside code goes through create; a subclass calling this must call
     * initAudioInterface itself.
     */
    protected AudioInterface() {
        super();
    }

    protected final void initAudioInterface(HidDevice device) {
        // Checks the device's vendor and product IDs only when assertions are enabled.
        assert AudioInterfaceControlPanelAppProject
            .thomas(device.isVidPidSerial(VENDOR_ID, PRODUCT_ID, null));
        initAudioInterfaceProperties(device);
        // The XMOS version is known at once from the HID release number, while the HT32 version
        // only arrives later through the driver callback.
        setXmosFirmwareVersion(renderFirmwareVersion(device.getReleaseNumber()));
        // A new interface starts with XLR off, so input 1's gain starts on the line range, whatever range the
        // last interface left in the shared constant.
        SettingsInfo.INPUT_1_LEVEL.setDeviceValueConverter(new FloatValueConverter(1, LINE_MAX_GAIN));
        // The listener is attached before open, so it is in place when the driver starts
        // reporting.
        mDriver = new AudioInterfaceDriver(device);
        mDriver.addListener(new AudioInterfaceDriverListener() {
            @Override
            public void deviceSettingChanged(int settingsIndex, int value) {
                // Driver callbacks do not touch the model directly; each is posted with
                // runAsNextEvent, and updateSettingFromDevice asserts it then runs on the object
                // manager thread.
                GUIApplication.getInstance()
                    .runAsNextEvent(() -> updateSettingFromDevice(settingsIndex, value));
            }

            @Override
            public void deviceIsReady() {
                GUIApplication.getInstance().runAsNextEvent(() -> setIsReady(true));
            }

            @Override
            public void audioLevelsChanged(float[] inputLevelsRms,
                                           float[] inputLevelsPeak,
                                           float[] outputLevelsRms,
                                           float[] outputLevelsPeak) {
                // All four arrays are applied in one posted event; each setter drops an array of
                // the wrong length on its own.
                GUIApplication.getInstance().runAsNextEvent(() -> {
                    setInputLevelsRms(inputLevelsRms);
                    setInputLevelsPeak(inputLevelsPeak);
                    setOutputLevelsRms(outputLevelsRms);
                    setOutputLevelsPeak(outputLevelsPeak);
                });
            }

            @Override
            public void ht32FirmwareVersionChanged(int version) {
                GUIApplication.getInstance().runAsNextEvent(() -> {
                    // A negative version clears the HT32 string, which drops the HT32 part from
                    // the combined firmware version.
                    if (version < 0) {
                        setHt32FirmwareVersion("");
                        return;
                    }
                    // High byte is major and low byte is minor, so 0x0203 gives "2.3".
                    int major = (version >> 8) & 0xFF;
                    int minor = version & 0xFF;
                    setHt32FirmwareVersion(String.format("%d.%d", major, minor));
                });
            }
        });
        mDriver.open();

        // Added last, so model changes made earlier in initialization are not forwarded to the
        // device.
        addModelHierarchyListener(mModelHierarchyListener);
    }

    private String renderFirmwareVersion(int numberFromDevice) {
        // Unsigned shift then mask takes bits 8..15 as major and bits 0..7 as minor, so 0x0105
        // renders as "1.5"; any higher bits are ignored.
        int major = (numberFromDevice >>> 8) & 0xFF;
        int minor = numberFromDevice & 0xFF;
        return major + "." + minor;
    }

    /*
     * Delete
     */

    @Override
    public void dispose() {
        // The listener is removed first, so attribute changes during teardown are not sent to a
        // driver that is being closed.
        removeModelHierarchyListener(mModelHierarchyListener);
        mDriver.close();
        super.dispose();
    }

    /*
     * Device Properties Customization
     */

    @Override
    public boolean canSetSampleRateOnThisPlatform() {
        return MiscUtilities.isMac() || MiscUtilities.isWindows();
    }

    /*
     * Device Properties Callbacks
     */

    @Override
    protected void sampleRateChanged(SampleRate oldValue) {
        super.sampleRateChanged(oldValue);
        // Keeps the known flag in step with the rate; SR_UNKNOWN also makes the computed latency
        // 0.
        doSetIsSampleRateKnown(mSampleRate != SampleRate.SR_UNKNOWN);
        invalidateLatencyInMs();
    }

    @Override
    protected void bufferSizeChanged(BufferSize oldValue) {
        super.bufferSizeChanged(oldValue);
        invalidateLatencyInMs();
    }

    @Override
    protected void numberOfUsbIrpsChanged(int oldValue) {
        // The IRP count is added directly into the latency, so a change to it also schedules a
        // recompute.
        super.numberOfUsbIrpsChanged(oldValue);
        invalidateLatencyInMs();
    }

    @Override
    protected void isInput1XlrConnectedChanged(boolean oldValue) {
        super.isInput1XlrConnectedChanged(oldValue);
        // Reads the current gain as a device value through the converter for the old range, before
        // that converter is replaced.
        int value = SettingsInfo.INPUT_1_LEVEL.toDeviceValue(getInput1Gain());
        int gainMax = isInput1XlrConnected() ? MIC_MAX_GAIN : LINE_MAX_GAIN;
        final var converter = new FloatValueConverter(1, gainMax);
        // Replaces the converter on the shared SettingsInfo constant, so every later conversion of
        // input 1 gain, in both directions, uses the new range.
        SettingsInfo.INPUT_1_LEVEL.setDeviceValueConverter(converter);
        // The device value stays the same and only its model meaning changes; the flag stops the
        // listener from sending the rescaled gain back to the device.
        mIsApplyingValueFromDevice = true;
        doSetInput1Gain(converter.fromDeviceValue(value));
        mIsApplyingValueFromDevice = false;
    }

    /*
     * latency in ms
     */

    private void invalidateLatencyInMs() {
        // Only one validation is pending at a time; changes arriving while it is pending are
        // covered by that single recompute, because it reads the current properties.
        if (mLatencyInMsIsInvalidated)
            return;
        mLatencyInMsIsInvalidated = true;
        runNowOrAtEndOfCurrentEvent(this::validateLatencyInMs);
    }

    private void validateLatencyInMs() {
        // Cleared before recomputing, so a later change schedules a fresh validation.
        mLatencyInMsIsInvalidated = false;
        setLatencyInMs(computeLatencyInMs());
    }

    private int computeLatencyInMs() {
        // Latency is reported as 0 while either the rate or the buffer size is unknown.
        if (getSampleRate() == SampleRate.SR_UNKNOWN
            || getBufferSize() == BufferSize.BS_UNKNOWN) {
            return 0;
        }
        int sampleRate = getSampleRate().getId();
        int bufferSize = getBufferSize().getId();
        int irps = getNumberOfUsbIrps();
        // Float arithmetic avoids integer truncation before rounding; with ids 48000 and 256 and 2
        // IRPs this is round(2 + 5.33) = 7. The IRP count is added as whole milliseconds.
        return Math.round(irps + 1000.0f * bufferSize / sampleRate);
    }

    /*
     * Updating setting value from device
     */

    private void updateSettingFromDevice(int index, int deviceValue) {
        // Runs on the object manager thread because the driver listener posts it with
        // runAsNextEvent.
        assert AudioInterfaceControlPanelAppProject.thomas(isObjectManagerThread());
        // The flag makes sendValueToDevice skip the resulting model change, so a value read from
        // the device is not written back to it.
        mIsApplyingValueFromDevice = true;
        SettingsInfo info = mSettingsIndexToSettingsInfo.get(index);
        // Setting indexes with no SettingsInfo entry are ignored.
        if (info != null) {
            Object value = info.fromDeviceValue(deviceValue);
            Attribute<?> attribute = getAttribute(info.propertyID());
            // The converted value must match the attribute's kind; on any mismatch, such as a
            // Float for a BoolAttribute, the error is only logged and the attribute keeps its
            // value.
            if (attribute instanceof BoolAttribute bA && value instanceof Boolean v) {
                bA.setValue(v);
            }
            else if (attribute instanceof IntegerAttribute iA && value instanceof Integer v) {
                iA.setValue(v);
            }
            else if (attribute instanceof FloatAttribute fA && value instanceof Float v) {
                fA.setValue(v);
            }
            else if (attribute instanceof EnumAttribute eA && value instanceof EnumValue v) {
                eA.setValue(v);
            }
            else {
                AudioInterfaceControlPanelAppProject.LOG.error("Internal error: cannot update setting for this type");
            }
        }
        mIsApplyingValueFromDevice = false;
    }

    /*
     * Properties input levels
     */

    public void setInputLevelsRms(float[] v) {
        // Arrays of any other length are dropped whole; elements 0..3 feed inputs 1..4 in order.
        if (v.length != 4) return; // invalid data
        setInput1Level(v[0]);
        setInput2Level(v[1]);
        setInput3Level(v[2]);
        setInput4Level(v[3]);
    }

    public void setInputLevelsPeak(float[] v) {
        if (v.length != 4) return; // invalid data
        setInput1Peak(v[0]);
        setInput2Peak(v[1]);
        setInput3Peak(v[2]);
        setInput4Peak(v[3]);
    }

    /*
     * Properties output levels
     */

     public void setOutputLevelsRms(float[] v) {
        // Same scheme as the input setters but for twelve outputs: element i feeds output i+1, and
        // any other length is dropped.
        if (v.length != 12) return; // invalid data
        setOutput1Level(v[0]);
        setOutput2Level(v[1]);
         setOutput3Level(v[2]);
         setOutput4Level(v[3]);
         setOutput5Level(v[4]);
         setOutput6Level(v[5]);
         setOutput7Level(v[6]);
         setOutput8Level(v[7]);
         setOutput9Level(v[8]);
         setOutput10Level(v[9]);
         setOutput11Level(v[10]);
         setOutput12Level(v[11]);
    }

    public void setOutputLevelsPeak(float[] v) {
        if (v.length != 12) return; // invalid data
        setOutput1Peak(v[0]);
        setOutput2Peak(v[1]);
        setOutput3Peak(v[2]);
        setOutput4Peak(v[3]);
        setOutput5Peak(v[4]);
        setOutput6Peak(v[5]);
        setOutput7Peak(v[6]);
        setOutput8Peak(v[7]);
        setOutput9Peak(v[8]);
        setOutput10Peak(v[9]);
        setOutput11Peak(v[10]);
        setOutput12Peak(v[11]);
    }

    /*
     * Firmware Version
     */

    @Override
    protected void xmosFirmwareVersionChanged(String oldValue) {
        super.xmosFirmwareVersionChanged(oldValue);
        // Both part versions feed one combined string, so a change to either schedules its
        // recompute.
        invalidatedFirmwareVersion();
    }

    @Override
    protected void ht32FirmwareVersionChanged(String oldValue) {
        super.ht32FirmwareVersionChanged(oldValue);
        invalidatedFirmwareVersion();
    }

    private void invalidatedFirmwareVersion() {
        // Uses the same single-pending scheme as the latency: the flag blocks a second scheduling
        // until validateFirmwareVersion clears it.
        if (mFirmwareVersionIsInvalidated)
            return;
        mFirmwareVersionIsInvalidated = true;
        runNowOrAtEndOfCurrentEvent(this::validateFirmwareVersion);
    }

    private void validateFirmwareVersion() {
        mFirmwareVersionIsInvalidated = false;
        setFirmwareVersion(computeFirmwareVersion());
    }

    private String computeFirmwareVersion() {
        // Empty parts are left out, and the separator only appears when both parts exist. "1.5"
        // and "2.3" give "XMOS: 1.5, HT32: 2.3"; only HT32 gives "HT32: 2.3"; neither gives an
        // empty string.
        StringBuilder sb = new StringBuilder();
        if (!(getXmosFirmwareVersion().isEmpty())) {
            sb.append("XMOS: ");
            sb.append(getXmosFirmwareVersion());
        }
        if (!(getHt32FirmwareVersion().isEmpty())) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append("HT32: ");
            sb.append(getHt32FirmwareVersion());
        }
        return sb.toString();
    }

    /*
     * Codes
     */

    private final static Map<Integer, SettingsInfo> mParameterIdToSettingsInfo = new HashMap<>();
    /**
     * Both tables are filled once in the static block. The attribute-ID table serves
     * model-to-device sends; the index table serves device-to-model updates.
     */
    private final static Map<Integer, SettingsInfo> mSettingsIndexToSettingsInfo = new HashMap<>();

    static {
        // Asserts that no two settings share an attribute ID or an index, since a duplicate would
        // overwrite an earlier map entry. The size check after the loop confirms both maps hold
        // the same number of entries.
        for (SettingsInfo info : SettingsInfo.values()) {
            assert AudioInterfaceControlPanelAppProject.thomas(!mParameterIdToSettingsInfo.containsKey(info.propertyID()));
            mParameterIdToSettingsInfo.put(info.propertyID(), info);
            assert AudioInterfaceControlPanelAppProject.thomas(!mSettingsIndexToSettingsInfo.containsKey(info.index()));
            mSettingsIndexToSettingsInfo.put(info.index(), info);
        }
        assert AudioInterfaceControlPanelAppProject
            .thomas(mParameterIdToSettingsInfo.size() == mSettingsIndexToSettingsInfo.size());
    }

    /*
     * Listen to model changes
     */

    private final ModelHierarchyListener mModelHierarchyListener = new ModelHierarchyListener() {
        // Only bool, 32-bit int, float and enum attribute changes are forwarded. All other hooks
        // are empty, so attributes of other types never reach the device.
        @Override
        public void aboutToChangeAttributeValue(
            BoolAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            boolean newValue) {
            sendValueToDevice(attributeDefinition, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(
            Int32AttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            int newValue) {
            sendValueToDevice(attributeDefinition, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(
            Int64AttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            long newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            DoubleAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            double newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            FloatAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            float newValue) {
            sendValueToDevice(attributeDefinition, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(
            StringAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            String newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            EnumAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            EnumValue newValue) {
            sendValueToDevice(attributeDefinition, newValue);
        }

        @Override
        public void aboutToChangeAttributeValue(
            ColorAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            Color newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            UUIDAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            UUID newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            BoolArrayAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            boolean[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            ByteArrayAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            byte[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            Int16ArrayAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            short[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            Int32ArrayAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            int[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            Int64ArrayAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            long[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            FloatArrayAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            float[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            DoubleArrayAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            double[] newValue) {
        }

        @Override
        public void aboutToChangeAttributeValue(
            StringArrayAttributeDefinition attributeDefinition,
            ModelObject modelObject, // the model object containing the attribute
            String[] newValue) {
        }

        @Override
        public void aboutToInsertItem(
            OneToManyRelationshipDefinition<? extends ModelObject> definition,
            ModelObject object, // the object containing the relation
            ModelObject item, // the item being inserted
            int index // the index where the element is being inserted
        ) {
        }

        @Override
        public void aboutToRemoveItem(
            OneToManyRelationshipDefinition<? extends ModelObject> attributeDefinition,
            ModelObject object,
            ModelObject item, // the item being removed
            int index, // the index at which the item is being removed
            // whether the whole object containing this relation (modelObject) is being deleted
            boolean isDeleting) {
        }

        @Override
        public void aboutToRemoveAllItems(
            OneToManyRelationshipDefinition<? extends ModelObject> attributeDefinition,
            ModelObject object) {
        }

        @Override
        public void aboutToChangeOneToOneRelationship(
            OneToOneRelationshipDefinition<? extends IModelObject> definition,
            ModelObject object, // the object containing this relation
            ModelObject newValue, // the object assigned to the relation (or null)
            // whether the whole object containing this relation (modelObject) is being deleted
            boolean isDeleting) {
        }

        // Signals and relationship changes carry no device settings here, so they are ignored.
        @Override
        public void signalFired(SignalDefinition<?> signal, ModelObject object, Object params) {
        }

        private void sendValueToDevice(AttributeDefinition attributeDefinition, Object newValue) {
            // Skips changes made while a device value is being applied, which would otherwise echo
            // straight back to the device.
            if (mIsApplyingValueFromDevice)
                return;
            // Attributes without a SettingsInfo entry are not sent.
            SettingsInfo info = mParameterIdToSettingsInfo.get(attributeDefinition.getID());
            if (info != null) {
                // Converted with the same SettingsInfo converter used for incoming values, so
                // input 1 gain follows the current XLR-dependent range.
                mDriver.setDeviceSetting(info.index(), info.toDeviceValue(newValue));
            }
        }
    };

    /*
     * Driver
     */

    private AudioInterfaceDriver mDriver;

    /*
     * Internal state
     */

    private boolean mIsApplyingValueFromDevice = false;
    /**
     * True while a latency validation is queued; see invalidateLatencyInMs.
     */
    private boolean mLatencyInMsIsInvalidated = false;
    /**
     * True while a firmware version validation is queued; see invalidatedFirmwareVersion.
     */
    private boolean mFirmwareVersionIsInvalidated = false;

}
