/*
 * Push button contract that adds a link location string, exposed as a value, a StringAttribute
 * handle and change listeners, and inherits the push button style relationship.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ILinkButtonWidgetBase extends IPushButtonWidget {
   @Override
   ObjectClassDefinition<? extends ILinkButtonWidget> getDefinition();

   /**
    * Identified as link_location in ButtonWidgetsIdentifiers.LinkButtonWidgetIds.
    */
   String getLinkLocation();

   void setLinkLocation(String linkLocation);

   StringAttribute getLinkLocationAttribute();

   void addLinkLocationListener(EventListener<? super ValueChangedEvent<String>> listener);

   void removeLinkLocationListener(EventListener<? super ValueChangedEvent<String>> listener);
}
