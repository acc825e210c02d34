/*
 * Public meter scale widget type; all members come from its base.
 */
package com.drarovan.audio_interface.gui.iface;

public interface IAudioInterfaceMeterScaleWidget extends IAudioInterfaceMeterScaleWidgetBase {
}
