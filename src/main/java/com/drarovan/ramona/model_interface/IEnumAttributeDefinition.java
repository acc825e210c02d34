package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for enum attributes.
 * </p>
 */
public interface IEnumAttributeDefinition extends IAttributeDefinition {
    /**
     * The default value comes from the same kind of value definitions that the enum definition
     * lists.
     */
    IEnumDefinition getEnumDefinition();

    IEnumValueDefinition getDefaultValue();
}
