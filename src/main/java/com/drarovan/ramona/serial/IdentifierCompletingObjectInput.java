/*
 * Wraps another ObjectInput and fills in whichever half of each class or property identifier the
 * stream left out, looking up the missing half in the model. readObjectBegin resolves the class
 * and pushes its definition, readPropertyBegin completes properties against the definition on top
 * of that stack, and readObjectEnd pops it. Reads must therefore nest as begin/end pairs, and each
 * property is resolved against the innermost open object. Unknown classes or properties are passed
 * through as read, without raising an error.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.DelegatingObjectInput;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.model_interface.IClassDefinition;
import com.drarovan.ramona.model_interface.IModel;
import com.drarovan.ramona.model_interface.IPropertyDefinition;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import java.io.IOException;
import java.util.Stack;

public class IdentifierCompletingObjectInput extends DelegatingObjectInput {

    public IdentifierCompletingObjectInput(ObjectInput delegate, IModel model) {
        super(delegate);
        assert nick(model != null);
        mModel = model;
    }

    @Override
    public ClassIdentifier readObjectBegin() throws IOException, SerializationException {
        ClassIdentifier classIdentifier = super.readObjectBegin();

        final String className = classIdentifier.getClassName();
        final int classID = classIdentifier.getClassID();

        IClassDefinition classDefinition;

        // An ID of 0 means the stream carried no ID, so the lookup falls back to the class name.
        if (classID != 0) {
            classDefinition = mModel.getClassDefinition(classID);
        } else {
            assert nick(classIdentifier.getClassName() != null);
            classDefinition = mModel.getClassDefinition(className);
        }

        // The definition is pushed even when it is null, so that the pop in readObjectEnd stays
        // balanced. A null entry makes readPropertyBegin skip completion for that object.
        mClassDefinitions.push(classDefinition);

        if (classDefinition == null) {
            return classIdentifier;
        }

        // For example, a stream that carries only ID 7 gets back the name of the definition whose
        // ID is 7. If both ID and name are present, the identifier is returned unchanged.
        if (className == null) {
            classIdentifier = new ClassIdentifier(classID, classDefinition.getName());
        } else if (classIdentifier.getClassID() == 0) {
            classIdentifier = new ClassIdentifier(classDefinition.getID(), className);
        }

        assert nick(classIdentifier.getClassName() != null); // After the completion we should now have both the name
        // and the ID.

        return classIdentifier;
    }

    @Override
    public void readObjectEnd() throws IOException, SerializationException {
        super.readObjectEnd();
        mClassDefinitions.pop();
    }

    @Override
    public PropertyIdentifier readPropertyBegin() throws IOException, SerializationException {
        PropertyIdentifier propertyIdentifier = super.readPropertyBegin();

        // If this is called outside any object, the empty stack makes peek throw
        // EmptyStackException.
        final IClassDefinition classDefinition = mClassDefinitions.peek();

        if (classDefinition == null) {
            return propertyIdentifier;
        }

        final int propertyID = propertyIdentifier.getID();
        final String propertyName = propertyIdentifier.getName();

        IPropertyDefinition propertyDefinition;

        // When only the ID is present, the name is looked up by that ID. When only the name is
        // present (ID 0), the ID is looked up by that name. When both are present, the identifier
        // is left as read.
        if (propertyName == null) {
            propertyDefinition = classDefinition.getPropertyDefinition(propertyID);

            if (propertyDefinition == null) {
                return propertyIdentifier;
            }

            propertyIdentifier = new PropertyIdentifier(propertyDefinition.getName(), propertyID);
        } else if (propertyID == 0) {
            propertyDefinition = classDefinition.getPropertyDefinition(propertyName);

            if (propertyDefinition == null) {
                return propertyIdentifier;
            }

            propertyIdentifier = new PropertyIdentifier(propertyName, propertyDefinition.getID());
        }

        return propertyIdentifier;
    }

    private final IModel mModel;

    private final Stack<IClassDefinition> mClassDefinitions = new Stack<>();
}
