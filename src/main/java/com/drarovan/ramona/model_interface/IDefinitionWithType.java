package com.drarovan.ramona.model_interface;

import com.drarovan.ramona.type.Type;

/**
 * <p>
 * Common interface for all named model definitions that have a type.
 * </p>
 */
public interface IDefinitionWithType extends IDefinition {
    /**
     * <p>
     * Returns the (static) model type of the value handled by this definition.
     * </p>
     *
     * @return the static model type.
     */
    Type getType();
}
