/*
 * Turns plain Java values into typed protocol value objects and back. The static create method
 * picks a concrete value class from the runtime type of its argument and recurses into lists
 * element by element. Each subclass supplies getValueAsObject to recover the Java value.
 * getValueAsExpression builds on that result, so a subclass gets expression conversion once it can
 * produce an object. Subclass init methods call initProtocolValue first and then set their own
 * properties.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.base.color.Color;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.RamonaUtilities;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidProtocolValueException;

import java.util.List;
import java.util.UUID;

abstract public class ProtocolValue extends ProtocolValueBase
      implements IProtocolValue
{
   /**
    * Chooses the value class by instanceof tests, and the tested types do not overlap. A
    * ProtocolValue is itself a ModelObject, so it is sent as an object. Anything unmatched, such
    * as a Character, a char[], an Integer[] or a Map, ends in UnsupportedOperationException.
    * Example: a List holding an Integer and a String becomes a ListProtocolValue with an
    * Int32ProtocolValue and a StringProtocolValue.
    */
   public static ProtocolValue create(Object value, ClientOrServer clientOrServer)
   {
      // Null is handled first because the final exception message calls value.getClass().
      if (value == null)
         return NullProtocolValue.create();
      if (value instanceof Boolean)
         return BoolProtocolValue.create(((Boolean)value).booleanValue());
      if (value instanceof Byte)
         return ByteProtocolValue.create(((Byte)value).byteValue());
      if (value instanceof boolean[])
         return BoolArrayProtocolValue.create((boolean[])value);
      if (value instanceof byte[])
         return ByteArrayProtocolValue.create((byte[])value);
      if (value instanceof short[])
         return Int16ArrayProtocolValue.create((short[])value);
      if (value instanceof int[])
         return Int32ArrayProtocolValue.create((int[])value);
      if (value instanceof long[])
         return Int64ArrayProtocolValue.create((long[])value);
      if (value instanceof float[])
         return FloatArrayProtocolValue.create((float[])value);
      if (value instanceof double[])
         return DoubleArrayProtocolValue.create((double[])value);
      if (value instanceof String[])
         return StringArrayProtocolValue.create((String[])value);
      if (value instanceof Short)
         return Int16ProtocolValue.create(((Short)value).shortValue());
      if (value instanceof Integer)
         return Int32ProtocolValue.create(((Integer)value).intValue());
      if (value instanceof Long)
         return Int64ProtocolValue.create(((Long)value).longValue());
      if (value instanceof Float)
         return FloatProtocolValue.create(((Float)value).floatValue());
      if (value instanceof Double)
         return DoubleProtocolValue.create(((Double)value).doubleValue());
      if (value instanceof String)
         return StringProtocolValue.create((String)value);
      if (value instanceof EnumValue)
         return EnumValueProtocolValue.create((EnumValue)value);
      if (value instanceof ModelObject)
      {
         final ModelObject object = (ModelObject)value;
         // With assertions on, an object that the object manager is deleting must not be sent.
         assert RamonaClientServerJavaProject.nick(!clientOrServer.getObjectManager().isObjectBeingDeleted(object));
         // Objects already mirrored on the other side are sent by reference only
         if (clientOrServer.isObjectMirroredOnOtherSide(object))
            return PointerProtocolValue.create(object.getManagedObjectID());
         // Otherwise the whole object is serialized with the same write options that this side
         // uses.
         final byte[] objectData = object.asByteArray(clientOrServer.getWriteOptions());
         return ObjectProtocolValue.create(objectData);
      }
      if (value instanceof List<?>)
      {
         final ListProtocolValue listValue = ListProtocolValue.create();
         final List<?> list = (List<?>)value;
         // Each element goes through create again, so nested lists and objects follow the same
         // rules, and one unsupported element fails the whole list.
         for (Object item : list)
            listValue.addValue(create(item, clientOrServer));
         return listValue;
      }
      if (value instanceof UUID)
         return UUIDProtocolValue.create((UUID)value);
      if (value instanceof Color)
         return ColorProtocolValue.create((Color)value);
      throw new UnsupportedOperationException("Cannot create a value object for an object of type " + value.getClass().getName());
   }
   
   abstract public Object getValueAsObject(ClientOrServer clientOrServer)
      throws InvalidProtocolValueException;

   public Expression getValueAsExpression(ClientOrServer clientOrServer)
      throws InvalidProtocolValueException
   {
      // Converts to a Java value first, then hands it to the utilities together with the object
      // manager's root object, the name "document" and the write options.
      return RamonaUtilities.getObjectAsExpression(getValueAsObject(clientOrServer), clientOrServer.getObjectManager().getRootObject(), "document", clientOrServer.getWriteOptions());
   }

   protected ProtocolValue()
   {
      super();
   }

   /**
    * Subclass init methods call this before setting their own fields, so base properties are
    * initialized first.
    */
   protected void initProtocolValue()
   {
      initProtocolValueProperties();
   }
}
