/*
 * Adds to IAudioInterfaceBase a query for whether this platform can set the sample rate.
 */
package com.drarovan.audio_interface.doc.iface;

public interface IAudioInterface extends IAudioInterfaceBase {
    boolean canSetSampleRateOnThisPlatform();
}
