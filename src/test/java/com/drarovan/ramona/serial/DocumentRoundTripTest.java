/*
 * Checks that documents written to a file can be read back by their class definition. The request
 * is tried in the compact binary format, which is built from the request's model, and in UTF-8
 * JSON. A class with no properties is tried only in JSON. The checks cover values, child order,
 * parent links and object identity, plus cloning of the property-less object.
 */
package com.drarovan.ramona.serial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.base.serial.SerializationFormat;
import com.drarovan.base.serial.json.JSONSerializationFormat;
import com.drarovan.ramona.protocol.ProtocolModel;
import com.drarovan.ramona.protocol.requests.LockId;
import com.drarovan.ramona.protocol.requests.ObtainLocksRequest;
import com.drarovan.ramona.protocol.requests.ObtainLocksRequestClass;
import com.drarovan.ramona.protocol.values.NullProtocolValue;
import com.drarovan.ramona.protocol.values.NullProtocolValueClass;
import com.drarovan.ramona.reflection.Model;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DocumentRoundTripTest {
	static {
		ProtocolModel.init();
	}

	/**
	 * JUnit supplies a new temporary directory for each test, so file names only need to be unique
	 * within one test.
	 */
	@TempDir
	File mDirectory;

	@Test
	void documentIsReadBackInCompactBinaryAndJSON() throws Exception {
		// The compact binary format takes the model the request class belongs to, while the JSON
		// format is obtained without one.
		final Model model = ObtainLocksRequestClass.CLASS_DEFINITION.getModel();
		checkRoundTrip(new CompactBinarySerializationFormat(model), "document.bin");
		checkRoundTrip(JSONSerializationFormat.getUTF8(), "document.json");
	}

	@Test
	void objectOfAClassWithoutPropertiesIsWrittenReadAndCloned() throws Exception {
		final NullProtocolValue value = NullProtocolValue.create();
		final File file = new File(mDirectory, "null.json");
		// A property-less object must still produce a file that readObject turns back into an
		// instance of its class.
		value.write(file, JSONSerializationFormat.getUTF8());

		assertInstanceOf(NullProtocolValue.class,
			NullProtocolValueClass.CLASS_DEFINITION.readObject(file, JSONSerializationFormat.getUTF8()));
		// clone must also keep the exact class.
		assertInstanceOf(NullProtocolValue.class, value.clone());
	}

	private void checkRoundTrip(final SerializationFormat format, final String fileName) throws Exception {
		// The request has ID 12 and two locks: (1, 2) then (3, 4).
		final ObtainLocksRequest document = ObtainLocksRequest.create(12, List.of(LockId.create(1, 2), LockId.create(3, 4)));
		final File file = new File(mDirectory, fileName);
		document.write(file, format);

		// readObject builds a new object from the file rather than returning the one written.
		final ObtainLocksRequest read = ObtainLocksRequestClass.CLASS_DEFINITION.readObject(file, format);

		assertNotSame(document, read);
		assertEquals(12, read.getObtainLocksRequestId());
		assertEquals(2, read.getLocksToObtainCount());
		// Index 1 must be the second lock, so child order survives the round trip.
		assertEquals(3, read.getLocksToObtainAt(1).getObjectId());
		assertEquals(4, read.getLocksToObtainAt(1).getLockId());
		// Children read back must have the newly read request as their parent.
		assertSame(read, read.getLocksToObtainAt(0).getParent());
	}
}
