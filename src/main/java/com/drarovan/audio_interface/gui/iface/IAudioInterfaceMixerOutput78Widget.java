/*
 * Mixer output 78 widget type; members come from its base interface.
 */
package com.drarovan.audio_interface.gui.iface;

public interface IAudioInterfaceMixerOutput78Widget extends IAudioInterfaceMixerOutput78WidgetBase {
}
