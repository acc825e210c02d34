package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IControlPanelDocument;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.InterfaceOneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.WindowWidgetClass;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ControlPanelWindowClass<T extends ControlPanelWindow>
      extends WindowWidgetClass<T> {

   // Class Constants

   public static final String CLASS_NAME = "control_panel_window";

   /**
    * The module prefix plus CLASS_NAME.
    */
   public static final String FULL_CLASS_NAME = "control_panel_widgets.control_panel_window";

   /**
    * This class id and the relationship id below identify members by number in the switch
    * statements, so they must stay unchanged.
    */
   public static final int CLASS_ID = 5117;

   public static final ControlPanelWindowClass<ControlPanelWindow> CLASS_DEFINITION =
         new ControlPanelWindowClass<>();

   // Class Definition

   private ControlPanelWindowClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   protected ControlPanelWindowClass(String shortClassName, int classId) {
      super(shortClassName, classId);
   }

   @Override
   public void initParentClass() {
      // Links this definition into the class hierarchy so inherited members and invariants are
      // resolved through WindowWidgetClass.
      setParentClass(WindowWidgetClass.CLASS_DEFINITION);
   }

   // Class Members

   @Override
   protected void doAddMembers(List<MemberDefinition> members) {
      super.doAddMembers(members);
      // Adds the document relationship on top of the inherited members. Its id must match the
      // DOCUMENT_RELATIONSHIP_ID cases below.
      addMember(getDocumentRelationshipDefinition(), members);
   }

   @Override
   public void addInvariants() {
      super.addInvariants();
   }

   // ControlPanelWindow Constructor

   @Override
   public Class<? extends ControlPanelWindow> getJavaClass() {
      return ControlPanelWindow.class;
   }

   @Override
   protected ControlPanelWindow allocate() {
      return new ControlPanelWindow();
   }

   // Relationship Definitions

   public static final String DOCUMENT_RELATIONSHIP_NAME = "document";

   public static final int DOCUMENT_RELATIONSHIP_ID = 15263;

   public OneToOneRelationshipDefinition<? extends IControlPanelDocument> getDocumentRelationshipDefinition() {
      // Created on first call and then shared by every caller through the static field.
      if (DOCUMENT_DEFINITION == null) {
         DOCUMENT_DEFINITION = new InterfaceOneToOneRelationshipDefinition<>(
               DOCUMENT_RELATIONSHIP_NAME,
               DOCUMENT_RELATIONSHIP_ID,
               CLASS_DEFINITION,
               "control_panel_document.control_panel_document",
               "document",
               true,
               264
         );
      }
      assert ControlPanelWidgetsModule.check(DOCUMENT_DEFINITION != null);
      return DOCUMENT_DEFINITION;
   }

   private static OneToOneRelationshipDefinition<? extends IControlPanelDocument> DOCUMENT_DEFINITION = null;

   // Relationship Assignment

   @Override
   protected void initOneToOneRelationshipValue(
         T object,
         int relationshipId,
         ModelObject value) {
      // A null object or a relationship id of 0 is rejected.
      assert ControlPanelWidgetsModule.check(object != null);
      assert ControlPanelWidgetsModule.check(relationshipId != 0);
      switch (relationshipId) {
         case DOCUMENT_RELATIONSHIP_ID:
            // Writes the field directly; the cast throws ClassCastException if value is not an
            // IControlPanelDocument.
            object.mDocument = (IControlPanelDocument) value;
            break;
         default:
            // Ids not handled here are passed to the superclass.
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
      }
   }

   @Override
   public ModelObject getOneToOneRelationshipValue(
         T object,
         int relationshipId) {
      assert ControlPanelWidgetsModule.check(object != null);
      assert ControlPanelWidgetsModule.check(relationshipId != 0);
      // The numbered cases map inherited relationship ids to this object's getters; only the
      // document case is defined in this class.
      switch (relationshipId) {
         case 7586:
            return object.getFocusSubPanelToLeftAction();
         case 7587:
            return object.getFocusSubPanelToRightAction();
         case 7588:
            return object.getFocusSubPanelAboveAction();
         case 7589:
            return object.getFocusSubPanelBelowAction();
         case 7590:
            return object.getFocusNextSubPanelAction();
         case 7591:
            return object.getFocusPrevSubPanelAction();
         case 7598:
            return object.getParentWidget();
         case 7605:
            return object.getBackgroundColor();
         case 7644:
            return object.getMonitorConfiguration();
         case 7661:
            return object.getChildWidget();
         case 7700:
            return object.getOwner();
         case 7706:
            return object.getMinimizeAction();
         case 7707:
            return object.getMaximizeAction();
         case 7708:
            return object.getRestoreWindowAction();
         case 7716:
            return object.getFocusedWidget();
         case 7717:
            return object.getDefaultFocusedWidget();
         case 7718:
            return object.getDeepestFocusedWidget();
         case 7719:
            return object.getSelectionOwner();
         case 7722:
            return object.getStyle();
         case DOCUMENT_RELATIONSHIP_ID:
            // The document is declared through its interface type, so it is cast back to
            // ModelObject for the generic API.
            return (ModelObject) object.getDocument();
         default:
            // Ids not listed here are resolved by the superclass.
            return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }

}
