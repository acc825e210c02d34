/*
 * Represents one failed assertion record read from a tab-separated text line, with a hit count
 * that callers raise when the same record recurs. parseLine splits the line, converts the third
 * field to an int and builds the object. After that, every field is fixed except the count.
 */
package com.drarovan.base.debug;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

/**
 * A failed C++ assertion with hit count.</br>
 * Mostly created in group operations when the same assertion failed multiple times.
 * 
 */
public class CPPAssertion
{
    public static CPPAssertion parseLine(final String line) throws CPPAssertionParseException
    {
        // Requires exactly five tab-separated fields in the order process name, file name, line
        // number, condition, message. For example, a line with fields proc, a.cpp, 42, x > 0 and
        // bad value yields line number 42.
        final String[] parts = StringUtilities.separateString(line, "\t");
        if (parts.length != 5)
        {
            throw new CPPAssertionParseException("Incorrect number of assertion parts in line " + line);
        }
        final String processName = parts[0];
        final String fileName = parts[1];
        final int lineNumber;
        try
        {
            lineNumber = StringUtilities.parseInt(parts[2]);
        }
        catch (final ParseException e)
        {
            // The underlying ParseException is kept as the cause.
            throw new CPPAssertionParseException("Cannot parse line number", e);
        }
        final String condition = parts[3];
        final String message = parts[4];
        
        return new CPPAssertion(processName, fileName, lineNumber, condition, message);
    }
    
    public CPPAssertion(final String processName, final String fileName, final int lineNumber, final String condition, final String message)
    {
        mProcessName = processName;
        mFileName = fileName;
        mLineNumber = lineNumber;
        mCondition = condition;
        mMessage = message;
        // Starts at 1 because a new record stands for one occurrence.
        mHitCount = 1;
    }
    
    public String getProcessName()
    {
        return mProcessName;
    }
    
    public String getFileName()
    {
        return mFileName;
    }
    
    public int getLineNumber()
    {
        return mLineNumber;
    }
    
    public String getCondition()
    {
        return mCondition;
    }
    
    public String getMessage()
    {
        return mMessage;
    }
    
    public int getHitCount()
    {
        return mHitCount;
    }
    
    public void incrementHitCount()
    {
        mHitCount += 1;
    }

    @Override
    public String toString()
    {
        // Leaves out the process name and the hit count.
        return mFileName + ":" + mLineNumber + ":" + mCondition + ":" + mMessage;
    }

    private final String mProcessName;
    private final String mFileName;
    private final int mLineNumber;
    private final String mCondition;
    private final String mMessage;
    private int mHitCount;
}
