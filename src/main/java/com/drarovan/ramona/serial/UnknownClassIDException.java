/*
 * Unknown-class error keyed by a numeric class id, which is kept and supplied as the only message
 * parameter.
 */
package com.drarovan.ramona.serial;

public class UnknownClassIDException extends UnknownClassException {

    public UnknownClassIDException(int id) {
        mID = id;
    }

    public int getID() {
        return mID;
    }

    @Override
    protected Object[] getMessageParams() {
        // The int is boxed into an Integer array for the message.
        return new Integer[] { mID };
    }

    private final int mID;
    private static final long serialVersionUID = 4058776174527742503L;

}
