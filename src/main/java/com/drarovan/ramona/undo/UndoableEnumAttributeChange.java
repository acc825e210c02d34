/*
 * Undo record for an enum attribute. Each value is written as three fields: the enum's id, its
 * name and the value's id, and they are read back in that order. Reading needs the undo manager's
 * root object, whose definition supplies the model in which the enum is looked up again.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.Model;

import java.io.IOException;

/**
 * Undo record for an enum attribute. A value is stored as its enum's id and qualified name and its
 * own id, and is looked up again in the document's model when read.
 */
public class UndoableEnumAttributeChange extends UndoableAttributeChange<EnumValue> {

	public UndoableEnumAttributeChange(final String undoPath, final EnumValue oldValue, final EnumValue newValue) {
		super(undoPath, oldValue, newValue);
	}

	public UndoableEnumAttributeChange(final BinaryInputStream is, final UndoManager undoManager) throws IOException {
		super(is, undoManager);
	}

	@Override
	protected EnumValue readValue(final BinaryInputStream bis, final UndoManager undoManager) throws IOException {
		final int enumId = bis.readInt32();
		final String enumName = bis.readBinaryString();
		final int valueId = bis.readInt32();
		final Model model = undoManager.getRootObject().getDefinition().getModel();
		// A non-zero enum id is looked up directly. An id of 0 falls back to the qualified name,
		// so a value whose enum has id 0 still resolves.
		final EnumDefinition<? extends EnumValue> enumDefinition = enumId != 0 ? model.getEnumDefinition(enumId)
				: model.getEnumDefinition(enumName);
		if (enumDefinition == null) {
			// A definition that cannot be found aborts the read with an IOException that names the
			// enum, so no null value is restored.
			throw new IOException("Unknown enum " + enumName);
		}
		return enumDefinition.getValue(valueId);
	}

	@Override
	protected void writeValue(final BinaryOutputStream bos, final EnumValue value) throws IOException {
		bos.writeInt32(value.getEnumId());
		bos.writeBinaryString(value.getEnumName());
		bos.writeInt32(value.getId());
	}

	@Override
	public UndoableChangeType getType() {
		return UndoableChangeType.CHANGE_ENUM_ATTRIBUTE;
	}
}
