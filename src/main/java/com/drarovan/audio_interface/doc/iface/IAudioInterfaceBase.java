/*
 * Declares the typed property surface of an audio-interface model object, so that other code can
 * read, change and observe the device's settings, meters and firmware strings without depending on
 * a concrete class. Apart from the HID device handle and the ready flag, every property follows
 * one five-method pattern: a value getter, a setter, an accessor for the backing attribute object,
 * and a pair of methods that add or remove a change listener. Listeners receive a
 * ValueChangedEvent typed with the boxed form of the property's value. The interface sets no
 * ranges or call order; any limits, validation or threading rules belong to the implementing
 * class.
 */
package com.drarovan.audio_interface.doc.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import org.hid4java.HidDevice;

/**
 * Model-object contract that groups about ninety device properties. Aside from the first two,
 * every property exposes exactly five methods, so adding one means adding all five. For example,
 * the four input meters each have a level and a peak, giving 8 properties and 40 methods, and the
 * twelve output meters give 24 properties and 120 methods. The boolean properties mostly use an
 * isX getter with a setIsX setter and a getIsXAttribute accessor; PhantomPower and ChannelPairing
 * use getX instead, so callers must follow the exact names.
 */
public interface IAudioInterfaceBase extends IModelObject {
   @Override
   ObjectClassDefinition<? extends IAudioInterface> getDefinition();

   /**
    * Read-only handle to the hid4java device. There is no setter and no listener pair, so this
    * interface gives no way to replace the device or to be told when it changes.
    */
   HidDevice getHidDevice();

   /**
    * The device handle is exposed through an untyped AnyAttribute rather than a typed attribute.
    * The other properties in this interface use BoolAttribute, EnumAttribute, Int32Attribute,
    * FloatAttribute or StringAttribute.
    */
   AnyAttribute getHidDeviceAttribute();

   /**
    * Read-only through this interface: it has an attribute and listeners but no setter, unlike
    * isSampleRateKnown below. Code that needs to change the flag must do so through the
    * implementing class or through the attribute object.
    */
   boolean isReady();

   BoolAttribute getIsReadyAttribute();

   /**
    * The lower-bounded wildcard also accepts a listener typed for a supertype of the event. For
    * example, one EventListener<Object> or EventListener<ValueChangedEvent<?>> instance can be
    * registered here and also on the float or enum properties. The remove method takes the same
    * parameter type, so any listener accepted by add is also accepted by remove.
    */
   void addIsReadyListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeIsReadyListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   /**
    * Separate from the sample-rate value itself, so a reader can tell a chosen SampleRate apart
    * from one that has not been confirmed. How the two are kept in step is up to the implementing
    * class.
    */
   boolean isSampleRateKnown();

   void setIsSampleRateKnown(boolean isSampleRateKnown);

   BoolAttribute getIsSampleRateKnownAttribute();

   void addIsSampleRateKnownListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeIsSampleRateKnownListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   SampleRate getSampleRate();

   /**
    * Takes the SampleRate type from this package. Since it is a reference type, null passes the
    * compiler, and whether null is accepted is decided by the implementation.
    */
   void setSampleRate(SampleRate sampleRate);

   /**
    * The typed EnumAttribute lets generic code reach this setting through the attribute object
    * rather than through the named getter and setter.
    */
   EnumAttribute<SampleRate> getSampleRateAttribute();

   /**
    * Events carry SampleRate values directly, so a listener can switch on the new value without
    * converting it.
    */
   void addSampleRateListener(EventListener<? super ValueChangedEvent<SampleRate>> changeEventEventListener);

   void removeSampleRateListener(EventListener<? super ValueChangedEvent<SampleRate>> changeEventEventListener);

   /**
    * Has the same five-method shape as SampleRate, backed by its own type in this package.
    */
   BufferSize getBufferSize();

   void setBufferSize(BufferSize bufferSize);

   EnumAttribute<BufferSize> getBufferSizeAttribute();

   void addBufferSizeListener(EventListener<? super ValueChangedEvent<BufferSize>> changeEventEventListener);

   void removeBufferSizeListener(EventListener<? super ValueChangedEvent<BufferSize>> changeEventEventListener);

