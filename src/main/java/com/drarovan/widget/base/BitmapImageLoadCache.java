/*
 * Loads bitmap images for the resource cache: each requested path is resolved in the file system
 * given at construction and decoded by the graphics system.
 */
package com.drarovan.widget.base;

import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.graphics.Image;

import java.io.IOException;

class BitmapImageLoadCache extends ResourceLoadCache<Image>
{
    public BitmapImageLoadCache(FileSystem fileSystem,
                                GraphicsSystem graphicsSystem)
    {
        mFileSystem = fileSystem;
        mGraphicsSystem = graphicsSystem;
    }
    
    public FileSystem getFileSystem() { return mFileSystem; }

    /**
     * Any IOException raised while opening or decoding is passed to the caller unchanged; no
     * fallback image is made.
     */
    @Override
    protected Image loadResource(FilePath resourcePath) throws IOException
    {
        VFSFile file = new VFSFile(mFileSystem, resourcePath);
        
        return mGraphicsSystem.loadBitmap(file);
    }
    
    private final FileSystem mFileSystem;
    private final GraphicsSystem mGraphicsSystem;
}
