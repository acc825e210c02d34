/*
 * Round-trips values through the serialization formats and checks how the element and metadata
 * helpers fail. The first test writes one object with string, int32, double and int64-array
 * properties through the JSON and binary formats, then reads it back in the same call order while
 * checking each property's type. The second writes XML holding a relative reference and an object
 * list and reads it through XMLDOMObjectInput. The last two check that a non-UUID string fails
 * conversion without being lost, and that a metadata parse failure keeps its cause.
 */
package com.drarovan.base.serial;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.serial.binary.BinarySerializationFormat;
import com.drarovan.base.serial.dom.ObjectElement;
import com.drarovan.base.serial.dom.StringAttributeElement;
import com.drarovan.base.serial.file.DocumentConverter;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MetaDataUtilities;
import com.drarovan.base.serial.json.JSONSerializationFormat;
import com.drarovan.base.serial.xml.XMLDOMObjectInput;
import com.drarovan.base.serial.xml.XMLSerializationFormat;
import com.drarovan.base.util.ParseException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SerializationFormatRoundTripTest {

	/**
	 * Holds the characters JSON must escape (quote, backslash, tab, newline) plus non-ASCII
	 * letters; € alone takes three bytes in UTF-8.
	 */
	private static final String TEXT = "quote \" backslash \\ tab \t line\n é €";

	@Test
	void objectsReadBackFromEachFormat() throws Exception {
		// Both formats go through the identical write and read sequence; format.toString() in the
		// first assertion names whichever format fails.
		for (final SerializationFormat format : new SerializationFormat[] { JSONSerializationFormat.getUTF8(),
			BinarySerializationFormat.getInstance() }) {
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Every begin call is closed by its matching end call, innermost first, and close
			// comes after the object end.
			final ObjectOutput out = format.createObjectOutput(bytes);
			out.writeObjectBegin(new ClassIdentifier("Thing"));
			out.writePropertyBegin(new PropertyIdentifier("name"));
			out.writeString(TEXT);
			out.writePropertyEnd();
			out.writePropertyBegin(new PropertyIdentifier("count"));
			out.writeInt32(-123456);
			out.writePropertyEnd();
			out.writePropertyBegin(new PropertyIdentifier("ratio"));
			out.writeDouble(0.1);
			out.writePropertyEnd();
			out.writePropertyBegin(new PropertyIdentifier("values"));
			// The extremes of long show that all 64 bits survive the round trip.
			out.writeInt64Array(new long[] { Long.MIN_VALUE, 0, Long.MAX_VALUE });
			out.writePropertyEnd();
			out.writeObjectEnd();
			out.close();

			// Reading mirrors the writing order: readPropertyBegin, then readPropertyValueType,
			// then the typed read, then readPropertyEnd.
			final ObjectInput in = format.createObjectInput(new ByteArrayInputStream(bytes.toByteArray()));
			assertEquals(new ClassIdentifier("Thing"), in.readObjectBegin(), format.toString());
			assertEquals(new PropertyIdentifier("name"), in.readPropertyBegin());
			assertEquals(TypeIdentifier.STRING, in.readPropertyValueType());
			assertEquals(TEXT, in.readString());
			in.readPropertyEnd();
			assertEquals(new PropertyIdentifier("count"), in.readPropertyBegin());
			assertEquals(TypeIdentifier.INT32, in.readPropertyValueType());
			assertEquals(-123456, in.readInt32());
			in.readPropertyEnd();
			assertEquals(new PropertyIdentifier("ratio"), in.readPropertyBegin());
			assertEquals(TypeIdentifier.DOUBLE, in.readPropertyValueType());
			// With no delta, JUnit requires the double to come back exactly, not merely close.
			assertEquals(0.1, in.readDouble());
			in.readPropertyEnd();
			assertEquals(new PropertyIdentifier("values"), in.readPropertyBegin());
			assertEquals(TypeIdentifier.INT64_ARRAY, in.readPropertyValueType());
			assertArrayEquals(new long[] { Long.MIN_VALUE, 0, Long.MAX_VALUE }, in.readInt64Array());
			in.readPropertyEnd();
			assertTrue(in.isEndOfObject());
			in.readObjectEnd();
			in.close();
		}
	}

	@Test
	void indentedXMLWithAListAndAReferenceReadsBackThroughTheDOMInput() throws Exception {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final ObjectOutput out = XMLSerializationFormat.getUTF8().createObjectOutput(bytes);
		out.writeObjectBegin(new ClassIdentifier("Thing"));
		out.writePropertyBegin(new PropertyIdentifier("link"));
		// The link property holds a relative reference, written as a begin call, object reference
		// 1, and an end call given the path "..".
		out.writeRelativeReferenceBegin();
		out.writeObjectReference(1);
		out.writeRelativeReferenceEnd("..");
		out.writePropertyEnd();
		out.writePropertyBegin(new PropertyIdentifier("items"));
		out.writeObjectListBegin();
		for (int i = 0; i < 2; i++) {
			out.writeObjectBegin(new ClassIdentifier("Item"));
			out.writePropertyBegin(new PropertyIdentifier("count"));
			out.writeInt32(i);
			out.writePropertyEnd();
			out.writeObjectEnd();
		}
		out.writeObjectListEnd();
		out.writePropertyEnd();
		out.writeObjectEnd();
		out.close();

		// The bytes are read through XMLDOMObjectInput, not through the format's own
		// createObjectInput.
		final ObjectInput in = new XMLDOMObjectInput(new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals(new ClassIdentifier("Thing"), in.readObjectBegin());
		assertEquals(new PropertyIdentifier("link"), in.readPropertyBegin());
		assertEquals(TypeIdentifier.RELATIVE_REFERENCE, in.readPropertyValueType());
		// Only the reference's value type is checked; readPropertyEnd follows without reading the
		// reference's parts.
		in.readPropertyEnd();
		assertEquals(new PropertyIdentifier("items"), in.readPropertyBegin());
		in.readObjectListBegin();
		for (int i = 0; i < 2; i++) {
			// Each list item's type is read before its readObjectBegin, and isEndOfObjectList
			// turns true only after the second item.
			assertEquals(TypeIdentifier.OBJECT, in.readObjectListItemType());
			assertEquals(new ClassIdentifier("Item"), in.readObjectBegin());
			assertEquals(new PropertyIdentifier("count"), in.readPropertyBegin());
			assertEquals(i, in.readInt32());
			in.readPropertyEnd();
			in.readObjectEnd();
		}
		assertTrue(in.isEndOfObjectList());
		in.readObjectListEnd();
		in.readPropertyEnd();
		assertTrue(in.isEndOfObject());
		in.readObjectEnd();
	}

	@Test
	void aStringThatIsNoUUIDStaysInTheElementWhenReadAsAUUID() {
		final ObjectElement element = new ObjectElement(new ClassIdentifier("Thing"));
		final PropertyIdentifier id = new PropertyIdentifier("id");
		element.addStringAttribute(id, "not a uuid");
		// Conversion fails with IncorrectPropertyElementTypeException, and the property must still
		// be the original string element holding its value.
		assertThrows(IncorrectPropertyElementTypeException.class, () -> DocumentConverter.getUUIDPropertyValue(element, id));
		assertEquals("not a uuid", ((StringAttributeElement) element.getProperty(id)).getValue());
	}

	@Test
	void aMetaDataUUIDThatDoesNotParseKeepsTheParseErrorAsCause() {
		final InvalidMetaDataValueException e = assertThrows(InvalidMetaDataValueException.class,
			() -> MetaDataUtilities.getUUIDMetaDataValue(Map.of("id", "not a uuid"), "id"));
		// The exception's cause must be the ParseException from parsing the UUID.
		assertInstanceOf(ParseException.class, e.getCause());
	}
}
