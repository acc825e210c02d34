package com.drarovan.windowing_system.clipboard;

/**
 * A provider of local objects, which defers the creation of the local object until it is requested.
 */
public interface LocalObjectProvider<T> {
    /** Get the type of the object this provider will bake. */
    Class<T> getObjectType();

    /** @return a newly created local object. */
    T getLocalObject();
}
