package com.drarovan.widget.base;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.windowing_system.event.Modifiers;

/**
 * Handles touch gestures for one widget. A count of referring touches decides when its paint hook
 * is installed.
 */
public abstract class TouchInteraction implements MouseOrTouchInteraction
{
	protected TouchInteraction( final Widget aWidget )
	{
		super();
		
		this.mWidget = aWidget;
	}
	
	public abstract void touchPressed( final PointerPressedEvent aEvent );
	public abstract void touchUpdate( final PointerUpdateEvent aEvent );
	public abstract InteractionResult touchReleased( final PointerReleasedEvent aEvent );
	
	public enum InteractionResult
	{
		/**
		 * This indicates that the TouchInteraction had some kind of action that was performed
		 * as a result of the interaction.
		 */
		HAD_ACTION,
		
		/**
		 * This indicates that the TouchInteraction had no action that was performed as a result
		 * of the interaction.
		 */
		HAD_NO_ACTION,
	}
	
	/**
	 * Whether long press should be suppressed for this touch interaction.
	 */
	public boolean shouldSuppressLongPress()
	{
		return false;
	}
	
	/**
	 * Whether a double-click should be suppressed for this touch interaction.
	 */
	public boolean shouldSuppressDoubleClick()
	{
		return false;
	}
	
	public boolean shouldShowTether()
	{
		return false;
	}
	
	public DoublePoint getTetherPoint()
	{
		final DoublePoint lPoint = this.mWidget.getPositionOnScreen().asDoublePoint();
		// The widget's centre on screen. For example, at (100,50) with size 40x20 it is (120,60).
		lPoint.translate( 0.5*mWidget.getWidth(), 0.5*mWidget.getHeight() );
		
		return lPoint;
	}
	
	/**
	 * Should be overridden by subclasses that have canceling state to throw away.
	 */
	public void cancel()
	{}
	
	@Override
	public Widget getWidget()
	{
		return this.mWidget;
	}
	
	public ApplicationDisplay getDisplay()
	{
		return this.mWidget.getDisplay();
	}
	
	public boolean shouldPaint()
	{
		return false;
	}
	
	public void paint( final GraphicsOutput aOut )
	{}
	
	protected final void repaint( final long aX, final long aY, final long aWidth,
		final long aHeight )
	{
		final Widget lWidget = getWidget();
		final TopLevelWidget lTopLevelWidget = lWidget.getTopLevelWidget();
		
		// Nothing is repainted while the widget has no top-level widget.
		if( lTopLevelWidget != null )
		{
			final LongPoint lPositionInRoot = lWidget.getPositionInRoot();
			// Converts the widget-local rectangle to root coordinates.
			lTopLevelWidget.repaint(
				lPositionInRoot.getX() + aX, lPositionInRoot.getY() + aY, aWidth, aHeight );
		}
	}
	
	public boolean canAddFinger()
	{
		return false;
	}
	
	public boolean canStartAnotherTouchIterationsWhileThisOneIsActive()
	{
		return true;
	}
	
	public boolean wantTouchOutsideWidgetBounds(
		final double aX, final double aY, final DoubleRectangle aContactArea,
		final Modifiers aModifiers )
	{
		return false;
	}
	
	public abstract boolean isCommitted();
	
	public boolean requiresDirectHit()
	{
		return false;
	}
	
	/**
	 * Must be balanced by decrementNumReferrers. The paint hook is installed only on the first
	 * referrer, and only if this is an AboutToPaintHook.
	 */
	void incrementNumReferrers()
	{
		assert GuiToolkitCoreProject.nick( this.mNumReferrers >= 0 );
		++this.mNumReferrers;
		if(this.mNumReferrers == 1)
		{
			if( this instanceof AboutToPaintHook )
			{
				this.mInstalledPaintHook = InstalledPaintHook.installWindowHook(
					( AboutToPaintHook )this, mWidget );
			}
		}
	}

	void decrementNumReferrers()
	{
		// Fails the assertion when unbalanced. The hook is uninstalled when the count returns to
		// zero.
		assert GuiToolkitCoreProject.nick( this.mNumReferrers > 0 );
		--this.mNumReferrers;
		if( ( this.mNumReferrers == 0 ) && ( this.mInstalledPaintHook != null ) )
		{
			this.mInstalledPaintHook.uninstall();
			this.mInstalledPaintHook = null;
		}
	}
	
	private final Widget mWidget;
	
	private int mNumReferrers;
	private InstalledPaintHook mInstalledPaintHook;
}
