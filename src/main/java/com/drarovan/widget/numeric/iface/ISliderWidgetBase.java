/*
 * Extends the ranged numeric widget contract with three slider properties: handle state, preferred
 * length and horizontal orientation. Each property has a getter, a setter, an attribute object,
 * and add and remove listener methods that take a ValueChangedEvent of that property's type.
 */
package com.drarovan.widget.numeric.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.button.ButtonState;

public interface ISliderWidgetBase extends IRangedNumericWidget {
   /**
    * Narrowed so callers get a definition typed to ISliderWidget rather than the general one
    * declared higher up.
    */
   @Override
   public ObjectClassDefinition<? extends ISliderWidget> getDefinition();

   public ButtonState getHandleState();

   public void setHandleState(ButtonState state);

   public EnumAttribute<ButtonState> getHandleStateAttribute();

   /**
    * The ? super bound lets a listener typed for a supertype of the event, such as Object, be
    * registered and removed here.
    */
   public void addHandleStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);

   public void removeHandleStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);

   public int getPreferredLength();

   public void setPreferredLength(int length);

   public Int32Attribute getPreferredLengthAttribute();

   public void addPreferredLengthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

   public void removePreferredLengthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

   public boolean isHorizontal();

   public void setIsHorizontal(boolean isHorizontal);

   public BoolAttribute getIsHorizontalAttribute();

   public void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   public void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
