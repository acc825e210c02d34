/*
 * Wraps Java values in JSON value elements and gives typed access back out of them. createForValue
 * picks the element subclass from the value's runtime type, and hands maps, collections and arrays
 * to the object and array element constructors. Each as...Element method tests this element's
 * class with instanceof and either casts it or throws a checked exception carrying this element.
 * The scalar getters and the array and list converters are built on those casts, so every type
 * mismatch surfaces through the same exception classes.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.io.URIUtilities;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class ValueElement<ChildType extends JSONElement<?>> extends JSONElement<ChildType>
{
   /*
    * Wraps a Java value (element, boxed number, string, map, collection, array,
    * URI or JSONObject) in the matching JSON value element.
    */
   public static ValueElement<?> createForValue(Object value)
   {
      // Branch order matters: an existing element is returned unchanged, and a value that passes
      // several tests takes the first one. So JSONObject is reached only by values that are not a
      // Map, Collection or array. A null value passes no instanceof test and fails at getClass()
      // with a NullPointerException, not the IllegalStateException at the end.
      if (value instanceof ValueElement<?>)
        return (ValueElement<?>) value;
      else if (value instanceof Boolean)
         return new BooleanLiteralElement((Boolean) value);
      else if (value instanceof Byte)
         return new ByteLiteralElement((Byte) value);
      else if (value instanceof Short)
         return new Int16LiteralElement((Short) value);
      else if (value instanceof Integer)
         return new Int32LiteralElement((Integer) value);
      else if (value instanceof Long)
         return new Int64LiteralElement((Long) value);
      else if (value instanceof BigInteger)
         return new BigIntegerLiteralElement((BigInteger) value);
      else if (value instanceof Float)
         return new RealLiteralElement(BigDecimal.valueOf(((Float) value).floatValue()));
      else if (value instanceof Double)
         return new RealLiteralElement(BigDecimal.valueOf(((Double) value).doubleValue()));
      else if (value instanceof BigDecimal)
         return new RealLiteralElement((BigDecimal) value);
      else if (value instanceof String)
         return new StringLiteralElement(value.toString());
      else if (value instanceof Map<?,?>)
         return new ObjectElement((Map<String, ?>) value);
      else if (value instanceof Collection<?>)
         return new ArrayElement((Collection<?>) value);
      else if (value.getClass().isArray())
      {
         // Array.get handles primitive and object arrays alike and boxes primitives. An int[] of
         // {1, 2} becomes a list of two Integer values, which then goes to ArrayElement just as a
         // Collection would.
         int length = Array.getLength(value);
         List<Object> values = new ArrayList<Object>(length);
         for (int i = 0; i < length; ++i)
            values.add(Array.get(value, i));
         return new ArrayElement(values);
      }
      else if (value instanceof URI)
      {
         // A URI is kept as its string form; asURI parses it back from a string element.
         return new StringLiteralElement(value.toString());
      }
      else if (value instanceof JSONObject)
         return ((JSONObject) value).createObjectElement();
      else
         throw new IllegalStateException("Cannot create value element for " + value);
   }

   /**
    * Each subclass supplies its own value type; asString and asBoolean rely on the string and
    * boolean subclasses returning String and boolean here.
    */
   public abstract Object getValue();

   /**
    * This is the checked-cast pattern every as...Element method follows. A wrong runtime class
    * throws an exception that carries this element, so the caller can report which element failed.
    */
   public NumericLiteralElement asNumericLiteralElement()
      throws NotANumericValueException
   {
      if (!(this instanceof NumericLiteralElement))
         throw new NotANumericValueException(this);

      return (NumericLiteralElement) this;
   }

   public StringLiteralElement asStringLiteralElement()
      throws NotAStringValueException
   {
      if (!(this instanceof StringLiteralElement))
         throw new NotAStringValueException(this);

      return (StringLiteralElement) this;
   }

   public String asString()
      throws NotAStringValueException
   {
      return asStringLiteralElement().getValue();
   }

   /**
    * Two failures are possible. A non-string element throws from asString. A string that
    * URIUtilities cannot parse becomes NotAURIValueException for this element, and the
    * URISyntaxException is not kept.
    */
   public URI asURI()
      throws InvalidValueException
   {
      String location = asString();
      try
      {
         return URIUtilities.getURIFromString(location);
      } catch (URISyntaxException e)
      {
         throw new NotAURIValueException(this);
      }

   }

   public ArrayElement asArrayElement()
      throws NotAnArrayException
   {
      if (!(this instanceof ArrayElement))
         throw new NotAnArrayException(this);

      return (ArrayElement) this;
   }

   /**
    * Converts the children in order. An empty array gives a zero-length result. The first
    * non-string child throws, so no partial array is returned; the list, int and object variants
    * below work the same way.
    */
   public String[] asStringArray()
      throws NotAnArrayException, NotAStringValueException
   {
      ArrayElement arrayElement = asArrayElement();
      List<ValueElement<?>> children = arrayElement.getChildren();
      String[] result = new String[children.size()];
      int i = 0;
      for (ValueElement<?> valueElement : children)
      {
         result[i] = valueElement.asString();
         ++i;
      }
      return result;
   }

   public List<String> asStringList()
      throws NotAnArrayException, NotAStringValueException
   {
      ArrayElement arrayElement = asArrayElement();
      List<ValueElement<?>> children = arrayElement.getChildren();
      List<String> result = new ArrayList<String>(children.size());
      for (ValueElement<?> valueElement : children)
         result.add(valueElement.asString());
      return result;
   }

   /**
    * Each child goes through asInt32, which requires an Int32LiteralElement by instanceof. A
    * numeric child of another class throws even when its value would fit in an int.
    */
   public int[] asIntArray()
      throws NotAnArrayException, NotAnInt32ValueException
   {
      ArrayElement arrayElement = asArrayElement();
      List<ValueElement<?>> children = arrayElement.getChildren();
      int[] result = new int[children.size()];
      int i = 0;
      for (ValueElement<?> valueElement : children)
      {
         result[i] = valueElement.asInt32();
         ++i;
      }
      return result;
   }

   public ObjectElement[] asObjectElementArray()
      throws NotAnArrayException, NotAnObjectException
   {
      ArrayElement arrayElement = asArrayElement();
      List<ValueElement<?>> children = arrayElement.getChildren();
      ObjectElement[] result = new ObjectElement[children.size()];
      int i = 0;
      for (ValueElement<?> valueElement : children)
      {
         result[i] = valueElement.asObjectElement();
         ++i;
      }
      return result;
   }

   public List<ObjectElement> asObjectElementList()
      throws NotAnArrayException, NotAnObjectException
   {
      ArrayElement arrayElement = asArrayElement();
      List<ValueElement<?>> children = arrayElement.getChildren();
      List<ObjectElement> result = new ArrayList<ObjectElement>(children.size());
      for (ValueElement<?> valueElement : children)
         result.add(valueElement.asObjectElement());
      return result;
   }

   public ObjectElement asObjectElement()
      throws NotAnObjectException
   {
      if (!(this instanceof ObjectElement))
         throw new NotAnObjectException(this);

      return (ObjectElement) this;
   }

   public BooleanLiteralElement asBooleanLiteralElement()
      throws NotABooleanValueException
   {
      if (!(this instanceof BooleanLiteralElement))
         throw new NotABooleanValueException(this);

      return (BooleanLiteralElement) this;
   }

   public boolean asBoolean()
      throws NotABooleanValueException
   {
      return asBooleanLiteralElement().getValue();
   }

   public ByteLiteralElement asByteLiteralElement()
      throws NotAByteValueException
   {
      if (!(this instanceof ByteLiteralElement))
         throw new NotAByteValueException(this);

      return (ByteLiteralElement) this;
   }

   public byte asByte()
      throws NotAByteValueException
   {
      return asByteLiteralElement().getByteValue();
   }

   public Int16LiteralElement asInt16LiteralElement()
      throws NotAnInt16ValueException
   {
      if (!(this instanceof Int16LiteralElement))
         throw new NotAnInt16ValueException(this);

      return (Int16LiteralElement) this;
   }

   public short asInt16()
      throws NotAnInt16ValueException
   {
      return asInt16LiteralElement().getInt16Value();
   }

   public Int32LiteralElement asInt32LiteralElement()
      throws NotAnInt32ValueException
   {
      if (!(this instanceof Int32LiteralElement))
         throw new NotAnInt32ValueException(this);

      return (Int32LiteralElement) this;
   }

   public int asInt32()
      throws NotAnInt32ValueException
   {
      return asInt32LiteralElement().getInt32Value();
   }

   public Int64LiteralElement asInt64LiteralElement()
      throws NotAnInt64ValueException
   {
      if (!(this instanceof Int64LiteralElement))
         throw new NotAnInt64ValueException(this);

      return (Int64LiteralElement) this;
   }

   public long asInt64()
      throws NotAnInt64ValueException
   {
      return asInt64LiteralElement().getInt64Value();
   }

   /**
    * Accepts any numeric literal, the same check as asNumericLiteralElement; narrowing to float is
    * left to getFloatValue.
    */
   public NumericLiteralElement asFloatLiteralElement()
      throws NotANumericValueException
   {
      if (!(this instanceof NumericLiteralElement))
         throw new NotANumericValueException(this);

      return (NumericLiteralElement) this;
   }

   public float asFloat()
      throws NotANumericValueException
   {
      return asFloatLiteralElement().getFloatValue();
   }

   /**
    * Also accepts any numeric literal; asDouble reads the value through getDoubleValue.
    */
   public NumericLiteralElement asDoubleLiteralElement()
      throws NotANumericValueException
   {
      if (!(this instanceof NumericLiteralElement))
         throw new NotANumericValueException(this);

      return (NumericLiteralElement) this;
   }

   public double asDouble()
      throws NotANumericValueException
   {
      return asDoubleLiteralElement().getDoubleValue();
   }
}
