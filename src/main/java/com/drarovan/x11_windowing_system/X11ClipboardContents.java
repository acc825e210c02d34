/*
 * Clipboard or drag-and-drop contents offered by another X11 client, with one lazily read data
 * provider for each MIME type that its native types map to.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.windowing_system.clipboard.ClipboardContents;

class X11ClipboardContents extends ClipboardContents {

    public X11ClipboardContents(X11Display display, String[] nativeDataTypes, X11TopLevelWindowHandle dragEnterWindow) {
        super(display);
        // A drag-enter window marks these contents as drag-and-drop data rather than the regular
        // clipboard.
        setIsDragAndDropClipboard(dragEnterWindow != null);

        for (String nativeDataType : nativeDataTypes) {
            String mimeType = X11Display.convertNativeDataTypeToMimeType(nativeDataType);
            // Native types with no MIME mapping are skipped, and when several native types map to
            // the same MIME type only the first one gets a provider.
            if (mimeType != null && !hasDataProvider(mimeType)) {
                addDataProvider(new X11ClipboardDataProvider(display, mimeType, nativeDataType, dragEnterWindow));
            }
        }
    }

    @Override
    public boolean isLocal() {
        return false;
    }
}
