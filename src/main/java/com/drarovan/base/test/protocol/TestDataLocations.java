/*
 * Keeps a list of named test data locations, each made of one or more labelled directories, and
 * lets callers look a location up by name. Locations are added from a semicolon-separated path
 * string, from an environment variable, or from a directory list. The list is serialized as a
 * count followed by each location in order. On its first call, getTestDataFileSystem builds one
 * mountable file system from all locations, after which adding a location trips an assertion.
 * readFilePath and writeFilePath send a file as a path inside that file system plus its absolute
 * path, so the reader can map the file into its own locations or fall back on the absolute path.
 */
package com.drarovan.base.test.protocol;

import static com.drarovan.projects.BaseTestProtocolProject.LOG;
import static com.drarovan.projects.BaseTestProtocolProject.nick;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.CannotResolveVFSFileException;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.MountableFileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.base.vfs.local.LocalFileSystem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A convenience class to assist with test data locations.
 *
 */
public class TestDataLocations
{
    //..............................................................................................

    public TestDataLocations()
    {
    }

    //..............................................................................................

    public TestDataLocations(final BinaryInputStream in) throws IOException
    {
        // The count comes first and the entries follow in the same order that write emits them, so
        // the two methods must stay in step.
        final int count = in.readInt32();
        for (int i = 0; i < count; ++i)
        {
            mTestDataLocations.add(new TestDataLocation(in));
        }
    }

    //..............................................................................................

    public void write(final BinaryOutputStream out) throws IOException
    {
        out.writeInt32(mTestDataLocations.size());
        for (final TestDataLocation location : mTestDataLocations)
        {
            location.write(out);
        }
    }

    //..............................................................................................

    public final TestDataLocation addEnvVarTestDataLocation(final String name, final String env_var)
    {
        // A null default means the environment variable must be set, or the call throws.
        return addEnvVarTestDataLocation(name, env_var, null);
    }

    //..............................................................................................

    public TestDataLocation addEnvVarTestDataLocation(final String name,
                                                      final String env_var,
                                                      final String default_path)
    {
        assert nick(name != null && !name.isEmpty());
        assert nick(env_var != null && !env_var.isEmpty());

        String env_var_value = System.getenv(env_var);
        // An unset variable and an empty one are treated alike, and both fall back to
        // default_path.
        if (env_var_value == null || env_var_value.isEmpty())
        {
            env_var_value = default_path;
        }
        // Reached when the variable and the default are both missing or empty.
        if (env_var_value == null || env_var_value.isEmpty())
        {
            throw new IllegalStateException("Environment variable " + env_var 
                  + " has not been set which is needed for test data location "
                  + name);
        }
        // The value goes through the same parsing as any path string, so it may list several
        // directories separated by ';'.
        return addTestDataLocation(name, env_var_value);
    }

    //..............................................................................................

    public final TestDataLocation addTestDataLocation(final String name, final String path)
    {
        return addTestDataLocation(name, getDirectories(path));
    }

    //..............................................................................................

    public static List<TestDataLocation.Directory> getDirectories(final String dir_list)
    {
        // Each ';'-separated entry is either "label=path" or a bare path; for example "a=/x;/y"
        // yields Directory("a", /x) and Directory("2", /y).
        final String[] paths = StringUtilities.separateString(dir_list, ";");

        final List<TestDataLocation.Directory> dirs = new ArrayList<>(paths.length);
        for (int i = 0; i < paths.length; ++i)
        {
            final String path = paths[i];
            final int sep = path.indexOf('=');
            final String label;
            final String dir_path;
            // The test is sep > 0, so an entry that starts with '=' has no label and keeps the
            // whole entry, '=' included, as its path.
            if (sep > 0)
            {
                label = path.substring(0, sep);
                dir_path = path.substring(sep + 1);
            }
            else
            {
                // A bare path is labelled with its 1-based position in the whole list, not its
                // position among the unlabelled entries.
                label = String.valueOf(i + 1);
                dir_path = path;
            }
            dirs.add(new TestDataLocation.Directory(label, new File(dir_path)));
        }

        return dirs;
    }

    //..............................................................................................

    public TestDataLocation addTestDataLocation(final String name,
                                                final List<TestDataLocation.Directory> dirs)
    {
        assert nick(name != null && !name.isEmpty());
        assert nick(dirs != null);
        // Locations must all be added before the file system is built, because that build mounts
        // only the locations present at the time.
        assert nick(mTestDataFileSystem == null);
        // Names must be unique: lookup returns the first match and each name becomes a mount
        // point.
        assert nick(getTestDataLocation(name) == null);

        for (final TestDataLocation.Directory directory : dirs)
        {
            // A directory that is missing only logs a warning, and the location is still added.
            if (!directory.getDirectory().isDirectory())
            {
                LOG.warning("Test data location " + name + " at "
                      + directory.getDirectory().getPath() + " does not exist");
            }
        }
        final TestDataLocation location = new TestDataLocation(name, dirs);
        mTestDataLocations.add(location);

        LOG.infof("Test data location " + name + " defined as " + location.toString());

        return location;
    }

    //..............................................................................................

