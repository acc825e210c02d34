package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.windowing_system.GestureType;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.event.PointerEvent;
import com.drarovan.windowing_system.event.PointerPressedEvent;

/**
 * Follows one pointer from press through updates. It accumulates movement, duration and maximum
 * contact size, and classifies the touch as tap, long press or drag.
 */
class Touch
{
	Touch( final PointerPressedEvent aPressedEvent, final TouchInteraction aTouchInteraction )
	{
		super();
		
		assert GuiToolkitCoreProject.nick( aPressedEvent != null );
		
		this.mTouchInteraction = aTouchInteraction;
		
		this.mPressedEvent = aPressedEvent;
		this.mLastEvent = aPressedEvent;
		this.mCanStartDrag = true;
		this.mMaxContactWidth = aPressedEvent.getContactArea().getWidth();
		this.mMaxContactHeight = aPressedEvent.getContactArea().getHeight();
		// Taken at press time. The movement threshold in pixels is 25 times this, e.g. 50 pixels
		// at factor 2.
		this.mScreenScaleFactor = aPressedEvent.getClosestScreen().getSuggestedTouchScaleFactor();
	}
	
	public TouchInteraction getTouchInteraction()
	{
		return this.mTouchInteraction;
	}
	
	public void updateWithEvent( final TopLevelWindowHandle aWindowHandle, final PointerEvent aEvent )
	{
		assert GuiToolkitCoreProject.nick( aEvent.getPointerID() == this.mPressedEvent.getPointerID() );
		
		// Adds path length, not displacement. Moving 30 right and then 30 back counts as 60.
		distanceMoved( aEvent.getDeltaX(), aEvent.getDeltaY() );
		
		// Calculate duration.
		mDurationInMilliseconds =
			( int )( aEvent.getSystemMsTime() - this.mPressedEvent.getSystemMsTime() );
		
		mLastEvent = aEvent;
		
		this.mMaxContactWidth =
			Math.max( this.mMaxContactWidth, aEvent.getContactArea().getWidth() );
		this.mMaxContactHeight =
			Math.max( this.mMaxContactHeight, aEvent.getContactArea().getHeight() );
		
		final boolean lWasPastLongPressThreshold = this.mPastLongPressThreshold;
		this.mPastLongPressThreshold =
			( aEvent.getSystemMsTime() - this.mPressedEvent.getSystemMsTime() )
				> LONG_PRESS_THRESHOLD;
		
		final boolean lWithinMoveThreshold = ( this.mDistanceMoved <
			( double )MOVED_THRESHOLD_IN_DIPS * this.mScreenScaleFactor );
		
		// Moving past the threshold before the long press time disables dragging for good. Moving
		// after it does not.
		if( ( !this.mPastLongPressThreshold ) && ( !lWithinMoveThreshold ) )
		{
			this.mCanStartDrag = false;
		}
		
		// Sends the abort gesture once movement passes the threshold while dragging is still
		// allowed. This is skipped on the event that first crosses the long press time.
		if( ( ( lWasPastLongPressThreshold ) || ( !this.mPastLongPressThreshold ) )
			&& ( this.mCanStartDrag ) && ( !lWithinMoveThreshold ) )
		{
			showAsLongPress( aWindowHandle, false );
		}
	}
		
	public void distanceMoved( final double aX, final double aY )
	{
		// A delta of (3,4) adds 5 to the total, 3 to X and 4 to Y.
		this.mDistanceMoved += Math.sqrt( ( aX * aX ) + ( aY * aY ) );
		this.mXDistanceMoved += Math.abs( aX );
		this.mYDistanceMoved += Math.abs( aY );
	}
	
	public boolean isTap()
	{
		// Tap and long press never hold at once. Both are false once movement reaches the
		// threshold.
		return ( ( !this.mPastLongPressThreshold )
			&& ( this.mDistanceMoved < ( this.mScreenScaleFactor * ( double )MOVED_THRESHOLD_IN_DIPS )
				) );
	}
	
	public boolean isLongPress()
	{
		return ( ( this.mPastLongPressThreshold ) && ( this.mDistanceMoved < ( this.mScreenScaleFactor
			* ( double )MOVED_THRESHOLD_IN_DIPS ) ) );
	}
	
	public int getDurationInMilliseconds()
	{
		return this.mDurationInMilliseconds;
	}
	
	public double getDistanceMovedInPixels()
	{
		return this.mDistanceMoved;
	}
		
	public double getXDistanceMovedInPixels()
	{
		return this.mXDistanceMoved;
	}
		
	public double getYDistanceMovedInPixels()
	{
		return this.mYDistanceMoved;
	}
		
	public void showAsLongPress( final TopLevelWindowHandle aWindowHandle,
		final boolean aShouldShowLongPress )
	{
		// Renders only when the state changes, so repeated calls send no duplicate gestures.
		if( this.mIsShowingLongPressIndication != aShouldShowLongPress )
		{
			aWindowHandle.
			
				renderPointerGesture( this.mLastEvent.getPointerID(),
					( aShouldShowLongPress ? GestureType.TouchPressAndHold
						: GestureType.TouchPressAndHoldAbort ),
					( int )this.mLastEvent.getScreenX(), ( int )this.mLastEvent.getScreenY() );
			
			this.mIsShowingLongPressIndication = aShouldShowLongPress;
		}
	}
	
