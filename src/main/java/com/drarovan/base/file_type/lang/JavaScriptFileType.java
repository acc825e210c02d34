/*
 * Singleton type for script source files with one extension, two MIME aliases and a display name.
 */
package com.drarovan.base.file_type.lang;

import com.drarovan.base.file_type.FileType;

import java.util.List;

public class JavaScriptFileType extends FileType
{
    /**
     * No constructor is declared, so a public default one exists; the shared instance is the one
     * returned here.
     */
    public static JavaScriptFileType getInstance()
    {
        return INSTANCE;
    }

    @Override
    public String[] getExtensions()
    {
        return EXTENSIONS;
    }

    @Override
	public String[] getMimeTypes()
    {
        return MIME_TYPES;
	}

    @Override
    public String getLocalizedType()
    {
        return "Javascript";
    }
    
    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
    	// Placed before the parent's keys so this key is tried first.
    	keyList.add("java_script");
    	super.listResourceLookupKeys(keyList);
    }
    
    private static final String[] EXTENSIONS =
    {
        "js"
    };
    
    private static final String[] MIME_TYPES =
    {
    	"application/javascript",
    	"text/javascript"
    };

    private static final JavaScriptFileType INSTANCE = new JavaScriptFileType();
}
