package com.drarovan.ramona.path;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelElement;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Represents a reference to a model element that can be a member of relationship (indexed or not) as well as a direct
 * reference to a model object.
 * <p>
 * Model object paths are human-readable and parseable, and support name- and id-based references.
 * </p>
 * <p>
 * Supported model object path constructs:
 * </p>
 * <ul>
 * <li>Root Element = "/"</li>
 * <li>Sub-Element Reference = [Model Object Path]/(ElementName)</li>
 * <li>One to Many Ordered Relationship Member Reference, Indexed By Element Name = [Model Object Path]/(ElementName)#(Index)</li>
 * <li>One to Many Ordered Relationship Member Reference, Indexed By Element ID = [Model Object Path]/(ElementID)#(Index)</li>
 * <li>One to One Relationship Reference = [Model Object Path]$(ElementName) or [Model Object Path]$(ElementID)</li>
 * </ul>
 * <p>
 * Example Paths:
 * </p>
 * <ul>
 * <li>The 11th FileWriter's Selection:</li>
 * <li><code>/FileWriter#10/Selection</code></li>
 * <li>The 14th Sound in the AachSequence of the 2nd selection of the 11th FileWriter:</li>
 * <li><code>/FileWriter#10/Selection#1/AachSequence/Sound#13</code></li>
 * </ul>
 * <p>
 * Paths are equal if their ID-based string representations are equal.
 * </p>
 */
public abstract class ModelPath {
    /**
     * Looks up the element that the model path refers to.
     * 
     * @param fromObject Object to start lookup from. (must not be {@code null})
     * @return Element that the model path refers to, {@code null} if the value was {@code null}.
     * @throws PathLookupException if the referenced element could not be found.
     */
    public abstract ModelElement lookup(IModelObject fromObject) throws PathLookupException;

    /**
     * Looks up a specific type of model element that the model path refers to.
     * 
     * @param <T> Type of model element being looked up.
     * @param fromObject Object to start lookup from.
     * @param expectedType Type of model element being looked up
     * @return Element that the model path refers to, {@code null} if the value was {@code null}.
     * @throws PathLookupException if the referenced element could not be found.
     * @throws PathLookupNotOfExpectedTypeException if the looked-up element is not of the expected type.
     */
    @SuppressWarnings("unchecked")
    public final <T> T lookup(IModelObject fromObject, Class<T> expectedType) throws PathLookupException {
        // Look up the referenced element
        ModelElement result = lookup(fromObject);

        // Value is null?
        if (result == null)
            return null;

        // Verify expected type
        if (expectedType.isAssignableFrom(result.getClass()))
            return (T) result;

        // Signal that the type was not the expected one.
        throw new PathLookupNotOfExpectedTypeException(this, result, expectedType);
    }

    /**
     * Pretty-prints a formatted string representation of the model path.
     * 
     * @param output The output to pretty-print to.
     * @param shouldUseIdsInsteadOfNames Whether to use IDs instead of names when printing path.
     * @throws IOException if the output stream could not be written to.
     */
    public abstract void prettyPrint(Writer output, boolean shouldUseIdsInsteadOfNames) throws IOException;

    /**
     * Equality compares the ID forms. A MemberPath whose definition has ID 8 equals
     * MemberPathByID(8), since both print "8". By-name paths print names even in ID form.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ModelPath))
            return false;

        return toString(true).equals(((ModelPath) obj).toString(true));
    }

    @Override
    public int hashCode() {
        // The hash uses the same ID-form string as equals, which keeps the two consistent.
        return toString(true).hashCode();
    }

    @Override
    public String toString() {
        // The default string is the name form, so two paths with different toString() output can
        // still be equal.
        return toString(false);
    }

    /**
     * Returns a string representation of the path.
     * 
     * @param shouldUseIdsInsteadOfNames Whether to use IDs instead of names when printing path.
     * @return A string representation of the object.
     */
    public String toString(boolean shouldUseIdsInsteadOfNames) {
        // A StringWriter does not throw IOException, so the catch only satisfies the checked
        // signature.
        StringWriter writer = new StringWriter();

        try {
            prettyPrint(writer, shouldUseIdsInsteadOfNames);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        return writer.toString();
    }
}
