/*
 * Mixer input 1 widget type; members come from its base interface.
 */
package com.drarovan.audio_interface.gui.iface;

public interface IAudioInterfaceMixerInput1Widget extends IAudioInterfaceMixerInput1WidgetBase {
}
