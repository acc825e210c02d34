package com.drarovan.base.util;

import com.drarovan.cpp_framework.CPU;
import com.drarovan.cpp_framework.PathProvider;
import com.drarovan.projects.BaseUtilProject;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;
import java.util.jar.JarFile;

public class MiscUtilities
{
	public static boolean isWindows()
	{
		// The || short-circuits, so isMac() and isLinux() are only consulted when IS_WINDOWS is
		// set.
		assert !IS_WINDOWS || !isMac();
		assert !IS_WINDOWS || !isLinux();
		
		return IS_WINDOWS;
	}
	
	public static boolean isMac()
	{
		assert !IS_MAC || !isWindows();
		assert !IS_MAC || !isLinux();
		
		return IS_MAC;
	}

	public static boolean isARMMac() {
		return isMac() && isARM64();
	}

	public static boolean isUnix()
	{
		assert !IS_UNIX || !isWindows();
		
		return IS_UNIX;
	}
	
	public static boolean isLinux() {
		final boolean result = IS_LINUX;

		assert !result || !isWindows();
		assert !result || !isMac();

		return result;
	}

	public static boolean isARM64() {
		return getNativeCPU().isARM();
	}

	/**
	 * Returns information about the CPU in this machine.
     */
	public static CPU getNativeCPU() throws IllegalArgumentException {
		return CPU.getNativeCPU();
	}

	public static String getPlatformName()
	{
		if (isMac())
			return "MacOS";
		else if (isWindows())
			return "Windows";
		else if (isLinux())
		    return "Linux";

		assert BaseUtilProject.nick(false);
		return "Unknown";
	}
	
	/**
	 * Always returns true.
	 */
	public static boolean is64BitMachine()
	{
		return true;
	}
	
	public static boolean canRun32BitExecutable()
	{
		return CAN_RUN_32_BIT_EXECUTABLE;
	}
	
	public static boolean isFlatpak()
	{
        // A Flatpak sandbox exposes /.flatpak-info at the filesystem root.
        return MiscUtilities.isLinux() && new File("/.flatpak-info").canRead();
	}

	public static void printEnvironment(final PrintStream out)
	{
		out.println("Class Path:     " + System.getProperty("java.class.path"));
		out.println("Class Version:  " + System.getProperty("java.class.version"));
		out.println("Java Home:      " + System.getProperty("java.home"));
		out.println("Java Vendor:    " + System.getProperty("java.vendor"));
		out.println("Java Version:   " + System.getProperty("java.version"));
		out.println("OS Architecture:" + System.getProperty("os.arch"));
		out.println("OS Name:        " + System.getProperty("os.name"));
		out.println("OS Version:     " + System.getProperty("os.version"));
		out.println("User Directory: " + System.getProperty("user.dir"));
		out.println("User Home:      " + System.getProperty("user.home"));
		out.println("User Name:      " + System.getProperty("user.name"));
	}
	
	public static void printEnvironment()
	{
		printEnvironment(System.out);
	}
	
	public static String getShortClassName(final String className)
	{
		// With no '.', lastIndexOf gives -1 and the whole name is returned. Nested classes keep
		// their "Outer$Inner" form.
		return className.substring(className.lastIndexOf('.') + 1);
	}
	
	public static String getShortClassName(final Class clazz)
	{
		return getShortClassName(clazz.getName());
	}

	public static File getClassPathEntry(final Class<?> c, final String classPath)
	{
		final String classFileName = StringUtilities.replaceAll(c.getName(), ".", File.separator) + ".class";
		final String[] entries = StringUtilities.separateString(classPath, File.pathSeparator);
		
		for (final String entry : entries) {
			final File file = new File(entry);
			if (!file.isDirectory()) {
				// try-with-resources closes the jar whether or not the entry is found.
				try (final JarFile jarFile = new JarFile(file)) {
					if (jarFile.getEntry(classFileName.replace(File.separatorChar, '/')) != null)
						return file;
				}
				catch (final IOException e) {
					continue;
				}
			} else {
                final File classFile = new File(file, classFileName);
                if (classFile.exists())
                    return file;
            }
        }
		
		return null;
	}
	
	public static File getClassPathEntry(final Class<?> c)
	{
		return getClassPathEntry(c, System.getProperty("java.class.path"));
	}

	public static void loadLibrary(final String name)
    {
        PathProvider.getInstance().loadJNILibrary(name);
    }

	/**
	 * Loads a library from the external DSO directory.
	 */
	public static void loadLibraryFromExternalDsoDir(final String name)
	{
		PathProvider.getInstance().loadLibraryFromExternalDsoDir(name);
	}

