package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for a core module definition.
 * </p>
 */
public interface ICoreModuleDefinition extends IModuleDefinition {
    /** The core module name. */
    String MODULE_NAME = "core";

    /** The object class name. */
    String OBJECT_CLASS_NAME = "object";
    /** The object class ID. */
    int OBJECT_CLASS_ID = 10;

    /** The object ID attribute name. */
    String OBJECT_ID_ATTRIBUTE_NAME = "managed_object_ID";
    /** The object ID attribute ID. */
    int OBJECT_ID_ATTRIBUTE_ID = 14;

    /** The unique object UUID name. */
    String UNIQUE_OBJECT_UUID_ATTRIBUTE_NAME = "UUID";
    /** The unique object UUID ID. */
    int UNIQUE_OBJECT_UUID_ATTRIBUTE_ID = 15;

    /**
     * <p>
     * Returns the single core object definition.
     * </p>
     *
     * @return the single object definition.
     */
    IClassDefinition getObjectClassDefinition();
}
