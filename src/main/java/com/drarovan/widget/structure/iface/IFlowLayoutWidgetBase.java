/*
 * Declares the observable configuration of a flow layout container on top of IContainerWidget as
 * eight attributes: two booleans, three 32-bit integers and three floats. Each attribute follows
 * one fixed shape. It has a primitive getter and setter, an accessor for its typed attribute
 * object, and add and remove methods for listeners that receive a ValueChangedEvent carrying the
 * boxed value. The final getDefinition declaration lets callers holding this type get a class
 * definition bounded by IFlowLayoutWidget without casting.
 */
package com.drarovan.widget.structure.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IFlowLayoutWidgetBase extends IContainerWidget {
   // accessors for attribute type: BoolAttribute
   public boolean isHorizontal();
   /**
    * The boolean getter is isHorizontal but the setter is setIsHorizontal, so code that pairs
    * getters with setters by name must handle the split. The same is true of shouldKeepSameLength
    * and setShouldKeepSameLength.
    */
   public void setIsHorizontal(boolean value_);
   public BoolAttribute getIsHorizontalAttribute();
   /**
    * The bound ? super ValueChangedEvent<Boolean> also accepts a listener declared for a supertype
    * of that event. One example is EventListener<ValueChangedEvent<?>>, which lets one listener
    * serve attributes of different value types.
    */
   public void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // accessors for attribute type: Int32Attribute
   public int getChildGap();
   /**
    * The getter and setter use primitive int, while listeners receive ValueChangedEvent<Integer>.
    * Values are therefore boxed in events, and a null Integer passed to the setter fails on
    * unboxing at the call site.
    */
   public void setChildGap(int value_);
   public Int32Attribute getChildGapAttribute();
   public void addChildGapListener(EventListener<? super ValueChangedEvent<Integer>> listener_);
   public void removeChildGapListener(EventListener<? super ValueChangedEvent<Integer>> listener_);

   // accessors for attribute type: Int32Attribute
   public int getLineGap();
   public void setLineGap(int value_);
   public Int32Attribute getLineGapAttribute();
   public void addLineGapListener(EventListener<? super ValueChangedEvent<Integer>> listener_);
   public void removeLineGapListener(EventListener<? super ValueChangedEvent<Integer>> listener_);

   // accessors for attribute type: Int32Attribute
   public int getLineItemLimit();
   public void setLineItemLimit(int value_);
   public Int32Attribute getLineItemLimitAttribute();
   public void addLineItemLimitListener(EventListener<? super ValueChangedEvent<Integer>> listener_);
   public void removeLineItemLimitListener(EventListener<? super ValueChangedEvent<Integer>> listener_);

   // accessors for attribute type: FloatAttribute
   public float getWeight();
   /**
    * Float attributes pair a FloatAttribute object with ValueChangedEvent<Float> listeners, in the
    * same shape as the int attributes above.
    */
   public void setWeight(float value_);
   public FloatAttribute getWeightAttribute();
   public void addWeightListener(EventListener<? super ValueChangedEvent<Float>> listener_);
   public void removeWeightListener(EventListener<? super ValueChangedEvent<Float>> listener_);

   // accessors for attribute type: FloatAttribute
   public float getAlignment();
   public void setAlignment(float value_);
   public FloatAttribute getAlignmentAttribute();
   public void addAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener_);
   public void removeAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener_);

   // accessors for attribute type: FloatAttribute
   public float getDefaultWeight();
   public void setDefaultWeight(float value_);
   public FloatAttribute getDefaultWeightAttribute();
   public void addDefaultWeightListener(EventListener<? super ValueChangedEvent<Float>> listener_);
   public void removeDefaultWeightListener(EventListener<? super ValueChangedEvent<Float>> listener_);

   // accessors for attribute type: BoolAttribute
   public boolean shouldKeepSameLength();
   public void setShouldKeepSameLength(boolean value_);
   public BoolAttribute getShouldKeepSameLengthAttribute();
   public void addShouldKeepSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);
   public void removeShouldKeepSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener_);

   // Empty methods meant to improve type information of inherited method declaration return values.
   public ObjectClassDefinition<? extends IFlowLayoutWidget> getDefinition();
}
