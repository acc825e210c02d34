package com.drarovan.base.serial.file;

import java.io.IOException;
import java.util.Map;

/**
 * An object that can add meta data to a map.
 */
public interface MetadataProvider {
    /**
     * Adds the meta data objects exposed by this object to the specified map.
     *
     * @param metaData The map in which the meta data objects will be put. The keys in the map
     *            are the object names.
     * @throws IOException If an I/O exception occurs.
     */
    public void addMetaData(Map<String, Object> metaData) throws IOException;
}
