package com.drarovan.rifffile;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.io.ByteOffsetTrackingInputStream;
import com.drarovan.projects.BaseSoundProject;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Basic class for reading a RIFF file.
 * <p>
 * To use this class, extend it and implement validateFormat() to check the top-level RIFF chunks
 * which indicate what kind of file this is. The isValidRootChunkId() method can limit the scan so
 * that only root chunks with certain ids will be allowed. The getRootChunk() or
 * getChildWithId(String, Class) methods give access to the scanned chunks. The RiffChunk objects
 * in the tree are either RiffDataChunk objects (i.e. Chunks which are not LISTs) or instances of
 * the RiffContainerChunk class (which is for LIST chunks).
 * </p>
 * <p>
 * Note that string-like "INFO" chunks are treated specially since those are used for basic
 * metadata in a RIFF file, so the getInfo methods are implemented. Only specific chunk types are
 * supported. If its an unsupported type of chunk, the RiffDataChunk class will be used for this
 * type.
 * </p>
 */
public abstract class RiffFileInfo
{
    /**
     * Constructs a new instance and validates the file by scanning all chunks.
     *
     * @param fileStream the input stream
     * @throws RiffReaderException when a problem occurs
     */
    public RiffFileInfo(final InputStream fileStream) throws IOException
    {
        // The wrapper reports absolute byte offsets, which the alignment, bound and seek checks
        // depend on.
        mInputStream = new ByteOffsetTrackingInputStream(fileStream);
        // Must precede scanning, because createChunkOfType consults the supported id map. It runs
        // from the base constructor, so an override cannot use fields that the subclass
        // initialises.
        initSupportedInfoChunks();

        try
        {
            // A null parent marks the top level; scanning stops after the root chunk.
            scanChunks(null);
            validateFormat();
        } catch (IOException e)
        {
            // The stream is closed only on failure; on success it stays open for later reads.
            mInputStream.close();
            throw e;
        }

    }

    /**
     * Check if the file is valid.
     *
     * @throws RiffReaderException if any problem occurs
     */
    protected abstract void validateFormat() throws IOException;

    protected void addSupportedInfoChunk(final String idOfSubChunk, final String property)
    {
        mSuportedInfoChunks.put(idOfSubChunk, property);
    }

    /**
     * Throws an RiffReaderException unless the given expression is valid.
     *
     * @param expr
     * @throws RiffReaderException
     */
    protected void require(final boolean expr) throws RiffReaderException
    {
        if (!expr)
        {
            throw new RiffReaderException("Invalid file");
        }
    }

