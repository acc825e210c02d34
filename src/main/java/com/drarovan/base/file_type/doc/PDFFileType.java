/*
 * Describes the document type as a singleton: fixed extension and MIME arrays, a display name, and
 * one resource key placed ahead of the inherited ones.
 */
package com.drarovan.base.file_type.doc;

import com.drarovan.base.file_type.FileType;

import java.util.List;

public class PDFFileType extends FileType
{
	private static final String EXTENSIONS[] =
	{
		"pdf"
	};
	
	/**
	 * Two MIME aliases; getMimeTypes returns this shared array itself, so writing into it would
	 * change what every later call returns.
	 */
	private static final String MIME_TYPES[] =
	{
		"application/pdf",
		"application/x-pdf",
	};
	
    public static PDFFileType getInstance()
    {
        return INSTANCE;
    }

    private PDFFileType()
    {
        super();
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
		return "PDF (Portable Document Format)";
    }

    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
        // Added before the parent's keys so the type-specific key comes first in the list.
        keyList.add("pdf");
        super.listResourceLookupKeys(keyList);
    }

    private static final PDFFileType INSTANCE = new PDFFileType();
}
