/*
 * Keeps an ordered list of about-to-paint hooks and calls each with a FramePaintContext linked to
 * the previous frame's context. Hooks are added and removed on the event dispatch thread, which
 * assertions check. While the hooks are running, removals are queued and applied once the loop
 * ends.
 */
package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.ArrayList;
import java.util.List;

abstract class PaintHookHandler {

    final void addHook(AboutToPaintHook hook) {
        assert GuiToolkitCoreProject.nick(hook != null);
        // A hook may be registered only once at a time.
        assert GuiToolkitCoreProject.nick(!mAboutToPaintHooks.contains(hook));
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        mAboutToPaintHooks.add(hook);
    }

    final void removeHook(AboutToPaintHook hook) {
        assert GuiToolkitCoreProject.nick(hook != null);
        assert GuiToolkitCoreProject.nick(mAboutToPaintHooks.contains(hook));
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        // Removal while hooks are being called is deferred until the call loop has finished
        if (mIsCallingAboutToPaintHooks) {
            mAboutToPaintHooksToRemove.add(hook);
        } else {
            mAboutToPaintHooks.remove(hook);
        }
    }

    final void callHooks(long absoluteNanoTimestamp) {
        // A nested call made by a hook does nothing, so no second frame context is created.
        if (!mIsCallingAboutToPaintHooks) {
            mIsCallingAboutToPaintHooks = true;
            FramePaintContext context = new FramePaintContext(absoluteNanoTimestamp, mPrevFramePaintContext);
            mPrevFramePaintContext = context;
            callHooks(context);
            mIsCallingAboutToPaintHooks = false;
            // Queued removals take effect only after every hook has run for this frame.
            mAboutToPaintHooks.removeAll(mAboutToPaintHooksToRemove);
            mAboutToPaintHooksToRemove.clear();
        }
    }

    protected void callHooks(FramePaintContext ctx) {
        // Size is re-read on each pass, so a hook added during the loop is also called in the same
        // frame.
        for (int i = 0; i < mAboutToPaintHooks.size(); i++) {
            AboutToPaintHook anHook = mAboutToPaintHooks.get(i);
            anHook.aboutToPaint(ctx);
        }
    }

    public final boolean isEventDispatchThread() {
        return GUIApplication.getInstance().isEventDispatchThread();
    }

    /**
     * Outside a hook call the flag must be false.
     */
    public void checkInvariants() {
        assert GuiToolkitCoreProject.nick(!mIsCallingAboutToPaintHooks);
    }

    private final List<AboutToPaintHook> mAboutToPaintHooks = new ArrayList<>();
    private final List<AboutToPaintHook> mAboutToPaintHooksToRemove = new ArrayList<>();
    private boolean mIsCallingAboutToPaintHooks;
    private FramePaintContext mPrevFramePaintContext;
}
