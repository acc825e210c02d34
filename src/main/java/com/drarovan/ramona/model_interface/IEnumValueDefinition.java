package com.drarovan.ramona.model_interface;

import com.drarovan.ramona.type.EnumType;

/**
 * <p>
 * Interface for values of enum definitions.
 * </p>
 */
public interface IEnumValueDefinition extends IDefinitionWithType {
    IEnumDefinition getEnumDefinition();

    /**
     * {@inheritDoc} from {@link IDefinitionWithType}. <br>
     * <br>
     * Overrides {@code IDefinitionWithType.getType()} to allow for a narrowed down
     * return type.
     */
    @Override
    EnumType getType();

    /**
     * This ID is distinct from the value's position, and IEnumDefinition.getValueIndex(int) maps
     * it to that position.
     */
    int getID();
}