   /**
    * Plain int with no declared bound: the interface allows zero or negative values, and any check
    * belongs to the implementation. Events box the value as Integer.
    */
   int getNumberOfUsbIrps();

   void setNumberOfUsbIrps(int numberOfUsbIrps);

   Int32Attribute getNumberOfUsbIrpsAttribute();

   void addNumberOfUsbIrpsListener(EventListener<? super ValueChangedEvent<Integer>> changeEventEventListener);

   void removeNumberOfUsbIrpsListener(EventListener<? super ValueChangedEvent<Integer>> changeEventEventListener);

   /**
    * Another int property, separate from the buffer size and from the count above. Nothing in this
    * interface derives one of these values from the others.
    */
   int getLatencyInMs();

   void setLatencyInMs(int latencyInMs);

   Int32Attribute getLatencyInMsAttribute();

   void addLatencyInMsListener(EventListener<? super ValueChangedEvent<Integer>> changeEventEventListener);

   void removeLatencyInMsListener(EventListener<? super ValueChangedEvent<Integer>> changeEventEventListener);

   /**
    * Boolean property whose getter uses the get prefix rather than is, unlike most flags here. The
    * setter is setPhantomPower rather than setIsPhantomPower.
    */
   boolean getPhantomPower();

   void setPhantomPower(boolean phantomPower);

   BoolAttribute getPhantomPowerAttribute();

   void addPhantomPowerListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removePhantomPowerListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   /**
    * Inputs 1 and 2 each have a type, gain and boost flag, and only input 1 also has an
    * XLR-connected flag. Inputs 3 and 4 have no type property but do have an offset.
    */
   InputType getInput1Type();

   /**
    * The parameter is named inputType rather than input1Type; the name does not affect callers.
    */
   void setInput1Type(InputType inputType);

   EnumAttribute<InputType> getInput1TypeAttribute();

   void addInput1TypeListener(EventListener<? super ValueChangedEvent<InputType>> changeEventEventListener);

   void removeInput1TypeListener(EventListener<? super ValueChangedEvent<InputType>> changeEventEventListener);

   /**
    * Float gain with no bound in the signature; the range and unit, if any, come from the
    * implementation. Events box the value as Float.
    */
   float getInput1Gain();

   void setInput1Gain(float input1Gain);

   FloatAttribute getInput1GainAttribute();

   void addInput1GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput1GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Per-input boost flag in the isX / setIsX naming style. Inputs 3 and 4 have their own boost
    * flags further down.
    */
   boolean isInput1BoostEnabled();

   void setIsInput1BoostEnabled(boolean isInput1BoostEnabled);

   BoolAttribute getIsInput1BoostEnabledAttribute();

   void addIsInput1BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeIsInput1BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   /**
    * Has a setter as well as a getter, so the connection state can be written through this
    * interface like any other property.
    */
   boolean isInput1XlrConnected();

   void setIsInput1XlrConnected(boolean isInput1XlrConnected);

   BoolAttribute getIsInput1XlrConnectedAttribute();

   void addIsInput1XlrConnectedListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeIsInput1XlrConnectedListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   /**
    * Mirrors the input 1 type property, with the same parameter name, inputType.
    */
   InputType getInput2Type();

   void setInput2Type(InputType inputType);

   EnumAttribute<InputType> getInput2TypeAttribute();

   void addInput2TypeListener(EventListener<? super ValueChangedEvent<InputType>> changeEventEventListener);

   void removeInput2TypeListener(EventListener<? super ValueChangedEvent<InputType>> changeEventEventListener);

   /**
    * Independent of input 1 gain: setting one does nothing to the other unless the implementation
    * links them.
    */
   float getInput2Gain();

   void setInput2Gain(float input2Gain);

   FloatAttribute getInput2GainAttribute();

   void addInput2GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput2GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   boolean isInput2BoostEnabled();

   void setIsInput2BoostEnabled(boolean isInput2BoostEnabled);

   BoolAttribute getIsInput2BoostEnabledAttribute();

   void addIsInput2BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeIsInput2BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   /**
    * Uses get/set without the Is prefix, like PhantomPower. The flag is stored on its own and does
    * not replace the separate input 1 and input 2 properties.
    */
   boolean getChannelPairing();

   void setChannelPairing(boolean channelPairing);

   BoolAttribute getChannelPairingAttribute();

