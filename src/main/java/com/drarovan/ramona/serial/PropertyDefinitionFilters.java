/*
 * Two shared, stateless property filters. One accepts only definitions not flagged transient; the
 * other accepts every definition, transient ones included. Each judges the definition alone,
 * without the object that holds it.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.util.Filter;
import com.drarovan.ramona.reflection.PropertyDefinition;

public final class PropertyDefinitionFilters {

    /**
     * Rejects exactly the definitions whose isTransient() returns true.
     */
    public static final Filter<PropertyDefinition<?>> NON_TRANSIENT_PROPERTIES =
            new Filter<PropertyDefinition<?>>() {
                @Override
                public boolean accepts(PropertyDefinition<?> propertyDefinition) {
                    return !propertyDefinition.isTransient();
                }
            };

    public static final Filter<PropertyDefinition<?>> ALL_PROPERTIES = new Filter<PropertyDefinition<?>>() {
        @Override
        public boolean accepts(PropertyDefinition<?> propertyDefinition) {
            return true;
        }
    };

}
