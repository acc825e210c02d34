/*
 * Adds cloning, the class-definition lookup and invariant checking to the single-child widget for
 * the popup overlay. The property initialiser and the invariant check add nothing beyond the
 * superclass.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IPopupOverlayWidgetBase;

/**
 * PopupOverlayWidget.
 */
public abstract class PopupOverlayWidgetBase extends SingleChildWidget implements IPopupOverlayWidgetBase {


   protected PopupOverlayWidgetBase() {
   }

   protected final void initPopupOverlayWidgetProperties() {


   }

   /**
    * {@inheritDoc}
    */
   @Override
   public PopupOverlayWidget clone() {
      return new ObjectCloner().cloneObject((PopupOverlayWidget) this);
   }

   @Override
   public PopupOverlayWidgetClass<? extends PopupOverlayWidget> getDefinition() {
      return PopupOverlayWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();


   }

}
