/*
 * Singleton image type with one extension and one MIME type, inheriting the image resource key
 * from its base.
 */
package com.drarovan.base.file_type.image;

public class PNGFileType extends ImageFileType
{
	private static final String EXTENSIONS[] =
	{
        "png"
	};
	
	private static final String MIME_TYPES[] =
	{
		"image/png",
	};
	
    public static PNGFileType getInstance()
    {
        return INSTANCE;
    }

    private PNGFileType()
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
		return "PNG Image";
    }

    /**
     * Created at class initialization, after the arrays above, and handed out by getInstance.
     */
    private static final PNGFileType INSTANCE = new PNGFileType();
}
