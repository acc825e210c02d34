/*
 * Base for checked exceptions whose message, suggestion and detailed message are looked up lazily
 * through ResourceLoader under the keys "message", "suggestion" and "detailedMessage". Subclasses
 * supply format parameters by overriding the get...Params methods. ExceptionUtilities reads the
 * suggestion and detailed message when building HTML text, and reads couldBeBug when judging a
 * failure.
 */
package com.drarovan.base.util;

import java.util.MissingResourceException;

public abstract class ExceptionBase extends Exception {

    private static final long serialVersionUID = -6383315631769470046L;

    private String mMessage;
    private String mSuggestion;
    private String mDetailedMessage;
    /**
     * Separate loaded flags let a null suggestion or detailed message be cached, so a missing
     * resource is looked up only once.
     */
    private boolean mLoadedSuggestion;
    private boolean mLoadedDetailedMessage;
    private boolean mCouldBeBug;


    protected ExceptionBase(Throwable cause, boolean bCouldBeBug) {
        super(cause);
        mCouldBeBug = bCouldBeBug;
    }


    protected ExceptionBase(Throwable cause) {
        this(cause, false);
    }


    protected ExceptionBase() {
        this(null);
    }


    @Override
    public String getLocalizedMessage() {
        return getMessage();
    }


    @Override
    public String getMessage() {
        // Only a non-null message is cached, so a missing resource is looked up again on every
        // call. A lookup failure returns a diagnostic string, which is not cached.
        if (mMessage == null) {
            try {
                mMessage = getString("message", getMessageParams(), true);
            } catch (Exception e) {
                return "Error retrieving localized message for exception class " + getClass().getName() + " "
                        + e.getClass().getName() + ": " + e.getMessage();
            }
        }

        return mMessage;
    }


    protected Object[] getMessageParams() {
        return null;
    }


    public String getSuggestion() {
        if (!mLoadedSuggestion) {
            mSuggestion = getString("suggestion", getSuggestionParams(), true);
            mLoadedSuggestion = true;
        }
        return mSuggestion;
    }


    protected Object[] getSuggestionParams() {
        return null;
    }


    public String getDetailedMessage() {
        if (!mLoadedDetailedMessage) {
            mDetailedMessage = getString("detailedMessage", getDetailedMessageParams(), true);
            mLoadedDetailedMessage = true;
        }
        return mDetailedMessage;
    }


    protected Object[] getDetailedMessageParams() {
        return null;
    }


    public boolean isCausedBy(Class<? extends Throwable> exceptionType) {
        return ExceptionUtilities.isExceptionCausedBy(this, exceptionType);
    }


    public boolean couldBeBug() {
        return mCouldBeBug;
    }

    /**
     * Every call here passes isOptional true, so a missing key yields null. Other lookup
     * exceptions propagate; getMessage catches them, but getSuggestion and getDetailedMessage do
     * not.
     */
    private String getString(String key, Object[] params, boolean isOptional) {
        try {
            return ResourceLoader.getString(this, ExceptionBase.class, key, params);
        } catch (MissingResourceException e) {
            if (isOptional) {
                return null;
            } else {
                throw e;
            }
        }
    }

}
