package com.drarovan.widget.chooser;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.chooser.iface.IButtonGroupChooserButtonWidgetBase;

/**
 * Base class of a toggle button for choosing an item in a button group chooser.
 */
public abstract class ButtonGroupChooserButtonWidgetBase
        extends PushToggleButtonWidget
        implements IButtonGroupChooserButtonWidgetBase {
   // Methods.
   protected ButtonGroupChooserButtonWidgetBase() {
      super();
   }

   /**
    * This step is empty, but it stays in the init chain called from
    * initButtonGroupChooserButtonWidget().
    */
   protected final void initButtonGroupChooserButtonWidgetProperties() {
   }

   @Override
   public ButtonGroupChooserButtonWidget clone() {
      @SuppressWarnings("UnnecessaryLocalVariable")
      final ButtonGroupChooserButtonWidget thisAsWidget = (ButtonGroupChooserButtonWidget)
              this;
      return new ObjectCloner().cloneObject(thisAsWidget);
   }

   /**
    * Retrieves the dynamic class definition for this class.
    * @return The dynamic class definition for this object, as a
    * ButtonGroupChooserButtonWidgetClass.
    */
   @Override
   public ButtonGroupChooserButtonWidgetClass< ? extends ButtonGroupChooserButtonWidget> getDefinition() {
      // Subclasses share this definition unless they override getDefinition().
      return ButtonGroupChooserButtonWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
   }
}
