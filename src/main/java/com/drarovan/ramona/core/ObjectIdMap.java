package com.drarovan.ramona.core;

/**
 * Finds the model object that has the given integer id.
 */
public interface ObjectIdMap {
    ModelObject getObjectWithId(int id);
}
