package com.drarovan.windowing_system.clipboard;

import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.Display;

import java.io.File;
import java.net.URI;
import java.util.Collection;
import java.util.List;

/**
 * Local clipboard data.
 */
public class LocalClipboardContents extends ClipboardContents {
    public LocalClipboardContents(Display aDisplay) {
        super(aDisplay);
    }
    public LocalClipboardContents(Display aDisplay, Object... aData) {
        super(aDisplay);
        for(Object object : aData)
            addLocalObject(object);
    }
    public LocalClipboardContents(Display aDisplay, Collection<Object> aObjects) {
        super(aDisplay);
        for(Object object : aObjects)
            addLocalObject(object);
    }

    public void setLocalText(String aMimeType, String aText) {
        super.setLocalText(aMimeType, aText);
    }

    /**
     * Prepare this clipboard for use.
     *
     * This means that we add all of the data providers instead of just the contained objects.
     * This method is designed to be idempotent, so calling it several times does nothing.
     */
    public void prepareForUse() {
        // The flag is set before the loop, so a repeated or nested call does nothing.
        if(mHasBeenPreparedForUse)
            return;

        mHasBeenPreparedForUse = true;

        // The loop runs over a copy because setLocalText can add local objects while it runs.
        List<Object> localObjects = getLocalObjects();
        for(Object localObject : localObjects) {
            assert WindowingSystemCoreProject.nick(localObject != null);

            addDataProvider(localObject);
        }
    }

    /**
     * Interpret the specified object into data providers.
     *
     * @param aLocalObject the local object to parse.
     */
    protected void addDataProvider(Object aLocalObject) {
        // Only the first String becomes the plain text. Later Strings are ignored here.
        if(aLocalObject instanceof String) {
            if(!hasDataProvider(PLAIN_TEXT_MIME_TYPE))
                setLocalText(PLAIN_TEXT_MIME_TYPE, (String) aLocalObject);
        } else if(aLocalObject instanceof File) {
            File file = (File) aLocalObject;
            String uriString = file.toURI().toString();
            addURI(uriString);
        } else if(aLocalObject instanceof File[]) {
            File [] files = (File[]) aLocalObject;
            for(File file : files) {
                String uriString = file.toURI().toString();
                addURI(uriString);
            }
        } else if(aLocalObject instanceof VFSFile) {
            VFSFile vfile = (VFSFile) aLocalObject;
            URI uri = vfile.asURI();
            if(uri != null)
                addURI(uri);
        } else if(aLocalObject instanceof VFSFile[]) {
            VFSFile [] aVFiles = (VFSFile[]) aLocalObject;
            for(VFSFile vfile : aVFiles) {
                URI uri = vfile.asURI();
                if(uri != null)
                    addURI(uri);
            }
        } else if(aLocalObject instanceof Collection) {
            // Collections are flattened recursively. Any other type adds no data provider.
            for(Object object : (Collection<?>) aLocalObject)
                addDataProvider(object);
        }
    }

    private void addURI(String aURI) {
        // The first URI becomes text/uri, and every URI is appended to text/uri-list.
        if(!hasDataProvider(URI_MIME_TYPE))
            setLocalText(URI_MIME_TYPE, aURI);
        appendToURIList(aURI);
    }

    private void addURI(URI aURI) {
        addURI(aURI.toString());
    }

    /**
     * Append the specified URI to the standard Unix list of URIs.
     *
     * @param aURI the URI to append. Must be non-empty.
     */
    protected void appendToURIList(String aURI) {
        final String uriListMimeType = "text/uri-list";

        ClipboardDataProvider dataProvider = getDataProvider(uriListMimeType);
        if(dataProvider == null)
            setLocalText(uriListMimeType, aURI);
        else if(dataProvider instanceof LocalTextDataProvider) {
            LocalTextDataProvider localTextDataProvider = (LocalTextDataProvider) dataProvider;
            // Entries are separated by newlines. For example, "u1" plus "u2" gives "u1\nu2". A
            // non-local list provider is left unchanged.
            localTextDataProvider.setText(localTextDataProvider.getText() + '\n' + aURI);
        }
    }

    private boolean mHasBeenPreparedForUse;
}