    protected void initSupportedInfoChunks()
    {
        mSuportedInfoChunks = new HashMap<>(83);
        // Only the keys decide which chunks are read as strings; mInfo is keyed by chunk id, so
        // ids that share a property name stay separate entries.
        addSupportedInfoChunk("AGES", "Rated");
        addSupportedInfoChunk("CMNT", "Comment");
        addSupportedInfoChunk("CODE", "EncodedBy");
        addSupportedInfoChunk("COMM", "Comments");
        addSupportedInfoChunk("DIRC", "Directory");
        addSupportedInfoChunk("DISP", "SoundSchemeTitle");
        addSupportedInfoChunk("DTIM", "DateTimeOriginal");
        addSupportedInfoChunk("GENR", "Genre");
        addSupportedInfoChunk("IARL", "ArchivalLocation");
        addSupportedInfoChunk("IART", "Artist");
        addSupportedInfoChunk("IAS1", "FirstLanguage");
        addSupportedInfoChunk("IAS2", "SecondLanguage");
        addSupportedInfoChunk("IAS3", "ThirdLanguage");
        addSupportedInfoChunk("IAS4", "FourthLanguage");
        addSupportedInfoChunk("IAS5", "FifthLanguage");
        addSupportedInfoChunk("IAS6", "SixthLanguage");
        addSupportedInfoChunk("IAS7", "SeventhLanguage");
        addSupportedInfoChunk("IAS8", "EighthLanguage");
        addSupportedInfoChunk("IAS9", "NinthLanguage");
        addSupportedInfoChunk("IBSU", "BaseURL");
        addSupportedInfoChunk("ICAS", "DefaultAudioStream");
        addSupportedInfoChunk("ICDS", "CostumeDesigner");
        addSupportedInfoChunk("ICMS", "Commissioned");
        addSupportedInfoChunk("ICMT", "Comment");
        addSupportedInfoChunk("ICNM", "Cinematographer");
        addSupportedInfoChunk("ICNT", "Country");
        addSupportedInfoChunk("ICOP", "Copyright");
        addSupportedInfoChunk("ICRD", "DateCreated");
        addSupportedInfoChunk("ICRP", "Cropped");
        addSupportedInfoChunk("IDIM", "Dimensions");
        addSupportedInfoChunk("IDPI", "DotsPerInch");
        addSupportedInfoChunk("IDST", "DistributedBy");
        addSupportedInfoChunk("IEDT", "EditedBy");
        addSupportedInfoChunk("IENC", "EncodedBy");
        addSupportedInfoChunk("IENG", "Engineer");
        addSupportedInfoChunk("IGNR", "Genre");
        addSupportedInfoChunk("IKEY", "Keywords");
        addSupportedInfoChunk("ILGT", "Lightness");
        addSupportedInfoChunk("ILGU", "LogoURL");
        addSupportedInfoChunk("ILIU", "LogoIconURL");
        addSupportedInfoChunk("ILNG", "Language");
        addSupportedInfoChunk("IMBI", "MoreInfoBannerImage");
        addSupportedInfoChunk("IMBU", "MoreInfoBannerURL");
        addSupportedInfoChunk("IMED", "Medium");
        addSupportedInfoChunk("IMIT", "MoreInfoText");
        addSupportedInfoChunk("IMIU", "MoreInfoURL");
        addSupportedInfoChunk("IMUS", "MusicBy");
        addSupportedInfoChunk("INAM", "Title");
        addSupportedInfoChunk("IPDS", "ProductionDesigner");
        addSupportedInfoChunk("IPLT", "NumColors");
        addSupportedInfoChunk("IPRD", "Product");
        addSupportedInfoChunk("IPRO", "ProducedBy\t ");
        addSupportedInfoChunk("IRIP", "RippedBy");
        addSupportedInfoChunk("IRTD", "Rating");
        addSupportedInfoChunk("ISBJ", "Subject");
        addSupportedInfoChunk("ISFT", "Software");
        addSupportedInfoChunk("ISGN", "SecondaryGenre");
        addSupportedInfoChunk("ISHP", "Sharpness");
        addSupportedInfoChunk("ISRC", "Source");
        addSupportedInfoChunk("ISRF", "SourceForm");
        addSupportedInfoChunk("ISTD", "ProductionStudio");
        addSupportedInfoChunk("ISTR", "Starring\t ");
        addSupportedInfoChunk("ITCH", "Technician");
        addSupportedInfoChunk("IWMU", "WatermarkURL");
        addSupportedInfoChunk("IWRI", "WrittenBy");
        addSupportedInfoChunk("LANG", "Language");
        addSupportedInfoChunk("LOCA", "Location");
        addSupportedInfoChunk("PRT1", "Part");
        addSupportedInfoChunk("PRT2", "NumberOfParts");
        addSupportedInfoChunk("RATE", "Rate");
        addSupportedInfoChunk("STAR", "Starring");
        addSupportedInfoChunk("STAT", "Statistics");
        addSupportedInfoChunk("TAPE", "TapeName");
        addSupportedInfoChunk("TCDO", "EndTimecode");
        addSupportedInfoChunk("TCOD", "StartTimecode");
        addSupportedInfoChunk("TITL", "Title");
        addSupportedInfoChunk("TLEN", "Length");
        addSupportedInfoChunk("TORG", "Organization");
        addSupportedInfoChunk("TRCK", "TrackNumber");
        addSupportedInfoChunk("TURL", "URL");
        addSupportedInfoChunk("TVER", "Version");
        addSupportedInfoChunk("VMAJ", "VegasVersionMajor");
        addSupportedInfoChunk("VMIN", "VegasVersionMinor");
        addSupportedInfoChunk("YEAR", "Year");
    }

    /**
     * Reads a RIFF id.
     *
     * @return the id
     * @throws IOException
     */
    protected String readId() throws IOException
    {
        // Zero bytes are kept, so a successful read always yields exactly 4 characters.
        return readFixedLengthASCIIString(4, true);
    }

