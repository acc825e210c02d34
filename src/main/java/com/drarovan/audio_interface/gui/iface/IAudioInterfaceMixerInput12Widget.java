/*
 * Mixer input 12 widget type; members come from its base interface.
 */
package com.drarovan.audio_interface.gui.iface;

public interface IAudioInterfaceMixerInput12Widget extends IAudioInterfaceMixerInput12WidgetBase {
}
