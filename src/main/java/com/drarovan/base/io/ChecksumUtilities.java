/*
 * Computes MD5, SHA-1 and BLAKE3 digests of VFS files and folders, local files, streams, byte
 * arrays and strings. Folders are hashed recursively: children are sorted by name, each child's
 * own digest is computed, and those digest bytes are fed in order into the folder's digest, so the
 * result depends on child order and contents while the names themselves are never hashed. Stream
 * overloads read to the end and close the stream they are given.
 */
package com.drarovan.base.io;

import com.drarovan.base.blake3.Blake3;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;

public class ChecksumUtilities
{
    /**
     * The caller owns currentDigest and may add other data around this call; the list from
     * getChildren is sorted in place, so it must be modifiable.
     */
    public static void digestFolder(final VFSFile folder, final MessageDigest currentDigest) throws IOException
    {
        final List<VFSFile> children = folder.getChildren();

        // Sort so we always produce same order
        Collections.sort(children, Comparator.comparing(VFSFile::getName));

        // Each child is digested with MD5 whatever algorithm currentDigest uses, and an empty
        // folder adds nothing.
        for (final VFSFile child : children)
        {
            final byte[] childDigest = getMD5ChecksumOnFileOrFolder(child);
            currentDigest.update(childDigest);
        }
    }


    public static byte[] getMD5ChecksumOnFolder(final VFSFile folder) throws IOException
    {
        // We need to recurse and compute the result by digesting all children themselves
        // The trick is to compute MD5 over each child file/folder and then MD5 over those results for the parent folder

        try
        {
            // calculate checksum for folder
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            digestFolder(folder, md5);
            return md5.digest();
        }
        catch (final NoSuchAlgorithmException e)
        {
            BaseVfsCoreProject.LOG.error(e);
            // MD5 is a digest every Java platform must provide, so this path is not expected; it
            // is logged and rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }


    public static byte[] getMD5ChecksumOnFileOrFolder(final VFSFile fileOrFolder) throws IOException
    {
        if (fileOrFolder.isFile())
        {
            return getMD5Checksum(fileOrFolder);
        }
        if (fileOrFolder.isDirectory())
        {
            return getMD5ChecksumOnFolder(fileOrFolder);
        }
        // Something that is neither a file nor a directory cannot be hashed.
        throw new IOException("Unsupported file type.");
    }


    public static byte[] getMD5Checksum(final VFSFile fileOrFolder) throws IOException
    {
        return getMD5Checksum(fileOrFolder.createInputStream());
    }

    public static byte[] computeSha1Checksum(final VFSFile fileOrFolder) throws IOException
    {
        return computeSha1Checksum(fileOrFolder.createInputStream());
    }


    public static byte[] getMD5Checksum(final InputStream inputStream) throws IOException
    {
        // Closing the buffered wrapper in finally also closes the caller's stream, even when
        // digesting fails.
        final InputStream is = new BufferedInputStream(inputStream);
        try
        {
            return DigestUtils.md5(is);
        }
        finally
        {
            is.close();
        }
    }

    public static byte[] computeSha1Checksum(final InputStream inputStream) throws IOException
    {
        final InputStream is = new BufferedInputStream(inputStream);
        try
        {
            return DigestUtils.sha1(is);
        }
        finally
        {
            is.close();
        }
    }

    public static byte[] getMD5Checksum(final File file) throws IOException
    {
        return getMD5Checksum(VFSFile.getRequired(file));
    }

    public static byte[] computeSha1Checksum(final File file) throws IOException
    {
        return computeSha1Checksum(VFSFile.getRequired(file));
    }


    public static byte[] getMD5Checksum(final String string)
    {
        // Hashing the UTF-8 bytes makes the result independent of the platform charset: "é"
        // contributes two bytes.
        return getMD5Checksum(string.getBytes(UTF8_CHARSET));
    }


    public static byte[] getMD5Checksum(final byte[] bytes)
    {
        try
        {
            return getMD5Checksum(new ByteArrayInputStream(bytes));
        }
        catch (final IOException e)
        {
            // Reading a ByteArrayInputStream does not fail, so the checked exception is turned
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }


    public static byte[] computeBlake3ChecksumOnFolder(final VFSFile folder) throws IOException
    {
        final List<VFSFile> children = folder.getChildren();

        // Sort so we always produce same order
        Collections.sort(children, Comparator.comparing(VFSFile::getName));

        // Same scheme as the MD5 folder digest, but child digests are BLAKE3 and a fresh digest is
        // made for each folder.
        final Blake3 currentDigest = new Blake3();

        for (final VFSFile child : children)
        {
            final byte[] childDigest = computeBlake3OnFileOrFolder(child);
            currentDigest.update(childDigest);
        }

        return currentDigest.digest();
    }


    public static byte[] computeBlake3OnFileOrFolder(final VFSFile fileOrFolder) throws IOException
    {
        if (fileOrFolder.isFile())
        {
            return computeBlake3Checksum(fileOrFolder);
        }

        if (fileOrFolder.isDirectory())
        {
            return computeBlake3ChecksumOnFolder(fileOrFolder);
        }

        throw new IOException("Unsupported file type.");
    }

    public static byte[] computeBlake3Checksum(final VFSFile fileOrFolder) throws IOException
    {
        return computeBlake3Checksum(fileOrFolder.createInputStream());
    }


    public static byte[] computeBlake3Checksum(final InputStream inputStream) throws IOException
    {
        final InputStream is = new BufferedInputStream(inputStream);
        try
        {
            // A new Blake3 for each call keeps no state between calls.
            return DigestUtils.digest(new Blake3(), is);
        }
        finally
        {
            is.close();
        }
    }


    public static byte[] computeBlake3Checksum(final byte[] bytes)
    {
        return DigestUtils.digest(new Blake3(), bytes);
    }


    public static byte[] computeBlake3Checksum(final String string)
    {
        return computeBlake3Checksum(string.getBytes(UTF8_CHARSET));
    }


    /**
     * "UTF8" is an accepted alias of UTF-8.
     */
    private static final Charset UTF8_CHARSET = Charset.forName("UTF8");
}
