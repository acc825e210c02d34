package com.drarovan.ramona.model_interface;

import com.drarovan.ramona.type.LockType;

/**
 * <p>
 * Common interface for lock definitions.
 * </p>
 */

public interface ILockDefinition extends IMemberDefinition {
    /**
     * {@inheritDoc} from {@link IDefinitionWithType}. <br>
     * <br>
     * Overrides {@code IDefinitionWithType.getType()} to allow for a narrowed down
     * return type.
     */
    @Override
    LockType getType();
}