    /**
     * Reads an ASCII string of the given length from the stream.
     *
     * @param numberOfChars the number of the chars
     * @param allowNull if false, the returned string ends at the first zero byte; if true, zero
     *        bytes are kept as characters of the string
     * @return the string
     * @throws IOException the io exception
     */
    protected String readFixedLengthASCIIString(long numberOfChars, final boolean allowNull) throws IOException
    {
        // Rejects lengths over 65536 before allocating; this also keeps the int cast below in
        // range.
        if (numberOfChars > 65536) // Don't attempt to load strings of this size since they are
        // likely corrupted
        {
            throw new RiffReaderException("Unexpectedly large string encountered. Probably corrupt file.");
        }
        byte[] bytes = new byte[(int) numberOfChars];
        BinaryIOUtilities.readReqBytes(mInputStream, bytes);

        // The builder is shared by every call on this instance, so reads must not run
        // concurrently.
        mIdBuilder.setLength(0);
        for (int i = 0; i < numberOfChars; i++)
        {
            int b = bytes[i];
            // Maps each byte to a char 0 to 255; e.g. byte -23 becomes char 233.
            if (b < 0)
            {
                b += 256;
            }
            // Ends only the text; all numberOfChars bytes have already been consumed.
            if (b == 0 && !allowNull)
            {
                break;
            }
            mIdBuilder.append((char) b);
        }
        return mIdBuilder.toString();
    }

    /**
     * Returns the stream position in bytes.
     *
     * @return the position
     * @throws IOException
     */
    protected long position() throws IOException
    {
        return mInputStream.getByteOffset();
    }

    /**
     * Scan all chunks of this RIFF file
     *
     * @param parent the parent container for RIFF chunks inside chunks, or null for the root chunk
     * @throws IOException if any problem occurs.
     */
    protected void scanChunks(final RiffContainerChunk parent) throws IOException
    {
        // Reads chunk headers until the current container ends. The first chunk needs a valid root
        // id and is always read as a container, whatever its id. After that, LIST chunks become
        // nested containers and all other chunks become leaves.
        try
        {
            while (!isEndOfContainerChunk())
            {
                // The offset of the header, taken before the id is read; it becomes the chunk's
                // location.
                final long offset = position();
                String id = readId();

                if (id.length() != 4)
                {
                    throw new RiffReaderException("Invalid id used for a chunk " + id);
                }

                long size;

                {
                    // Ensure chunk is RIFF aligned
                    final boolean is2ByteAligned = (offset & 1) == 0;
                    // Every header must start at an even offset; padding odd-sized data below
                    // keeps this true for well-formed files.
                    if (!is2ByteAligned)
                    {
                        throw new RiffReaderException("Invalid RIFF file: Chunk \"" + id + "\" is not aligned on 2-byte boundary");
                    }
                }

                if (mRootChunk == null && !isValidRootChunkId(id))
                {
                    throw new RiffReaderException("Invalid root chunk id " + id);
                }

                // Read as unsigned, so sizes range from 0 to 4294967295 and are never negative.
                size = Integer.toUnsignedLong(readInt32LE());

                // Any id passes as the root container once isValidRootChunkId has accepted it.
                if (id.equals("LIST") || mRootChunk == null) // Have a container chunk
                {
                    // The list id fills the first 4 data bytes, so children start at offset + 12.
                    final String listId = readId();
                    final RiffContainerChunk container = createContainerChunkOfType(id, listId, size, offset);
                    if (parent == null)
                    {
                        // it's a root level container, so this is the root chunk
                        if (mRootChunk != null)
                        {
                            throw new RiffReaderException("Multiple root chunks found");
                        }
                        mRootChunk = container;
                    } else
                    {
                        parent.addChildChunk(container);
                    }
                    // The stack lets isEndOfContainerChunk bound the nested loop by this
                    // container's end. An EOF inside the nested call is caught there, so the pop
                    // still runs.
                    mContainerChunksBeingRead.push(container);
                    scanChunks(container);
                    mContainerChunksBeingRead.pop();
                    if (parent == null)
                    {
                        // Only one root chunk is read; bytes after it are never examined.
                        return;
                    }
                } else
                {
                    if (parent == null)
                    {
                        // Before the root is found, only containers are allowed.
                        throw new RiffReaderException("Unknown chunk type with id \"" + id + "\"");
                    }

                    boolean shouldScanChildChunk = true;

                    // Bounds only declared sizes; a parent with an unknown size accepts any child.
                    if (parent.isDataSizeKnown())
                    {
                        // Example: a child at 24 with size 20 ends at 52. If the parent ends at
                        // 40, the child and the rest of the parent are skipped.
                        final long potentialEnd = offset + 8 + size;
                        final long parentEnds = parent.getChunkEndPosition();
                        if (potentialEnd > parentEnds)
                        {
                            BaseSoundProject.LOG.warning("Child chunk in RIFF file exceeds the size of its parent chunk so ignoring child chunk with id " + id);
                            // Jumping to the parent's end also ends the parent's loop.
                            seek(parentEnds);
                            shouldScanChildChunk = false;
                        }
                    }

                    if (shouldScanChildChunk)
                    {
                        // The stream is at offset + 8 here, and the created chunk may read part of
                        // its data.
                        final RiffChunk childChunk = parent.createChildChunkOfType(id, size, offset);
                        parent.addChildChunk(childChunk);

                        // Chunks are padded to an even number of bytes
                        long end = childChunk.getChunkEndPosition();
                        // Example: 5 data bytes at 20 end at 25, so the next header is at 26.
                        if (end % 2 != 0)
                        {
                            end++;
                        }

                        // Moves forward only; if the chunk read past its padded end, seek throws.
                        seek(end);
                        assert (BaseSoundProject.nick(position() == end));
                    }
                }
            }
        } catch (EOFException e)
        {
            // A truncated file keeps the chunks read so far. The innermost level ends on the EOF,
            // and each outer level ends on its next read.
            if (mRootChunk == null)
            {
                throw new RiffReaderException("Invalid RIFF file. EOF before root chunk found!");
            }
        }
    }

