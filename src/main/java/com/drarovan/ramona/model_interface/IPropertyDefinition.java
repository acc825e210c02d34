package com.drarovan.ramona.model_interface;

import com.drarovan.ramona.type.ValueType;

/**
 * 
 * <p>
 * Common interface for all properties.
 * </p>
 * 
 */
public interface IPropertyDefinition extends IMemberDefinition, IDefinitionWithType {
    /**
     * Relationships are also properties, so they answer this too. They report a ValueType from
     * getType.
     */
    boolean isRequired();
    
    /**
     * {@inheritDoc} from {@link IDefinitionWithType}. <br>
     * <br>
     * Overrides {@code IDefinitionWithType.getType()} to allow for a narrowed down
     * return type.
     */
    @Override
    ValueType getType();
}
