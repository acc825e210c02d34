/*
 * Checked exception that CPPAssertion.parseLine throws for a wrong field count or, with the
 * ParseException as cause, for an unreadable line number.
 */
package com.drarovan.base.debug;

/**
 * A parse exception thrown by CPPAssertion.parseLine.
 * 
 */
public class CPPAssertionParseException extends Exception
{
    private static final long serialVersionUID = 8486852950101743445L;

    public CPPAssertionParseException(final String message)
    {
        super(message);
    }
    
    public CPPAssertionParseException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
