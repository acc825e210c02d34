/*
 * Supplies three shared PropertyFilter instances that judge a property definition against its
 * owning object. WriteOptions builds its DEFAULT preset from the first filter and its
 * NO_DEFAULT_VALUES preset from the second.
 */
package com.drarovan.ramona.serial;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.PropertyDefinition;

public final class PropertyFilters {

    public static final PropertyFilter NON_TRANSIENT_PROPERTIES = new PropertyFilter() {
        @Override
        public boolean accepts(PropertyDefinition<?> propertyDefinition, ModelObject object) {
            return !propertyDefinition.isTransient();
        }
    };

    public static final PropertyFilter NON_TRANSIENT_PROPERTIES_NOT_AT_DEFAULT_VALUE = new PropertyFilter() {
        @Override
        public boolean accepts(PropertyDefinition<?> propertyDefinition, ModelObject object) {
            if (propertyDefinition.isTransient()) {
                return false;
            } else if (propertyDefinition.hasADefaultValue() && propertyDefinition.isAtDefaultValue(object)) {
                return false;
            } else {
                return true;
            }
        }
    };

    /**
     * Accepts transient properties too, and ignores both arguments.
     */
    public static final PropertyFilter ALL_PROPERTIES = new PropertyFilter() {
        @Override
        public boolean accepts(PropertyDefinition<?> propertyDefinition, ModelObject object) {
            return true;
        }
    };

}
