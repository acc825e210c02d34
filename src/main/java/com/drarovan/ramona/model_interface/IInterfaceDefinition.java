package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for interface definitions.
 * </p>
 */
public interface IInterfaceDefinition extends IClassOrInterfaceDefinition {
    // empty
}
