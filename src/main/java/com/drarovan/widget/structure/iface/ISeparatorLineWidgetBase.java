package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

/**
 * A widget that renders itself as a line of choosable width.
 */
public interface ISeparatorLineWidgetBase extends IWidget {
   // accessors for attribute type: Int32Attribute
   public int getLineWidth();
   /**
    * The line width is an int, and the signature does not exclude zero or negative values.
    */
   public void setLineWidth(int value_);
   public Int32Attribute getLineWidthAttribute();
   public void addLineWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener_);
   public void removeLineWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener_);

   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends ISeparatorLineWidget> getDefinition();
}