    /**
     * @param listId - chunk id of the created container chunk
     * @param listName -
     * @param size -
     * @param offset -
     * @return list chunk object
     * @throws RiffReaderException
     */
    protected RiffContainerChunk createContainerChunkOfType(final String listId, final String listName, final long size, final long offset) throws RiffReaderException
    {
        if (size < 0)
        {
            throw new RiffReaderException("Data size for chunk " + listId + " is negative");
        }

        return new RiffContainerChunk(this, listId, listName, size, offset);
    }

    /**
     * Specifies whether the given id is valid as a root (ie, top level) chunk in a RIFF file. This
     * is used simply to check for files that are probably corrupt. The check is done while
     * scanning the chunks.
     *
     * @param id
     * @return
     */
    protected boolean isValidRootChunkId(final String id)
    {
        // Consulted only while no root chunk exists yet.
        return id.equals("RIFF");
    }

    /**
     * Certain RIFF file formats are valid even if they don't contain all the chunks due to being
     * partially completed. Return true if the file may be partially complete; scanning then ends
     * when hasFinishedScanningPartiallyCompleteFile() returns true.
     *
     * @return
     */
    protected boolean isPartiallyCompleteFile()
    {
        return false;
    }

    /**
     * Determines if processing ends at the current chunk when reading a partially complete file.
     *
     * @return true, if successful
     */
    protected boolean hasFinishedScanningPartiallyCompleteFile()
    {
        return false;
    }

    /**
     * Creates a RiffChunk of the type with the given sub chunk id, but does not add it to any
     * parent. Supported INFO string chunks are read and stored in the info map.
     *
     * @param subChunkId - the chunk id of the sub chunk to create
     * @param location
     * @param dataSize
     * @return
     * @throws IOException
     */
    protected RiffChunk createChunkOfType(final String subChunkId, final long dataSize, final long location) throws IOException
    {
        RiffChunk chunk;

        // String chunks are read at once, while the stream is at their data start.
        if (isSupportedStringMetadataChunk(subChunkId))
        {
            ASCIIStringChunk stringChunk = new ASCIIStringChunk(this, subChunkId, dataSize, location);
            // A later chunk with the same id overwrites the earlier value.
            mInfo.put(subChunkId, stringChunk.getString());
            chunk = stringChunk;
        } else
        {
            chunk = new RiffDataChunk(this, subChunkId, dataSize, location);
        }

        return chunk;
    }

    /**
     * Determines if the chunk with the given ID automatically adds a property to mInfo in a RIFF
     * file. This includes chunks like IART but excludes other kinds of chunks.
     *
     * @param id
     * @return
     */
    protected boolean isSupportedStringMetadataChunk(final String id)
    {
        return mSuportedInfoChunks.containsKey(id);
    }

    protected int readInt32LE() throws IOException
    {
        return BinaryIOUtilities.readInt32LE(mInputStream);
    }

    protected float readFloatLE() throws IOException
    {
        return BinaryIOUtilities.readFloatLE(mInputStream);
    }

    protected long readInt64LE() throws IOException
    {
        return BinaryIOUtilities.readInt64LE(mInputStream);
    }

    protected short readInt16LE() throws IOException
    {
        return BinaryIOUtilities.readInt16LE(mInputStream);
    }

    protected byte readInt8() throws IOException
    {
        return BinaryIOUtilities.readByte(mInputStream);
    }