	/**
	 * Clears the tether, cancels the interaction, then delivers a synthetic release built from the
	 * last event. It does nothing without an interaction and leaves mTouchInteraction set.
	 */
	public void cancel()
	{
		if( this.mTouchInteraction != null )
		{
			final PointerEvent lEvent = this.mLastEvent;
			final DoublePoint lTetherPoint = this.mTouchInteraction.getTetherPoint();
			
			lEvent.getWindowHandle().
			
				renderPointerTether( lEvent.getPointerID(), false, ( int )lTetherPoint.getX(),
					( int )lTetherPoint.getY() );
			
			this.mTouchInteraction.cancel();
			
			// Report the cancellation to the interaction as a release.
			final PointerReleasedEvent lWidgetEvent =
				new PointerReleasedEvent(
					this.mTouchInteraction.getWidget(), lEvent.getSystemMsTime(),
					lEvent.getPointerType(), lEvent.getModifiers(), lEvent.isCapsLockPressed(),
					lEvent.getX() - this.mTouchInteraction.getWidget().getPositionInRoot().getX(),
					lEvent.getY() - this.mTouchInteraction.getWidget().getPositionInRoot().getY(),
					lEvent.getX(), lEvent.getY(),
					lEvent.getScreenX(), lEvent.getScreenY(), lEvent.getDeltaX(), lEvent.getDeltaY(),
					this.mMaxContactWidth, this.mMaxContactHeight,
					lEvent.getPointerID(), getDurationInMilliseconds(), getDistanceMovedInPixels(),
					getXDistanceMovedInPixels(), getYDistanceMovedInPixels(),
					lEvent.getContactArea(), lEvent.getPenButtons(),
					lEvent.supportsPressure(), lEvent.getPressure() );
			
			this.mTouchInteraction.touchReleased( lWidgetEvent );
		}
	}
		
	public void paintDebugTouch( final GraphicsOutput aOut )
	{
		aOut.setColor( Color.RED );
		aOut.rectangle( this.mLastEvent.getContactArea() );
		aOut.fill();
	}
	
	public int getPointerID()
	{
		return this.mPressedEvent.getPointerID();
	}
		
	public void setTouchInteraction( final TouchInteraction aTouchInteraction )
	{
		// The old interaction is cancelled and released before the swap. aTouchInteraction must
		// not be null.
		if( this.mTouchInteraction != null )
		{
			cancel();
			this.mTouchInteraction.decrementNumReferrers();
		}
		
		this.mTouchInteraction = aTouchInteraction;
		aTouchInteraction.incrementNumReferrers();
	}
		
	/**
	 * Cancels when the interaction's widget is aWidget or lies inside it, then drops the reference
	 * so later calls skip it.
	 */
	void aboutToHideOrRemoveWidget( final Widget aWidget )
	{
		if( this.mTouchInteraction != null )
		{
			final Widget lWidgetInTouchInteraction = this.mTouchInteraction.getWidget();
			if( ( lWidgetInTouchInteraction == aWidget )
				|| ( lWidgetInTouchInteraction.hasAncestorWidget( aWidget ) ) )
			{
				cancel();
				this.mTouchInteraction.decrementNumReferrers();
				this.mTouchInteraction = null;
			}
		}
	}
	
	/**
	 * Time in milliseconds after which a press counts as a long press.
	 */
	static final long LONG_PRESS_THRESHOLD = 500;
	
	/**
	 * The maximum amount of movement that can occur before the tap is cancelled.
	 */
	static final long MOVED_THRESHOLD_IN_DIPS = 25;
	
	/**
	 * The interaction that is used for this Touch.
	 */
	TouchInteraction mTouchInteraction;
	
	/**
	 * The first pressed event that we received.
	 */
	final PointerPressedEvent mPressedEvent;
	
	/**
	 * Starts as the press event. Supplies the position for gesture rendering and for the synthetic
	 * release on cancel.
	 */
	private PointerEvent mLastEvent;
	
	/**
	 * The accumulated total distance that has moved. 
	 */
	private double mDistanceMoved;
	
	/**
	 * The accumulated total distance that has moved along the X-axis. 
	 */
	private double mXDistanceMoved;
	
	/**
	 * The accumulated total distance that has moved along the Y-axis. 
	 */
	private double mYDistanceMoved;
	
	/**
	 * The maximum contact area width experienced during this touch event.
	 */
	double mMaxContactWidth;
	
	/**
	 * The maximum contact area height experienced during this touch event.
	 */
	double mMaxContactHeight;
	
	/**
	 * The time between when the touch started and the last event. 
	 */
	private int mDurationInMilliseconds;
	
	/**
	 * Specifies whether or not we are past the long press duration threshold. Once this changes
	 * to true, it will never go back to false.
	 */
	private boolean mPastLongPressThreshold;
	
	/**
	 * Whether the press-and-hold indication is currently rendered.
	 */
	private boolean mIsShowingLongPressIndication;
	
	/**
	 * Keeps track of whether we moved too far within LONG_PRESS_THRESHOLD milliseconds. If we did,
	 * then we can never start a drag.
	 */
	private boolean mCanStartDrag;
	
	private double mScreenScaleFactor;
}
