package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ISingleChildWidget;

/**
 * A single-child widget whose only own attribute is IsOpen. That IsOpen is declared separately
 * from the one on ISlidingDrawerGroupBase.
 */
public interface ISlidingDrawerWidgetBase extends ISingleChildWidget {
   // accessors for attribute type: BoolAttribute
   public boolean isOpen();
   public void setIsOpen(boolean value_);
   public BoolAttribute getIsOpenAttribute();
   public void addIsOpenListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeIsOpenListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends ISlidingDrawerWidget> getDefinition();
}