    protected byte[] readBytes(final byte[] dest) throws IOException
    {
        BinaryIOUtilities.readReqBytes(mInputStream, dest);
        return dest;
    }

    /**
     * Seeks forward to the given position or throws a RiffReaderException if impossible.
     *
     * @param pos
     * @throws IOException
     */
    private void seek(final long pos) throws IOException
    {
        // Counted from the absolute offset; moving backwards is impossible on a stream.
        final long bytesToSkip = pos - mInputStream.getByteOffset();
        if (bytesToSkip < 0)
        {
            throw new RiffReaderException("Invalid seek position");
        }
        if (bytesToSkip > 0)
        {
            BinaryIOUtilities.skipBytesFully(mInputStream, bytesToSkip);
        }
    }

    /**
     * Skips the specified number of bytes. This is normally used only for data chunks in
     * subclasses of RiffChunk.
     *
     * @param bytesToSkip
     * @throws IOException
     */
    protected void skip(final long bytesToSkip) throws IOException
    {
        // Unlike seek, this counts from the current position.
        if (bytesToSkip < 0)
        {
            throw new IOException("Negative bytes to skip " + bytesToSkip);
        } else
        {
            BinaryIOUtilities.skipBytesFully(mInputStream, bytesToSkip);
        }
    }

    private boolean isEndOfContainerChunk() throws IOException
    {
        // For partial files the container end checks are bypassed at every level, top level
        // included.
        if (isPartiallyCompleteFile())
        {
            return hasFinishedScanningPartiallyCompleteFile();
        }
        // An empty stack means the top level, where only the root chunk ends the loop.
        if (mContainerChunksBeingRead.empty())
        {
            return false;
        }

        final RiffContainerChunk chunk = mContainerChunksBeingRead.peek();

        // Compares against the end of the innermost open container.
        return chunk.hasFinishedReadingChildChunks(position());
    }

    private final Stack<RiffContainerChunk> mContainerChunksBeingRead = new Stack<>();

    /**
     * The top level chunk or null if reading hasn't occurred yet.
     */
    protected RiffContainerChunk mRootChunk;

    /**
     * Gets the root chunk
     *
     * @return the root chunk
     * @throws RiffReaderException if no root chunk is present
     */
    public RiffContainerChunk getRootChunk() throws RiffReaderException
    {
        if (mRootChunk == null)
        {
            throw new RiffReaderException("No root chunk.");
        }
        return mRootChunk;
    }

    /**
     * Searches for a child with the given id in the root chunk. See
     * RiffContainerChunk.getChildWithId(String, Class)
     *
     * @param idOfChild -
     * @param expectedType the expected type of the chunk.
     * @return the matching chunk
     * @throws RiffReaderException if no matching chunk is present, or the specified type does not
     *         match the matching chunk type.
     */
    public <T extends RiffChunk> T getChildWithId(final String idOfChild, final Class<T> expectedType) throws RiffReaderException
    {
        return getRootChunk().getChildWithId(idOfChild, expectedType);
    }

    /**
     * Gets an optional child with the given id in the root chunk, or null if no such child
     * exists. The returned child is checked to be an instance of the specified class, and null is
     * returned if the check fails.
     *
     * @param <T>
     * @param idOfChild
     * @param expectedType
     * @return
     */
    public <T extends RiffChunk> T getOptChildWithId(final String idOfChild, final Class<T> expectedType)
    {
        // Returns null before the root exists, instead of throwing like getChildWithId.
        return mRootChunk != null ? mRootChunk.getOptChildWithId(idOfChild, expectedType) : null;
    }

    /**
     * Returns information about the file (artist name, song title, ...). See the INFO chunk schema
     * for details.
     *
     * @return
     */
    public Map<String, String> getInfo()
    {
        // The live map; callers can change its entries.
        return mInfo;
    }

    /**
     * Returns information about the file (artist name, song title, ...) for the given chunk id, or
     * an empty string if it is not present. See the INFO chunk schema for details.
     *
     * @param key
     * @return
     */
    public String getInfo(final String key)
    {
        final String s = mInfo.get(key);
        if (s != null)
        {
            return s;
        }

        // Returns an empty string, not null, so an absent entry looks like an empty one.
        return "";
    }

    private Map<String, String> mInfo = new HashMap<>();

    /**
     * Package-private so chunks read from the same stream whose offset the scanner tracks.
     */
    ByteOffsetTrackingInputStream mInputStream;
    private Map<String, String> mSuportedInfoChunks;

    private final StringBuilder mIdBuilder = new StringBuilder(4);
}
