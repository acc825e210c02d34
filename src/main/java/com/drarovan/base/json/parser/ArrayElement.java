/*
 * Represents a JSON array as an ordered list of child value elements. It is built from Java values
 * through addValue, whose overloads wrap primitives and strings in the matching literal element,
 * or from a collection. getValue turns it back into a list of plain Java values, and getObjects
 * maps object children to typed Java objects through an object creator or a target class.
 * prettyPrint writes the children comma-separated and indented between brackets.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.projects.BaseJsonParserProject;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class ArrayElement extends ValueElement<ValueElement<?>>
{
	public static ArrayElement createStringArrayElement(Collection<String> strings)
	{
		ArrayElement array = new ArrayElement();
		for (String s : strings) {
			array.addValue(s);
		}
		return array;
	}

	public static <T> ArrayElement createStringArrayElement(Collection<T> objects,
			Function<T, String> objectToStringFunction)
	{
		ArrayElement array = new ArrayElement();
		for (T object : objects) {
			String s = objectToStringFunction.apply(object);
			array.addValue(s);
		}
		return array;
	}


	public ArrayElement()
	{
		super();
	}

	/**
	 * The collection must be non-null; each item goes through addValue(Object), so the element
	 * kind is chosen per item.
	 */
	public ArrayElement(Collection<?> objects)
	{
		super();
		assert BaseJsonParserProject.nick(objects != null);
		for (Object object : objects) {
			addValue(object);
		}
	}

	/**
	 * Builds a fresh list on each call, recursing into each child's getValue, so nested arrays
	 * become nested lists.
	 */
	@Override
	public List<Object> getValue()
	{
		List<Object> result = new ArrayList<>(mChildren.size());
		for (ValueElement<?> child : mChildren) {
			result.add(child.getValue());
		}
		return result;
	}

	/**
	 * The array's component type is the runtime class of the first created item; with no children
	 * the loop never runs and null is returned.
	 */
	public <T> T[] getObjects(JSONObjectCreator<T> objectCreator) throws JSONSemanticException
	{
		int length = mChildren.size();
		@SuppressWarnings("unchecked")
		T[] result = null;
		for (int i = 0; i < length; ++i) {
			ValueElement<?> child = mChildren.get(i);
			ObjectElement obj = child.asObjectElement();
			T item = obj.createObject(objectCreator);
			if (result == null) {
				result = (T[]) Array.newInstance(item.getClass(), length);
			}
			result[i] = item;
		}
		return result;
	}

	/**
	 * The caller supplies the component type, so an empty array comes back as a zero-length array
	 * rather than null.
	 */
	public <T> T[] getObjects(JSONObjectCreator<T> objectCreator, Class<T> resultClazzType)
			throws JSONSemanticException
	{
		int length = mChildren.size();
		@SuppressWarnings("unchecked")
		T[] result = (T[]) Array.newInstance(resultClazzType, length);
		for (int i = 0; i < length; ++i) {
			ValueElement<?> child = mChildren.get(i);
			ObjectElement obj = child.asObjectElement();
			result[i] = obj.createObject(objectCreator);
		}
		return result;
	}

	public <T> T[] getObjects(Class<T> clazzType)
			throws JSONSemanticException
	{
		int length = mChildren.size();
		@SuppressWarnings("unchecked")
		T[] result = (T[]) Array.newInstance(clazzType, length);
		for (int i = 0; i < length; ++i) {
			ValueElement<?> child = mChildren.get(i);
			ObjectElement obj = child.asObjectElement();
			result[i] = obj.createObject(clazzType);
		}
		return result;
	}

	/**
	 * addChild widens this element's location range to cover the child and sets the child's
	 * parent.
	 */
	public void addValue(ValueElement<?> value)
	{
		assert BaseJsonParserProject.nick(value != null);
		addChild(value);
	}

	public void addValue(boolean value)
	{
		addValue(new BooleanLiteralElement(value));
	}

	public void addValue(byte value)
	{
		addValue(new ByteLiteralElement(value));
	}

	public void addValue(short value)
	{
		addValue(new Int16LiteralElement(value));
	}

	public void addValue(int value)
	{
		addValue(new Int32LiteralElement(value));
	}

	public void addValue(long value)
	{
		addValue(new Int64LiteralElement(value));
	}

	public void addValue(String value)
	{
		addValue(new StringLiteralElement(value));
	}

	public void addValue(Object value)
	{
		addValue(ValueElement.createForValue(value));
	}

	@Override
	public void prettyPrint(IndentableOutput o, boolean strictJSONFormat) throws IOException
	{
		o.ensureNewLine();
		o.printCharacter('[');

		o.indentMargin();
		boolean first = true;
		// A comma goes before every child except the first, e.g. three children print as a , b ,
		// c.
		for (ValueElement<?> child : mChildren) {
			if (!first) {
				o.printCharacter(',');
			}
			child.prettyPrint(o, strictJSONFormat);
			first = false;
		}
		o.unindentMargin();
		o.ensureNewLine();
		o.printCharacter(']');
	}
}