    /**
     * Pin the input value to the range defined by the minimum and maximum values. If the value is
     * less than min, min is returned. If the value is greater than max, max is returned. Else, the
     * unchanged value is returned.
     * 
     * @param value
     *            Input value to pin.
     * @param min
     *            Minimum value in the range.
     * @param max
     *            Maximum value in the range.
     * @return min if value < min, max if value > max, else value.
     */
    public static int pinToRange(final int value, final int min, final int max)
    {
        assert BaseUtilProject.nick(max >= min);

        // Unlike MathUtils.pinToRange, max is applied last here, so with min > max (asserts off)
        // the result is max.
        int result = Math.max(value, min);
        result = Math.min(result, max);

        return result;
    }
    
    /**
     * @return the sum of @param a and @param b without allowing overflow,
     *         meaning that the results will be limited to the range [Integer.MIN_VALUE, Integer.MAX_VALUE].
     */
    public static int addNoOverflow(final int a, final int b)
    {
        // Casting one operand first makes the addition happen in long, so it cannot wrap before
        // the checks.
        final long result = (long)a + b;
        if (result > Integer.MAX_VALUE)
            return Integer.MAX_VALUE;
        if (result < Integer.MIN_VALUE)
            return Integer.MIN_VALUE;
        
        return (int) result;
    }
    
    /**
	 * Returns false when items is empty, or when items already form a contiguous
	 * sublist of list and insertIndex lies within that run (from its first index
	 * up to one past its last). Returns true otherwise.
	 */
	public static boolean willChangeItems(final List<?> list, final List<?> items, final int insertIndex)
    {
        assert BaseUtilProject.nick(list != null);
        assert BaseUtilProject.nick(items != null);
        assert BaseUtilProject.nick(insertIndex >= 0 && insertIndex <= list.size());

        // no change
        if (items.isEmpty())
            return false;

        if (CollectionUtilities.isSubList(list, items)) {

            // if the items are already in the list contiguously,
            // check if the insert index falls within either ends
            
            final int firstItemIndex = list.indexOf(items.get(0));
            // lastItemIndex is one past the run, so inserting directly after the run also counts
            // as no change. For list [a,b,c,d] and items [b,c], insertIndex 1 to 3 gives false,
            // while 0 or 4 gives true.
            final int lastItemIndex = firstItemIndex + items.size();
            
            // return false when the insert index falls within the existing run
            return insertIndex < firstItemIndex || insertIndex > lastItemIndex;
        }

        return true;
    }

	/**
	 * Create a magic number from four characters. The chars will be held in the magic number in
	 * big endian order with the first character as the most significant byte.
	 */
	public static int createMagicNumber(final char c1, final char c2, final char c3, final char c4)
	{
		// Each char is widened to int and must fit in 8 bits, or the bytes overlap:
		// 'A','B','C','D' gives 0x41424344.
		return (c1 << 24) | (c2 << 16) | (c3 << 8) | c4;
	}

	/*
		Private methods and variables
	 */

	private static final String  mOS                      = System.getProperty("os.name").toLowerCase();
	/**
	 * os.name has been lower-cased, so these substring tests ignore case.
	 */
	private static final boolean IS_LINUX                 = mOS.indexOf("linux") != -1;
	private static final boolean IS_MAC                   = (mOS.indexOf("mac") >= 0);
	private static final boolean IS_UNIX                  = (IS_LINUX || IS_MAC);
	private static final boolean IS_WINDOWS               = (mOS.indexOf("win") >= 0);

	private static final boolean CAN_RUN_32_BIT_EXECUTABLE;

	static
	{
		// Non-Mac platforms, and any version that fails to parse, keep the default of true.
		boolean canRun = true;
		if (MiscUtilities.IS_MAC) {
			final String osVersion = System.getProperty("os.version");
			if (osVersion != null) {
				// The dot is escaped because split takes a regex. At least major.minor is needed:
				// "10.14.6" gives true, while "10.15" and "12.3" give false.
				final String[] components = osVersion.split("\\.");
				if (components.length > 1) {
					try {
						final int majorVersion = Integer.valueOf(components[0]);
						if (majorVersion > 10) {
							canRun = false;
						} else if (majorVersion == 10) {
							final int minorVersion = Integer.valueOf(components[1]);
							canRun = (minorVersion < 15);
						}
					} catch (final NumberFormatException e) {
						BaseUtilProject.LOG.error("Could not parse OS version: " + osVersion);
					}
				}
			}
		}
		CAN_RUN_32_BIT_EXECUTABLE = canRun;
	}
}
