package com.drarovan.base.sound;

import com.drarovan.base.util.ExceptionBase;

/**
 * Exception thrown for parsing a MIDI pitch name that is unrecognized.
 *
 */
public class InvalidMIDIPitchNameException extends ExceptionBase
{
    private static final long serialVersionUID = 7256923241948240922L;
    private final String mPitchName;

    
    /**
     * Constructs exception.
     * 
     * @param pitchName the invalid pitch name that triggered the error
     */
    public InvalidMIDIPitchNameException(final String pitchName)
    {
        mPitchName = pitchName;
    }
    
    
    /**
     * Supplies the pitch name given to the constructor, possibly null, as the single message
     * parameter.
     */
    @Override
    protected Object [] getMessageParams()
    {
        return new String[] { mPitchName };
    }
}