    public final TestDataLocation addTestDataLocation(final String name, final File dir)
    {
        return addTestDataLocation(name, dir.getPath());
    }

    //..............................................................................................

    public List<TestDataLocation> getTestDataLocations()
    {
        // A read-only view of the live list, so locations added later show up in it.
        return Collections.unmodifiableList(mTestDataLocations);
    }

    //..............................................................................................

    public TestDataLocation getTestDataLocation(final String name)
    {
        // A linear search by exact name that returns null when nothing matches.
        for (final TestDataLocation location : mTestDataLocations)
        {
            if (location.getName().equals(name))
            {
                return location;
            }
        }
        return null;
    }

    //..............................................................................................

    public String getTestDataFilePath(final File file)
    {
        assert nick(file != null);

        // Maps the file to a path in the combined file system, building that file system on first
        // use.
        final FilePath path = getTestDataFileSystem().getFilePathForFile(file);

        assert nick(path != null);

        if (path == null)
        {
            // An empty string is what readFilePath takes to mean "use the absolute path instead".
            return "";
        }

        return path.getPath();
    }

    //..............................................................................................

    public VFSFile getTestDataFile(final String path)
    {
        // The path is resolved in the combined file system, whose top-level entries are the
        // location names and "computer".
        return new VFSFile(getTestDataFileSystem(), path);
    }

    //..............................................................................................

    public synchronized FileSystem getTestDataFileSystem()
    {
        // Built lazily and only once; the method is synchronized so concurrent first calls do not
        // build it twice.
        if (mTestDataFileSystem == null)
        {
            mTestDataFileSystem = new MountableFileSystem();

            // Sorts a copy so the stored list, which write serializes, keeps its insertion order.
            final List<TestDataLocation> locations = new ArrayList<>(mTestDataLocations);
            // The comparator places a location whose directories lie inside another location's
            // directories before the one that contains them.
            Collections.sort(locations, LOCATION_COMPARATOR);

            for (final TestDataLocation location : locations)
            {
                final String name = location.getName();
                try
                {
                    final FileSystem fileSystem = location.createFileSystem();
                    // A location whose file system cannot be created is logged and skipped, and
                    // the remaining locations are still mounted.
                    mTestDataFileSystem.mountFileSystem(FilePath.parse(name), fileSystem, false);
                }
                catch (final CannotResolveVFSFileException e)
                {
                    LOG.error("Cannot create file system for test data location "
                                + name, e);
                }
            }

            // "computer" exposes the default local file system and is mounted after every test
            // data location.
            mTestDataFileSystem.mountFileSystem(FilePath.parse("computer"),
                                                LocalFileSystem.getDefault(), false);

            mTestDataFileSystem.finishedMountingFileSystems();
        }

        return mTestDataFileSystem;
    }

    //..............................................................................................

    public File readFilePath(final BinaryInputStream in, final int protocol_version)
        throws IOException
    {
        final String path = in.readBinaryString();
        // Before protocol version 13 only one string was sent, so it serves as both the test data
        // path and the absolute path.
        final String absolute_path =
            (protocol_version >= 13) ? in.readBinaryString() : path;

        // An empty path means the writer could not map the file into the test data file system.
        if (path.isEmpty())
        {
            return new File(absolute_path);
        }

        // asFile returning null means the path does not resolve to a local file here, so the
        // absolute path is used.
        final File java_file = getTestDataFile(path).asFile();
        if (java_file == null)
        {
            return new File(absolute_path);
        }

        return java_file;
    }

    //..............................................................................................

    public void writeFilePath(final BinaryOutputStream out, final File file) throws IOException
    {
        // Always writes two strings, which matches the layout readFilePath expects for protocol
        // version 13 and later.
        final String test_data_path = getTestDataFilePath(file);

        out.writeBinaryString(test_data_path);
        out.writeBinaryString(file.getAbsolutePath());
    }

    //..............................................................................................

    private static final Comparator<TestDataLocation> LOCATION_COMPARATOR = (l1, l2) -> {
        // Returns 0 whenever neither location contains the other, so only nested locations are
        // ordered relative to each other.
        final TestDataLocation.Directory[] f1 = l1.getDirectories();
        final TestDataLocation.Directory[] f2 = l2.getDirectories();
        if (isParentOf(f1, f2))
        {
            return 1;
        }
        else if (isParentOf(f2, f1))
        {
            return -1;
        }
        else
        {
            return 0;
        }
    };

    //..............................................................................................

    private static boolean isParentOf(final TestDataLocation.Directory[] dirs1,
                                      final TestDataLocation.Directory[] dirs2)
    {
        // True as soon as any directory in the first array is, by FileUtilities.isParentOf, a
        // parent of any directory in the second.
        for (final TestDataLocation.Directory dir1 : dirs1)
        {
            for (final TestDataLocation.Directory dir2 : dirs2)
            {
                if (FileUtilities.isParentOf(dir1.getDirectory(), dir2.getDirectory()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    //..............................................................................................

    private final List<TestDataLocation> mTestDataLocations = new ArrayList<>(3);
    /**
     * Stays null until the first call to getTestDataFileSystem; addTestDataLocation asserts it is
     * still null.
     */
    private MountableFileSystem mTestDataFileSystem;
}
