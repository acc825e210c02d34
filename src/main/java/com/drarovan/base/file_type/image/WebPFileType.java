/*
 * Singleton image type whose only overrides are its extension, MIME type and display name;
 * resource keys come from the image base.
 */
package com.drarovan.base.file_type.image;

public class WebPFileType extends ImageFileType
{
    private static final String EXTENSIONS[] =
    {
        "webp"
    };

    private static final String MIME_TYPES[] =
    {
        "image/webp"
    };

    public static WebPFileType getInstance()
    {
        return INSTANCE;
    }

    /**
     * Private, so the static instance below is the only object of this class.
     */
    private WebPFileType()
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
        return "WebP Image";
    }

    private static final WebPFileType INSTANCE = new WebPFileType();
}
