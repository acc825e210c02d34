/*
 * Abstract base tying the firmware update dialog to its reflective definition. It returns the
 * shared class singleton and clones through ObjectCloner.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IFirmwareUpdateDialogWidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.DialogWidget;

public abstract class FirmwareUpdateDialogWidgetBase
      extends DialogWidget
      implements IFirmwareUpdateDialogWidgetBase {

   // Constructor

   protected FirmwareUpdateDialogWidgetBase() {
   }

   // Class Definition

   @Override
   public FirmwareUpdateDialogWidget clone() {
      // The cast throws ClassCastException if the runtime object is not a
      // FirmwareUpdateDialogWidget.
      return new ObjectCloner().cloneObject((FirmwareUpdateDialogWidget) this);
   }

   @Override
   public FirmwareUpdateDialogWidgetClass<? extends FirmwareUpdateDialogWidget> getDefinition() {
      return FirmwareUpdateDialogWidgetClass.CLASS_DEFINITION;
   }

   /**
    * Defines no properties; it is kept for the same init sequence as the other generated bases.
    */
   protected final void initFirmwareUpdateDialogWidgetProperties() {
   }

   // Validation

   @Override
   public void checkInvariant()
         throws InvariantFailedException {
      super.checkInvariant();
   }

}
