/*
 * Push button contract that adds show_menu_on_right_click, a boolean with a setter, a
 * BoolAttribute handle and change listeners, and narrows its definition to multistate types.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IMultistateButtonWidgetBase extends IPushButtonWidget {
   @Override
   ObjectClassDefinition<? extends IMultistateButtonWidget> getDefinition();

   /**
    * Listed in ButtonWidgetsIdentifiers.MultistateButtonWidgetIds with id 12054.
    */
   boolean getShowMenuOnRightClick();

   void setShowMenuOnRightClick(boolean showMenuOnRightClick);

   BoolAttribute getShowMenuOnRightClickAttribute();

   void addShowMenuOnRightClickListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   void removeShowMenuOnRightClickListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
