/*
 * Button contract that adds a style relationship to an IPushButtonStyle, with a getter, a setter,
 * a relationship handle and change listeners.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IPushButtonStyle;

public interface IPushButtonWidgetBase extends IButtonWidget {
   @Override
   ObjectClassDefinition<? extends IPushButtonWidget> getDefinition();

   /**
    * Link and multistate buttons inherit this getter unchanged and do not narrow it.
    */
   IPushButtonStyle getStyle();

   /**
    * Returns the link object; getStyle returns the style it currently points to.
    */
   OneToOneRelationship<? extends IPushButtonStyle> getStyleRelationship();

   void setStyle(IPushButtonStyle style);

   void addStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

   void removeStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);
}
