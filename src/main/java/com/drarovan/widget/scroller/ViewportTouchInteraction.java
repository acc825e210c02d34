/*
 * Turns touch pointer events on a ViewportWidget into scrolling, two-finger pinch zooming and a
 * decaying fling after release. touchPressed first stops any running fling, then records the first
 * finger's start point, the content position under it and the scroll positions, after
 * initializeModel picks a scrollbar model for each axis, which may borrow an ancestor's model for
 * an axis the viewport cannot scroll. When zoom is allowed, a second finger records its own start
 * points. touchUpdate then drags by the first finger and, once a pinch has started, rescales by
 * the second. Each first-finger move feeds two PointAccumulator instances, whose averaged speeds
 * seed mAnimation when touchReleased starts it on the first finger's release.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.effects.Animation;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.util.WidgetUtilities;

import java.util.ArrayDeque;

public class ViewportTouchInteraction extends TouchInteraction {
    /**
     * Minimum on-screen separation, scaled by getPixelsPerDIP, that the second finger must have on
     * an axis at press time for that axis to be able to pinch zoom; at 2 pixels per DIP that is
     * 120 pixels.
     */
    public final int MIN_ZOOM_DISTANCE_IN_DIPS = 60;
    // coords for the first finger, mInitialX is the relative coord (converted
    // to the coord relative to the container viewport)
    private double mInitialX;
    private double mInitialY;
    private double mInitialScreenX;
    private double mInitialScreenY;
    /**
     * Content position under the first finger at press time; it stays 0 on an axis whose model is
     * not zoomable. Dragging and zooming both keep this content point under the first finger.
     */
    private double mInitialContentX;
    private double mInitialContentY;
    /**
     * Scroll position at press time, used by non-zoomable axes, which move by the finger's
     * screen-space delta instead of by content position.
     */
    private double mInitialScrollPositionX;
    private double mInitialScrollPositionY;
    private double mCurrentX;
    private double mCurrentY;
    /**
     * Latest screen coordinates of the first finger; second-finger updates measure the pinch
     * separation against these, so they hold the last value received from the first finger.
     */
    private double mCurrentScreenX;
    private double mCurrentScreenY;
    // coords for the second finger
    private double mSecondFingerInitialX;
    private double mSecondFingerInitialY;
    private double mSecondFingerInitialScreenX;
    private double mSecondFingerInitialScreenY;
    private double mSecondFingerInitialContentX;
    private double mSecondFingerInitialContentY;
    /**
     * Set at the second finger's press when its axis is zoomable and the fingers are far enough
     * apart; only then can a pinch start on that axis.
     */
    private boolean mShouldZoomX;
    private boolean mShouldZoomY;
    /**
     * Becomes true once the separation changes by more than START_ZOOM_THRESHOLD, and stays true
     * until the next first-finger press resets it; while true, the first finger no longer drags
     * that axis.
     */
    private boolean mIsZoomingX;
    private boolean mIsZoomingY;

    // The model containing actual vertical and horizontal scrollbar info. Note
    // that if the viewport is only scrollbable horizontally, mVertScrollbarModel
    // might be actually for the parent viewport that scrolls vertically
    private ScrollbarModel mHorizScrollbarModel;
    private ScrollbarModel mVertScrollbarModel;
    // The ViewportWidget uses the following vars for coord conversions
    private ViewportWidget mHorizViewportWidget;
    private ViewportWidget mVertViewportWidget;
    private ViewportWidget mViewportWidget;
    /**
     * -1 means no finger is tracked; the first press takes this slot and the next press while it
     * is held is a candidate second finger.
     */
    private int mFirstFingerId = -1;
    private int mSecondFingerId = -1;

    /**
     * This is an accumulator for the speed calculations used for animating when
     * the finger is released
     */
    class PointAccumulator {
    	/**
    	 * Starts a new sample run from the press point, clearing old speeds and any earlier
    	 * cancel.
    	 */
    	public void init(double x0, long t0) {
            mLastX = x0;
            mLastT = t0;
            mCanceled = false;
            mSpeed.clear();
        }

        /**
         * Records the velocity since the previous sample, negated and scaled from per millisecond
         * to per second so that moving the finger left raises the scroll position; 100 to 80 over
         * 16 ms gives -1000 * -20 / 16 = 1250. Samples with equal times are skipped so there is no
         * division by zero. push puts the newest at the head, so removeLast drops the oldest and
         * at most ten remain.
         */
        public void add(double x, long t) {
            double dX = x - mLastX;
            long dT = t - mLastT;
            mLastX = x;
            mLastT = t;
            if (dT != 0) {
                double speed = -1000.0 * dX / dT;
                mSpeed.push(speed);
                if (mSpeed.size() > 10)
                    // toss out old data
                    mSpeed.removeLast();

            }
        }

        /**
         * Adds the release point as a final sample so the last movement before lifting counts in
         * the average.
         */
        public void calculateSpeed(double x, long t) {
            add(x, t);
        }

        /**
         * Plain mean of the stored samples; 0 after cancel or when no two samples had distinct
         * times, which makes the fling start with no velocity.
         */
        public double getSpeed() {
        	if(mSpeed.isEmpty() || mCanceled) {
        		return 0.0;
        	}
        	
            double sum = 0;
            for (Double s : mSpeed) {
            	sum += s;
            }
            
        	return sum / mSpeed.size();
        }

        /**
         * Once called, getSpeed returns 0 even if more samples are added, until the next init.
         */
        public void cancel() {
            mCanceled = true;
            mSpeed.clear(); // free
        }

        // speed from last 10 events
        private final ArrayDeque<Double> mSpeed = new ArrayDeque<>();
        private double mLastX;
        private long mLastT;
        private boolean mCanceled;
    };

    private PointAccumulator mXAccumulator = new PointAccumulator();
    private PointAccumulator mYAccumulator = new PointAccumulator();

    /**
     * Inertial scrolling animation
     */
    public Animation mAnimation = new Animation(10.0) {

    	// Start and current positions and velocities of the fling. mVX and mVY are kept after a
    	// fling is stopped and can add to the next one.
    	double mX0 = 0;
    	double mVX0 = 0;
    	double mY0 = 0;
    	double mVY0 = 0;
    	double mVX = 0;
    	double mVY = 0;
    	double mX = 0;
    	double mY = 0;
    	
    	static final double TAU = 0.18;
    	
    	// Boosts fast flings by tripling the part above 2000, so 3000 becomes 2000 + 1000 * 3 =
    	// 5000. Only values above the threshold change, so negative speeds pass through as they
    	// are.
    	public double adjustSpeed(double speed) {
    		final double ACCELERATION_THRESHOLD = 2000;
    		final double ACCELERATION_MULTILPIER = 3;
    	
			if (speed > ACCELERATION_THRESHOLD) {
				return speed + (speed - ACCELERATION_THRESHOLD) * (ACCELERATION_MULTILPIER - 1);
			}

			return speed;
		}
    	
        @Override
        protected void animationStarted() {
        	double speedX = adjustSpeed(mXAccumulator.getSpeed());
        	double speedY = adjustSpeed(mYAccumulator.getSpeed());
        	
        	super.animationStarted();
            // The fling starts from the models' current positions. If the new speed has the same
            // sign as the velocity left by a fling that a press interrupted, the two add, so 1000
            // after a leftover 400 gives 1400; with opposite signs or zero the leftover is
            // discarded.
            mX0 = mHorizScrollbarModel.getPosition();
            mX = mX0;
            mVX0 = speedX;
            if (mVX0 * mVX > 0) {
            	mVX0 += mVX;
            }
            mVX = mVX0;
            mY0 = mVertScrollbarModel.getPosition();
            mY = mY0;
            mVY0 = speedY;
            if (mVY0 * mVY > 0) {
            	mVY0 += mVY;
            }
            mVY = mVY0;
        }
                
        @Override
        protected void updateAnimation(double time, double deltaTime) {
            // Advances position by the current velocity, then decays it: the dynamic term removes
            // a share proportional to deltaTime, and the static term subtracts a fixed rate scaled
            // by pixel density, clamped at zero with the sign kept. With deltaTime 0.016 and 1
            // pixel per DIP, 1000 becomes 952 and then 948.8.
            mX += mVX*deltaTime;
            mY += mVY*deltaTime;
        	
        	final double DYNAMIC_FRICTION = 3.0;
        	final double STATIC_FRICTION = 200.0*mViewportWidget.getPixelsPerDIP();
        	
        	mVX -= mVX*(DYNAMIC_FRICTION*deltaTime);
        	mVY -= mVY*(DYNAMIC_FRICTION*deltaTime);
        	
        	mVX = Math.copySign(Math.max(0, Math.abs(mVX) - STATIC_FRICTION*deltaTime), mVX);
        	mVY = Math.copySign(Math.max(0, Math.abs(mVY) - STATIC_FRICTION*deltaTime), mVY);
            
           // Positions are truncated to long while mX and mY keep the fraction, so a slow fling
           // still advances over several frames.
           mHorizScrollbarModel.setPosition((long)(mX));
           mVertScrollbarModel.setPosition((long)(mY));

           // The fling ends only when both axes are below 1, so one axis can keep moving after the
           // other has slowed.
           final double minSpeed = 1.0;
           if(Math.abs(mVX) < minSpeed && Math.abs(mVY) < minSpeed) {
        	   stop(true);
           }
        }                
    };

    // whether or not zooming is allowed
    private final boolean mCanZoom;
    // ignores the initial zoom
    private boolean mShouldIgnoreZoomInitially;
    /**
     * Press time of the first finger; the 500 ms window for starting a pinch is counted from it,
     * not from the second finger's press.
     */
    private long mInitialTime;

    /**
     * With canZoom false a second finger is never tracked, leaving plain drag and fling.
     */
    public ViewportTouchInteraction(ViewportWidget widget, boolean canZoom) {
        super(widget);
        mViewportWidget = widget;
        mCanZoom = canZoom;
    }

    /**
     * When the viewport scrolls along only one axis, the other axis takes the nearest scrollable
     * ancestor's model, so a drag along it moves that ancestor, and coordinates on that axis are
     * converted relative to the ancestor. If no ancestor model is found, the viewport's own is
     * kept.
     */
    private void initializeModel() {
        mHorizViewportWidget = mViewportWidget;
        mVertViewportWidget = mViewportWidget;

        mHorizScrollbarModel = mViewportWidget.mHorizScrollbarModel;
        mVertScrollbarModel = mViewportWidget.mVertScrollbarModel;

        if (canScrollHorizontally() && !canScrollVertically()) {
            // viewport can only scroll horizontally, so find a vertical
            // scrollable parent
            ViewportWidget vertViewportWidget = ViewportWidget.getScrollableViewport(
                            mViewportWidget.getParentWidget(), Orientation.VERTICAL);
            ScrollbarModel vertScrollbarModel = ViewportWidget.getScrollableScrollbarModel(
                            mViewportWidget.getParentWidget(), Orientation.VERTICAL);
            if (vertScrollbarModel != null) {
            	mVertScrollbarModel = vertScrollbarModel;
            	mVertViewportWidget = vertViewportWidget;
            }
        } else if (canScrollVertically() && !canScrollHorizontally()) {
            // viewport can only scroll vertically, so find a horizontal
            // scrollable parent
            ViewportWidget horizWidget = ViewportWidget.getScrollableViewport(
                            mViewportWidget.getParentWidget(), Orientation.HORIZONTAL);
            ScrollbarModel horizSBM = ViewportWidget.getScrollableScrollbarModel(
                            mViewportWidget.getParentWidget(), Orientation.HORIZONTAL);
            if (horizSBM != null) {
            	mHorizScrollbarModel = horizSBM;
            	mHorizViewportWidget = horizWidget;
            }
        }

        assert(GuiToolkitCoreProject.nick(mHorizScrollbarModel != null && mVertScrollbarModel != null));
    }

    /**
     * False when the viewport has no horizontal model.
     */
    public boolean canScrollHorizontally() {
        ScrollbarModel horizSBM = mViewportWidget.mHorizScrollbarModel;
        
        return (horizSBM != null) ? horizSBM.canScroll() : false;
    }

    public boolean canScrollVertically() {
        ScrollbarModel vertSBM = mViewportWidget.mVertScrollbarModel;
        
        return (vertSBM != null) ? vertSBM.canScroll() : false;
    }

    @Override
    public void touchPressed(PointerPressedEvent event) {
    	// Stop inertial scroll on pointer down
    	mAnimation.stop();
    	
    	if (mFirstFingerId == -1) {
            initializeModel();
            mFirstFingerId = event.getPointerID();
            // Finger positions are converted into the coordinate space of the widget that owns
            // each axis, which may be an ancestor.
            mInitialX = WidgetUtilities.convertCoord(mViewportWidget, event.getX(), mHorizViewportWidget,
                                    Orientation.HORIZONTAL);
            mInitialY = WidgetUtilities.convertCoord(mViewportWidget, event.getY(), mVertViewportWidget,
                                    Orientation.VERTICAL);
            mInitialScreenX = event.getScreenX();
            mInitialScreenY = event.getScreenY();

            mCurrentX = mInitialX;
            mCurrentY = mInitialY;
            mCurrentScreenX = event.getScreenX();
            mCurrentScreenY = event.getScreenY();

            mInitialContentX = 0;
            mInitialContentY = 0;
            mShouldZoomX = false;
            mShouldZoomY = false;
            mIsZoomingX = false;
            mIsZoomingY = false;
            
            mInitialTime = event.getTime();

            mXAccumulator.init(mInitialX, event.getTime());
            mYAccumulator.init(mInitialY, event.getTime());
            // On a zoomable axis the content point under the finger is the scroll position plus
            // the finger offset, mapped to content units, and the model is told the user touched
            // it.
            if (mHorizScrollbarModel != null) {
                if (mHorizScrollbarModel.isZoomable()) {
                    mHorizScrollbarModel.fireUserInteractedWithScrollbar();
                    mInitialContentX = mHorizScrollbarModel.convertPixelPosToContentPos(mHorizScrollbarModel
                                            .getPosition() + mInitialX);
                }
                mInitialScrollPositionX = mHorizScrollbarModel.getPosition();
            }

            if (mVertScrollbarModel != null) {
                if (mVertScrollbarModel.isZoomable()) {
                    mVertScrollbarModel.fireUserInteractedWithScrollbar();
                    mInitialContentY = mVertScrollbarModel.convertPixelPosToContentPos(mVertScrollbarModel
                                    .getPosition() + mInitialY);
                }
                mInitialScrollPositionY = mVertScrollbarModel.getPosition();
            }
        } else if (mSecondFingerId == -1) {
            // Reached only while a first finger is held; a third finger finds both slots taken and
            // is ignored.
            if (mCanZoom) {
                if (!mShouldIgnoreZoomInitially) {
                    mSecondFingerId = event.getPointerID();
                    mSecondFingerInitialX = WidgetUtilities.convertCoord(mViewportWidget, event.getX(),
                                            mHorizViewportWidget, Orientation.HORIZONTAL);
                    mSecondFingerInitialY = WidgetUtilities.convertCoord(mViewportWidget, event.getY(),
                                            mVertViewportWidget, Orientation.VERTICAL);
                    mSecondFingerInitialScreenX = event.getScreenX();
                    mSecondFingerInitialScreenY = event.getScreenY();
                    
                    // Two fingers down means a pinch rather than a fling, so the collected speeds
                    // are dropped.
                    mXAccumulator.cancel();
                    mYAccumulator.cancel();

                    if (mHorizScrollbarModel != null && mHorizScrollbarModel.isZoomable()) {
                        mSecondFingerInitialContentX = mHorizScrollbarModel
                                                .convertPixelPosToContentPos(mHorizScrollbarModel.getPosition()
                                                                        + mSecondFingerInitialX);
                        // Separation is measured on screen against the first finger's latest
                        // position, one axis at a time, so fingers that sit far apart only
                        // vertically do not make the horizontal axis zoomable.
                        double distanceFromFirst = Math.abs(event.getScreenX() - mCurrentScreenX);
                        mShouldZoomX = (distanceFromFirst > MIN_ZOOM_DISTANCE_IN_DIPS
                                                * getWidget().getPixelsPerDIP());
                    }
                    if (mVertScrollbarModel != null && mVertScrollbarModel.isZoomable()) {
                        mSecondFingerInitialContentY = mVertScrollbarModel
                                                .convertPixelPosToContentPos(mVertScrollbarModel.getPosition()
                                                                        + mSecondFingerInitialY);
                        double distanceFromFirst = Math.abs(event.getScreenY() - mCurrentScreenY);
                        mShouldZoomY = (distanceFromFirst > MIN_ZOOM_DISTANCE_IN_DIPS
                                                * getWidget().getPixelsPerDIP());
                    }
                } else {
                    mShouldIgnoreZoomInitially = false;
                }
            }
        }
    }

    @Override
    public void touchUpdate(PointerUpdateEvent event) {
        // Only the first finger scrolls.
        if (event.getPointerID() == mFirstFingerId) {
            mCurrentX = WidgetUtilities.convertCoord(mViewportWidget, event.getX(), mHorizViewportWidget,
                                    Orientation.HORIZONTAL);
            mCurrentY = WidgetUtilities.convertCoord(mViewportWidget, event.getY(), mVertViewportWidget,
                                    Orientation.VERTICAL);
            mCurrentScreenX = event.getScreenX();
            mCurrentScreenY = event.getScreenY();

            mXAccumulator.add(mCurrentX, event.getTime());
            mYAccumulator.add(mCurrentY, event.getTime());

            if (mHorizScrollbarModel != null) {
                if (mHorizScrollbarModel.isZoomable()) {
                    // Places the scroll so the content point grabbed at press stays under the
                    // finger: if it maps to pixel 500 and the finger is at 120, the position
                    // becomes 380. Skipped on an axis being zoomed, where the second finger's
                    // update sets the position.
                    if (mSecondFingerId == -1 || !mIsZoomingX) {
                        double newPosition = mHorizScrollbarModel.convertContentPosToPixelPos(mInitialContentX)
                                                - mCurrentX;
                        mHorizScrollbarModel.setPosition((long) newPosition);
                    }
                } else {
                    // Non-zoomable axis: the scroll moves opposite to the finger's screen movement
                    // since press; from position 300 with the finger moved from 200 to 150, the
                    // delta is -50 and the position becomes 350.
                    double deltaX = event.getScreenX() - mInitialScreenX;
                    double newPosition = mInitialScrollPositionX - deltaX;
                    mHorizScrollbarModel.setPosition((long) newPosition);
                }
            }
            if (mVertScrollbarModel != null) {
                if (mVertScrollbarModel.isZoomable()) {
                    if (mSecondFingerId == -1 || !mIsZoomingY) {
                        double newPosition = mVertScrollbarModel.convertContentPosToPixelPos(mInitialContentY)
                                                - mCurrentY;
                        mVertScrollbarModel.setPosition((long) newPosition);
                    }
                } else {
                    double deltaY = event.getScreenY() - mInitialScreenY;
                    double newPosition = mInitialScrollPositionY - deltaY;
                    mVertScrollbarModel.setPosition((long) newPosition);
                }
            }
        }
        // A second finger counts only while the first is still tracked.
        if (event.getPointerID() == mSecondFingerId && mFirstFingerId != -1) {
            // only do zooming calculations if a finger is already down
            final int START_ZOOM_THRESHOLD = 50;
            
            // A pinch can only start within 500 ms of the first finger's press; after that, an
            // axis that has not started zooming stays in drag mode.
            long timeElapsed = event.getTime()-mInitialTime;
            boolean isWithinStartZoomTimeout = (timeElapsed < 500);

            if (mHorizScrollbarModel != null && mShouldZoomX) {
                if (mHorizScrollbarModel.isZoomable() && !mIsZoomingX && isWithinStartZoomTimeout) {
                    double distance = event.getScreenX() - mCurrentScreenX;
                    double initialDistance = mSecondFingerInitialScreenX - mInitialScreenX;
                    // Starts zooming once the separation has changed by more than 50 pixels since
                    // the press; 100 apart at press and 160 now gives a change of 60, which starts
                    // it.
                    if (Math.abs(distance - initialDistance) > START_ZOOM_THRESHOLD) {
                        mIsZoomingX = true;
                    }
                }
                if (mIsZoomingX) {
                    // zoom horizontal axis
                    double pixelDelta = Math.max(5.0, Math.abs(event.getScreenX() - mCurrentScreenX));
                    double contentPerPixel = Math.abs(mSecondFingerInitialContentX - mInitialContentX)
                                            / pixelDelta;
                    mHorizScrollbarModel.setContentPerPixel(contentPerPixel, true, false);
                    double newPosition = mHorizScrollbarModel.convertContentPosToPixelPos(mInitialContentX)
                                            - mCurrentX;
                    mHorizScrollbarModel.setPosition((long) newPosition);
                }
            }
            if (mVertScrollbarModel != null && mShouldZoomY) {
                if (mVertScrollbarModel.isZoomable() && !mIsZoomingY && isWithinStartZoomTimeout) {
                    double distance = event.getScreenY() - mCurrentScreenY;
                    double initialDistance = mSecondFingerInitialScreenY - mInitialScreenY;
                    if (Math.abs(distance - initialDistance) > START_ZOOM_THRESHOLD) {
                        mIsZoomingY = true;
                    }
                }
                if (mIsZoomingY) {
                    // zoom vertical axis
                    double pixelDelta = Math.max(5.0, Math.abs(event.getScreenY() - mCurrentScreenY));
                    double contentPerPixel = Math.abs(mSecondFingerInitialContentY - mInitialContentY)
                                            / pixelDelta;
                    mVertScrollbarModel.setContentPerPixel(contentPerPixel, true, false);
                    double newPosition = mVertScrollbarModel.convertContentPosToPixelPos(mInitialContentY)
                                            - mCurrentY;
                    mVertScrollbarModel.setPosition((long) newPosition);
                }
            }

            // The first finger keeps adding samples while zooming; since a canceled accumulator
            // reports 0, releasing after a pinch does not fling.
            if (mIsZoomingX)
                // abort any scrolling accumulated
                mXAccumulator.cancel();

            if (mIsZoomingY)
                // abort any scrolling accumulated
                mYAccumulator.cancel();
        }
    }

    /**
     * Releasing the first finger ends the gesture: both slots clear, the release point is added as
     * a last sample, and the fling starts from the averaged speeds, which are 0 after a pinch.
     * Releasing the second finger only frees its slot, so zoom flags already set in this gesture
     * stay set.
     */
    @Override
    public InteractionResult touchReleased(PointerReleasedEvent event) {
        // this makes sure the finger that was pressed is the one that is
        // released
        if (event.getPointerID() == mFirstFingerId) {
            mFirstFingerId = -1;
            
            if(mSecondFingerId != -1) {
            	mSecondFingerId = -1;
            }
            
            
            mCurrentX = WidgetUtilities.convertCoord(mViewportWidget, event.getX(), mHorizViewportWidget,
                                    Orientation.HORIZONTAL);
            mCurrentY = WidgetUtilities.convertCoord(mViewportWidget, event.getY(), mVertViewportWidget,
                                    Orientation.VERTICAL);
            mXAccumulator.calculateSpeed(mCurrentX, event.getTime());
            mYAccumulator.calculateSpeed(mCurrentY, event.getTime());
        
            mAnimation.start();
        } else if (event.getPointerID() == mSecondFingerId) {
            mSecondFingerId = -1;
        }
        
        // Reports no action for every release, whichever finger it was.
        return InteractionResult.HAD_NO_ACTION;
    }
    
    

    @Override
    public boolean isCommitted() {
        return false;
    }

    /**
     * Forgets both fingers and drops collected speeds; a fling already running is not stopped
     * here.
     */
    @Override
    public void cancel() {
        mFirstFingerId = -1;
        mSecondFingerId = -1;
        mXAccumulator.cancel();
        mYAccumulator.cancel();
    }

    @Override
    public boolean canAddFinger() {
        return true;
    }
}
