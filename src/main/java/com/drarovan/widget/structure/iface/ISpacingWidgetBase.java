/*
 * Extends IWidget with three observable attributes: a minimum and a maximum length as 64-bit
 * integers, and a boolean flag. Each is exposed as a getter, a setter, an attribute object and a
 * listener pair, and getDefinition is bounded by ISpacingWidget.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface ISpacingWidgetBase extends IWidget {
   // accessors for attribute type: Int64Attribute
   public long getMinLength();
   /**
    * Minimum and maximum are separate attributes with separate setters and listeners, and this
    * interface declares no constraint between them.
    */
   public void setMinLength(long value_);
   public Int64Attribute getMinLengthAttribute();
   public void addMinLengthListener(EventListener<? super ValueChangedEvent<Long>> listener_);
   public void removeMinLengthListener(EventListener<? super ValueChangedEvent<Long>> listener_);

   // accessors for attribute type: Int64Attribute
   public long getMaxLength();
   public void setMaxLength(long value_);
   public Int64Attribute getMaxLengthAttribute();
   public void addMaxLengthListener(EventListener<? super ValueChangedEvent<Long>> listener_);
   public void removeMaxLengthListener(EventListener<? super ValueChangedEvent<Long>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean isUseful();
   /**
    * isUseful pairs with setIsUseful, the same is and setIs naming as the other boolean
    * attributes.
    */
   public void setIsUseful(boolean value_);
   public BoolAttribute getIsUsefulAttribute();
   public void addIsUsefulListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeIsUsefulListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends ISpacingWidget> getDefinition();
}
