package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Model class definition of {@link NullProtocolValue}.
 */
public class NullProtocolValueClass<T extends NullProtocolValue> extends ProtocolValueClass<T> {

   /**
    * The short name of this class.
    */
   public static final String CLASS_NAME = "null_protocol_value";

   /**
    * The full name of this class, which is "namespace.model class
    * name".
    */
   public final static String FULL_CLASS_NAME = "ramona_protocol." + CLASS_NAME;

   /**
    * The ID of this class.
    */
   public static final int CLASS_ID = 19;

   /**
    * The definition of this class.
    */
   public final static NullProtocolValueClass<NullProtocolValue> CLASS_DEFINITION = new NullProtocolValueClass<>();

   /**
    * Constructs a new NullProtocolValueClass.
    */
   private NullProtocolValueClass() {
      super(CLASS_NAME, CLASS_ID);
      // Initialized in the initParentClass method.
   }

   protected NullProtocolValueClass(String name, int id) {
      super(name, id);
   }

   /**
    * Sets the parent class of this class.
    */
   @Override
   public void initParentClass() {
      // The parent is the common protocol value definition, so its members and invariants are
      // inherited through the super calls.
      setParentClass(ProtocolValueClass.CLASS_DEFINITION);
   }

   /**
    * Adds the members of this model class.
    *
    * @param result set of members to add the members to.
    */
   @Override
   protected void doAddMembers(final List<MemberDefinition> result) {
      // Adds no members beyond the parent's, because a null value holds no data.
      super.doAddMembers(result);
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
   public Class<? extends NullProtocolValue> getJavaClass() {
      return NullProtocolValue.class;
   }

   /**
    * Allocates a new, uninitialized instance of this class.
    *
    * @return a new, uninitialized instance of this class.
    */
   @Override
   protected NullProtocolValue allocate() {
      return new NullProtocolValue();
   }

   /**
    * Returns whether the java class has a no-argument constructor (a default constructor).
    *
    * @return true if the java class has a default constructor.
    */
   @Override
   public boolean hasDefaultConstructor() {
      return true;
   }

   /**
    * Returns a new instance initialized with default values.
    *
    * @return a new instance.
    */
   @Override
   public NullProtocolValue newInstance() {
      // Unlike allocate, which returns an uninitialized object, this goes through create, so the
      // instance is fully initialized and its invariants are checked.
      return NullProtocolValue.create();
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
}
