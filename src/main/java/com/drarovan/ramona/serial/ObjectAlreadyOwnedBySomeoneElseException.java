/*
 * An error carrying a model object that already has a parent. The message parameters are the
 * object's class full name and its current parent's class full name, both read when the message is
 * built.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.core.ModelObject;

public class ObjectAlreadyOwnedBySomeoneElseException
        extends SerializationException {

    public ObjectAlreadyOwnedBySomeoneElseException(ModelObject item) {
        mItem = item;
    }

    public ModelObject getItem() {
        return mItem;
    }

    @Override
    protected Object[] getMessageParams() {
        return new Object[]{mItem.getDefinition().getFullName(), mItem.getParent().getDefinition().getFullName()};
    }

    private final ModelObject mItem;
}
