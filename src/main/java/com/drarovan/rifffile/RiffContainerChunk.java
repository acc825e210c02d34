package com.drarovan.rifffile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Root or LIST chunk. Its chunk id is the outer id; its list id is the 4-byte type read after the
 * size, so children start 4 bytes into the data.
 */
public class RiffContainerChunk extends RiffChunk
{
    public RiffContainerChunk(final RiffFileInfo fileInfo, final String chunkId, final String listId, final long dataSize, final long location) throws RiffReaderException
    {
        super(fileInfo, chunkId, dataSize, location);
        mListId = listId;
        mChildren = new ArrayList<>(4);

    }

    protected RiffChunk createChildChunkOfType(final String inSubChunkId, final long subChunkDataSize, final long subchunkLocation) throws IOException
    {
        return mRiffFileInfo.createChunkOfType(inSubChunkId, subChunkDataSize, subchunkLocation);
    }

    public void addChildChunk(final RiffChunk childChunk)
    {
        mChildren.add(childChunk);
    }

    public List<RiffChunk> getChildren()
    {
        // Returns the live list, not a copy, so changes affect later lookups.
        return mChildren;
    }

    /**
     * Returns the list id of the container chunk.
     *
     * @return the id
     */
    public String getListId()
    {
        return mListId;
    }

    /**
     * Returns the first child chunk with the given id, or null if it doesn't exist.
     *
     * @param idOfChild
     * @return
     */
    public RiffChunk getChildWithId(final String idOfChild)
    {
        for (RiffChunk child : mChildren)
        {
            // Matches the chunk id, so a nested LIST is found here only as "LIST"; use
            // getOptChildContainerWithId to match its list id.
            if (child.getChunkId().equals(idOfChild))
            {
                return child;
            }
        }
        return null;
    }

    /**
     * Returns the child with the given id, throwing an exception if it doesn't exist or if the
     * child is not an instance of the given class. If more than one child with the specified id
     * exists, returns the first one.
     *
     * @param <T>
     * @param idOfChild
     * @param ofClass
     * @return
     * @throws RiffReaderException
     */
    public <T extends RiffChunk> T getChildWithId(final String idOfChild, final Class<T> ofClass) throws RiffReaderException
    {
        T child = getOptChildWithId(idOfChild, ofClass);
        if (child == null)
        {
            throw new RiffReaderException("Mandatory RIFF chunk " + idOfChild + " missing.");
        } else
        {
            return child;
        }
    }

    /**
     * Return the child with the given id and class or null if it is not found. If more there is
     * more than one such child, the first will be returned.
     *
     * @param idOfChild
     * @param ofClass
     * @return
     */
    public <T extends RiffChunk> T getOptChildWithId(final String idOfChild, final Class<T> ofClass)
    {
        for (RiffChunk child : mChildren)
        {
            if (child.getChunkId().equals(idOfChild) && ofClass.isAssignableFrom(child.getClass()))
            {
                // Cannot fail, since isAssignableFrom checked the runtime class.
                return (T) child;
            }
        }
        return null;
    }

    /**
     * Returns the optional container child with the specified id or null if it doesn't exist.
     *
     * @param idOfChild
     * @return
     */
    public RiffContainerChunk getOptChildContainerWithId(final String idOfChild)
    {
        for (RiffChunk child : mChildren)
        {
            if (child instanceof RiffContainerChunk)
            {
                RiffContainerChunk cc = (RiffContainerChunk) child;
                // Compares the list id, not the chunk id.
                if (cc.getListId().equals(idOfChild))
                {
                    return cc;
                }
            }
        }
        return null;
    }

    /**
     * Returns the optional container child with the specified id or throws RiffReaderException if
     * it doesn't exist
     *
     * @param idOfChild the idOfChild
     * @return the riff container chunk
     * @throws RiffReaderException the riff reader exception
     */
    public RiffContainerChunk getChildContainerWithId(final String idOfChild) throws RiffReaderException
    {
        RiffContainerChunk child = getOptChildContainerWithId(idOfChild);
        if (child == null)
        {
            throw new RiffReaderException("Mandatory RIFF container chunk " + idOfChild + " missing.");
        } else
        {
            return child;
        }
    }

    protected boolean hasFinishedReadingChildChunks(final long currentPosition) throws RiffReaderException
    {
        final long endLocation = getChunkEndPosition();
        // Uses >= so a position already past the end also counts as finished. Example: a chunk at
        // 12 with size 20 is finished once the position reaches 40.
        return currentPosition >= endLocation;

    }

    private final List<RiffChunk> mChildren;

    private final String mListId;
}
