/*
 * Abstract base for requests that set one attribute on a managed object, and the factory that
 * picks the concrete synchronous request for an attribute's type. createSynchronous reads the
 * target's managed object ID and the attribute's ID. It tests the attribute definition against
 * each supported definition type in turn, casts the untyped new value to the matching Java type
 * and hands all three to that type's Sync...ValueChangeRequest.create. Subclasses initialise
 * through initAttributeValueChangeRequest, which sets the target and attribute IDs in the
 * property-change layer before this layer's property setup, which assigns nothing.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.AttributeDefinition;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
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
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;

import java.util.UUID;

/**
 * Subclasses of this class have an attribute named "value". 
 * It is used to modify that attribute on the target.<br><br>
 * 
 * This class is abstract and thus cannot be constructed directly. To create a
 * synchronous instance of it, you should call its static createSynchronous method.
 */
public abstract class AttributeValueChangeRequest extends AttributeValueChangeRequestBase implements IAttributeValueChangeRequest
{
	/**
	 * newValue must already have the Java type that matches the attribute: a Boolean for a bool
	 * attribute, an Integer for int32, a Long for int64, an EnumValue for an enum, and so on; a
	 * value of the wrong type fails with ClassCastException at the cast in its branch. For
	 * example, an Int64AttributeDefinition with newValue Integer 5 throws, while Long 5L yields a
	 * SyncInt64ValueChangeRequest carrying 5.
	 */
	public static AttributeValueChangeRequest createSynchronous(AttributeDefinition<?> attributeDefinition, ModelObject object, Object newValue)
	{
		assert RamonaClientServerJavaProject.nick(attributeDefinition != null);
		assert RamonaClientServerJavaProject.nick(object != null);
		assert RamonaClientServerJavaProject.nick(newValue != null);
		AttributeValueChangeRequest result = null;
		// The request carries only these two integer IDs, not the object or the definition, so
		// both must be assigned before a request can be built.
		int targetID = object.getManagedObjectID();
		int attributeID = attributeDefinition.getID();
		assert RamonaClientServerJavaProject.nick(targetID != 0);
		assert RamonaClientServerJavaProject.nick(attributeID != 0);
		// The first matching branch wins; an attribute definition of a type not listed here leaves
		// result null.
		if(attributeDefinition instanceof BoolAttributeDefinition)
		{
			boolean newBool = (Boolean)newValue;
			result = SyncBoolValueChangeRequest.create(targetID, attributeID, newBool);
		}
		else if(attributeDefinition instanceof Int32AttributeDefinition)
		{
			int newInt = (Integer)newValue;
			result = SyncInt32ValueChangeRequest.create(targetID, attributeID, newInt);
		}
		else if(attributeDefinition instanceof Int64AttributeDefinition)
		{
			long newInt = (Long)newValue;
			result = SyncInt64ValueChangeRequest.create(targetID, attributeID, newInt);
		}
		else if(attributeDefinition instanceof FloatAttributeDefinition)
		{
			float newFloat = (Float)newValue;
			result = SyncFloatValueChangeRequest.create(targetID, attributeID, newFloat);
		}
		else if(attributeDefinition instanceof DoubleAttributeDefinition)
		{
			double newDouble = (Double)newValue;
			result = SyncDoubleValueChangeRequest.create(targetID, attributeID, newDouble);
		}
		else if(attributeDefinition instanceof StringAttributeDefinition)
		{
			String newString = (String)newValue;
			result = SyncStringValueChangeRequest.create(targetID, attributeID, newString);
		}
		else if(attributeDefinition instanceof EnumAttributeDefinition)
		{
			EnumValue enumValue = (EnumValue)newValue;
			// Enum values travel as their numeric ID from getId, not as the EnumValue object.
			result = SyncEnumValueChangeRequest.create(targetID, attributeID, enumValue.getId());
		}
		else if(attributeDefinition instanceof BoolArrayAttributeDefinition)
		{
			// The array reference is passed on as is; this method makes no copy.
			boolean[] newBoolArray = (boolean[])newValue;
			result = SyncBoolArrayValueChangeRequest.create(targetID, attributeID, newBoolArray);
		}
		else if(attributeDefinition instanceof ByteArrayAttributeDefinition)
		{
			byte[] newByteArray = (byte[])newValue;
			result = SyncByteArrayValueChangeRequest.create(targetID, attributeID, newByteArray);
		}
		else if(attributeDefinition instanceof Int16ArrayAttributeDefinition)
		{
			short[] newShortArray = (short[])newValue;
			result = SyncInt16ArrayValueChangeRequest.create(targetID, attributeID, newShortArray);
		}
		else if(attributeDefinition instanceof Int32ArrayAttributeDefinition)
		{
			int[] newIntArray = (int[])newValue;
			result = SyncInt32ArrayValueChangeRequest.create(targetID, attributeID, newIntArray);
		}
		else if(attributeDefinition instanceof Int64ArrayAttributeDefinition)
		{
			long[] newLongArray = (long[])newValue;
			result = SyncInt64ArrayValueChangeRequest.create(targetID, attributeID, newLongArray);
		}
		else if(attributeDefinition instanceof FloatArrayAttributeDefinition)
		{
			float[] newFloatArray = (float[])newValue;
			result = SyncFloatArrayValueChangeRequest.create(targetID, attributeID, newFloatArray);
		}
		else if(attributeDefinition instanceof DoubleArrayAttributeDefinition)
		{
			double[] newDoubleArray = (double[])newValue;
			result = SyncDoubleArrayValueChangeRequest.create(targetID, attributeID, newDoubleArray);
		}
		else if(attributeDefinition instanceof StringArrayAttributeDefinition)
		{
			String[] newStringArray = (String[])newValue;
			result = SyncStringArrayValueChangeRequest.create(targetID, attributeID, newStringArray);
		}
		else if(attributeDefinition instanceof UUIDAttributeDefinition)
		{
			UUID newUUID = (UUID)newValue;
			result = SyncUUIDValueChangeRequest.create(targetID, attributeID, newUUID);
		}
		// With assertions enabled, an unsupported attribute type stops here with a message naming
		// the attribute; the next check requires that the request each factory above produces is
		// synchronous.
		assert RamonaClientServerJavaProject.nick(result != null, "Cannot create a attribute value change request for an attribute of type " +attributeDefinition.getName());
		assert RamonaClientServerJavaProject.nick(result.isSynchronous());
		return result;
	}
	
	protected AttributeValueChangeRequest()
	{
	}
	
	/**
	 * Final, so every subclass runs the same two steps: the property-change layer records targetID
	 * and attributeID, then this layer's property setup runs, which assigns nothing.
	 */
	protected final void initAttributeValueChangeRequest(int targetID, int attributeID)     // final
	{
		super.initPropertyValueChangeRequest(targetID, attributeID);
		initAttributeValueChangeRequestProperties();
	}
	
}
