package com.drarovan.base.serial.file;

import com.drarovan.base.serial.dom.ObjectElement;

/**
 * A document converter that returns the {@link ObjectElement} unchanged.
 */
public class NullDocumentConverter extends DocumentConverter {
    /**
     * Constructor.
     *
     * @param thresholdVersion The threshold version.
     */
    public NullDocumentConverter(final long thresholdVersion) {
        super(thresholdVersion);
    }

    @Override
    public ObjectElement convert(final ObjectElement dom) {
        // The same instance is returned, and the tree is neither copied nor changed.
        return dom;
    }
}
