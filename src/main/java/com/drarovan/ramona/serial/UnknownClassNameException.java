/*
 * Unknown-class error keyed by a class name string, which is kept and supplied as the only message
 * parameter.
 */
package com.drarovan.ramona.serial;

public class UnknownClassNameException extends UnknownClassException {

    /**
     * The documentClassName argument is stored as the value returned by getModelClassName.
     */
    public UnknownClassNameException(String documentClassName) {
        mModelClassName = documentClassName;
    }

    public String getModelClassName() {
        return mModelClassName;
    }

    @Override
    protected Object[] getMessageParams() {
        return new String[] { mModelClassName };
    }

    private static final long serialVersionUID = 1104015011763400248L;
    private final String mModelClassName;

}
