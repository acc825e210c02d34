/*
 * Empty interface adding nothing; all members come from its base interface.
 */
package com.drarovan.audio_interface.gui.iface;

public interface INoDeviceConnectedWidget extends INoDeviceConnectedWidgetBase
{
}
