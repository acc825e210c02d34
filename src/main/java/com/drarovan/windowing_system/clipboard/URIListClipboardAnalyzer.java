/*
 * Turns a text/uri-list clipboard format offered by non-local clipboard contents into URI objects,
 * plus File objects where a URI maps to a file. analyzeClipboard reads the whole text through a
 * UNIX line-ending reader and splits it on newlines. Each non-empty line is parsed and appended to
 * localObjects, which must start empty. Malformed lines are logged and skipped, and a read failure
 * is logged and ends the scan.
 */
package com.drarovan.windowing_system.clipboard;

import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.ReaderUtilities;
import com.drarovan.base.io.URIUtilities;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.WindowingSystemCoreProject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

class URIListClipboardAnalyzer extends ClipboardAnalyzer
{
    @Override
    public Class<?>[] getAnalyzedObjectTypes()
    {
        // Declares File, URI and VFSFile as the object types this analyzer reports.
        return new Class[]{File.class, URI.class, VFSFile.class};
    }

    @Override
    protected void analyzeClipboard(ClipboardContents contents,
                                    List<Object> localObjects,
                                    List<LocalObjectProvider<?>> localObjectProviders)
    {
        // Both conditions are passed to assertions, which the JVM evaluates only when assertions
        // are enabled; callers must pass non-null contents and an empty result list.
        assert WindowingSystemCoreProject.nick(contents != null);
        assert WindowingSystemCoreProject.nick(localObjects.isEmpty());

        // Contents that are local are left alone, so localObjects stays empty for them.
        if (!contents.isLocal())
        {
            // A null provider means the contents offer no text/uri-list data, and nothing is
            // added.
            final ClipboardTextDataProvider dataProvider = (ClipboardTextDataProvider)contents.getDataProvider("text/uri-list");
            if (dataProvider != null)
            {
                try
                {
                    assert WindowingSystemCoreProject.claes(!contents.hasLocalObject(File.class));
                    assert WindowingSystemCoreProject.nick(!contents.hasLocalObject(VFSFile.class));

                    // The provider's reader is wrapped with the UNIX line-ending style before the
                    // text is read, so that the split on "\n" below yields one URI per line.
                    final Reader reader = LineEndingStyle.UNIX.createReader(dataProvider.getReader());
                    final String uriList = ReaderUtilities.readText(reader);
                    final String[] uris = StringUtilities.separateString(uriList, "\n");
                    for (String uriString : uris)
                    {
                        // Blank entries, such as one a trailing newline may leave, are skipped.
                        if (!uriString.isEmpty())
                        {
                            try
                            {
                                // Every parsed URI is added first, and its File, when URIUtilities
                                // returns one, follows right after it, so a file URI contributes
                                // two entries in that order.
                                final URI uri = new URI(uriString);
                                localObjects.add(uri);
                                final File file = URIUtilities.getFileFromURI(uri);
                                if (file != null)
                                    localObjects.add(file);
                            }
                            catch (URISyntaxException e)
                            {
                                // Only this line is dropped; the loop goes on with the remaining
                                // lines.
                                WindowingSystemCoreProject.LOG.error(e);
                            }
                        }
                    }
                }
                catch (IOException e)
                {
                    // Objects added before the read failed stay in localObjects.
                    WindowingSystemCoreProject.LOG.error("Error reading URI list data from clipboard", e);
                }
            }
        }
    }
}