   void addChannelPairingListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeChannelPairingListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   /**
    * A single gain for the stereo input, distinct from the per-input gains of inputs 3 and 4
    * declared below. This interface does not say how they relate.
    */
   float getStereoInputGain();

   void setStereoInputGain(float stereoInputGain);

   FloatAttribute getStereoInputGainAttribute();

   void addStereoInputGainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeStereoInputGainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Boost flags for inputs 3 and 4 come before their gains and offsets here. The order of
    * declarations has no effect on behaviour.
    */
   boolean isInput3BoostEnabled();

   void setIsInput3BoostEnabled(boolean isInput3BoostEnabled);

   BoolAttribute getIsInput3BoostEnabledAttribute();

   void addIsInput3BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeIsInput3BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   boolean isInput4BoostEnabled();

   void setIsInput4BoostEnabled(boolean isInput4BoostEnabled);

   BoolAttribute getIsInput4BoostEnabledAttribute();

   void addIsInput4BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeIsInput4BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   /**
    * Inputs 3 and 4 each pair a gain with an offset; both are plain floats, and the interface does
    * not define how they combine.
    */
   float getInput3Gain();

   void setInput3Gain(float input3Gain);

   FloatAttribute getInput3GainAttribute();

   void addInput3GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput3GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Offset property for input 3, using the same five-method shape as the gains.
    */
   float getInput3Offset();

   void setInput3Offset(float input3Offset);

   FloatAttribute getInput3OffsetAttribute();

   void addInput3OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput3OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Same gain-and-offset pair as input 3, for input 4.
    */
   float getInput4Gain();

   void setInput4Gain(float input4Gain);

   FloatAttribute getInput4GainAttribute();

   void addInput4GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput4GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getInput4Offset();

   void setInput4Offset(float input4Offset);

   FloatAttribute getInput4OffsetAttribute();

   void addInput4OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput4OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * One flag covers both input 3 and input 4, so there is no per-input setting for this filter.
    */
   boolean isInput34DcFilterEnabled();

   void setIsInput34DcFilterEnabled(boolean isInput34DcFilterEnabled);

   BoolAttribute getIsInput34DcFilterEnabledAttribute();

   void addIsInput34DcFilterEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeIsInput34DcFilterEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   /**
    * Only outputs 9 to 12 have gain and offset settings, while outputs 1 to 12 all have level and
    * peak meters. A gain here is a separate property from the Output9Level meter declared further
    * down.
    */
   float getOutput9Gain();

   void setOutput9Gain(float output9Gain);

   FloatAttribute getOutput9GainAttribute();

   void addOutput9GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput9GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * The offset for output 9 is set independently of its gain.
    */
   float getOutput9Offset();

   void setOutput9Offset(float output9Offset);

   FloatAttribute getOutput9OffsetAttribute();

   void addOutput9OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput9OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Output 10 gain, with the same shape as output 9.
    */
   float getOutput10Gain();

   void setOutput10Gain(float output10Gain);

   FloatAttribute getOutput10GainAttribute();

   void addOutput10GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput10GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput10Offset();

   void setOutput10Offset(float output10Offset);

   FloatAttribute getOutput10OffsetAttribute();

   void addOutput10OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput10OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Output 11 gain, with the same shape as output 9.
    */
   float getOutput11Gain();

   void setOutput11Gain(float output11Gain);

   FloatAttribute getOutput11GainAttribute();

   void addOutput11GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput11GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput11Offset();

   void setOutput11Offset(float output11Offset);

   FloatAttribute getOutput11OffsetAttribute();

   void addOutput11OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput11OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Output 12 gain, the last of the four output gain-and-offset pairs.
    */
   float getOutput12Gain();

   void setOutput12Gain(float output12Gain);

   FloatAttribute getOutput12GainAttribute();

   void addOutput12GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput12GainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput12Offset();

   void setOutput12Offset(float output12Offset);

   FloatAttribute getOutput12OffsetAttribute();

   void addOutput12OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput12OffsetListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Float main volume, separate from headphone volume and from the per-output gains. Nothing here
    * combines them.
    */
   float getMainVolume();

   void setMainVolume(float mainVolume);

   FloatAttribute getMainVolumeAttribute();

