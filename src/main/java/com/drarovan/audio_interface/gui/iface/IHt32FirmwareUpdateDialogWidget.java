/*
 * Empty interface that takes every member from its base interface.
 */
package com.drarovan.audio_interface.gui.iface;

public interface IHt32FirmwareUpdateDialogWidget extends IHt32FirmwareUpdateDialogWidgetBase
{
}
