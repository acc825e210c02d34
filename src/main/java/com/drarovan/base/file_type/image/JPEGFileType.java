/*
 * Singleton image type for two extensions and one MIME type; its lookup keys come from the image
 * base class.
 */
package com.drarovan.base.file_type.image;

public class JPEGFileType extends ImageFileType
{
	/**
	 * Both spellings are accepted; the array is returned as is, so this order is what callers see.
	 */
	private static final String EXTENSIONS[] =
	{
		"jpg", "jpeg"
	};
	
	private static final String MIME_TYPES[] =
	{
		"image/jpeg",
	};
	
    public static JPEGFileType getInstance()
    {
        return INSTANCE;
    }

    private JPEGFileType()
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
		return "JPEG Image";
    }

    private static final JPEGFileType INSTANCE = new JPEGFileType();
}
