/*
 * Singleton reflective definition of FirmwareUpdateDialogWidget. It sets the dialog widget class
 * as parent, adds no members of its own and allocates bare instances.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.DialogWidgetClass;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class FirmwareUpdateDialogWidgetClass<T extends FirmwareUpdateDialogWidget>
      extends DialogWidgetClass<T> {

   // Class Constants

   public static final String CLASS_NAME = "firmware_update_dialog_widget";

   public static final String FULL_CLASS_NAME = "control_panel_widgets.firmware_update_dialog_widget";

   public static final int CLASS_ID = 5199;

   public static final FirmwareUpdateDialogWidgetClass<FirmwareUpdateDialogWidget> CLASS_DEFINITION =
         new FirmwareUpdateDialogWidgetClass<>();

   // Class Definition

   private FirmwareUpdateDialogWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   protected FirmwareUpdateDialogWidgetClass(
         String shortClassName,
         int classId) {
      super(shortClassName, classId);
   }

   @Override
   public void initParentClass() {
      setParentClass(DialogWidgetClass.CLASS_DEFINITION);
   }

   // Class Members

   @Override
   protected void doAddMembers(List<MemberDefinition> members) {
      // Only the inherited members are registered; this class adds none.
      super.doAddMembers(members);
   }

   @Override
   public void addInvariants() {
      super.addInvariants();
   }

   // FirmwareUpdateDialogWidget Constructor

   @Override
   public Class<? extends FirmwareUpdateDialogWidget> getJavaClass() {
      return FirmwareUpdateDialogWidget.class;
   }

   @Override
   protected FirmwareUpdateDialogWidget allocate() {
      // Returns an instance with no update task set, because initFirmwareUpdateDialogWidget is not
      // called here.
      return new FirmwareUpdateDialogWidget();
   }

}
