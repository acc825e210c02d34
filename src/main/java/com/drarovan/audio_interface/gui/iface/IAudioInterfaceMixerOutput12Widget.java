/*
 * Mixer output 12 widget type; members come from its base interface.
 */
package com.drarovan.audio_interface.gui.iface;

public interface IAudioInterfaceMixerOutput12Widget extends IAudioInterfaceMixerOutput12WidgetBase {
}
