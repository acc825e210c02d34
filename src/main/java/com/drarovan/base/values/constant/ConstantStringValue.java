/*
 * Fixed string value; get returns the shared EMPTY instance for null or empty input and a new
 * instance otherwise, while the constructor only asserts non-null.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.values.StringValue;
import com.drarovan.projects.BaseValueModelsProject;

public class ConstantStringValue extends ConstantValue<String>implements StringValue {

   private String                               mValue;
   public static final ConstantStringValue EMPTY = new ConstantStringValue("");

   /**
    * get(null) and get("") both return EMPTY, while get("x") builds a new object on each call.
    */
   public static ConstantStringValue get(final String value) {
      if ((value == null) || value.isEmpty()) {
         return EMPTY;
      }
      return new ConstantStringValue(value);
   }


   public ConstantStringValue(final String value) {
      assert BaseValueModelsProject.nick(value != null);
      mValue = value;
   }

   @Override
   public String getValue() {
      return mValue;
   }
}
