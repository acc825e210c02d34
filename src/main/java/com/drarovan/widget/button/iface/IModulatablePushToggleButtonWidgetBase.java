/*
 * Push toggle button contract that narrows the style to IModulatablePushToggleButtonStyle and adds
 * three boolean attributes: the modulated value, whether to draw it, and whether modulations
 * exist. Each attribute has a getter, a setter, a BoolAttribute handle and listeners for Boolean
 * changes.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IModulatablePushToggleButtonStyle;

public interface IModulatablePushToggleButtonWidgetBase extends IPushToggleButtonWidget {
   @Override
   ObjectClassDefinition<? extends IModulatablePushToggleButtonWidget> getDefinition();

   @Override
   IModulatablePushToggleButtonStyle getStyle();

   boolean getModulatedValue();

   void setModulatedValue(boolean modulatedValue);

   BoolAttribute getModulatedValueAttribute();

   void addModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   void removeModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   /**
    * Uses a predicate-style getter name, while the other two attributes use get.
    */
   boolean shouldDrawModulatedValue();

   void setShouldDrawModulatedValue(boolean shouldDrawModulatedValue);

   BoolAttribute getShouldDrawModulatedValueAttribute();

   void addShouldDrawModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   void removeShouldDrawModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   boolean getHasModulations();

   void setHasModulations(boolean hasModulations);

   BoolAttribute getHasModulationsAttribute();

   void addHasModulationsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   void removeHasModulationsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
