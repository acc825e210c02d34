package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Common interface for all main model definitions, i.e. classes, interfaces and
 * enum definitions.
 * </p>
 *
 * @see IClassDefinition
 * @see IInterfaceDefinition
 * @see IEnumDefinition
 */
public interface IMainDefinition extends IDefinitionWithType {
    /**
     * <p>
     * Returns the full name (name and module name) as a {@link String}.
     * </p>
     *
     * @return the full name.
     */
    String getFullName();
}
