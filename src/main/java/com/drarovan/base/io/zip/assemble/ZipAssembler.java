/*
 * Collects entries keyed by archive path and keeps them in insertion order. Entries can come from
 * files, VFSFiles, byte arrays, encoded text or whole directory trees. writeZipFile opens the
 * target and picks the method. writeZipEntries then asks each entry for a ZipEntry, writes its
 * data and closes it. The compression level decides whether entries are deflated or stored with a
 * precomputed CRC.
 */
package com.drarovan.base.io.zip.assemble;

import com.drarovan.base.io.zip.ZipEntriesWriter;
import com.drarovan.base.util.Filter;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseIoProject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds .zip archives from a collection of resources.
 * 
 */
public class ZipAssembler implements ZipEntriesWriter
{
    public int getCompressionLevel()
    {
        return mCompressionLevel;
    }

    /**
     * @param value The compression level from 0 (no compression) to 9 (highest compression).
     */
    public void setCompressionLevel(int value)
    {
        mCompressionLevel = value;
    }

    public int getEntryCount()
    {
        return mEntries.size();
    }

    /**
     * Linear scan by exact path; returns null when no entry has that path.
     */
    public ZipAssemblyEntry getEntry(String path)
    {
        for (ZipAssemblyEntry entry : mEntries)
        {
            if (entry.getPath().equals(path))
            {
                return entry;
            }
        }
        return null;
    }

    /**
     * Entries are written in the order they are added, and each path is expected to appear only
     * once.
     */
    public void addEntry(ZipAssemblyEntry resourceToAttach)
    {
        assert BaseIoProject.nick(resourceToAttach != null);
        assert BaseIoProject.nick(!mEntries.contains(resourceToAttach));
        assert BaseIoProject.nick(getEntry(resourceToAttach.getPath()) == null);

        mEntries.add(resourceToAttach);
    }

    public void addEntry(String path, File file)
    {
        addEntry(new FileZipAssemblyEntry(path, file));
    }

    public void addEntry(File file)
    {
        // The entry is placed at the archive root under the file's own name.
        addEntry(new FileZipAssemblyEntry(file.getName(), file));
    }

    public void addEntry(String path, VFSFile file)
    {
        addEntry(new VFSFileZipAssemblyEntry(path, file));
    }

    public void addEntry(VFSFile file)
    {
        addEntry(new VFSFileZipAssemblyEntry(file.getName(), file));
    }

    public void addEntry(String path, byte[] fileContents)
    {
        addEntry(new ByteArrayZipAssemblyEntry(path, fileContents));
    }

    public void addTextFileEntry(String path, String contents, Charset charset)
    {
        // The character count only sets the initial capacity; the buffer grows if the encoding
        // needs more bytes.
        final ByteArrayOutputStream byteOutput = new ByteArrayOutputStream(contents.length());
        try
        {
            final OutputStreamWriter writer = new OutputStreamWriter(byteOutput, charset);
            writer.write(contents);
            writer.flush();

            final byte[] fileContents = byteOutput.toByteArray();
            addEntry(path, fileContents);
        }
        catch (IOException e)
        {
            // Precaution: should never happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Files are added under base, and subdirectories are walked only when recursive is set. The
     * filter also applies to directories, so rejecting one drops its whole subtree. For example,
     * base "res" with a child directory "img" holding "a.png" gives the path "res/img/a.png",
     * while an empty base gives "img/a.png".
     */
    public void addDirectoryContents(VFSFile directory, String base, boolean recursive, Filter<VFSFile> filter)
        throws IOException
    {
        if (!directory.isDirectory())
        {
            throw new IOException(directory.toString() + " is not a directory");
        }

        final List<VFSFile> contents = directory.getChildren();
        for (VFSFile entry : contents)
        {
            if ((filter != null) && !filter.accepts(entry))
            {
                continue;
            }

            final String zippedName = base.isEmpty() ? entry.getName() : base + "/" + entry.getName();
            if (entry.isFile())
            {
                addEntry(zippedName, entry);
            }
            else if (recursive)
            {
                addDirectoryContents(entry, zippedName, true, filter);
            }
        }
    }

    public void addDirectoryContents(VFSFile directory, String base, boolean recursive) throws IOException
    {
        addDirectoryContents(directory, base, recursive, null /* filter */);
    }

    public void addDirectoryContents(VFSFile directory, String base) throws IOException
    {
        addDirectoryContents(directory, base, true /* recursive */);
    }

    public void addDirectoryContents(VFSFile directory) throws IOException
    {
        addDirectoryContents(directory, "", true /* recursive */);
    }

    public void addDirectoryContents(File directory) throws IOException
    {
        addDirectoryContents(VFSFile.getRequired(directory));
    }

    public List<ZipAssemblyEntry> getResourcesToAttach()
    {
        // Read-only view over the live list, so later additions show through.
        return Collections.unmodifiableList(mEntries);
    }

    public void writeZipFile(VFSFile zipFile) throws IOException
    {
        // An existing file is removed first so that the archive is written fresh.
        if (zipFile.isFile())
        {
            zipFile.deleteFile();
        }

        try (ZipOutputStream zipOutputStream = new ZipOutputStream(zipFile.createOutputStream()))
        {
            zipOutputStream.setLevel(mCompressionLevel);
            // Level 0 makes STORED the default method, which needs each entry's size and CRC
            // before its data; writeZipEntry signals this case so those values are computed in
            // advance.
            if (mCompressionLevel == 0)
            {
                zipOutputStream.setMethod(ZipOutputStream.STORED);
            }

            writeZipEntries(zipOutputStream);
        }
    }

    /**
     * Writes a zip file to the local filesystem. The given file does not need to exist for calling this method.
     * 
     * @param file The file to write.
     * @throws IOException IOException signals that an I/O exception of some sort has occurred.
     */
    public void writeZipFile(File file) throws IOException
    {
        writeZipFile(VFSFile.getRequired(file));
    }

    @Override
    public void writeZipEntries(ZipOutputStream zipOutputStream) throws IOException
    {
        assert BaseIoProject.nick(zipOutputStream != null);

        // One buffer is shared by all entries, for both CRC computation and data copying.
        byte[] buffer = new byte[1024];

        for (ZipAssemblyEntry resourceToAttach : mEntries)
        {
            writeZipEntry(resourceToAttach, zipOutputStream, buffer);
        }
    }

    private void writeZipEntry(ZipAssemblyEntry resourceToAttach, ZipOutputStream zipOutputStream, byte[] buffer)
        throws IOException
    {
        // Compression is requested for every level except 0, including the default. With
        // compression off, the entry comes back with size, CRC and compressed size set, matching
        // the STORED method chosen in writeZipFile.
        final ZipEntry zipEntry = resourceToAttach.createZipEntry(mCompressionLevel != Deflater.NO_COMPRESSION,
            buffer);
        assert BaseIoProject.nick(zipEntry != null);
        assert BaseIoProject.nick(zipEntry.getName().equals(resourceToAttach.getPath()));

        // putNextEntry must come before the data and closeEntry after it, so the output stream
        // finishes this entry before the next one starts.
        zipOutputStream.putNextEntry(zipEntry);
        resourceToAttach.writeData(zipOutputStream, buffer);
        zipOutputStream.closeEntry();
    }

    /**
     * Starts at Deflater.DEFAULT_COMPRESSION, so entries are deflated unless the level is set to
     * 0.
     */
    private int mCompressionLevel = Deflater.DEFAULT_COMPRESSION;

    private final List<ZipAssemblyEntry> mEntries = new ArrayList<ZipAssemblyEntry>();
}
