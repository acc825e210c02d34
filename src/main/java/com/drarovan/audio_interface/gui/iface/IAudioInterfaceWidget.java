/*
 * Audio interface widget type; members come from its base interface.
 */
package com.drarovan.audio_interface.gui.iface;

public interface IAudioInterfaceWidget extends IAudioInterfaceWidgetBase {
}
