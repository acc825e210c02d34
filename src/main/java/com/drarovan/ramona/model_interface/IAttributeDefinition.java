package com.drarovan.ramona.model_interface;

import com.drarovan.ramona.type.ValueType;

/**
 * <p>
 * Common interface for all attribute definitions.
 * </p>
 */
public interface IAttributeDefinition extends IPropertyDefinition,
                                              ITypeAttributeDefinition {
    /**
     * {@inheritDoc} from {@link IDefinitionWithType}. <br>
     * <br>
     * Overrides {@code IDefinitionWithType.getType()} to allow for a narrowed down
     * return type.
     */
    @Override
    ValueType getType();
}
