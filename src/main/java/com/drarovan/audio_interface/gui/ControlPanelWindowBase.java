/*
 * Abstract base that holds the window's document reference and answers the reflective model calls
 * for it. Its definition is the shared class singleton, cloning goes through ObjectCloner, and the
 * document relationship is built on demand from that definition.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IControlPanelDocument;
import com.drarovan.audio_interface.gui.iface.IControlPanelWindowBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.widget.base.WindowWidget;

public abstract class ControlPanelWindowBase
      extends WindowWidget
      implements IControlPanelWindowBase {

   // Property Variables

   protected IControlPanelDocument mDocument;

   // Constructor

   protected ControlPanelWindowBase() {
   }

   // Class Definition

   @Override
   public ControlPanelWindow clone() {
      // The cast throws ClassCastException if the runtime object is not a ControlPanelWindow.
      return new ObjectCloner().cloneObject((ControlPanelWindow) this);
   }

   @Override
   public ControlPanelWindowClass<? extends ControlPanelWindow> getDefinition() {
      return ControlPanelWindowClass.CLASS_DEFINITION;
   }

   protected final void initControlPanelWindowProperties(IControlPanelDocument document) {
      // A null document is ignored, so the field keeps its previous value.
      if (document != null) {
         mDocument = document;
      }
   }

   // Property Definitions

   @Override
   public IControlPanelDocument getDocument() {
      return mDocument;
   }

   @Override
   public OneToOneRelationship<? extends IControlPanelDocument> getDocumentRelationship() {
      // Callers must be on the object manager thread; this is only asserted.
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<>(
            this,
            getDefinition().getDocumentRelationshipDefinition()
      );
   }

   // Validation

   @Override
   public void checkInvariant()
         throws InvariantFailedException {
      super.checkInvariant();
   }

}
