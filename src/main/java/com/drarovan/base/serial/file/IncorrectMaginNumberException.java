/*
 * Carries the expected and actual magic numbers when a file's magic number does not match.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

public class IncorrectMaginNumberException extends SerializationException {	

    public IncorrectMaginNumberException(int expectedMagicNumber, int actualMagicNumber) {
		mExpectedMagicNumber = expectedMagicNumber;
		mActualMagicNumber = actualMagicNumber;
	}
	
    public int getExpectedMagicNumber() {
		return mExpectedMagicNumber;
	}
    
    public int getActualMagicNumber() {
		return mActualMagicNumber;
	}
    
    @Override
    protected Object[] getMessageParams() {
    	// Parameters are ordered with the expected value first, then the actual value.
    	return new Object[] { mExpectedMagicNumber, mActualMagicNumber};
    }
    
    private static final long serialVersionUID = 1L;
    
	private final int mExpectedMagicNumber;
	private final int mActualMagicNumber;

}
