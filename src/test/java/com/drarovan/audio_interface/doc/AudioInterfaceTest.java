/*
 * Checks AudioInterface's latency arithmetic and SettingsInfo's conversions between device
 * integers and model values. The conversions cover scaled floats, a sign-and-magnitude form for
 * gains and offsets, enums, booleans and plain integers. A value of the wrong Java type is refused
 * with IllegalArgumentException.
 */
package com.drarovan.audio_interface.doc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.audio_interface.doc.iface.BufferSize;
import com.drarovan.audio_interface.doc.iface.InputType;
import com.drarovan.audio_interface.doc.iface.SampleRate;

import org.junit.jupiter.api.Test;

class AudioInterfaceTest {

    @Test
    void latencyIsTheUsbIrpsPlusTheBufferDurationInMsAndZeroWhileTheRateIsUnknown() {
        AudioInterface audioInterface = new AudioInterface();
        audioInterface.setSampleRate(SampleRate.SR_48000);
        audioInterface.setBufferSize(BufferSize.BS_256);
        audioInterface.setNumberOfUsbIrps(2);
        // 256 frames at 48 kHz take 5.33 ms, and two IRPs add 2 ms. The result, 7.33, comes back
        // as 7.
        assertEquals(7, audioInterface.getLatencyInMs());

        audioInterface.setSampleRate(SampleRate.SR_UNKNOWN);
        assertEquals(0, audioInterface.getLatencyInMs());
    }

    @Test
    void settingsConvertBetweenDeviceAndModelValues() {
        // 60 reading as 0.5 puts full scale at 120, so 200, above that, reads as 1.0 rather than
        // 1.67.
        assertEquals(0.5f, SettingsInfo.MAIN_VOLUME.fromDeviceValue(60));
        assertEquals(1.0f, SettingsInfo.MAIN_VOLUME.fromDeviceValue(200));
        assertEquals(60, SettingsInfo.MAIN_VOLUME.toDeviceValue(0.5f));
        assertEquals(0.0f, SettingsInfo.STEREO_INPUT_LEVEL.fromDeviceValue(1));

        // sign in bit 13, magnitude in bits 0-12: the value fits the message's two 7-bit halves
        assertEquals(0x2fff, SettingsInfo.INPUT_3_GAIN.toDeviceValue(-0.5f));
        // 0x2fff has bit 13 set for negative and a magnitude of 0x0fff = 4095 out of 8191. Since
        // -0.5 × 8191 = -4095.5, the way back gives -4095/8191, not exactly -0.5.
        assertEquals(-4095 / 8191f, SettingsInfo.INPUT_3_GAIN.fromDeviceValue(0x2fff));
        // 1.0 is the full magnitude of 8191, which is 0x1fff, with the sign bit clear.
        assertEquals(0x1fff, SettingsInfo.OUTPUT_9_OFFSET.toDeviceValue(1.0f));

        // The sample rate travels as the rate in hertz.
        assertEquals(SampleRate.SR_48000, SettingsInfo.SAMPLE_RATE.fromDeviceValue(48000));
        assertEquals(InputType.LINE.getId(), SettingsInfo.INPUT_1_TYPE.toDeviceValue(InputType.LINE));
        assertEquals(true, SettingsInfo.PHANTOM_POWER.fromDeviceValue(1));
        assertEquals(0, SettingsInfo.PHANTOM_POWER.toDeviceValue(false));
        // A count passes through unchanged.
        assertEquals(16, SettingsInfo.NUMBER_OF_USB_IRPS.fromDeviceValue(16));

        // Each conversion checks the value's type: volume refuses a Boolean, and phantom power
        // refuses an Integer.
        assertThrows(IllegalArgumentException.class, () -> SettingsInfo.MAIN_VOLUME.toDeviceValue(true));
        assertThrows(IllegalArgumentException.class, () -> SettingsInfo.PHANTOM_POWER.toDeviceValue(1));
    }
}
