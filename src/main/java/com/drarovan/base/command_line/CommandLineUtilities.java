/*
 * Turns each "-D" entry of an argument list into a system property and removes that entry, so the
 * list afterwards holds only the other arguments.
 */
package com.drarovan.base.command_line;

import java.util.Iterator;
import java.util.List;

/**
 * This class contains utility functions for handling command line arguments.
 * 
 */
public final class CommandLineUtilities
{
	public static void defineSystemPropertiesFromArguments(List<String> args)
	{
		// An explicit iterator is used so that iterator.remove can drop handled entries while
		// looping; the list must support removal.
		for (final Iterator<String> iterator = args.iterator(); iterator.hasNext();)
		{
			final String arg = iterator.next();
	
			if (arg.startsWith("-D"))
			{
				// A bare "-D" with no name is rejected.
				if (arg.length() < 3)
					throw new IllegalArgumentException("-D option without empty string");
	
				final String substring = arg.substring(2);
				final int equalsIndex = substring.indexOf('=');
				// Only the first '=' splits: "-Dfoo=a=b" sets foo to "a=b", and "-Dfoo" sets foo
				// to "".
				if (equalsIndex == -1)
				{
					System.setProperty(substring, "");
				}
				else
				{
					final String key = substring.substring(0, equalsIndex);
					final String value = substring.substring(equalsIndex + 1);
					System.setProperty(key, value);
				}

				iterator.remove();
			}
		}
	}
}
