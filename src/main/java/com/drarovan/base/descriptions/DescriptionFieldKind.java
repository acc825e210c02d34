/*
 * Keeps a shared registry of field kinds: each instance adds itself to ALL while it is
 * constructed, and getWithName scans that list in order, returning the first kind whose name
 * matches or null. NAME (single-line, required by default) and DESCRIPTION (multi-line, optional
 * by default) are registered when the class loads.
 */
package com.drarovan.base.descriptions;

import com.drarovan.projects.BaseLocalizationProject;

import java.util.ArrayList;
import java.util.List;

/**
 * Field kinds used by a {@link Describable} instance.
 *
 */
public class DescriptionFieldKind
{
	/**
	 * Must stay declared above NAME and DESCRIPTION, because static initializers run in textual
	 * order and their constructors add to this list.
	 */
	private static final List <DescriptionFieldKind> ALL = new ArrayList <> ();

	public static final DescriptionFieldKind NAME = new DescriptionFieldKind ("name", false, true);
	public static final DescriptionFieldKind DESCRIPTION = new DescriptionFieldKind ("desc", true, false);

	public static DescriptionFieldKind getWithName (final String name)
	{
		synchronized (ALL)
		{
			for (final DescriptionFieldKind field: ALL)
			{
				if (field.getName ().equals (name))
					return field;
			}
			return null;
		}
	}

	private final String mName;
	private final boolean mIsMultiLine;
	private final boolean mIsRequiredByDefault;

	protected DescriptionFieldKind (final String name, final boolean isMultiLine, final boolean isRequiredByDefault)
	{
		// Names must be unique, so no kind may already use this one. A subclass instance is listed
		// here before its own constructor body runs.
		assert BaseLocalizationProject.nick (getWithName (name) == null);
		mName = name;
		mIsMultiLine = isMultiLine;
		mIsRequiredByDefault = isRequiredByDefault;
		synchronized (ALL)
		{
			ALL.add (this);
		}
		assert BaseLocalizationProject.nick (getWithName (name) == this);
	}

	@Override
	public String toString ()
	{
		return mName;
	}

	public String getName ()
	{
		return mName;
	}

	public boolean isMultiLine ()
	{
		return mIsMultiLine;
	}

	public boolean isRequiredByDefault ()
	{
		return mIsRequiredByDefault;
	}
}
