/*
 * A recursive converter that restricts conversion to elements whose class identifier equals one of
 * a fixed, non-empty list. Subclasses supply that list either as ClassIdentifier objects or as
 * plain int ids, which are wrapped first.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.dom.ObjectElement;
import com.drarovan.projects.BaseSerialFileProject;

public abstract class ClassDocumentConverter extends RecursiveDocumentConverter {
    private final ClassIdentifier[] mClassIdentifiers;

    /**
     * Wraps each id in order, so {3, 7} becomes two identifiers built from 3 and 7. An empty array
     * yields an empty list, which the main constructor's assertion rejects.
     */
    private static ClassIdentifier[] createClassIdentifiers(final int[] ids) {
        final ClassIdentifier[] classIdentifiers = new ClassIdentifier[ids.length];
        for (int i = 0; i < ids.length; i++) {
            classIdentifiers[i] = new ClassIdentifier(ids[i]);
        }
        return classIdentifiers;
    }

    protected ClassDocumentConverter(final long timestamp,
                                     final ClassIdentifier[] classIdentifiers) {
        super(timestamp);
        assert BaseSerialFileProject.nick(classIdentifiers != null);
        assert BaseSerialFileProject.nick(classIdentifiers.length > 0);
        mClassIdentifiers = classIdentifiers;
    }

    protected ClassDocumentConverter(final long timestamp,
                                     final int[] classIds) {
        this(timestamp, createClassIdentifiers(classIds));
    }

    @Override
    protected boolean shouldConvert(final ObjectElement element) {
        final ClassIdentifier classIdentifier = element.getClassIdentifier();
        assert BaseSerialFileProject.nick(classIdentifier != null);
        // Linear scan using equals. It returns at the first match, so duplicate identifiers in the
        // list do no harm.
        for (final ClassIdentifier classIdentifierToConvert : mClassIdentifiers) {
            assert BaseSerialFileProject.nick(classIdentifierToConvert != null);
            if (classIdentifier.equals(classIdentifierToConvert)) {
                return true;
            }
        }
        return false;
    }
}
