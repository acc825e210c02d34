/*
 * Concrete fragment model object. The static create factory sets its file name, target and
 * version, then runs afterConstruction and, when assertions are enabled, checks the invariants.
 */
package com.drarovan.audio_interface.doc.firmware_update;

import com.drarovan.audio_interface.doc.ControlPanelDocumentModule;
import com.drarovan.audio_interface.doc.iface.firmware_update.IFirmwareUpdateFragment;

public class FirmwareUpdateFragment extends FirmwareUpdateFragmentBase implements IFirmwareUpdateFragment 
{
  public static FirmwareUpdateFragment create(String fileName, String target, String version)
  {
    FirmwareUpdateFragment object = new FirmwareUpdateFragment();
    object.initFirmwareUpdateFragment(fileName, target, version);
    // Called only after all three fields are assigned.
    object.afterConstruction();
    assert ControlPanelDocumentModule.check(object.isInvariantValid());
    return object;
  }
  
  protected FirmwareUpdateFragment()
  {
    super();
  }
  
  protected final void initFirmwareUpdateFragment(String fileName, String target, String version)
  {
    initFirmwareUpdateFragmentProperties(fileName, target, version);
  }
}
