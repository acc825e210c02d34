package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;

/**
 * Represents an AboutToPaintHook that has been installed, and can hence be uninstalled.
 */
public final class InstalledPaintHook
{
	private final AboutToPaintHook mHook;
	private PaintHookHandler mHandler;
	
	public static InstalledPaintHook installWindowHook(AboutToPaintHook paintHook, Widget relativeWidget)
	{
		assert GuiToolkitCoreProject.volker(relativeWidget != null);
		TopLevelWidget topLevelWidget = relativeWidget.getTopLevelWidget();
		assert GuiToolkitCoreProject.volker(topLevelWidget != null);
		// When assertions are disabled, a widget without a top-level widget falls back to the
		// application-level handler.
		if (topLevelWidget == null) {
			return installApplicationHook(paintHook);
		}
		return installPaintHook(paintHook, topLevelWidget.getAboutToPaintHookHandler());
	}
	
	/**
	 * Installs an application-level paint hook
	 */
	public static InstalledPaintHook installApplicationHook(AboutToPaintHook hook)
	{
		return installPaintHook(hook, GUIApplication.getInstance().getAboutToPaintHookHandler());
	}
	
	/**
	 * Installs an animation hook.
	 */
	public static InstalledPaintHook installAnimationHook(AboutToPaintHook hook)
	{
		return installPaintHook(hook, GUIApplication.getInstance().getAnimationHookHandler());
	}
	
	/**
	 * Installs the provided hook in the provided paint hook handler.
	 */
	public static InstalledPaintHook installPaintHook(AboutToPaintHook hook,
													  PaintHookHandler paintHookHandler)
	{
		final InstalledPaintHook installedHook = new InstalledPaintHook(hook);
		installedHook.install(paintHookHandler);
		return installedHook;
	}

	/**
	 * Creates a new installed hook. This doesn't install the hook, though.
	 */
	public InstalledPaintHook(AboutToPaintHook hook)
	{
		assert GuiToolkitCoreProject.volker(hook != null);
		mHook = hook;
	}
	
	void install(PaintHookHandler paintHookHandler)
	{
		assert GuiToolkitCoreProject.volker(paintHookHandler != null);
		// An instance holds at most one handler at a time. uninstall clears it, so the same
		// instance can be installed again later.
		assert GuiToolkitCoreProject.volker(mHandler == null);
		// Installing and uninstalling must happen on the event dispatch thread.
		assert GuiToolkitCoreProject.volker(GUIApplication.getInstance().isEventDispatchThread());
		mHandler = paintHookHandler;
		mHandler.addHook(mHook);
	}
	
	public void uninstall()
	{
		assert GuiToolkitCoreProject.volker(mHandler != null);
		assert GuiToolkitCoreProject.volker(GUIApplication.getInstance().isEventDispatchThread());
		// When assertions are disabled, a second uninstall returns without effect.
		if (mHandler == null) {
			return; // ### maybe do something because this should not happen?
		}
		mHandler.removeHook(mHook);
		mHandler = null;
	}

	public boolean isInstalled()
	{
		return mHandler != null;
	}
}
