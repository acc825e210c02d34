/*
 * Fixed UUID value; the constructor passes the non-null condition to an assert and stores the UUID
 * as given.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.values.UUIDValue;
import com.drarovan.projects.BaseValueModelsProject;

import java.util.UUID;

public class ConstantUUIDValue extends ConstantValue<UUID>implements UUIDValue {

   private UUID mValue;

   public ConstantUUIDValue(final UUID value) {
      assert BaseValueModelsProject.nick(value != null);
      mValue = value;
   }

   @Override
   public UUID getValue() {
      return mValue;
   }
}
