package com.drarovan.windowing_system.clipboard;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.Display;

/**
 * Contents are never null after construction; an empty clipboard holds an EmptyClipboardContents
 * for the same display.
 */
public class Clipboard
{
    private ClipboardContents mContents;
    private final Display mDisplay;

    /**
     * <p>Creates an new clipboard that is empty.</p>
     * 
     * @param display
     *            <p>The display that this clipboard is associated with.</p>
     */
    public Clipboard(final Display display)
    {
        assert WindowingSystemCoreProject.nick(display != null);

        mDisplay = display;
        // This initial empty contents is not given a setClipboard back reference, unlike contents
        // set later through setContentsImpl.
        mContents = new EmptyClipboardContents(display);
    }

    public Display getDisplay()
    {
        return mDisplay;
    }

    public ClipboardContents getContents()
    {
        assert WindowingSystemCoreProject.nick(mContents != null);

        return mContents;
    }

    public final void setContents(final ClipboardContents nullable)
    {
        final ClipboardContents contents;
        // Null maps to a fresh empty contents. Because that new instance never equals the current
        // one, clear always replaces the contents, even when the clipboard is already empty.
        if (nullable == null)
        {
            contents = new EmptyClipboardContents(mDisplay);
        }
        else
        {
            contents = nullable;
        }

        // Contents must belong to this clipboard's display.
        assert WindowingSystemCoreProject.nick(contents.getDisplay() == getDisplay());

        // Setting the current instance again does nothing. Replacing it with itself would dispose
        // the contents that stay current.
        if (contents != mContents)
        {
            setContentsImpl(contents);
        }
    }

    /**
     * <p>
     * Subclasses can override this method to provide custom logic, like for example setting X11
     * clipboard data. The method must ensure that {@link #getContents()} return <var>contents</var>
     * once it completes.
     * </p>
     * 
     * <p>
     * Note that this call also removes the current {@linkplain #getContents() contents} of this
     * clipboard.
     * </p>
     * 
     * @param contents
     *            <p>The new content of this clipboard. This argument is never {@code null}.</p>
     */
    protected void setContentsImpl(final ClipboardContents contents)
    {
        assert WindowingSystemCoreProject.nick(contents != null);
        assert WindowingSystemCoreProject.nick(contents != mContents);
        assert WindowingSystemCoreProject.nick(contents.getDisplay() == getDisplay());

        // The old contents are detached and disposed through mDisplay.asyncExec rather than
        // inline. The new contents are installed without waiting for that.
        final ClipboardContents oldContents = mContents;
        if (oldContents != null)
        {
            mDisplay.asyncExec(() ->
            {
                // detach and dispose the old contents, unless they have been set again meanwhile
                if (oldContents != mContents)
                {
                    oldContents.setClipboard(null);
                    oldContents.dispose();
                }
            });
        }

        mContents = contents;
        if (mContents != null)
        {
            // The back reference is set before returning, so getContents and the contents'
            // clipboard agree once this completes.
            mContents.setClipboard(this);
        }
    }

    public void setText(final String mimeType, final String value)
    {
        // Each call builds new contents, so the existing contents are always replaced.
        final LocalClipboardContents contents = new LocalClipboardContents(getDisplay());
        contents.setLocalText(mimeType, value);
        setContents(contents);
    }

    /**
     * <p>
     * Replaces this clipboard's {@linkplain #getContents() existing contents} with <var>value</var>.
     * </p>
     * 
     * @see #setText(String, String)
     */
    public final void setText(final String value)
    {
        setText(ClipboardContents.PLAIN_TEXT_MIME_TYPE, value);
    }

    /**
     * <p>
     * Replaces this clipboard's {@linkplain #getContents() contents} with the specified
     * <var>object</var>.
     * </p>
     * 
     * <p>
     * If <var>object</var> is a {@link String}, then it is passed to {@link #setText(String)};
     * otherwise, <var>object</var> is passed to {@link LocalClipboardContents#addLocalObject(Object)}.
     * </p>
     * 
     * @see #setContents(ClipboardContents)
     */
    public void setContentsToLocalObject(final Object object)
    {
        // Strings are stored as "text/plain" text rather than as local objects.
        if (object instanceof String)
        {
            setText((String) object);
        }
        else
        {
            final LocalClipboardContents contents = new LocalClipboardContents(getDisplay());
            contents.addLocalObject(object);
            setContents(contents);
        }
    }

    /**
     * <p>
     * Replaces this clipboard's {@linkplain #getContents() existing contents} with the specified
     * <var>objects</var>.
     * </p>
     * 
     * @see #setContents(ClipboardContents)
     */
    public void setContentsToLocalObjects(final Object... objects)
    {
        // With no arguments, this stores an empty LocalClipboardContents, not an
        // EmptyClipboardContents.
        final LocalClipboardContents contents = new LocalClipboardContents(getDisplay());
        for (final Object object : objects)
        {
            contents.addLocalObject(object);
        }
        setContents(contents);
    }

    /**
     * <p>
     * Equivalent to <code>{@link #setContents(ClipboardContents) setContents(null)}</code>, i.e. removes the current
     * contents of this clipboard.
     * </p>
     * 
     * @see #setContents(ClipboardContents)
     */
    public void clear()
    {
        setContents(null);
    }
}
