/*
 * Fixed color value; get shares one TRANSPARENT instance for null or transparent colors and
 * creates a new instance otherwise.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.ColorValue;
import com.drarovan.projects.BaseValueModelsProject;

public class ConstantColorValue extends ConstantValue<Color>implements ColorValue {

   private Color                               mValue;
   public static final ConstantColorValue TRANSPARENT = new ConstantColorValue(Color.TRANSPARENT);

   public static ConstantColorValue get(final Color value) {
      if ((value == null) || value.isTransparent()) {
         return TRANSPARENT;
      }
      return new ConstantColorValue(value);
   }


   /**
    * The constructor does not map null itself; its non-null condition goes only to the assert,
    * while get turns null into TRANSPARENT before construction.
    */
   public ConstantColorValue(final Color value) {
      assert BaseValueModelsProject.nick(value != null);
      mValue = value;
   }

   @Override
   public Color getValue() {
      return mValue;
   }
}
