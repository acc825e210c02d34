/*
 * Shared base for the modulatable push-toggle style collection: it clones through ObjectCloner,
 * reports its reflection class definition, and narrows the inherited style list and indexed lookup
 * to the modulatable style type.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IModulatablePushToggleButtonStylesBase;

import java.util.List;

public abstract class ModulatablePushToggleButtonStylesBase extends Styles
      implements IModulatablePushToggleButtonStylesBase {

   protected ModulatablePushToggleButtonStylesBase() {
      super();
   }

   /**
    * Empty hook that the subclass calls during initialisation.
    */
   protected final void initModulatablePushToggleButtonStylesProperties() {
   }

   public ModulatablePushToggleButtonStyles clone() {
      // The cast to the concrete subclass throws ClassCastException for any other subclass of this
      // base.
      return new ObjectCloner().cloneObject((ModulatablePushToggleButtonStyles) this);
   }

   public ModulatablePushToggleButtonStylesClass<? extends ModulatablePushToggleButtonStyles> getDefinition() {
      return ModulatablePushToggleButtonStylesClass.CLASS_DEFINITION;
   }

   public List<? extends ModulatablePushToggleButtonStyle> getStyles() {
      // Unchecked cast: the list's element type is not verified at runtime.
      return (List<? extends ModulatablePushToggleButtonStyle>) super.getStyles();
   }

   public ModulatablePushToggleButtonStyle getStyleAt(final int index) {
      return (ModulatablePushToggleButtonStyle) super.getStyleAt(index);
   }
}
