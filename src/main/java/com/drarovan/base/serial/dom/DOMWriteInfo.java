package com.drarovan.base.serial.dom;

import static com.drarovan.projects.BaseSerialDomProject.nick;

import java.util.HashMap;
import java.util.Map;

/**
 * Information required while writing a DOM.
 *
 */
class DOMWriteInfo
{
    /**
     * Indicates that we have started writing an object as an
     * {@link ObjectElement}. By doing so assigns a unique identifier to the object
     * element.
     *
     * @param objectElement The object that has been written.
     */
    public void startedWritingObjectElement (final ObjectElement objectElement)
    {
        // Ids start at 1 so that 0 can mean "not written yet"; each element gets exactly one id,
        // in the order writing started.
        assert nick (objectElement != null);
        assert nick (!mWrittenObjectIds.containsKey (objectElement));
        // Zero is reserved, so it must never be handed out as an id.
        assert nick (mNextObjectId != 0);
        mWrittenObjectIds.put (objectElement, Integer.valueOf (mNextObjectId));
        mNextObjectId++;
    }

    /**
     * Gets the identifier of the given {@link ObjectElement}.
     *
     * @param objectElement The element to retrieve the identifier for.
     * @return The element's unique identifier. If the element does not have an
     *         identifier, it means that it has not been written (yet) and 0 is to be
     *         considered its identifier.
     */
    public int getObjectId (final ObjectElement objectElement)
    {
        assert nick (objectElement != null);
        final Integer id = mWrittenObjectIds.get (objectElement);
        // An absent entry means writing of this element has not started.
        if (id == null)
            return 0;
        return id.intValue ();
    }

    /**
     * Lookups depend on ObjectElement's equals and hashCode.
     */
    private final Map <ObjectElement, Integer> mWrittenObjectIds = new HashMap <> ();
    private int mNextObjectId = 1;
}
