/*
 * Mixer input 2 widget type; members come from its base interface.
 */
package com.drarovan.audio_interface.gui.iface;

public interface IAudioInterfaceMixerInput2Widget extends IAudioInterfaceMixerInput2WidgetBase {
}
