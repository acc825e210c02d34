package com.drarovan.base.json.parser;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.io.IndentationSettings;
import com.drarovan.base.json.scanner.Location;
import com.drarovan.projects.BaseJsonParserProject;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Common base class for JSON elements.
 * 
 *
 * @param <ChildType>  The type of the child elements held by this
 *                     JSON element instance. For literal elements e.g.
 *                     which do not own any kinds of children, this might
 *                     be set to {@code JSONElement<?>}.
 */
public abstract class JSONElement<ChildType extends JSONElement<?>>
{
	/**
	 * Gets the location of this element in the source text that it
	 * was parsed from. This can be null e.g. if it was not parsed
	 * from source text but created programmatically.
	 * 
	 * @return  The location in the source text that this element was parsed from,
	 *          or null if the element was not parsed from text
	 */
	public Location getStartLocation()
	{
		return mStartLocation;
	}

	
	/**
	 * Gets a human-readable string representation of the start location.
	 *
	 * @return  See above
	 */
	public String getStartLocationString()
	{
		return (mStartLocation != null) ? mStartLocation.toString() : "<unknown location in file>";
	}

	
	/**
	 * Gets the end location of this element in the source text that it
	 * was parsed from. This can be null e.g. if it was not parsed
	 * from source text but created programmatically.
	 * 
	 * @return  The end location in the source text that this element was parsed from,
	 *          or null if the element was not parsed from text
	 */
	public Location getEndLocation()
	{
		return mEndLocation;
	}


	/**
	 * Gets a human-readable string representation of the end location.
	 *
	 * @return  See above
	 */
	public String getEndLocationString()
	{
		return (mEndLocation != null) ? mEndLocation.toString() : "<unknown location in file>";
	}

	
	/**
	 * Gets the parent JSON element, or null if this element is the root of the JSON tree.
	 *
	 * @return  See above
	 */
	public JSONElement<?> getParent()
	{
		return mParent;
	}
	
	/**
	 * Gets a human-readable string representation - in this case the JSON representation
	 * of this tree.
	 */
	@Override
	public String toString()
	{
		// Uses the lenient, non-strict format with default indentation.
		return asJSON();
	}
	
	/**
	 * Gets the JSON representation of the element tree rooted at this element.
	 *
	 * @return  See above
	 */
	public final String asJSON()
	{
		return asJSON(false);
	}
	
	
	/**
	 * Gets the JSON representation of the element tree rooted at this element.
	 *
	 * @param  strictJSONFormat  Whether to write strict standard JSON rather than
	 *                           the more lenient formats allowed by this library.
	 *                           
	 * @return  See above
	 */
	public final String asJSON(boolean strictJSONFormat)
	{
		return asJSON(strictJSONFormat, IndentationSettings.DEFAULT);
	}
	
	
	/**
	 * Gets the JSON representation of the element tree rooted at this element.
	 *
	 * @param  strictJSONFormat  Whether to write strict standard JSON rather than
	 *                           the more lenient formats allowed by this library.
	 * @param  indentationSettings  The indentation settings
	 *                           
	 * @return  See above
	 */
	public final String asJSON(boolean strictJSONFormat, IndentationSettings indentationSettings)
	{
		// StringWriter itself never throws IOException; the catch exists only because prettyPrint
		// declares it.
		StringWriter result = new StringWriter();
		try
		{
			prettyPrint(result, strictJSONFormat, indentationSettings);
		}
		catch (IOException e)
		{
			// should not happen, writer is backed by a string
			BaseJsonParserProject.LOG.error(e);
			assert BaseJsonParserProject.nick(false);
		}
		return result.toString();
	}
	
	/**
	 * Pretty-prints this JSON element and its children (if any) to a stream object.
	 *
	 * @param  output  The receiving indentable writer
	 * @param  strictJSONFormat  Whether to write strict standard JSON rather than
	 *                           the more lenient formats allowed by this library.
	 * 
	 * @throws IOException  On write I/O failure
	 */
	public abstract void prettyPrint(IndentableOutput output, boolean strictJSONFormat) throws IOException;
	
	/**
	 * Pretty-prints this JSON element and its children (if any) to a stream object.
	 *
	 * @param  output  The receiving writer
	 * @param  strictJSONFormat  Whether to write strict standard JSON rather than
	 *                           the more lenient formats allowed by this library.
	 * 
	 * @throws IOException  On write I/O failure
	 */
	public final void prettyPrint(Writer output, boolean strictJSONFormat, IndentationSettings indentationSettings) throws IOException
	{
		IndentableOutput indentedWriter = new IndentableOutput(output, indentationSettings);
		prettyPrint(indentedWriter, strictJSONFormat);
		// Flushed before returning so that all text reaches output; output itself is left open.
		indentedWriter.flush();
	}

	
	/**
	 * Pretty-prints this JSON element and its children (if any) to a stream object.
	 * The default indentation settings will be used.
	 *
	 * @param  output  The receiving writer
	 * @param  strictJSONFormat  Whether to write strict standard JSON rather than
	 *                           the more lenient formats allowed by this library.
	 * 
	 * @throws IOException  On write I/O failure
	 */
	public final void prettyPrint(Writer output, boolean strictJSONFormat) throws IOException
	{
	    prettyPrint(output, strictJSONFormat, IndentationSettings.DEFAULT);
	}

	
	public int getChildCount()
	{
		return mChildren.size();
	}
	
	
	/**
	 * Returns the live list. Adding to it directly bypasses addChild, so neither the parent link
	 * nor the location range is updated.
	 */
	public List<ChildType> getChildren()
	{
		return mChildren;
	}
	
	
	/**
	 * Throws IndexOutOfBoundsException for an index outside 0..getChildCount()-1.
	 */
	public ChildType getChildAt(int index)
	{
		return mChildren.get(index);
	}
	
	
	/**
	 * Replaces the location outright; unlike addChild, it does not compare offsets.
	 */
	public void setStartLocation(Location location)
	{
		mStartLocation = location;
	}
	
	
	public void setEndLocation(Location location)
	{
		mEndLocation = location;
	}
	
	
	/**
	 * Widens this element's range to cover the child: the start moves to the smaller offset and
	 * the end to the larger. For example, a range 10..20 with a child at 4..25 becomes 4..25. A
	 * child without locations leaves an already set range unchanged. While this element has no
	 * start or end yet, the child's value is taken, even if it is null.
	 */
	protected void addChild(ChildType child)
	{
		assert BaseJsonParserProject.nick(child != null);
		
		// Extend this element's location range to cover the child
		Location childStart = child.getStartLocation();
		if ((mStartLocation == null) || ((childStart != null) && (childStart.getOffset() < mStartLocation.getOffset())))
		{
			mStartLocation = childStart;
		}
		Location childEnd = child.getEndLocation();
		if ((mEndLocation == null) || ((childEnd != null) && (childEnd.getOffset() > mEndLocation.getOffset())))
		{
			mEndLocation = childEnd;
		}
		
		child.setParent(this);
		mChildren.add(child);
	}
	
	
	protected void setParent(JSONElement<?> parent)
	{
		mParent = parent;
	}


	/**
	 * Children are kept in insertion order, and getChildAt indexes into this list.
	 */
	protected final List<ChildType> mChildren = new ArrayList<>();
	private Location mStartLocation;
	private Location mEndLocation;
	private JSONElement<?> mParent;
}
