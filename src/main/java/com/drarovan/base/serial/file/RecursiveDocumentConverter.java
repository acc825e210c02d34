package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.dom.ObjectElement;
import com.drarovan.projects.BaseSerialFileProject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A document converter that operates on a document tree recursively until it has completely
 * processed the entire tree. That means, on each element in the whole tree for which
 * {@link #shouldConvert(ObjectElement)} returns true, it will call the
 * {@link #convert(ObjectElement, ObjectElement)} function, even elements that do not necessarily
 * exist as top-level elements (such as objects stored in properties).
 */
public abstract class RecursiveDocumentConverter extends DocumentConverter {
    /**
     * Constructor.
     *
     * @param thresholdVersion The threshold version.
     */
    protected RecursiveDocumentConverter(final long thresholdVersion) {
        super(thresholdVersion);
    }

    @Override
    public ObjectElement convert(final ObjectElement rootElement) throws SerializationException {
        // The visited set stops shared or cyclic references from sending the walk into a loop or
        // converting one element twice.
        final Set<ObjectElement> convertedElements = new HashSet<ObjectElement>();
        convert(rootElement, rootElement, convertedElements);
        // The root is converted in place and returned as the same instance.
        return rootElement;
    }

    /**
     * Returns true if the conversion should stop after the first element that was converted.
     */
    protected boolean hasOnlyOneElementToConvert() {
        return false;
    }

    /**
     * Returns true if the specified element should be converted.
     */
    protected abstract boolean shouldConvert(ObjectElement element);

    /**
     * Converts the specified element, depending on the root element of the currently conversion
     * operation.
     *
     * @param rootElement The root element of the document.
     * @param element The element being converted.
     */
    protected abstract void convert(ObjectElement rootElement, ObjectElement element)
            throws SerializationException;

    private boolean convert(final ObjectElement rootElement, final ObjectElement element,
            final Set<ObjectElement> convertedElements) throws SerializationException {
        assert BaseSerialFileProject.nick(rootElement != null);
        assert BaseSerialFileProject.nick(element != null);
        assert BaseSerialFileProject.nick(!convertedElements.contains(element));

        // The element is marked before it is converted, so references leading back to it are
        // skipped.
        convertedElements.add(element);

        if (shouldConvert(element)) {
            convert(rootElement, element);
            // When only one element is to be converted, the first conversion ends the whole walk,
            // including all outer levels.
            if (hasOnlyOneElementToConvert()) {
                return true;
            }
        }

        // References are read after convert has run, so elements added by the conversion are also
        // visited. The walk is pre-order.
        final List<ObjectElement> referencedElements = element.getReferencedElements();
        for (final ObjectElement referencedElement : referencedElements) {
            assert BaseSerialFileProject.nick(referencedElement != null);
            if (convertedElements.contains(referencedElement)) {
                // Avoid executing the converter more than once on the same element.
                continue;
            }

            final boolean done = convert(rootElement, referencedElement, convertedElements);
            // A true result from a child is passed up so that every outer loop stops too.
            if (done) {
                return true;
            }
        }

        return false;
    }

}
