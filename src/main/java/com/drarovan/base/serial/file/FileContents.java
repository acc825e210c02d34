/*
 * Pairs a deserialized object with its metadata map. Both must be non-null, are stored as given,
 * and are returned unchanged.
 */
package com.drarovan.base.serial.file;

import com.drarovan.projects.BaseSerialFileProject;

import java.util.Map;

public class FileContents<T> {
    public FileContents(final T object, final Map<String, Object> metadata) {
        assert BaseSerialFileProject.nick(object != null);
        assert BaseSerialFileProject.nick(metadata != null);
        mMetadata = metadata;
        mObject = object;
    }

    /**
     * Returns the stored map instance itself, so changes made through it are seen by every holder.
     */
    public Map<String, Object> getMetadata() {
        return mMetadata;
    }

    public T getObject() { return mObject; }

    private final Map<String, Object> mMetadata;
    private final T mObject;
}
