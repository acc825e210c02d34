/*
 * Mixer channel widget type; every member comes from its base interface.
 */
package com.drarovan.audio_interface.gui.iface;

public interface IAudioInterfaceMixerChannelWidget extends IAudioInterfaceMixerChannelWidgetBase {
}
