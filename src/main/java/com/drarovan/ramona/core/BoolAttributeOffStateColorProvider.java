/*
 * Finds the off-state color of a boolean value by asking the attribute's parent, when that parent
 * implements this interface, for the color tied to the attribute's definition; otherwise the
 * result is null.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.adapt.BooleanNotValue;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;

public interface BoolAttributeOffStateColorProvider extends IModelObject {
   static Color getColorForBoolAttributeOffState(BoolAttribute value) {
      var parent = value.getParent();
      if (parent instanceof BoolAttributeOffStateColorProvider bvp) {
         return bvp.getColorForBoolAttributeOffState(value.getDefinition());
      }
      return null;
   }

   /**
    * A negated value is off exactly when its inner value is on, so it takes the inner on-state
    * color: NOT(attr) maps to attr's on color, and NOT(NOT(attr)) comes back to attr's off color.
    */
   static Color getColorForBoolValueOffState(Value<Boolean> value) {
      if (value instanceof BoolAttribute bv) {
         return getColorForBoolAttributeOffState(bv);
      } else if (value instanceof BooleanNotValue bv) {
         return BoolAttributeOnStateColorProvider.getColorForBoolValueOnState(bv.getValueThatIsInverted());
      }
      // Any other kind of Value yields null.
      return null;
   }

   Color getColorForBoolAttributeOffState(BoolAttributeDefinition attribute);
}
