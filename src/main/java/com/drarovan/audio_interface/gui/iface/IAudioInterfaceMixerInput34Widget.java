/*
 * Mixer input 34 widget type; members come from its base interface.
 */
package com.drarovan.audio_interface.gui.iface;

public interface IAudioInterfaceMixerInput34Widget extends IAudioInterfaceMixerInput34WidgetBase {
}
