/*
 * Toggle button contract that adds two string icon names, one for the selected state and one for
 * the unselected state, each with a setter, a StringAttribute handle and change listeners.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IIconToggleButtonWidgetBase extends IToggleButtonWidget {
   @Override
   ObjectClassDefinition<? extends IIconToggleButtonWidget> getDefinition();

   /**
    * Identified as selected_icon_name (8226) in
    * ButtonWidgetsIdentifiers.IconToggleButtonWidgetIds.
    */
   String getSelectedIconName();

   void setSelectedIconName(String selectedIconName);

   StringAttribute getSelectedIconNameAttribute();

   void addSelectedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);

   void removeSelectedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);

   /**
    * Identified as unselected_icon_name (8227) in the same identifier group.
    */
   String getUnselectedIconName();

   void setUnselectedIconName(String unselectedIconName);

   StringAttribute getUnselectedIconNameAttribute();

   void addUnselectedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);

   void removeUnselectedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener);
}
