/*
 * Holds a full string together with the abbreviation dictionary used to fit it into a character
 * limit. get returns the text unchanged, while doGetLimited passes the text and the limit to the
 * dictionary's shorten method.
 */
package com.drarovan.base.string;

import static com.drarovan.projects.BaseUtilProject.nick;

public class AbbreviatingTrucatableString extends TruncatableString{

    public AbbreviatingTrucatableString(final String value, final StringAbreviationDictionary
		    dictionary)
    {
        assert( nick( value != null) );
        assert( nick( dictionary != null) );
        mValue = value;
        mDictionary = dictionary;
    }

    public AbbreviatingTrucatableString( final String value)
    {
        this( value, StringAbreviationDictionary.getDefault());
    }
    
    @Override
    protected boolean isSameAs( final TruncatableString o)
    {
        // The cast assumes the other object is of this class, and the dictionaries must be the
        // same instance, not merely equal.
        final AbbreviatingTrucatableString other = (AbbreviatingTrucatableString)o;
        return mValue.equals( other.mValue) && ( mDictionary == other.mDictionary);
    }
    
    @Override
    public String get()
    {
        return mValue;
    }

    @Override
    public String doGetLimited( final int maxChars)
    {
        return mDictionary.shorten( mValue, maxChars);
    }
    
    private final String mValue;
    private final StringAbreviationDictionary mDictionary;
}
