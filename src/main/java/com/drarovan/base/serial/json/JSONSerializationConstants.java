package com.drarovan.base.serial.json;

/**
 * Includes strings used by {@link JSONStreamingObjectInput} and {@link JSONStreamingObjectOutput} to define fields
 * and delimit the serialized object data.
 */
interface JSONSerializationConstants {

  // Strings used to indicate object attributes that identify how object data is represented

  /** Attribute in JSON object identifying the type of object data */
  String TYPE_ATTRIBUTE_NAME = "type";
  /** Attribute describing the class type of the serialized object */
  String CLASS_ATTRIBUTE_NAME = "class";
  /** Attribute describing the unique id of the serialized object */
  String OBJECT_ID_NAME = "object_id";
  /** Attribute describing the object that contains serialized data */
  String DATA_ATTRIBUTE_NAME = "data";
  /** Attribute describing the id of the serialized object that is referenced */
  String OBJECT_REFERENCE_NAME = "object_ref";
  /** Attribute describing a relative reference to an object */
  String RELATIVE_REFERENCE_NAME = "relative_ref";
  /** Attribute describing the starting point of a relative reference */
  String RELATIVE_REFERENCE_FROM_NAME = "from";
  /** Attribute describing the path of a relative reference */
  String RELATIVE_REFERENCE_PATH_NAME = "path";
  /** Attribute describing a reference to an external object */
  String EXTERNAL_OBJECT_REFERENCE_NAME = "ext_object_ref";
}
