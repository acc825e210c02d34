/*
 * Reuses the audio type it extends for an impulse-response format, replacing its extension and
 * MIME type while keeping the parent's keywords and lookup keys next to its own additions.
 * Instances come only through the private constructor and the static singleton.
 */
package com.drarovan.base.file_type.impulse;

import com.drarovan.base.file_type.audio.FlacFileType;

import java.util.List;

public class DrarovanImpulseFileType extends FlacFileType
{

    private DrarovanImpulseFileType()
    {
        super();
    }

    @Override
    public String[] getExtensions()
    {
        return EXTENSIONS;
    }

    public static DrarovanImpulseFileType getInstance()
    {
        return INSTANCE;
    }

    @Override
    public String getLocalizedType()
    {
        return "Drarovan Impulse";
    }

    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
    	super.addSearchKeywords(keywordList);
    	
    	// Appended after the inherited keywords, so searching for reverb or impulse also matches
    	// this type.
    	keywordList.add("reverb");
    	keywordList.add("impulse");
    }

    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
    	// Both keys go first, ahead of the keys the parent adds.
    	keyList.add("reverb");
        keyList.add("impulse");
        super.listResourceLookupKeys(keyList);
    }
    
    @Override
	public String[] getMimeTypes()
    {
		return MIME_TYPES;
	}

    private static final DrarovanImpulseFileType INSTANCE = new DrarovanImpulseFileType();
    
    private static final String EXTENSIONS[] =
    {
		"bwimpulse"
	};
    
	private static final String MIME_TYPES[] =
    {
		"audio/x-impulse",
    };
    
}
