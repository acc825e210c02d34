package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Model class definition of {@link ObjectProtocolValue}.
 */
public class ObjectProtocolValueClass<T extends ObjectProtocolValue> extends ProtocolValueClass<T> {

   /**
    * The short name of this class.
    */
   public static final String CLASS_NAME = "object_protocol_value";

   /**
    * The full name of this class, which is "namespace.model class
    * name".
    */
   public final static String FULL_CLASS_NAME = "ramona_protocol." + CLASS_NAME;

   /**
    * The ID of this class.
    */
   public static final int CLASS_ID = 36;

   /**
    * The definition of this class.
    */
   public final static ObjectProtocolValueClass<ObjectProtocolValue> CLASS_DEFINITION = new ObjectProtocolValueClass<>();

   /**
    * The name of the "objectData" attribute. 
    */
   public static final String OBJECT_DATA_ATTRIBUTE_NAME = "object_data";

   /**
    * The id of the "objectData" attribute. 
    */
   public static final int OBJECT_DATA_ATTRIBUTE_ID = 35;

   /**
    * The instance holding the definition for the "objectData" attribute.
    */
   static private ByteArrayAttributeDefinition OBJECT_DATA_DEFINITION = null;

   /**
    * Constructs a new ObjectProtocolValueClass.
    */
   private ObjectProtocolValueClass() {
      super(CLASS_NAME, CLASS_ID);
      // Initialized in the initParentClass method.
   }

   protected ObjectProtocolValueClass(String name, int id) {
      super(name, id);
   }

   /**
    * Sets the parent class of this class.
    */
   @Override
   public void initParentClass() {
      setParentClass(ProtocolValueClass.CLASS_DEFINITION);
   }

   /**
    * Adds the members of this model class.
    *
    * @param result set of members to add the members to.
    */
   @Override
   protected void doAddMembers(final List<MemberDefinition> result) {
      // The parent's members come first, then the object data attribute.
      super.doAddMembers(result);
      // Instance members:
      addMember(getObjectDataAttributeDefinition(), result);
   }

   @Override
   public void addInvariants() {
      // This class adds no invariants of its own.
      super.addInvariants();
   }

   /**
    * Returns the java class corresponding to this model class.
    *
    * @return the java class corresponding to this model class.
    */
   @Override
   public Class<? extends ObjectProtocolValue> getJavaClass() {
      return ObjectProtocolValue.class;
   }

   /**
    * Allocates a new, uninitialized instance of this class.
    *
    * @return a new, uninitialized instance of this class.
    */
   @Override
   protected ObjectProtocolValue allocate() {
      return new ObjectProtocolValue();
   }

   /**
    * Returns whether this class is abstract.
    */
   @Override
   public boolean isAbstract() {
      return false;
   }

   /**
    * Returns the category of this class.
    *
    * @return category of this class.
    */
   @Override
   public String getCategory() {
      return "values";
   }

  /**
   * Returns the "objectData" attribute instance. 
   *
   * @return the "objectData" attribute instance.
   */
  public ByteArrayAttributeDefinition getObjectDataAttributeDefinition() {
     // The definition is built on the first call and then reused, so every caller receives the
     // same instance.
     if (OBJECT_DATA_DEFINITION == null) {
        OBJECT_DATA_DEFINITION = new ByteArrayAttributeDefinition(
              OBJECT_DATA_ATTRIBUTE_NAME, OBJECT_DATA_ATTRIBUTE_ID, CLASS_DEFINITION, 264);
     }
    assert RamonaProtocolModule.check(OBJECT_DATA_DEFINITION != null);
    return OBJECT_DATA_DEFINITION;
  }

   /*****************************************************************************/
   /* Attributes */

   /**
    * Initializes the attribute with id attributeId to the passed byte[].<br>
    * <i>For internal use by deserialization and instantiation </i>
    */
   @Override
   protected void initByteArrayAttributeValue(T object, int attributeId, byte[] value) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      // Only OBJECT_DATA_ATTRIBUTE_ID is handled here. Any other nonzero id is passed to the
      // parent class.
      switch(attributeId) {
         case OBJECT_DATA_ATTRIBUTE_ID:
            // Deserialization writes the field directly and skips
            // initObjectProtocolValueProperties. The array is kept as given, with no copy.
            object.mObjectData = value;
            break;
         default:
            super.initByteArrayAttributeValue(object, attributeId, value);
      }
   }

   /**
    * Returns the value of the byte array attribute of id attributeId.
    */
   @Override
   public byte[] getByteArrayAttributeValue(T object, int attributeId) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      switch(attributeId) {
         case OBJECT_DATA_ATTRIBUTE_ID:
            // Returns the same array reference the object holds.
            return object.getObjectData();
         default:
            return super.getByteArrayAttributeValue(object, attributeId);
      }
   }

}
