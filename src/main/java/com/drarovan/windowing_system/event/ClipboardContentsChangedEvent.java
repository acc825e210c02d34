/*
 * Display event that carries the clipboard contents from before and after a change together with
 * their Display. All three references are fixed at construction and only read back through
 * getters.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

public class ClipboardContentsChangedEvent extends DisplayEvent
{
    private final Display mDisplay;
    /**
     * Contents as they were before the change, kept so listeners can compare old with new.
     */
    private final ClipboardContents mOldContents;
    /**
     * Contents after the change, set alongside mOldContents in the one constructor.
     */
    private final ClipboardContents mNewContents;

    public ClipboardContentsChangedEvent(Display display,
                                         ClipboardContents oldContents,
                                         ClipboardContents newContents)
    {
        mDisplay = display;
        mOldContents = oldContents;
        mNewContents = newContents;
    }

    @Override
    public Display getDisplay()
    {
        return mDisplay;
    }

    public ClipboardContents getOldContents()
    {
        return mOldContents;
    }

    public ClipboardContents getNewContents()
    {
        return mNewContents;
    }
}