   void addMainVolumeListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeMainVolumeListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Boolean in the isX / setIsX style, with a BoolAttribute and Boolean events.
    */
   boolean isMonoEnabled();

   void setIsMonoEnabled(boolean isMonoEnabled);

   BoolAttribute getIsMonoEnabledAttribute();

   void addIsMonoEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeIsMonoEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   /**
    * Enable flag that stands beside the AltDestination choice below. The interface keeps the two
    * as separate properties, so setting a destination does not by itself change this flag.
    */
   boolean isAlternativeOutEnabled();

   void setIsAlternativeOutEnabled(boolean isAlternativeOutEnabled);

   BoolAttribute getIsAlternativeOutEnabledAttribute();

   void addIsAlternativeOutEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeIsAlternativeOutEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   /**
    * Another enum-backed property. Null passes the compiler, and its handling is left to the
    * implementation.
    */
   AltDestination getAltDestination();

   void setAltDestination(AltDestination altDestination);

   EnumAttribute<AltDestination> getAltDestinationAttribute();

   void addAltDestinationListener(EventListener<? super ValueChangedEvent<AltDestination>> changeEventEventListener);

   void removeAltDestinationListener(EventListener<? super ValueChangedEvent<AltDestination>> changeEventEventListener);

   /**
    * Enum choice of headphone source, kept apart from the headphone volume property below.
    */
   HeadphoneSource getHeadphoneSource();

   void setHeadphoneSource(HeadphoneSource headphoneSource);

   EnumAttribute<HeadphoneSource> getHeadphoneSourceAttribute();

   void addHeadphoneSourceListener(EventListener<? super ValueChangedEvent<HeadphoneSource>> changeEventEventListener);

   void removeHeadphoneSourceListener(EventListener<? super ValueChangedEvent<HeadphoneSource>> changeEventEventListener);

   /**
    * Float headphone volume with no declared range.
    */
   float getHeadphoneVolume();

   void setHeadphoneVolume(float headphoneVolume);

   FloatAttribute getHeadphoneVolumeAttribute();

   void addHeadphoneVolumeListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeHeadphoneVolumeListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Dimming is split into an on/off flag and a float level, so a level can be stored while the
    * flag is false.
    */
   boolean isDimEnabled();

   void setIsDimEnabled(boolean isDimEnabled);

   BoolAttribute getIsDimEnabledAttribute();

