/*
 * Policy objects that decide which properties and relationship items a clone copies.
 */
package com.drarovan.ramona.core;

import com.drarovan.ramona.reflection.PerDisplayRelationshipDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;

public class CloneOptions {
   public static final CloneOptions DEFAULT = new CloneOptions();

   /**
    * Applies the default rule, then also skips every per-display relationship.
    */
   public static final CloneOptions NO_DISPLAY_SETTINGS = new CloneOptions() {
      @Override
      public boolean shouldCloneProperty(PropertyDefinition<?> propertyDefinition, ModelObject caller) {
         if (!super.shouldCloneProperty(propertyDefinition, caller)) {
            return false;
         } else if (propertyDefinition instanceof PerDisplayRelationshipDefinition) {
            return false;
         }
         return true;
      }
   };

   /**
    * Convenience form using the property's own definition and parent.
    */
   public final boolean shouldCloneProperty(Property<?> property) {
      return shouldCloneProperty(property.getDefinition(), property.getParent());
   }

   public boolean shouldCloneProperty(PropertyDefinition<?> propertyDefinition, ModelObject caller) {
      // Default rule: the definition's own shouldClone flag decides.
      return propertyDefinition.shouldClone();
   }

   public boolean shouldIncludeItem(Relationship<? extends IModelObject, ?> relationship, IModelObject relationshipItem) {
      // Every relationship item is included by default.
      return true;
   }
}
