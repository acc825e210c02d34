/*
 * Mixer input widget type; members come from its base interface.
 */
package com.drarovan.audio_interface.gui.iface;

public interface IAudioInterfaceMixerInputWidget extends IAudioInterfaceMixerInputWidgetBase {
}
