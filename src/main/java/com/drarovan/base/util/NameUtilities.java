/*
 * Splits identifiers into word parts and rebuilds them as camel-case, spaced or delimited names,
 * and turns arbitrary text into identifier-safe text. getNameParts is the shared splitter: names
 * containing underscores split on them, others split at case changes. Each formatter calls it,
 * then reassembles the parts. convertToJavaIdentifier names other symbols through
 * getCharacterDescription, which camel-cases the Unicode character name.
 */
package com.drarovan.base.util;

import com.drarovan.projects.BaseUtilProject;

import java.util.ArrayList;
import java.util.List;

public final class NameUtilities
{
	public static final String[] getNameParts(final String name)
	{
		// An empty name would make charAt(0) below throw.
		assert BaseUtilProject.nick(!name.isEmpty());
		
		if (name.indexOf('_') != -1) {			
            return StringUtilities.separateString(name, "_");
		}
		
		final List<String> parts = new ArrayList<String>();
		
		final StringBuilder buffer = new StringBuilder();
		
		char c = name.charAt(0);
		buffer.append(c);
		
		boolean lastCharWasUpper = Character.isUpperCase(c);
		
		for (int i = 1; i < name.length(); ++i) {
			c = name.charAt(i);
			final boolean isUpper = Character.isUpperCase(c);
			
			if (isUpper) {
				if (lastCharWasUpper) {
					// upper case letters don't trigger a split, since they'll probably be in an acronym				
					buffer.append(c);
				} else {
					// A lower-to-upper change closes the current part, so "fooBar" yields "foo"
					// and then starts "B".
					parts.add(buffer.toString());
					buffer.setLength(0);
					buffer.append(c);					
				}
			} else {
                // A lowercase char after a run of capitals moves the last capital into the next
                // word. For "XMLParser" the buffer holds "XMLP" when 'a' arrives, so "XML" is
                // emitted and "Pa" continues.
                if (lastCharWasUpper) {
					if (buffer.length() > 1) {
						final char lastC = buffer.charAt(buffer.length() - 1);
						buffer.deleteCharAt(buffer.length() - 1);
						parts.add(buffer.toString());
						buffer.setLength(0);
						buffer.append(lastC);
                    }
					
					assert BaseUtilProject.nick(buffer.length() == 1);
					buffer.append(c);
				} else {
                    buffer.append(c);
                }
			}

			lastCharWasUpper = isUpper;
		}
		
		// The buffer always holds at least one char here, so the last part is never empty.
		parts.add(buffer.toString());

		return parts.toArray(new String[parts.size()]);				
	}
		
	public static final String getCamelCaseName(final String name, final boolean capitalizeFirstLetter)
	{
		final String[] parts = getNameParts(name);
		
		final StringBuilder buffer = new StringBuilder();

		for (int i = 0; i < parts.length; ++i) {
			final String part = parts[i];
			
			final int firstCharIndex = buffer.length();
			
			buffer.append(part);
			
			// With parts "my" and "name" and no first-letter capitalization, the result is
			// "myName".
			if (i > 0 || capitalizeFirstLetter)
				buffer.setCharAt(firstCharIndex, Character.toUpperCase(buffer.charAt(firstCharIndex)));
		}
		
		return buffer.toString();			
	}
	
	public static final String getSpacedName(final String name, final boolean capitalizeFirstWord, final boolean capitalizeFollowingWords)
	{
		final String[] parts = getNameParts(name);
		
		final StringBuilder buffer = new StringBuilder();

		for (int i = 0; i < parts.length; ++i) {
			final String part = parts[i];
			
			final int firstCharIndex = buffer.length();
			
			buffer.append(part);
			// Every part, including the last, is followed by a space, so the result ends with one.
			buffer.append(" ");
			
			final boolean firstLetter = (i == 0);
			if ((firstLetter && capitalizeFirstWord) || (!firstLetter && capitalizeFollowingWords))
				buffer.setCharAt(firstCharIndex, Character.toUpperCase(buffer.charAt(firstCharIndex)));
		}
		
		return buffer.toString();	
	}
	
	public static final String delimit(final String name, final String delimiter)
	{
		final String[] parts = getNameParts(name);
		
		final StringBuilder buffer = new StringBuilder();

		for (int i = 0; i < parts.length; ++i) {
			final String part = parts[i];
			
			if (i > 0)
				buffer.append(delimiter);
			
			buffer.append(part);
		}
		
		return buffer.toString();	
	}
	
	public static String convertToJavaIdentifier(final String name)
	{
		final StringBuilder buffer = new StringBuilder();
		
		for (int k = 0; k < name.length();) {
			final int c = name.codePointAt(k);
						
			// Identifiers can't begin with a digit, so "3d" becomes "N_3d".
			if (k == 0 && Character.isDigit(c)) {
				buffer.append("N_");
			}
			
			if (Character.isSpaceChar(c) || c == '-' || c == '_') {
				buffer.append("_");
			} else if (Character.isLetterOrDigit(c))
				buffer.appendCodePoint(c);
			else 
				buffer.append(NameUtilities.getCharacterDescription(c));
			
			// Advances by one or two chars so supplementary code points are read whole.
			k += Character.charCount(c);
		}
		
		return buffer.toString();
	}

	/**
	 * Returns a description of the named unicode character
	 */
	public static String getCharacterDescription(final int codepoint)
	{
		// Underscores make getNameParts split the lowercased name into words before camel-casing.
		final String characterName = Character.getName(codepoint).toLowerCase().replace(" ", "_").replace("-", "_");
		
		return getCamelCaseName(characterName, true);
	}
}
