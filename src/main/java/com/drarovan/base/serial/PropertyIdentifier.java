package com.drarovan.base.serial;

import com.drarovan.projects.BaseSerialCoreProject;

/**
 * An identifier for properties.
 */
public final class PropertyIdentifier {
   /**
    * May be null when the identifier has only an ID.
    */
   private final String mName;

   /**
    * Zero means "no ID"; matches ignores IDs when either side is zero.
    */
   private final int mID;

   /**
    * Creates a property identifier based on a name and an ID.
    * 
    * @param name the identifier name
    * @param id the identifier ID
    */
   public PropertyIdentifier(String name, int id) {
      // At least a name or a non-zero ID is required, because matches cannot decide anything with
      // neither.
      assert BaseSerialCoreProject.nick(name != null || id != 0);
      // An empty name is not allowed; use null for "no name".
      assert BaseSerialCoreProject.nick(name == null || !name.isEmpty());
      mName = name;
      mID = id;
   }

   /**
    * Creates a property identifier based on a name.
    * 
    * @param name the identifier name
    */
   public PropertyIdentifier(String name) {
      this(name, 0);
   }

   /**
    * Creates a property identifier based on an ID.
    * 
    * @param id the identifier ID
    */
   public PropertyIdentifier(int id) {
      this(null, id);
   }

   public String getName() {
      return mName;
   }

   public int getID() {
      return mID;
   }

   @Override
   public String toString() {
      return "propertyName = " + mName + ", propertyID = " + mID;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this)
         return true;
      if (obj == null || (obj instanceof PropertyIdentifier) == false)
         return false;

      final PropertyIdentifier other = (PropertyIdentifier)obj;
      // Equality follows matches, so IDs decide whenever both are non-zero, and names are never
      // compared in that case.
      return matches(other.mID, other.mName);
   }

   @Override
   public int hashCode() {
      // Equality may be decided by the ID or by the name alone, so no field can feed the hash
      // without splitting equal identifiers; all instances share one hash value.
      return 1;
   }

   /**
    * IDs win when both are non-zero: ("gain", 5) matches (5, "volume"). Otherwise names are
    * compared, so ("gain", 0) matches (7, "gain"). With no usable pair the result is false.
    */
   public boolean matches(int id, String name) {
      if (mID != 0 && id != 0) {
         return mID == id;
      }
      if ((mName != null && name != null)) {
         return mName.equals(name);
      }
      return false;
   }
}
