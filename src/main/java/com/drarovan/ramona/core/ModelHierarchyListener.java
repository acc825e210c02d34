/*
 * Defines the callbacks a model hierarchy delivers to its observers for four kinds of change:
 * attribute values, to-many relationship items, to-one relationship targets and fired signals.
 * Each attribute kind has its own overload, chosen at compile time by the static type of its
 * definition, so the incoming value arrives with its exact primitive, array or object type and is
 * never boxed or widened. ModelHierarchyListeners calls these methods for each registered
 * listener, passing its arguments through unchanged, in registration order.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.color.Color;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.Int64ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;

import java.util.UUID;

/**
 * Every method is abstract and none has a default, so an implementation must provide all of them,
 * even the event kinds it ignores.
 */
public interface ModelHierarchyListener
{
   // Attribute events

   void aboutToChangeAttributeValue(BoolAttributeDefinition attributeDefinition, ModelObject object, boolean newValue);

   /**
    * Overloads differ only in the definition type, so a caller must pass a definition of the
    * matching static type; an Int32 definition with a long value would not compile.
    */
   void aboutToChangeAttributeValue(Int32AttributeDefinition attributeDefinition, ModelObject object, int newValue);

   void aboutToChangeAttributeValue(Int64AttributeDefinition attributeDefinition, ModelObject object, long newValue);

   void aboutToChangeAttributeValue(DoubleAttributeDefinition attributeDefinition, ModelObject object, double newValue);

   void aboutToChangeAttributeValue(FloatAttributeDefinition attributeDefinition, ModelObject object, float newValue);

   void aboutToChangeAttributeValue(StringAttributeDefinition attributeDefinition, ModelObject object, String newValue);

   /**
    * Enum attributes pass an EnumValue rather than a Java enum constant.
    */
   void aboutToChangeAttributeValue(EnumAttributeDefinition attributeDefinition, ModelObject object, EnumValue newValue);

   void aboutToChangeAttributeValue(ColorAttributeDefinition attributeDefinition, ModelObject object, Color newValue);

   void aboutToChangeAttributeValue(UUIDAttributeDefinition attributeDefinition, ModelObject object, UUID newValue);

   /**
    * Array values reach every listener as the same reference the firer passed, so a change a
    * listener makes to the array is seen by later listeners and by the firer.
    */
   void aboutToChangeAttributeValue(BoolArrayAttributeDefinition attributeDefinition, ModelObject object, boolean[] newValue);

   void aboutToChangeAttributeValue(ByteArrayAttributeDefinition attributeDefinition, ModelObject object, byte[] newValue);

   void aboutToChangeAttributeValue(Int16ArrayAttributeDefinition attributeDefinition, ModelObject object, short[] newValue);

   void aboutToChangeAttributeValue(Int32ArrayAttributeDefinition attributeDefinition, ModelObject object, int[] newValue);

   void aboutToChangeAttributeValue(Int64ArrayAttributeDefinition attributeDefinition, ModelObject object, long[] newValue);

   void aboutToChangeAttributeValue(FloatArrayAttributeDefinition attributeDefinition, ModelObject object, float[] newValue);

   void aboutToChangeAttributeValue(DoubleArrayAttributeDefinition attributeDefinition, ModelObject object, double[] newValue);

   void aboutToChangeAttributeValue(StringArrayAttributeDefinition attributeDefinition, ModelObject object, String[] newValue);

   // To-many relationship events

   void aboutToInsertItem(OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, ModelObject object, ModelObject item,
                          int index);

   /**
    * isDeleting is forwarded unchanged from whoever fires the event.
    */
   void aboutToRemoveItem(OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, ModelObject object, ModelObject item, int index,
                          boolean isDeleting);

   /**
    * Unlike aboutToRemoveItem, this gets no item and no index, only the relationship and its
    * owner.
    */
   void aboutToRemoveAllItems(OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, ModelObject object);

   // To-one relationship events

   void aboutToChangeOneToOneRelationship(OneToOneRelationshipDefinition<? extends IModelObject> relationshipDefinition, ModelObject object,
                                          ModelObject newValue, boolean isDeleting);

   // Signal events

   void signalFired(SignalDefinition<?> signalDefinition, ModelObject object, Object event);
}
