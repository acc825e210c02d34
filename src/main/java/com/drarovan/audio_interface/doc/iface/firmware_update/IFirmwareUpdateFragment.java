/*
 * Firmware update fragment model type; members come from IFirmwareUpdateFragmentBase.
 */
package com.drarovan.audio_interface.doc.iface.firmware_update;

public interface IFirmwareUpdateFragment extends IFirmwareUpdateFragmentBase {
}
