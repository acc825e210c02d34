/*
 * Singleton reflective definition of ControlPanelWindow. It records the class names and id and
 * points to the window widget class as parent. It also adds a document relationship as a member.
 * Model code uses it to allocate bare instances and to read or set one-to-one relationship values
 * by numeric id. Ids not handled here are passed to the superclass definition.
 */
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

   public static final String FULL_CLASS_NAME = "control_panel_widgets.control_panel_window";

   public static final int CLASS_ID = 5117;

   /**
    * The shared definition returned by ControlPanelWindowBase.getDefinition. It is also passed as
    * the owner of the document relationship definition.
    */
   public static final ControlPanelWindowClass<ControlPanelWindow> CLASS_DEFINITION =
         new ControlPanelWindowClass<>();

   // Class Definition

   private ControlPanelWindowClass() {
      // Private so that only the singleton uses the class's own name and id.
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Subclasses pass their own short name and id here.
    */
   protected ControlPanelWindowClass(String shortClassName, int classId) {
      super(shortClassName, classId);
   }

   @Override
   public void initParentClass() {
      setParentClass(WindowWidgetClass.CLASS_DEFINITION);
   }

   // Class Members

   @Override
   protected void doAddMembers(List<MemberDefinition> members) {
      super.doAddMembers(members);
      // The document relationship is added after the inherited members.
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
      // Returns an uninitialised window without running initControlPanelWindow. Its document is
      // filled in afterwards through initOneToOneRelationshipValue.
      return new ControlPanelWindow();
   }

   // Relationship Definitions

   public static final String DOCUMENT_RELATIONSHIP_NAME = "document";

   public static final int DOCUMENT_RELATIONSHIP_ID = 15263;

   /**
    * Builds the definition on first call and caches it in a static field. Every later call, on any
    * instance of this class, gets the same object.
    */
   public OneToOneRelationshipDefinition<? extends IControlPanelDocument> getDocumentRelationshipDefinition() {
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
      assert ControlPanelWidgetsModule.check(object != null);
      assert ControlPanelWidgetsModule.check(relationshipId != 0);
      // Only the document id is stored here; any other non-zero id goes to the superclass.
      switch (relationshipId) {
         case DOCUMENT_RELATIONSHIP_ID:
            // Writes the field directly. A value that does not implement IControlPanelDocument
            // throws ClassCastException, while null is stored as is.
            object.mDocument = (IControlPanelDocument) value;
            break;
         default:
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
      // The inherited relationship ids are answered by calling the window's getters directly. Any
      // id not listed goes to the superclass.
      switch (relationshipId) {
         case FOCUS_SUB_PANEL_TO_LEFT_ACTION_RELATIONSHIP_ID:
            return object.getFocusSubPanelToLeftAction();
         case FOCUS_SUB_PANEL_TO_RIGHT_ACTION_RELATIONSHIP_ID:
            return object.getFocusSubPanelToRightAction();
         case FOCUS_SUB_PANEL_ABOVE_ACTION_RELATIONSHIP_ID:
            return object.getFocusSubPanelAboveAction();
         case FOCUS_SUB_PANEL_BELOW_ACTION_RELATIONSHIP_ID:
            return object.getFocusSubPanelBelowAction();
         case FOCUS_NEXT_SUB_PANEL_ACTION_RELATIONSHIP_ID:
            return object.getFocusNextSubPanelAction();
         case FOCUS_PREV_SUB_PANEL_ACTION_RELATIONSHIP_ID:
            return object.getFocusPrevSubPanelAction();
         case PARENT_WIDGET_RELATIONSHIP_ID:
            return object.getParentWidget();
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
         case MONITOR_CONFIGURATION_RELATIONSHIP_ID:
            return object.getMonitorConfiguration();
         case CHILD_WIDGET_RELATIONSHIP_ID:
            return object.getChildWidget();
         case OWNER_RELATIONSHIP_ID:
            return object.getOwner();
         case MINIMIZE_ACTION_RELATIONSHIP_ID:
            return object.getMinimizeAction();
         case MAXIMIZE_ACTION_RELATIONSHIP_ID:
            return object.getMaximizeAction();
         case RESTORE_WINDOW_ACTION_RELATIONSHIP_ID:
            return object.getRestoreWindowAction();
         case FOCUSED_WIDGET_RELATIONSHIP_ID:
            return object.getFocusedWidget();
         case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
            return object.getDefaultFocusedWidget();
         case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
            return object.getDeepestFocusedWidget();
         case SELECTION_OWNER_RELATIONSHIP_ID:
            return object.getSelectionOwner();
         case STYLE_RELATIONSHIP_ID:
            return object.getStyle();
         case DOCUMENT_RELATIONSHIP_ID:
            // getDocument returns the interface type, so it is cast back to ModelObject for the
            // reflective API.
            return (ModelObject) object.getDocument();
         default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }

}
