package com.drarovan.base.serial.file;

import java.util.Map;

/**
 * An object that has or can optionally use file meta data.
 */
public interface ObjectWithMetaData {
    /**
     * Gets the file meta data set for this object.
     * 
     * @return A map containing File Meta Data values. The keys in the map are Strings; the values in
     *         the map can be String, Integer, Double, Boolean, Date, or UUID values, or an array of
     *         these values. Changes made to this map won't affect the object's met data.
     */
    public Map<String, Object> getFileMetaData();

    /**
     * Sets the file meta data for this object.
     * 
     * @param metaData The meta data to set. The keys in the map must be Strings, and the values in
     *            the map must be String, Integer, Double, Boolean, Date, or UUID values, or arrays of
     *            these values. Changes made to this map after this method returns are not observed
     *            by the object.
     * @throws MetaDataValueException If a value in the meta data is missing or invalid.
     */
    public void setFileMetaData(Map<String, Object> metaData) throws MetaDataValueException;
}
