/*
 * Extends IAutomatable with two observable attributes: an open flag and an animation duration of
 * type double. Each has a getter, a setter, an attribute object and listener methods, and
 * getDefinition is bounded by ISlidingDrawerGroup.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IAutomatable;

public interface ISlidingDrawerGroupBase extends IAutomatable {
   // accessors for attribute type: BoolAttribute
   public boolean isOpen();
   public void setIsOpen(boolean value_);
   public BoolAttribute getIsOpenAttribute();
   public void addIsOpenListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeIsOpenListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: DoubleAttribute
   public double getAnimationDuration();
   /**
    * The duration is the only DoubleAttribute in these interfaces, and its listeners receive
    * ValueChangedEvent<Double>. No unit is declared here.
    */
   public void setAnimationDuration(double value_);
   public DoubleAttribute getAnimationDurationAttribute();
   public void addAnimationDurationListener(EventListener<? super ValueChangedEvent<Double>> listener_);
   public void removeAnimationDurationListener(EventListener<? super ValueChangedEvent<Double>> listener_);

   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends ISlidingDrawerGroup> getDefinition();
}
