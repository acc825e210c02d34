/*
 * Finds the on-state color of a boolean value by asking the attribute's parent, when that parent
 * implements this interface, for the color tied to the attribute's definition; otherwise the
 * result is null.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.adapt.BooleanNotValue;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;

public interface BoolAttributeOnStateColorProvider extends IModelObject {
   static Color getColorForBoolAttributeOnState(BoolAttribute value) {
      var parent = value.getParent();
      if (parent instanceof BoolAttributeOnStateColorProvider bvp) {
         return bvp.getColorForBoolAttributeOnState(value.getDefinition());
      }
      return null;
   }

   /**
    * A negated value is on exactly when its inner value is off, so it takes the inner off-state
    * color: NOT(attr) maps to attr's off color, and NOT(NOT(attr)) returns to attr's on color.
    */
   static Color getColorForBoolValueOnState(Value<Boolean> value) {
      if (value instanceof BoolAttribute bv) {
         return getColorForBoolAttributeOnState(bv);
      } else if (value instanceof BooleanNotValue bv) {
         return BoolAttributeOffStateColorProvider.getColorForBoolValueOffState(bv.getValueThatIsInverted());
      }
      // Any other kind of Value yields null.
      return null;
   }

   Color getColorForBoolAttributeOnState(BoolAttributeDefinition attribute);
}