   void addIsDimEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   void removeIsDimEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> changeEventEventListener);

   /**
    * The dim level is a plain float, set independently of the dim flag.
    */
   float getDimLevel();

   void setDimLevel(float dimLevel);

   FloatAttribute getDimLevelAttribute();

   void addDimLevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeDimLevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Float compensation value, held separately from the alternate-output flag and destination.
    */
   float getAltVolumeCompensation();

   void setAltVolumeCompensation(float altVolumeCompensation);

   FloatAttribute getAltVolumeCompensationAttribute();

   void addAltVolumeCompensationListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeAltVolumeCompensationListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Six monitor levels form a grid of three sources (input 1, input 2, stereo input) by two
    * destinations (main, phones). For example, the input 2 to phones level is
    * MonitorLevelFrom2ToPhones. Each cell is an independent float property with its own listeners.
    */
   float getMonitorLevelFrom1ToMain();

   void setMonitorLevelFrom1ToMain(float monitorLevelFrom1ToMain);

   FloatAttribute getMonitorLevelFrom1ToMainAttribute();

   void addMonitorLevelFrom1ToMainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeMonitorLevelFrom1ToMainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Input 1 to phones, the second cell of the monitor grid.
    */
   float getMonitorLevelFrom1ToPhones();

   void setMonitorLevelFrom1ToPhones(float monitorLevelFrom1ToPhones);

   FloatAttribute getMonitorLevelFrom1ToPhonesAttribute();

   void addMonitorLevelFrom1ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeMonitorLevelFrom1ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Input 2 to main, the third cell of the monitor grid.
    */
   float getMonitorLevelFrom2ToMain();

   void setMonitorLevelFrom2ToMain(float monitorLevelFrom2ToMain);

   FloatAttribute getMonitorLevelFrom2ToMainAttribute();

   void addMonitorLevelFrom2ToMainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeMonitorLevelFrom2ToMainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getMonitorLevelFrom2ToPhones();

   void setMonitorLevelFrom2ToPhones(float monitorLevelFrom2ToPhones);

   FloatAttribute getMonitorLevelFrom2ToPhonesAttribute();

   void addMonitorLevelFrom2ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeMonitorLevelFrom2ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * The stereo input row of the monitor grid uses the word StereoIn in its names instead of a
    * number.
    */
   float getMonitorLevelFromStereoInToMain();

   void setMonitorLevelFromStereoInToMain(float monitorLevelFromStereoInToMain);

   FloatAttribute getMonitorLevelFromStereoInToMainAttribute();

   void addMonitorLevelFromStereoInToMainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeMonitorLevelFromStereoInToMainListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getMonitorLevelFromStereoInToPhones();

   void setMonitorLevelFromStereoInToPhones(float monitorLevelFromStereoInToPhones);

   FloatAttribute getMonitorLevelFromStereoInToPhonesAttribute();

   void addMonitorLevelFromStereoInToPhonesListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeMonitorLevelFromStereoInToPhonesListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Three separate firmware version strings, each with a public setter. Because they are Strings,
    * null and empty values both pass the compiler, and their handling is left to the
    * implementation.
    */
   String getFirmwareVersion();

   void setFirmwareVersion(String firmwareVersion);

   StringAttribute getFirmwareVersionAttribute();

   void addFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> changeEventEventListener);

   void removeFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> changeEventEventListener);

   /**
    * Second firmware string, stored and observed independently of the first.
    */
   String getXmosFirmwareVersion();

   void setXmosFirmwareVersion(String xmosFirmwareVersion);

   StringAttribute getXmosFirmwareVersionAttribute();

   void addXmosFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> changeEventEventListener);

   void removeXmosFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> changeEventEventListener);

   /**
    * Third firmware string, with the same shape as the other two.
    */
   String getHt32FirmwareVersion();

   void setHt32FirmwareVersion(String ht32FirmwareVersion);

   StringAttribute getHt32FirmwareVersionAttribute();

   void addHt32FirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> changeEventEventListener);

   void removeHt32FirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> changeEventEventListener);

   /**
    * Meter properties begin here: inputs 1 to 4 and outputs 1 to 12 each have a level and a peak
    * as separate floats. Both have setters, so whatever feeds the meters writes through the same
    * interface that readers observe. No rule tying peak to level is declared here.
    */
   float getInput1Level();

   void setInput1Level(float input1Level);

   FloatAttribute getInput1LevelAttribute();

   void addInput1LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput1LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Peak for input 1 is its own property. Listeners on Input1Level are not told when only the
    * peak changes.
    */
   float getInput1Peak();

   void setInput1Peak(float input1Peak);

   FloatAttribute getInput1PeakAttribute();

   void addInput1PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput1PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Input 2 meter pair, with the same shape as input 1.
    */
   float getInput2Level();

   void setInput2Level(float input2Level);

   FloatAttribute getInput2LevelAttribute();

   void addInput2LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput2LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getInput2Peak();

   void setInput2Peak(float input2Peak);

   FloatAttribute getInput2PeakAttribute();

   void addInput2PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput2PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Input 3 meter pair; it is unrelated to the Input3Gain and Input3Offset settings above.
    */
   float getInput3Level();

   void setInput3Level(float input3Level);

   FloatAttribute getInput3LevelAttribute();

   void addInput3LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput3LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getInput3Peak();

   void setInput3Peak(float input3Peak);

   FloatAttribute getInput3PeakAttribute();

   void addInput3PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput3PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Input 4 meter pair, the last of the four input meters.
    */
   float getInput4Level();

   void setInput4Level(float input4Level);

   FloatAttribute getInput4LevelAttribute();

   void addInput4LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput4LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getInput4Peak();

   void setInput4Peak(float input4Peak);

   FloatAttribute getInput4PeakAttribute();

   void addInput4PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeInput4PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Output meters run from 1 to 12 in level/peak pairs. Outputs 1 to 8 have meters only, with no
    * gain or offset settings in this interface.
    */
   float getOutput1Level();

   void setOutput1Level(float output1Level);

   FloatAttribute getOutput1LevelAttribute();

   void addOutput1LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput1LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput1Peak();

   void setOutput1Peak(float output1Peak);

   FloatAttribute getOutput1PeakAttribute();

   void addOutput1PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput1PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Output 2 meter pair, with the same shape as output 1.
    */
   float getOutput2Level();

   void setOutput2Level(float output2Level);

   FloatAttribute getOutput2LevelAttribute();

   void addOutput2LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput2LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput2Peak();

   void setOutput2Peak(float output2Peak);

   FloatAttribute getOutput2PeakAttribute();

   void addOutput2PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput2PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput3Level();

   void setOutput3Level(float output3Level);

   FloatAttribute getOutput3LevelAttribute();

   void addOutput3LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput3LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput3Peak();

   void setOutput3Peak(float output3Peak);

   FloatAttribute getOutput3PeakAttribute();

   void addOutput3PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput3PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput4Level();

   void setOutput4Level(float output4Level);

   FloatAttribute getOutput4LevelAttribute();

   void addOutput4LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput4LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput4Peak();

   void setOutput4Peak(float output4Peak);

   FloatAttribute getOutput4PeakAttribute();

   void addOutput4PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput4PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Output 5 meter pair. Registering one wildcard-typed listener on all 24 output meter
    * properties takes 24 add calls, one per property.
    */
   float getOutput5Level();

   void setOutput5Level(float output5Level);

   FloatAttribute getOutput5LevelAttribute();

   void addOutput5LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput5LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput5Peak();

   void setOutput5Peak(float output5Peak);

   FloatAttribute getOutput5PeakAttribute();

   void addOutput5PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput5PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput6Level();

   void setOutput6Level(float output6Level);

   FloatAttribute getOutput6LevelAttribute();

   void addOutput6LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput6LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput6Peak();

   void setOutput6Peak(float output6Peak);

   FloatAttribute getOutput6PeakAttribute();

   void addOutput6PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput6PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput7Level();

   void setOutput7Level(float output7Level);

   FloatAttribute getOutput7LevelAttribute();

   void addOutput7LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput7LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput7Peak();

   void setOutput7Peak(float output7Peak);

   FloatAttribute getOutput7PeakAttribute();

   void addOutput7PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput7PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Output 8 meter pair, the last of the outputs that have meters only.
    */
   float getOutput8Level();

   void setOutput8Level(float output8Level);

   FloatAttribute getOutput8LevelAttribute();

   void addOutput8LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput8LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput8Peak();

   void setOutput8Peak(float output8Peak);

   FloatAttribute getOutput8PeakAttribute();

   void addOutput8PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput8PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Output 9 meter pair. Output 9 has both a meter and settings, and these level and peak
    * properties are separate from Output9Gain and Output9Offset.
    */
   float getOutput9Level();

   void setOutput9Level(float output9Level);

   FloatAttribute getOutput9LevelAttribute();

   void addOutput9LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput9LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput9Peak();

   void setOutput9Peak(float output9Peak);

   FloatAttribute getOutput9PeakAttribute();

   void addOutput9PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput9PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Output 10 meter pair, separate from its gain and offset.
    */
   float getOutput10Level();

   void setOutput10Level(float output10Level);

   FloatAttribute getOutput10LevelAttribute();

   void addOutput10LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput10LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput10Peak();

   void setOutput10Peak(float output10Peak);

   FloatAttribute getOutput10PeakAttribute();

   void addOutput10PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput10PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Output 11 meter pair, separate from its gain and offset.
    */
   float getOutput11Level();

   void setOutput11Level(float output11Level);

   FloatAttribute getOutput11LevelAttribute();

   void addOutput11LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput11LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput11Peak();

   void setOutput11Peak(float output11Peak);

   FloatAttribute getOutput11PeakAttribute();

   void addOutput11PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput11PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   float getOutput12Level();

   void setOutput12Level(float output12Level);

   FloatAttribute getOutput12LevelAttribute();

   void addOutput12LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput12LevelListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   /**
    * Last property of the interface. An implementing class must provide all five methods for it,
    * as for every property except the device handle and the ready flag.
    */
   float getOutput12Peak();

   void setOutput12Peak(float output12Peak);

   FloatAttribute getOutput12PeakAttribute();

   void addOutput12PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);

   void removeOutput12PeakListener(EventListener<? super ValueChangedEvent<Float>> changeEventEventListener);
}
