/*
 * Collects the tag and attribute names used by this package's XML readers and writers, so that
 * both sides agree on the same vocabulary. The interface is package-private, so only classes in
 * this package see these names.
 */
package com.drarovan.base.serial.xml;

interface XMLSerializationConstants
{
    public static final String DOCUMENT_TAG_NAME = "document";
    public static final String VALUE_ATTRIBUTE_NAME = "value";
    public static final String TYPE_ATTRIBUTE_NAME = "type";
    public static final String CLASS_ATTRIBUTE_NAME = "class";
    public static final String OBJECT_REFERENCE_ATTRIBUTE_NAME = "id";
    public static final String RELATIVE_REFERENCE_FROM_ATTRIBUTE_NAME = "from";
    public static final String RELATIVE_REFERENCE_PATH_ATTRIBUTE_NAME = "path";
    public static final String ITEM_TAG_NAME = "item";
    public static final String MAP_ENTRY_TAG_NAME = "entry";
    public static final String MAP_KEY_TAG_NAME = "key";
    /**
     * This is the same word as VALUE_ATTRIBUTE_NAME, but it serves as a tag name rather than an
     * attribute name.
     */
    public static final String MAP_VALUE_TAG_NAME = "value";
}
