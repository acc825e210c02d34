/*
 * Holds the Color payload of a value-change request and exposes it through getValue, through a
 * ColorAttribute view of the definition's value attribute, and through a clone made by
 * ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.base.color.Color;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class ColorValueChangeRequestBase extends AttributeValueChangeRequest
                   implements IColorValueChangeRequestBase
                 {
   protected ColorValueChangeRequestBase()
   {
   }

   protected final void initColorValueChangeRequestProperties(
            Color p_value )
   {
      // Stores the given color as is; a null argument replaces the TRANSPARENT default with null.
      mValue = p_value;
   }





   @Override
   public ColorValueChangeRequest clone()
   {
      // Works only when this is a ColorValueChangeRequest; another subclass would make the cast
      // throw.
      return new ObjectCloner().cloneObject((ColorValueChangeRequest) this);
   }

   @Override
   public ColorValueChangeRequestClass< ? extends ColorValueChangeRequest> getDefinition()
   {
      return ColorValueChangeRequestClass.CLASS_DEFINITION;
   }

   // Props

   protected Color mValue  =  Color.TRANSPARENT;

   protected ColorAttribute getValueAttribute()
   {
      assert checkIsObjectManagerThread();
      return new ColorAttribute(this, getDefinition().getValueAttributeDefinition());
   }

   @Override
   public Color getValue()
   {
      return mValue;
   }



   
}
