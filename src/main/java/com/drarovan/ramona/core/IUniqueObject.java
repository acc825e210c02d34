package com.drarovan.ramona.core;

import java.util.UUID;

/**
 * Interface for an object that provides a unique identifier to reference a model object.
 *
 * The identifier can consists of a combination of attribute values or a separate attribute (UUID).
 */
public interface IUniqueObject extends IModelObject, UniquelyIdentifiable {
    /**
     * This is the same method IModelObject declares, so an implementor provides it once.
     */
    @Override
    int getManagedObjectID();

    @Override
    UUID getUUID();
}
