/*
 * Hosts one child widget, sizes it larger than itself or at a zoom-dependent length, and offsets
 * it by the negative positions of two ScrollbarModel instances, one per axis. Static helpers climb
 * the parent chain to the nearest viewport that can scroll or zoom along an axis, and the wheel,
 * pinch, touch and drag interactions send input to that viewport's models. A listener on both
 * models repositions the child whenever a position changes: layoutChildren sets the child's size
 * and the model lengths, and updateChildPosition turns positions into child offsets. Disposal,
 * script wiring and layout-time initialization apply only to models the viewport owns; installing
 * a different model through doSetHorizScrollbarModel or doSetVertScrollbarModel clears that
 * ownership. The viewport also paints edge shadows and keeps the content-relative scroll position
 * across hiding, showing and layout scaling changes.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Edge;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.AnimationManager;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.LayoutScalingFactorListener;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.MouseWheelInteraction;
import com.drarovan.widget.base.ScrollBehavior;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.ZoomInteraction;
import com.drarovan.widget.base.ZoomScrollBehavior;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.MouseWheelEvent;
import com.drarovan.widget.scroller.iface.IViewportWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.MouseWheelScrollAmountUnits;

import java.util.function.Supplier;

import static com.drarovan.base.geom.Orientation.HORIZONTAL;
import static com.drarovan.base.geom.Orientation.VERTICAL;
import static com.drarovan.base.util.MathUtils.pinToRange;
import static com.drarovan.widget.base.StandardZoomActionTypes.ZOOM_IN;
import static com.drarovan.widget.base.StandardZoomActionTypes.ZOOM_OUT;
import static com.drarovan.widget.base.StandardZoomActionTypes.ZOOM_TO_FIT;
import static com.drarovan.widget.base.StandardZoomActionTypes.ZOOM_TO_FIT_SELECTION_OR_ALL;
import static com.drarovan.widget.base.StandardZoomActionTypes.ZOOM_TO_FIT_SELECTION_OR_PREVIOUS;
import static com.drarovan.widget.base.StandardZoomActionTypes.ZOOM_TO_SELECTION;
import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.round;

/**
 * Instances come from create, which runs initialization and afterConstruction in the order the
 * position listener needs.
 */
public class ViewportWidget extends ViewportWidgetBase implements IViewportWidget, LayoutScalingFactorListener
{
	/**
	 * initViewportWidget must run before afterConstruction, because afterConstruction registers
	 * the position listener on models that initialization creates.
	 */
	public static ViewportWidget create()
	{
		final ViewportWidget viewport = new ViewportWidget();
		viewport.initViewportWidget();
		viewport.afterConstruction();
		assert GuiToolkitCoreProject.nick(viewport.isInvariantValid());
		return viewport;
	}

	/**
	 * The child is set after construction so childWidgetChanged finds both models and can give
	 * them the child's scroll behaviors.
	 */
	public static ViewportWidget create(Widget child)
	{
		ViewportWidget viewport = create();
		viewport.setChildWidget(child);
		return viewport;
	}

	/**
	 * Starts at the given widget itself and walks up, so the innermost viewport that can actually
	 * scroll along the axis wins. A viewport is skipped if its model has nothing to scroll or if
	 * that axis is switched off. Returns null when no ancestor qualifies.
	 */
	public static ViewportWidget getScrollableViewport(Widget widget, Orientation orientation)
	{
		while (widget != null)
		{
			if (widget instanceof ViewportWidget viewport)
			{
				ScrollbarModel scrollbarModel = viewport.getScrollbarModel(orientation);
				if (scrollbarModel.canScroll() && viewport.isScrollable(orientation))
				{
					return viewport;
				}
			}
			widget = widget.getParentWidget();
		}
		return null;
	}

	/**
	 * Returns the model of the viewport found by getScrollableViewport, or null when there is
	 * none.
	 */
	public static ScrollbarModel getScrollableScrollbarModel(Widget widget, Orientation orientation)
	{
		ViewportWidget viewport = getScrollableViewport(widget, orientation);
		return viewport != null ? viewport.getScrollbarModel(orientation) : null;
	}

	public static ScrollbarModel getZoomableScrollbarModel(Widget widget, Orientation orientation)
	{
		ViewportWidget viewport = getZoomableViewport(widget, orientation);
		return viewport != null ? viewport.getScrollbarModel(orientation) : null;
	}

	/**
	 * Same walk as getScrollableViewport, but it tests isZoomable instead of canScroll. A zoomable
	 * viewport therefore qualifies even when it currently has no room to scroll.
	 */
	public static ViewportWidget getZoomableViewport(Widget widget, Orientation orientation)
	{
		while (widget != null)
		{
			if (widget instanceof ViewportWidget viewport)
			{
				ScrollbarModel scrollbarModel = viewport.getScrollbarModel(orientation);
				if (scrollbarModel.isZoomable() && viewport.isScrollable(orientation))
				{
					return viewport;
				}
			}
			widget = widget.getParentWidget();
		}
		return null;
	}

	/**
	 * Drives auto-scrolling of the nearest scrollable ancestor while a drag is outside it along
	 * one axis. The speed grows with how far outside the point is, relative to a margin. That
	 * margin is capped by the space between the viewport and the display edge. For example, a
	 * viewport starting at screen x 30 with a 50-pixel margin uses 30. Inside the viewport the
	 * speed is 0. With slow set, the speed is capped at the behavior's default auto-scroll speed.
	 */
	public static void autoScroll(Widget widget, double coord, Orientation orientation, boolean slow)
	{
		ViewportWidget viewport = getScrollableViewport(widget, orientation);
		if (viewport != null)
		{
			// The coordinate is converted into the viewport's space, so 0 is its leading edge and
			// the visible length is its trailing edge.
			double posInViewport = WidgetUtilities.convertPosition(widget, coord, viewport, orientation);
			long positionOnScreen = viewport.getPositionOnScreen().getCoord(orientation);
			Display display = viewport.getDisplay().getDisplay();
			ScrollbarModel scrollbarModel = viewport.getScrollbarModel(orientation);
			double margin = scrollbarModel.getBehavior().getExternalAutoScrollMarginLength();
			// Before the start: the distance outside is negated to be positive, and the resulting
			// speed is negated so the scroll moves back.
			if (posInViewport < 0)
			{
				double speed = scrollbarModel.getAutoScrollSpeed(-posInViewport,
																 min(abs(positionOnScreen), margin));
				if (slow)
				{
					speed = min(speed, scrollbarModel.getBehavior().getDefaultAutoScrollSpeed());
				}
				scrollbarModel.autoScroll(-speed);
			}
			else
			{
				// Past the end: the margin is limited by the distance from the viewport's far edge
				// to the display's width or height.
				long visibleLength = scrollbarModel.getVisibleLength();
				if (posInViewport > visibleLength)
				{
					double speed = scrollbarModel.getAutoScrollSpeed(
						posInViewport - visibleLength,
						min(abs((orientation.isHorizontal() ?
									 display.getWidthInPixels() :
									 display.getHeightInPixels()) - (positionOnScreen + visibleLength)), margin));
					if (slow)
					{
						speed = min(speed, scrollbarModel.getBehavior().getDefaultAutoScrollSpeed());
					}
					scrollbarModel.autoScroll(speed);
				}
				else
				{
					// A point inside the viewport passes speed 0 to the model.
					scrollbarModel.autoScroll(0);
				}
			}
		}
	}

	/**
	 * Each axis does its own ancestor search, so x and y may drive different nested viewports.
	 */
	public static void autoScroll(Widget widget, double x, double y, boolean slow)
	{
		autoScroll(widget, x, Orientation.HORIZONTAL, slow);
		autoScroll(widget, y, Orientation.VERTICAL, slow);
	}

	/**
	 * Unlike the search helpers, this does not stop at the first match. It stops both axes on
	 * every viewport among the widget and its ancestors.
	 */
	public static void stopAutoScroll(Widget widget)
	{
		Widget currentWidget = widget;
		while (currentWidget != null)
		{
			if (currentWidget instanceof ViewportWidget viewport)
			{
				viewport.getHorizScrollbarModel().stopAutoScrolling();
				viewport.getVertScrollbarModel().stopAutoScrolling();
			}
			currentWidget = currentWidget.getParentWidget();
		}
	}

	/**
	 * Both models are created fresh here. The ownership flags start true, so the viewport owns
	 * them until another model is installed.
	 */
	protected final void initViewportWidget()
	{
		initSingleChildWidget();
		ScrollbarModel horizScrollbarModel = ScrollbarModel.create();
		ScrollbarModel vertScrollbarModel = ScrollbarModel.create();
		initViewportWidgetProperties(horizScrollbarModel, vertScrollbarModel);
	}

	/**
	 * Protected so that callers go through create, which performs the initialization sequence.
	 */
	protected ViewportWidget()
	{

	}

	/**
	 * Connects both models to the listener that moves the child. dispose and the model setters
	 * remove it again.
	 */
	@Override
	public void afterConstruction()
	{
		super.afterConstruction();
		mHorizScrollbarModel.addPositionListener(mScrollpositionListener);
		mVertScrollbarModel.addPositionListener(mScrollpositionListener);
	}

	/**
	 * The right edge counts as visible when there is more content to the right. It also counts
	 * when the vertical scrollbar is active and shadows are meant to appear under it.
	 */
	protected boolean isRightEdgeVisible()
	{
		final ScrollbarModel vertScrollbarModel = getVertScrollbarModel();
		final ScrollbarModel horizScrollbarModel = getHorizScrollbarModel();
		return horizScrollbarModel.canScrollDownOrRight() ||
			   (vertScrollbarModel.canScroll() && shouldShowShadows() &&
				shouldShowShadowUnderScrollbar());
	}

	/**
	 * Mirror of isRightEdgeVisible: the bottom edge counts when there is content below, or when
	 * the horizontal scrollbar is active and shadows appear under it.
	 */
	protected boolean isBottomEdgeVisible()
	{
		final ScrollbarModel vertScrollbarModel = getVertScrollbarModel();
		final ScrollbarModel horizScrollbarModel = getHorizScrollbarModel();
		return vertScrollbarModel.canScrollDownOrRight() ||
			   (horizScrollbarModel.canScroll() && shouldShowShadows() &&
				shouldShowShadowUnderScrollbar());
	}

	/**
	 * The listener is detached from both models, including shared ones, so they no longer call
	 * into this widget. Only owned models are disposed, and the base class is disposed last.
	 */
	@Override
	public void dispose()
	{
		assert GuiToolkitCoreProject.alex(!hasBeenDisposed());
		mHorizScrollbarModel.removePositionListener(mScrollpositionListener);
		mVertScrollbarModel.removePositionListener(mScrollpositionListener);
		if (mOwnsHorizScrollbarModel)
		{
			mHorizScrollbarModel.dispose();
		}
		if (mOwnsVertScrollbarModel)
		{
			mVertScrollbarModel.dispose();
		}
		super.dispose();
	}

	/**
	 * Each viewport returns its own manager, created when the field is initialized.
	 */
	@Override
	public AnimationManager getAnimationManager()
	{
		return mAnimationManager;
	}

	/**
	 * The base class connects first, then the models this viewport owns. Models supplied from
	 * outside are left to whoever owns them.
	 */
	@Override
	public void connectExpressionsAndScripts(Supplier<EvaluationContext> contextSupplier)
	{
		super.connectExpressionsAndScripts(contextSupplier);
		if (mOwnsHorizScrollbarModel)
		{
			mHorizScrollbarModel.connectExpressionsAndScripts(contextSupplier);
		}
		if (mOwnsVertScrollbarModel)
		{
			mVertScrollbarModel.connectExpressionsAndScripts(contextSupplier);
		}
	}

	/**
	 * The reverse of connectExpressionsAndScripts: owned models disconnect before the base class.
	 */
	@Override
	public void disconnectExpressionsAndScripts()
	{
		if (mOwnsHorizScrollbarModel)
		{
			mHorizScrollbarModel.disconnectExpressionsAndScripts();
		}
		if (mOwnsVertScrollbarModel)
		{
			mVertScrollbarModel.disconnectExpressionsAndScripts();
		}
		super.disconnectExpressionsAndScripts();
	}

	public boolean ownsHorizScrollbarModel()
	{
		return mOwnsHorizScrollbarModel;
	}

	/**
	 * This only changes the flag. It decides whether dispose, script wiring, layoutChildren and
	 * setBounds act on the horizontal model.
	 */
	public void setOwnsHorizScrollbarModel(boolean ownsHorizScrollbarModel)
	{
		mOwnsHorizScrollbarModel = ownsHorizScrollbarModel;
	}

	public boolean ownsVertScrollbarModel()
	{
		return mOwnsVertScrollbarModel;
	}

	public void setOwnsVertScrollbarModel(boolean ownsVertScrollbarModel)
	{
		mOwnsVertScrollbarModel = ownsVertScrollbarModel;
	}

	/**
	 * The new child supplies the scroll behavior for each model. Zoom actions are registered if at
	 * least one scrollable axis supports the standard zoom actions, and removed otherwise. When
	 * the child becomes null, the behaviors and actions from the previous child stay in place.
	 */
	@Override
	protected void childWidgetChanged(Widget oldValue)
	{
		super.childWidgetChanged(oldValue);
		if (mChildWidget != null)
		{
			ScrollBehavior horizontalScrollBehavior = mChildWidget.getHorizontalScrollBehavior();
			mHorizScrollbarModel.setBehavior(horizontalScrollBehavior);
			ScrollBehavior verticalScrollBehavior = mChildWidget.getVerticalScrollBehavior();
			mVertScrollbarModel.setBehavior(verticalScrollBehavior);

			boolean wantsStandardZoomActions =
				(mHorizScrollbarModel.supportsStandardZoomActions() && isHorizScrollable()) ||
				(mVertScrollbarModel.supportsStandardZoomActions() && isVertScrollable());
			if (wantsStandardZoomActions)
			{
				addAction(ZOOM_IN, getZoomInOperation());
				addAction(ZOOM_OUT, getZoomOutOperation());
				addAction(ZOOM_TO_FIT, getZoomToFitOperation());
				addAction(ZOOM_TO_SELECTION, this::zoomToSelection);
				addAction(ZOOM_TO_FIT_SELECTION_OR_ALL, this::zoomToFitSelectionOrAll);
				addAction(ZOOM_TO_FIT_SELECTION_OR_PREVIOUS, this::zoomToFitSelectionOrCurrent);

			}
			else
			{
				removeAction(ZOOM_IN);
				removeAction(ZOOM_OUT);
				removeAction(ZOOM_TO_FIT);
				removeAction(ZOOM_TO_SELECTION);
				removeAction(ZOOM_TO_FIT_SELECTION_OR_ALL);
				removeAction(ZOOM_TO_FIT_SELECTION_OR_PREVIOUS);
			}
		}
	}

	/**
	 * The position listener moves from the old model to the new one, and ownership is cleared so
	 * dispose leaves the external model alone. Passing the current model does nothing, and
	 * ownership is kept.
	 */
	@Override
	protected void doSetHorizScrollbarModel(ScrollbarModel model)
	{
		assert GuiToolkitCoreProject.nick(model != null);

		if (model != mHorizScrollbarModel)
		{
			if (mHorizScrollbarModel != null)
			{
				mHorizScrollbarModel.removePositionListener(mScrollpositionListener);
			}
			super.doSetHorizScrollbarModel(model);
			model.addPositionListener(mScrollpositionListener);
			mOwnsHorizScrollbarModel = false;
		}
	}

	/**
	 * Same listener move and ownership reset as doSetHorizScrollbarModel, for the vertical axis.
	 */
	@Override
	protected void doSetVertScrollbarModel(ScrollbarModel model)
	{
		assert GuiToolkitCoreProject.nick(model != null);

		if (model != mVertScrollbarModel)
		{
			if (mVertScrollbarModel != null)
			{
				mVertScrollbarModel.removePositionListener(mScrollpositionListener);
			}
			super.doSetVertScrollbarModel(model);
			model.addPositionListener(mScrollpositionListener);
			mOwnsVertScrollbarModel = false;
		}
	}

	/**
	 * The size calculations and layoutChildren branch on the scrollable flags, so any change needs
	 * a new layout.
	 */
	@Override
	protected void isHorizScrollableChanged(boolean oldValue)
	{
		super.isHorizScrollableChanged(oldValue);
		invalidateLayout();
	}

	@Override
	protected void isVertScrollableChanged(boolean oldValue)
	{
		super.isVertScrollableChanged(oldValue);
		invalidateLayout();
	}

	public boolean isScrollable(Orientation orientation)
	{
		return orientation.isHorizontal() ? isHorizScrollable() : isVertScrollable();
	}

	/**
	 * Each setPosition call reaches the shared position listener, which recomputes the child
	 * offset.
	 */
	public void scrollTo(long x, long y)
	{
		mHorizScrollbarModel.setPosition(x);
		mVertScrollbarModel.setPosition(y);
	}

	/**
	 * The search begins at this viewport, so a nested viewport that cannot scroll along the axis
	 * hands the gesture to an ancestor.
	 */
	@Override
	public MouseWheelInteraction getPanGestureInteraction(double x,
														  double y,
														  Orientation orientation,
														  Modifiers modifiers)
	{
		ViewportWidget scrollableViewport = getScrollableViewport(this, orientation);
		if (scrollableViewport != null)
		{
			return scrollableViewport.getScrollMouseWheelInteraction(orientation);
		}
		return null;
	}

	/**
	 * Alt picks vertical zooming only if some viewport up the chain can zoom vertically. Otherwise
	 * the pinch zooms horizontally.
	 */
	@Override
	public ZoomInteraction getPinchGestureInteraction(double x, double y, Modifiers modifiers)
	{
		Orientation orientation =
			modifiers.isAltPressed() && getZoomableViewport(this, Orientation.VERTICAL) != null ?
			Orientation.VERTICAL :
			Orientation.HORIZONTAL;
		ViewportWidget zoomableViewport = getZoomableViewport(this, orientation);
		if (zoomableViewport != null)
		{
			return zoomableViewport.getZoomMouseWheelInteraction(orientation);
		}
		return null;
	}

	/**
	 * Chooses between zoom and scroll. If the opposite-orientation flag is set and the wheel is
	 * vertical, the axis flips to horizontal and zoom is forced. Alt flips the axis again. When
	 * the application pans in 2D by default and this viewport needs modifiers to pan, the wheel
	 * zooms along the axis given by Orientation.get(!Alt). Control, or a forced zoom, looks for a
	 * zoomable viewport. If none is found, Control returns null, while a forced zoom falls back to
	 * scrolling the flipped axis.
	 */
	@Override
	public MouseWheelInteraction getMouseWheelInteraction(double x,
														  double y,
														  Orientation orientation,
														  Modifiers modifiers)
	{
		boolean shouldForceHorizontalZoom =
			mShouldTryMouseWheelOppositeOrientationFirst && orientation.isVertical();
		boolean navigateByPan2DByDefault =
			GUIApplication.getInstance().shouldNavigateByPan2DByDefault() && !mCanPanWithoutModifiers;
		if (shouldForceHorizontalZoom)
		{
			orientation = orientation.getOpposite();
		}
		if (modifiers.isAltPressed())
		{
			orientation = orientation.getOpposite();
		}
		if (navigateByPan2DByDefault)
		{
			// The axis comes only from the Alt state, not from the wheel orientation worked out
			// above.
			Orientation defaultPanZoomOrientation = Orientation.get(!modifiers.isAltPressed());
			ViewportWidget zoomableViewport = getZoomableViewport(this, defaultPanZoomOrientation);
			if (zoomableViewport != null)
			{
				return zoomableViewport.getZoomMouseWheelInteraction(defaultPanZoomOrientation);
			}
		}
		if (modifiers.isControlPressed() || shouldForceHorizontalZoom)
		{
			ViewportWidget zoomableViewport = getZoomableViewport(this, orientation);
			if (zoomableViewport != null)
			{
				return zoomableViewport.getZoomMouseWheelInteraction(orientation);
			}
			else if (!shouldForceHorizontalZoom)
			{
				return null;
			}
		}
		ViewportWidget scrollableViewport = getScrollableViewport(this, orientation);
		if (scrollableViewport != null)
		{
			return scrollableViewport.getScrollMouseWheelInteraction(orientation);
		}
		return null;
	}

	/**
	 * Each call returns a new interaction bound to this viewport and axis.
	 */
	public MouseWheelInteraction getScrollMouseWheelInteraction(Orientation orientation)
	{
		return new ScrollMouseWheelInteraction(orientation);
	}

	public MouseWheelInteraction getZoomMouseWheelInteraction(Orientation orientation)
	{
		return new ZoomMouseWheelInteraction(orientation);
	}

	/**
	 * One-finger touch scrolling needs the option on and at least one axis with room to scroll.
	 * The single cached interaction is also returned for two-finger touch.
	 */
	@Override
	public TouchInteraction getTouchInteraction(double x,
												double y,
												Modifiers modifiers,
												DoubleRectangle contactArea,
												int priorClickCount)
	{
		if (mShouldOneFingerScroll &&
			(mHorizScrollbarModel.canScroll() || mVertScrollbarModel.canScroll()))
		{
			if (mViewportTouchInteraction == null)
			{
				mViewportTouchInteraction = new ViewportTouchInteraction(this, true);
			}
			return mViewportTouchInteraction;
		}
		return null;
	}

	/**
	 * Two-finger touch also qualifies when an axis has a zoom behavior with nothing to scroll, so
	 * a pinch can still zoom content that fits completely.
	 */
	@Override
	public TouchInteraction getTwoFingerTouchInteraction(double centerX,
														 double centerY,
														 Modifiers modifiers,
														 DoublePoint[] points)
	{
		if (mHorizScrollbarModel.canScroll() ||
			mHorizScrollbarModel.getBehavior() instanceof ZoomScrollBehavior ||
			mVertScrollbarModel.canScroll() ||
			mVertScrollbarModel.getBehavior() instanceof ZoomScrollBehavior)
		{
			if (mViewportTouchInteraction == null)
			{
				mViewportTouchInteraction = new ViewportTouchInteraction(this, true);
			}
			return mViewportTouchInteraction;
		}
		return null;
	}

	/**
	 * Without a child, the default handling applies. Panning starts on the middle button, on the
	 * selection button with exactly Control and Alt, or on a plain or panning-modifier selection
	 * press when mCanPanWithoutModifiers is set. A horizontally zoomable viewport gets a zoom-pan
	 * first, then a vertically zoomable one. Otherwise this viewport pans if it can scroll at all.
	 */
	@Override
	protected MouseInteraction determineMouseInteraction(MouseButton button,
														 double x,
														 double y,
														 Modifiers modifiers,
														 int priorClickCount)
	{
		if (getChildWidget() == null)
		{
			return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
		}

		// ^ binds tighter than &&, so this is (Alt xor pan-2D default) and not
		// mCanPanWithoutModifiers. For example, a Control+Alt drag with the 2D default off gives
		// true, so it only pans. A middle drag without Alt gives false, so it zoom-pans.
		boolean shouldOnlyPan = modifiers.isAltPressed() ^
								GUIApplication.getInstance().shouldNavigateByPan2DByDefault() &&
								!mCanPanWithoutModifiers;
		boolean shouldPanForMainButton = button == MouseButton.SELECTION &&
										 modifiers.equals(Modifiers.CONTROL_ALT);
		boolean shouldPanForMiddleButton = button == MouseButton.MIDDLE;
		boolean shouldPanWithoutModifiers = mCanPanWithoutModifiers && button == MouseButton.SELECTION &&
											(modifiers.equals(Modifiers.NONE) ||
											 modifiers.equals(getModifiersThatCanBeUsedForPanning()));

		if (shouldPanForMiddleButton || shouldPanForMainButton || shouldPanWithoutModifiers)
		{
			ViewportWidget horizZoomableViewport = getZoomableViewport(this, HORIZONTAL);
			if (horizZoomableViewport != null && !shouldOnlyPan)
			{
				// The zoomable viewport may be an ancestor, so the press point is converted into
				// its coordinates before the handler is created.
				DoublePoint position =
					WidgetUtilities.convertPosition(this, new DoublePoint(x, y), horizZoomableViewport);
				return horizZoomableViewport.createZoomPanHandler(HORIZONTAL, button,
																  position.getX(), position.getY(),
																  modifiers);
			}
			else
			{
				ViewportWidget vertZoomableViewport = getZoomableViewport(this, VERTICAL);
				if (vertZoomableViewport != null && !shouldOnlyPan)
				{
					DoublePoint position =
						WidgetUtilities.convertPosition(this, new DoublePoint(x, y), vertZoomableViewport);
					return vertZoomableViewport.createZoomPanHandler(VERTICAL, button,
																	 position.getX(), position.getY(),
																	 modifiers);
				}
				else if (mHorizScrollbarModel.canScroll() || mVertScrollbarModel.canScroll())
				{
					return createPanHandler(button, x, y, modifiers);
				}
			}
		}
		return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
	}

	/**
	 * Must only be called when panning without modifiers is on. NONE here means only an unmodified
	 * press qualifies, and subclasses can override it to accept another combination.
	 */
	protected Modifiers getModifiersThatCanBeUsedForPanning()
	{
		assert GuiToolkitCoreProject.nick(mCanPanWithoutModifiers);
		return Modifiers.NONE;
	}

	/**
	 * The handler is bound to this viewport, and x and y are in this viewport's coordinates.
	 */
	public MouseInteraction createPanHandler(MouseButton button,
											 double x,
											 double y,
											 Modifiers modifiers)
	{
		PanHandler panHandler = new PanHandler();
		panHandler.init(this, button, x, y, modifiers);
		return panHandler;
	}

	public MouseInteraction createZoomPanHandler(Orientation orientation,
												 MouseButton button,
												 double x,
												 double y,
												 Modifiers modifiers)
	{
		// The constructor reads this viewport's model for the given axis, so the viewport must be
		// zoomable along it.
		ZoomPanHandler zoomPanHandler = new ZoomPanHandler(orientation);
		zoomPanHandler.init(this, button, x, y, modifiers);
		return zoomPanHandler;
	}

	/**
	 * The minimum viewport width feeds the size calculations for a scrollable axis, so the layout
	 * is invalidated.
	 */
	@Override
	protected void minimumViewportWidthChanged(int oldValue)
	{
		super.minimumViewportWidthChanged(oldValue);
		invalidateLayout();
	}

	@Override
	protected void minimumViewportHeightChanged(int oldValue)
	{
		super.minimumViewportHeightChanged(oldValue);
		invalidateLayout();
	}

	/**
	 * When both axes scroll, the child's own minimum does not matter, and only the configured
	 * viewport minimums count. When one axis scrolls, the child's minimum applies on the other
	 * axis and the configured value on the scrolling axis. With no child, or one excluded from
	 * layout, the size is empty.
	 */
	@Override
	protected LongSize calculateMinimumSize()
	{
		if (mIsHorizScrollable && mIsVertScrollable)
		{
			return new LongSize(mMinimumViewportWidth, mMinimumViewportHeight);
		}

		LongSize result;
		Widget child = getChildWidget();

		if (child != null && shouldLayout(child))
		{
			result = child.getEffectiveMinimumSize();
			if (mIsHorizScrollable)
			{
				result.setWidth(mMinimumViewportWidth);
			}
			if (mIsVertScrollable)
			{
				result.setHeight(mMinimumViewportHeight);
			}
		}
		else
		{
			result = new LongSize();
		}

		return result;
	}

	/**
	 * A scrollable axis prefers the child's preferred length, but never less than the configured
	 * minimum. For example, a child preferring width 300 with a minimum viewport width of 500
	 * gives 500.
	 */
	@Override
	protected LongSize calculatePreferredSize()
	{
		LongSize result;
		Widget w = getChildWidget();

		if (w != null && shouldLayout(w))
		{
			result = w.getEffectivePreferredSize();
			if (mIsHorizScrollable)
			{
				result.setWidth(max(mMinimumViewportWidth, result.getWidth()));
			}
			if (mIsVertScrollable)
			{
				result.setHeight(max(mMinimumViewportHeight, result.getHeight()));
			}
		}
		else
		{
			result = new LongSize();
		}

		return result;
	}

	/**
	 * The same floor applies to the child's maximum. If the horizontal zoom can adapt to viewport
	 * size, the width is made unbounded, because any extra width can be absorbed by refitting the
	 * zoom.
	 */
	@Override
	protected LongSize calculateMaximumSize()
	{
		LongSize result;
		Widget child = getChildWidget();

		if (child != null && shouldLayout(child))
		{
			result = child.getEffectiveMaximumSize();
			if (mIsHorizScrollable)
			{
				result.setWidth(max(mMinimumViewportWidth, result.getWidth()));
			}
			if (mIsVertScrollable)
			{
				result.setHeight(max(mMinimumViewportHeight, result.getHeight()));
			}

			if (getHorizScrollbarModel().isZoomable())
			{
				ZoomScrollBehavior zoomScrollBehavior =
					(ZoomScrollBehavior) getHorizScrollbarModel().getBehavior();
				if (zoomScrollBehavior.canAdjustZoomLevelWhenChangingViewportSize())
				{
					result.setWidth(Long.MAX_VALUE);
				}
			}
		}
		else
		{
			result = new LongSize();
		}

		return result;
	}

	/**
	 * Without a laid-out child, the configured viewport minimums serve as the useful maximum.
	 */
	@Override
	protected LongSize calculateUsefulMaximumSize()
	{
		LongSize result;
		Widget child = getChildWidget();

		if (child != null && shouldLayout(child))
		{
			result = child.getUsefulMaximumSize();
		}
		else
		{
			result = new LongSize(mMinimumViewportWidth, mMinimumViewportHeight);
		}

		return result;
	}

	/**
	 * After the bounds change, an owned, initialized and zoomable axis whose length changed to a
	 * positive value may refit the zoom. This happens when the content already fits, or when the
	 * child was within 10 DIP of the old length, that is, it was fitted to the view. For example,
	 * with 2 pixels per DIP the threshold is 20, and a child 1020 wide in a 1000-wide viewport is
	 * refitted.
	 */
	@Override
	public void setBounds(long x, long y, long width, long height)
	{
		// The old size must be read before super.setBounds replaces it.
		long oldWidth = getWidth();
		long oldHeight = getHeight();
		super.setBounds(x, y, width, height);

		Widget child = getChildWidget();
		if (child != null && shouldLayout(child))
		{
			long THRESHOLD = dipToPixel(10);

			if (mHorizScrollbarModel.isZoomable() && width > 0 && width != oldWidth &&
				mHorizScrollbarModel.hasBeenInitialized() && mOwnsHorizScrollbarModel)
			{
				ZoomScrollBehavior zoomScrollBehavior =
					(ZoomScrollBehavior) getHorizScrollbarModel().getBehavior();
				long totalScrollableWidth = child.getEffectiveMaximumWidth();
				if (zoomScrollBehavior.canAdjustZoomLevelWhenChangingViewportSize() &&
					(totalScrollableWidth <= width || child.getWidth() - THRESHOLD <= oldWidth))
				{
					double contentPerPixelToFitContent =
						zoomScrollBehavior.getContentPerPixelToFitContent(width);
					zoomScrollBehavior.setContentPerPixel(contentPerPixelToFitContent,
														  width, false);
				}
			}
			if (mVertScrollbarModel.isZoomable() && height > 0 && height != oldHeight &&
				mVertScrollbarModel.hasBeenInitialized() && mOwnsVertScrollbarModel)
			{
				ZoomScrollBehavior zoomScrollBehavior =
					(ZoomScrollBehavior) getVertScrollbarModel().getBehavior();
				long totalScrollableHeight = child.getEffectiveMaximumHeight();
				if (zoomScrollBehavior.canAdjustZoomLevelWhenChangingViewportSize() &&
					(totalScrollableHeight <= height || child.getHeight() - THRESHOLD <= oldHeight))
				{
					// Unlike the horizontal axis, the vertical fit uses the behavior's explicit
					// zoom-to-fit start and end positions.
					double contentPerPixelToFitContent =
						zoomScrollBehavior.getContentPerPixelToFitContent(
							height,
							zoomScrollBehavior.getZoomToFitContentStartPos(),
							zoomScrollBehavior.getZoomToFitContentEndPos());
					zoomScrollBehavior.setContentPerPixel(contentPerPixelToFitContent, height,
														  false);
				}
			}
		}
	}

	/**
	 * Runs only when there is a laid-out child and the viewport has positive width and height. A
	 * non-scrollable axis gives the child the viewport's length. A scrollable axis gives the child
	 * its length, the first initialization of an owned model, and updated model lengths, in that
	 * order. updateChildPosition then applies the scroll offsets.
	 */
	@Override
	protected void layoutChildren()
	{
		long visibleWidth = getWidth();
		long visibleHeight = getHeight();

		Widget child = getChildWidget();
		if (child != null && shouldLayout(child) && visibleWidth > 0 && visibleHeight > 0)
		{
			if (!mIsHorizScrollable)
			{
				child.setWidth(visibleWidth);
				if (mOwnsHorizScrollbarModel)
				{
					// An owned model is told the axis has nothing to scroll, with the visible
					// length as its extent.
					mHorizScrollbarModel.initializeNonScrollable(visibleWidth);
				}
			}
			else
			{
				long newWidth;
				boolean isHorizZoomable = mHorizScrollbarModel.isZoomable();
				if (isHorizZoomable)
				{
					// A zoomable axis takes the child's maximum width, capped at 2^32 pixels, and
					// the zoom decides how much of it is visible.
					newWidth = min(4294967296L, child.getMaximumWidth());
				}
				else
				{
					// A plain scrollable axis fits the child into the viewport where it can. For
					// example, a visible width of 400 with a child minimum of 600 and maximum of
					// 900 gives 600, which leaves 200 pixels to scroll.
					newWidth = pinToRange(visibleWidth, child.getEffectiveMinimumWidth(),
										  child.getEffectiveMaximumWidth());
				}

				if (!mHorizScrollbarModel.hasBeenInitialized() && mOwnsHorizScrollbarModel)
				{
					// If initializing the model invalidated the layout, this pass stops, and the
					// next one sizes the child with the settled model.
					mHorizScrollbarModel.initialize(visibleWidth, newWidth);
					if (wasLayoutInvalidated())
					{
						return;
					}
				}

				// The child is sized before updateLengths so that the model and the child agree on
				// the total length.
				child.setWidth(newWidth);

				if (mOwnsHorizScrollbarModel)
				{
					mHorizScrollbarModel.updateLengths(visibleWidth, newWidth);
				}
			}

			if (!mIsVertScrollable)
			{
				child.setHeight(visibleHeight);
				if (mOwnsVertScrollbarModel)
				{
					mVertScrollbarModel.initializeNonScrollable(visibleHeight);
				}
			}
			else
			{
				long newHeight;
				boolean isVertZoomable = mVertScrollbarModel.isZoomable();
				if (isVertZoomable)
				{
					newHeight = min(4294967296L, child.getMaximumHeight());
				}
				else
				{
					newHeight = pinToRange(visibleHeight, child.getEffectiveMinimumHeight(),
										   child.getEffectiveMaximumHeight());
				}

				// The vertical model is initialized while its position is still negative. The rest
				// mirrors the horizontal branch.
				if (mVertScrollbarModel.getPosition() < 0 && mOwnsVertScrollbarModel)
				{
					mVertScrollbarModel.initialize(visibleHeight, newHeight);
					if (wasLayoutInvalidated())
					{
						return;
					}
				}

				child.setHeight(newHeight);

				if (mOwnsVertScrollbarModel)
				{
					mVertScrollbarModel.updateLengths(visibleHeight, newHeight);
				}
			}

			updateChildPosition();
		}
	}

	/**
	 * The foreground pass exists only to draw shadows, so it is requested only while shadows are
	 * enabled.
	 */
	@Override
	protected boolean wantsToPaintForeground()
	{
		return shouldShowShadows();
	}

	/**
	 * Draws a gradient strip along one edge, inside the rectangle left after the shadow margins.
	 * Nothing is drawn without a shadow color or when shadows are off. Near the end of the scroll
	 * range, the strip slides out of view. With shadowSize 16 and position 10, offset = min(0, -16
	 * + 5) = -11, so only 5 pixels remain visible. From position 32 onward, the full strip shows.
	 */
	protected void paintShadow(GraphicsOutput g, Edge edge, int shadowSize)
	{
		if (mShadowColor == null)
		{
			return;
		}

		if (!shouldShowShadows())
		{
			return;
		}

		long x = mShadowLeftMargin;
		long y = mShadowTopMargin;
		long w = (int) (getWidth() - (mShadowLeftMargin + mShadowRightMargin));
		long h = (int) (getHeight() - (mShadowTopMargin + mShadowBottomMargin));

		LongRectangle clipBounds = g.getLongClipBounds();
		LongRectangle bounds = switch (edge)
		{
			case LEFT -> new LongRectangle(x, y, shadowSize, h);
			case RIGHT -> new LongRectangle(x + w - shadowSize, y, shadowSize, h);
			case TOP -> new LongRectangle(x, y, w, shadowSize);
			case BOTTOM -> new LongRectangle(x, y + h - shadowSize, w, shadowSize);
		};

		final ScrollbarModel vertScrollbarModel = getVertScrollbarModel();
		final ScrollbarModel horizScrollbarModel = getHorizScrollbarModel();

		if (edge == Edge.TOP && vertScrollbarModel.canScrollUpOrLeft())
		{
			long offset = min(0, -shadowSize + vertScrollbarModel.getPosition() / 2);
			bounds.translate(0, offset);
		}
		else if (edge == Edge.LEFT && horizScrollbarModel.canScrollUpOrLeft())
		{
			long offset = min(0, -shadowSize + horizScrollbarModel.getPosition() / 2);
			bounds.translate(offset, 0);
		}
		else if (edge == Edge.BOTTOM && vertScrollbarModel.canScrollDownOrRight())
		{
			// For the far edges, the distance still left to scroll plays the role of the position,
			// and the strip is translated the opposite way.
			long xx = vertScrollbarModel.getTotalLength() -
					  vertScrollbarModel.getVisibleLength() -
					  vertScrollbarModel.getPosition();
			long offset = min(0, -shadowSize + xx / 2);
			bounds.translate(0, -offset);
		}
		else if (edge == Edge.RIGHT && horizScrollbarModel.canScrollDownOrRight())
		{
			long xx = horizScrollbarModel.getTotalLength() -
					  horizScrollbarModel.getVisibleLength() -
					  horizScrollbarModel.getPosition();
			long offset = min(0, -shadowSize + xx / 2);
			bounds.translate(-offset, 0);
		}

		// A strip wholly outside the clip is skipped before any gradient is created.
		if (!bounds.intersects(clipBounds))
		{
			return;
		}

		// Each gradient runs from the edge inward. The clip's coordinate fills in the axis the
		// gradient does not vary along.
		GradientPattern pattern = switch (edge)
		{
			case LEFT ->
				g.createLinearGradient(bounds.getX(), clipBounds.getY(), bounds.getX2(), clipBounds.getY());
			case RIGHT ->
				g.createLinearGradient(bounds.getX2(), clipBounds.getY(), bounds.getX(), clipBounds.getY());
			case TOP ->
				g.createLinearGradient(clipBounds.getX(), bounds.getY(), clipBounds.getX(), bounds.getY2());
			case BOTTOM ->
				g.createLinearGradient(clipBounds.getX(), bounds.getY2(), clipBounds.getX(), bounds.getY());
		};

		// Opaque at the edge, 40% alpha halfway, fully transparent at the inner side. The pattern
		// is disposed after the fill.
		Color color = mShadowColor.getColor(this);
		pattern.addColorStop(0, color);
		pattern.addColorStop(0.5, color.alphaBlend(0.4f));
		pattern.addColorStop(1, color.alphaBlend(0));

		g.setColor(pattern);
		g.rectangle(bounds);
		g.fill();
		pattern.dispose();
	}

	/**
	 * Top and left shadows show when the content can scroll back. Bottom and right shadows follow
	 * the edge-visibility rules, which also cover shadows under a scrollbar.
	 */
	@Override
	protected void paintForeground(GraphicsOutput g)
	{
		super.paintForeground(g);

		// The shadow size is given in DIP and converted to pixels for the current scaling.
		int shadowSize = (int) dipToPixel(getShadowSize());

		final ScrollbarModel vertScrollbarModel = getVertScrollbarModel();
		final ScrollbarModel horizScrollbarModel = getHorizScrollbarModel();

		if (vertScrollbarModel.canScrollUpOrLeft())
		{
			paintShadow(g, Edge.TOP, shadowSize);
		}

		if (isBottomEdgeVisible())
		{
			paintShadow(g, Edge.BOTTOM, shadowSize);
		}

		if (horizScrollbarModel.canScrollUpOrLeft())
		{
			paintShadow(g, Edge.LEFT, shadowSize);
		}

		if (isRightEdgeVisible())
		{
			paintShadow(g, Edge.RIGHT, shadowSize);
		}
	}

	/**
	 * Shadow depth in DIP. Subclasses can override it.
	 */
	protected int getShadowSize()
	{
		return 16;
	}

	/**
	 * A null style turns shadow painting off, because paintShadow returns early. The repaint shows
	 * the change straight away.
	 */
	public void setShadowColor(ColorStyle colorStyle)
	{
		mShadowColor = colorStyle;
		repaint();
	}

	/**
	 * A repaint is requested so that shadows appear or disappear without waiting for another
	 * change.
	 */
	@Override
	protected void shouldShowShadowsChanged(boolean oldValue)
	{
		super.shouldShowShadowsChanged(oldValue);
		repaint();
	}

	@Override
	public boolean canChangeLayoutOutsideOfLayoutPhase()
	{
		return true;
	}

	/**
	 * On a non-scrollable axis the child sits at 0. When the viewport is longer than the child,
	 * the child is placed by its alignment fraction: 500 visible, 300 child and alignment 0.5 give
	 * 100. Otherwise the offset is the negated scroll position.
	 */
	private void updateChildPosition()
	{
		Widget child = getChildWidget();
		if (child != null && shouldLayout(child))
		{
			long oldX = child.getX();
			long oldY = child.getY();

			long x;
			if (!mIsHorizScrollable)
			{
				x = 0;
			}
			else
			{
				long visibleWidth = getWidth();
				long childWidth = child.getWidth();
				if (visibleWidth > childWidth)
				{
					x = (long) ((visibleWidth - childWidth) * child.getHorizAlignment());
				}
				else
				{
					x = -mHorizScrollbarModel.getPosition();
				}
			}

			long y;
			if (!mIsVertScrollable)
			{
				y = 0;
			}
			else
			{
				long visibleHeight = getHeight();
				long childHeight = child.getHeight();
				if (visibleHeight > childHeight)
				{
					y = (long) ((visibleHeight - childHeight) * child.getVertAlignment());
				}
				else
				{
					y = -mVertScrollbarModel.getPosition();
				}
			}

			child.setPosition(x, y);

			final boolean isAttachedToADisplay = isShown();
			final boolean isDuringLayout = isPerformingLayout();
			// Only scroll-driven moves of a shown viewport outside layout are reported as
			// descendantScrolled. A move made by layout is not.
			if (isAttachedToADisplay && !isDuringLayout && (x != oldX || y != oldY))
			{
				descendantScrolled();
			}
		}
	}

	/**
	 * The area is converted from the descendant's coordinates into the child's, which is the
	 * coordinate space of the models, before each model scrolls it into view. The base class then
	 * receives the original arguments.
	 */
	@Override
	protected void makeDescendantAreaVisible(Widget descendant,
											 Widget child,
											 long x,
											 long y,
											 long width,
											 long height,
											 float horizAlignment,
											 float vertAlignment,
											 boolean shouldAnimate)
	{
		// An alignment of -2 leaves that axis untouched
		if (horizAlignment != -2.0f)
		{
			mHorizScrollbarModel.makeVisible(
				WidgetUtilities.convertX(descendant, x, child),
				width, horizAlignment, shouldAnimate);
		}
		if (vertAlignment != -2.0f)
		{
			mVertScrollbarModel.makeVisible(
				WidgetUtilities.convertY(descendant, y, child),
				height, vertAlignment, shouldAnimate);
		}
		super.makeDescendantAreaVisible(descendant, child, x, y, width, height, horizAlignment,
										vertAlignment, shouldAnimate);
	}

	public ScrollbarModel getScrollbarModel(Orientation orientation)
	{
		return orientation.isHorizontal() ? getHorizScrollbarModel() : getVertScrollbarModel();
	}

	/**
	 * zoomIn passes -1 step and zoomOut +1. Vertical is tried only when horizontal is not
	 * zoomable.
	 */
	@Override
	public void zoomIn()
	{
		if (!zoom(-1, HORIZONTAL))
		{
			zoom(-1, VERTICAL);
		}
	}

	@Override
	public void zoomOut()
	{
		if (!zoom(1, HORIZONTAL))
		{
			zoom(1, VERTICAL);
		}
	}

	/**
	 * The zoom is anchored at the mouse when the pointer is over the viewport and within its
	 * bounds. Otherwise the anchor is null. The visible area gives the current span along the
	 * axis. Returns false without acting when the axis cannot zoom.
	 */
	public boolean zoom(int steps, Orientation orientation)
	{
		ScrollbarModel scrollbarModel = getScrollbarModel(orientation);

		if (scrollbarModel.isZoomable())
		{
			LongRectangle visibleArea = getVisibleArea();
			DoublePoint mouseCoordinate = getDisplay().getMousePositionOverWidget(this);

			final Double mousePos;
			if (mouseCoordinate == null || !isInBounds(mouseCoordinate))
			{
				mousePos = null;
			}
			else
			{
				double mouseCoord =
					orientation.isHorizontal() ? mouseCoordinate.getX() : mouseCoordinate.getY();
				mousePos = mouseCoord;
			}

			scrollbarModel.zoomAnchoredByMouseWheelSteps(steps, visibleArea.getPosition(orientation),
														 visibleArea.getLength(orientation), mousePos);

			return true;
		}
		return false;
	}

	/**
	 * Like the other whole-viewport zoom commands, this tries horizontal first and falls back to
	 * vertical only when horizontal is not zoomable.
	 */
	@Override
	public void zoomToFit()
	{
		if (!zoomToFit(HORIZONTAL))
		{
			zoomToFit(VERTICAL);
		}
	}

	public boolean zoomToFit(Orientation orientation)
	{
		ScrollbarModel scrollbarModel = getScrollbarModel(orientation);

		if (scrollbarModel.isZoomable())
		{
			scrollbarModel.zoomToFit();
			return true;
		}
		return false;
	}

	public void zoomToSelection()
	{
		if (!zoomToSelection(HORIZONTAL))
		{
			zoomToSelection(VERTICAL);
		}
	}

	public boolean zoomToSelection(Orientation orientation)
	{
		ScrollbarModel scrollbarModel = getScrollbarModel(orientation);
		if (scrollbarModel.isZoomable())
		{
			scrollbarModel.zoomToSelection();
			return true;
		}
		return false;
	}

	public void zoomToFitSelectionOrAll()
	{
		if (!zoomToFitSelectionOrAll(HORIZONTAL))
		{
			zoomToFitSelectionOrAll(VERTICAL);
		}
	}

	public boolean zoomToFitSelectionOrAll(Orientation orientation)
	{
		ScrollbarModel scrollbarModel = getScrollbarModel(orientation);
		if (scrollbarModel.isZoomable())
		{
			scrollbarModel.zoomToFitSelectionOrAll();
			return true;
		}
		return false;
	}

	public void zoomToFitSelectionOrCurrent()
	{
		if (!zoomToFitSelectionOrCurrent(HORIZONTAL))
		{
			zoomToFitSelectionOrCurrent(VERTICAL);
		}
	}

	public boolean zoomToFitSelectionOrCurrent(Orientation orientation)
	{
		ScrollbarModel scrollbarModel = getScrollbarModel(orientation);
		if (scrollbarModel.isZoomable())
		{
			scrollbarModel.zoomToFitSelectionOrCurrent();
			return true;
		}
		return false;
	}

	/**
	 * Wheel steps go to the model's step scrolling, with Shift as fine mode. Pixel amounts are
	 * treated as DIP and converted; Shift multiplies them by 5. For example, 3 DIP at 2 pixels per
	 * DIP scrolls 6 pixels, or 30 with Shift.
	 */
	protected class ScrollMouseWheelInteraction extends MouseWheelInteraction
	{
		private final Orientation mOrientation;

		public ScrollMouseWheelInteraction(Orientation orientation)
		{
			super(ViewportWidget.this);
			mOrientation = orientation;
		}

		@Override
		public void mouseWheelScrolled(final MouseWheelEvent event)
		{
			if (event.getUnits() == MouseWheelScrollAmountUnits.STEPS)
			{
				int steps = event.getScrollAmount();
				boolean isFine = event.getModifiers().isShiftPressed();
				getScrollbarModel(mOrientation).scrollByMouseWheelSteps(
					steps, isFine, getPixelsPerDIP());
			}
			else
			{
				assert GuiToolkitCoreProject.nick(
					event.getUnits() == MouseWheelScrollAmountUnits.PIXELS);
				long pixels = dipToPixel(event.getScrollAmount());
				if (event.getModifiers().isShiftPressed())
				{
					pixels *= 5;
				}
				getScrollbarModel(mOrientation).scrollByPixels(pixels);
			}
		}
	}

	/**
	 * The event position along the axis is the anchor. Step and pixel units go to separate model
	 * methods.
	 */
	protected class ZoomMouseWheelInteraction extends MouseWheelInteraction
	{
		private final Orientation mOrientation;

		protected ZoomMouseWheelInteraction(Orientation orientation)
		{
			super(ViewportWidget.this);
			mOrientation = orientation;
		}

		@Override
		public void mouseWheelScrolled(MouseWheelEvent event)
		{
			int scrollAmount = event.getScrollAmount();
			MouseWheelScrollAmountUnits units = event.getUnits();
			if (units == MouseWheelScrollAmountUnits.STEPS)
			{
				getScrollbarModel(mOrientation).zoomByMouseWheelSteps(
					scrollAmount, event.getPosition(mOrientation));
			}
			else
			{
				assert GuiToolkitCoreProject.nick(units == MouseWheelScrollAmountUnits.PIXELS);
				getScrollbarModel(mOrientation).zoomByMouseWheelPixels(
					scrollAmount, event.getPosition(mOrientation));
			}
		}
	}

	/**
	 * Drags the content with the pointer. The pressed point is kept in child coordinates. Because
	 * the child moves as it scrolls, each move scrolls by the difference between that point and
	 * the pointer's current child position. The recomputed position already includes earlier
	 * scrolling, so the deltas do not add up twice.
	 */
	protected class PanHandler extends MouseInteraction
	{
		@Override
		public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers)
		{
			return GUIApplication.HAND_CURSOR;
		}

		@Override
		public void mouseButtonPressed(MouseButtonPressedEvent event)
		{
			// Only the first press records an anchor, so extra buttons pressed during the drag do
			// not reset it.
			if (mPressPointInChild == null)
			{
				mPressPointInChild = WidgetUtilities.convertPosition(ViewportWidget.this, event.getPosition(),
																	 getChildWidget());
				boolean canScrollHorizontally = ViewportWidget.this.mHorizScrollbarModel.canScroll();
				boolean canScrollVertically = ViewportWidget.this.mVertScrollbarModel.canScroll();
				mHorizScrollbarModel = ViewportWidget.this.mHorizScrollbarModel;
				mVertScrollbarModel = ViewportWidget.this.mVertScrollbarModel;

				// When only one axis scrolls here, the other axis borrows the nearest ancestor's
				// scrollable model. A drag inside a horizontal strip then also scrolls an
				// enclosing vertical page. If no ancestor qualifies, this viewport's model is
				// kept.
				if (canScrollHorizontally && !canScrollVertically)
				{
					ScrollbarModel outerScrollbarModel = getScrollableScrollbarModel(
						getParentWidget(), VERTICAL);
					if (outerScrollbarModel != null)
					{
						mVertScrollbarModel = outerScrollbarModel;
					}
				}
				else if (canScrollVertically && !canScrollHorizontally)
				{
					ScrollbarModel outerScrollbarModel = getScrollableScrollbarModel(
						getParentWidget(), HORIZONTAL);
					if (outerScrollbarModel != null)
					{
						mHorizScrollbarModel = outerScrollbarModel;
					}
				}
				assert GuiToolkitCoreProject.nick(mHorizScrollbarModel != null &&
												  mVertScrollbarModel != null);

				mHorizScrollbarModel.fireUserInteractedWithScrollbar();
				mVertScrollbarModel.fireUserInteractedWithScrollbar();
			}
		}

		@Override
		public void mouseMoved(MouseMovedEvent event)
		{
			DoublePoint posInChild =
				WidgetUtilities.convertPosition(ViewportWidget.this, event.getPosition(), getChildWidget());

			// For example, press at child x 200, then move right 30: the pointer is at child x
			// 230, so dx = -30, and the child follows the pointer.
			long dx = round(mPressPointInChild.getX() - posInChild.getX());
			mHorizScrollbarModel.scrollByPixels(dx);

			long dy = round(mPressPointInChild.getY() - posInChild.getY());
			mVertScrollbarModel.scrollByPixels(dy);
		}

		@Override
		public void mouseButtonReleased(MouseButtonReleasedEvent event)
		{
			// The drag ends only once every mouse button is up.
			if (!event.getMouseButtons().areAnyButtonsPressed())
			{
				stop();
			}
		}

		@Override
		public String getDragDescription(double x, double y, Modifiers modifiers)
		{
			return GUIApplication.i18n("mouse.pan.desc");
		}

		@Override
		public boolean wantsMouseMoveEvents()
		{
			return true;
		}

		@Override
		public boolean shouldAutoScroll()
		{
			return false;
		}

		/**
		 * These models are captured at press time and may belong to an ancestor viewport.
		 */
		private DoublePoint mPressPointInChild;
		private ScrollbarModel mHorizScrollbarModel;
		private ScrollbarModel mVertScrollbarModel;
	}

	/**
	 * Movement along mOrientation pans, and movement along the opposite axis zooms. The content
	 * point under the press stays tied to the pointer. The model comes from this viewport at
	 * construction, and mAnchorContentPos stays -1.0 until the first press.
	 */
	protected class ZoomPanHandler extends MouseInteraction
	{
		public ZoomPanHandler(Orientation orientation)
		{
			mOrientation = orientation;
			mScrollbarModel = getScrollbarModel(orientation);
			assert GuiToolkitCoreProject.nick(mScrollbarModel.isZoomable());
		}

		@Override
		protected void interactionStarted()
		{
			super.interactionStarted();
			mScrollbarModel.fireUserInteractedWithScrollbar();
		}

		@Override
		public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers)
		{
			return GUIApplication.MAGNIFY_CURSOR;
		}

		@Override
		public boolean wantsMouseMoveEvents()
		{
			return true;
		}

		@Override
		public String getDragDescription(double x, double y, Modifiers modifiers)
		{
			return GUIApplication.i18n("mouse.zoom_pan.desc");
		}

		@Override
		public MouseCursorStyle getMouseDragCursorStyle(double x, double y, Modifiers modifiers)
		{
			return SystemMouseCursorStyle.INVISIBLE;
		}

		@Override
		public void mouseButtonPressed(MouseButtonPressedEvent event)
		{
			// -1.0 means no press has been recorded yet. The anchor is the content position under
			// the press. mNewMousePos is that anchor's pixel offset within the viewport.
			if (mAnchorContentPos == -1.0)
			{
				mScrollbarModel.startZoomingByMouseMovement();
				mMouseDownPos = event.getPosition(mOrientation);
				mAnchorContentPos = getAnchoredContentPos(mMouseDownPos);
				mNewMousePos = mScrollbarModel.convertContentPosToPixelPos(mAnchorContentPos) -
							   mScrollbarModel.getPosition();
			}
		}

		/**
		 * Reads mMouseDownPos, which mouseButtonPressed sets to the same value just before calling
		 * this.
		 */
		protected double getAnchoredContentPos(double coord)
		{
			return mScrollbarModel.convertPixelPosToContentPos(mScrollbarModel.getPosition() +
															   mMouseDownPos);
		}

		@Override
		protected boolean wantsToAdjustMouseMoveSpeed()
		{
			return true;
		}

		/**
		 * The cursor is held in place along the zoom axis, and the drag cursor is invisible, so
		 * zoom input is not capped by the screen edge.
		 */
		@Override
		protected boolean wantsToKeepMouseCursorStillWhenMovingHorizontally()
		{
			return mOrientation.isVertical();
		}

		@Override
		protected boolean wantsToKeepMouseCursorStillWhenMovingVertically()
		{
			return mOrientation.isHorizontal();
		}

		@Override
		public void mouseMoved(MouseMovedEvent event)
		{
			// Each axis must have moved more than dipToPixel(4) since the drag began before it
			// counts, so jitter at press time neither pans nor zooms.
			long THRESHOLD = dipToPixel(4);
			boolean hasMovedPan = getAccumulatedMouseMoveDipDistanceSinceStart(
				mOrientation) > THRESHOLD;
			boolean hasMovedZoom = getAccumulatedMouseMoveDipDistanceSinceStart(
				mOrientation.getOpposite()) > THRESHOLD;

			if (hasMovedPan || hasMovedZoom)
			{
				// The work waits for a validated layout, because a zoom changes the child's length
				// and the pixel conversions need the new layout.
				GUIApplication.getInstance().runAfterLayoutValidated(
					() ->
					{
						if (hasMovedZoom)
						{
							Orientation zoomOrientation = mOrientation.getOpposite();
							mScrollbarModel.zoomByMouseMovement(
								-event.getDelta(zoomOrientation));
						}
						if (hasMovedPan)
						{
							// Panning shifts the target pixel offset of the anchor by the pointer
							// delta along the pan axis.
							mNewMousePos += event.getDelta(mOrientation);
						}
						double anchorPixelPos =
							mScrollbarModel.convertContentPosToPixelPos(mAnchorContentPos);
						// The position is chosen so the anchor lands at mNewMousePos. For example,
						// an anchor at pixel 1200 after zooming, with a target of 150, gives
						// position 1050.
						long scrollPos = round(anchorPixelPos - mNewMousePos);
						mScrollbarModel.setPosition(scrollPos);
					});
			}

			getWidget().repaint();
		}

		@Override
		public void mouseButtonReleased(MouseButtonReleasedEvent event)
		{
			if (!event.getMouseButtons().areAnyButtonsPressed())
			{
				// Zooming by movement is ended before the interaction stops, and only once every
				// button is up.
				mScrollbarModel.endZoomingByMouseMovement();
				stop();
			}
		}

		@Override
		public boolean shouldAutoScroll()
		{
			return false;
		}

		/**
		 * The repaint removes the anchor line once the drag ends.
		 */
		@Override
		protected void interactionStopped()
		{
			super.interactionStopped();
			getWidget().repaint();
		}

		@Override
		protected boolean wantsToPaint()
		{
			return true;
		}

		@Override
		protected void paint(GraphicsOutput g)
		{
			super.paint(g);

			// Draws a white one-pixel line across the viewport at the anchor's current position,
			// converted from child to viewport coordinates.
			if (mAnchorContentPos != -1.0)
			{
				double pixelPos = mScrollbarModel.convertContentPosToPixelPos(mAnchorContentPos);
				double pixelPosInViewport =
					WidgetUtilities.convertCoord(getChildWidget(), pixelPos, ViewportWidget.this,
												 mOrientation);

				g.setColor(Color.WHITE);
				g.setLineWidth(1);
				if (mOrientation.isHorizontal())
				{
					g.moveTo(pixelPosInViewport, 0);
					g.lineTo(pixelPosInViewport, ViewportWidget.this.getHeight());
					g.stroke();
				}
				else
				{
					g.moveTo(0, pixelPosInViewport);
					g.lineTo(ViewportWidget.this.getWidth(), pixelPosInViewport);
					g.stroke();
				}
			}
		}

		private final Orientation mOrientation;
		private final ScrollbarModel mScrollbarModel;
		private double mAnchorContentPos = -1.0;
		private double mMouseDownPos;
		private double mNewMousePos;
	}

	/**
	 * Only getTouchInteraction reads this. A touch interaction that has already been created is
	 * reused either way.
	 */
	public void setShouldOneFingerScroll(boolean shouldOneFingerScroll)
	{
		mShouldOneFingerScroll = shouldOneFingerScroll;
	}

	/**
	 * The shadow margins inset the rectangle that paintShadow uses. They are read at the next
	 * paint.
	 */
	public void setShadowTopMargin(int shadowTopMargin)
	{
		mShadowTopMargin = shadowTopMargin;
	}

	public void setShadowBottomMargin(int shadowBottomMargin)
	{
		mShadowBottomMargin = shadowBottomMargin;
	}

	public void setShadowLeftMargin(int shadowLeftMargin)
	{
		mShadowLeftMargin = shadowLeftMargin;
	}

	public void setShadowRightMargin(int shadowRightMargin)
	{
		mShadowRightMargin = shadowRightMargin;
	}

	private int mShadowTopMargin = 0;
	private int mShadowBottomMargin = 0;
	private int mShadowLeftMargin = 0;
	private int mShadowRightMargin = 0;
	private boolean mShouldOneFingerScroll = true;

	/**
	 * Registered on both models. Any position change repositions the child.
	 */
	private final ValueChangedListener<Long> mScrollpositionListener =
		new ValueChangedListener<Long>()
		{
			@Override
			public void eventOccurred(ValueChangedEvent<? extends Long> event)
			{
				updateChildPosition();
			}
		};

	/**
	 * True for the models created in initViewportWidget, and false once a different model is
	 * installed.
	 */
	private boolean mOwnsHorizScrollbarModel = true;
	private boolean mOwnsVertScrollbarModel = true;

	/**
	 * Created on first use and shared by one- and two-finger touch.
	 */
	private ViewportTouchInteraction mViewportTouchInteraction;

	/**
	 * While the child's layout is still valid, each owned scrollable axis with a non-empty total
	 * length saves its position as a content position. That value does not depend on the pixel
	 * lengths, which may change while the viewport is hidden.
	 */
	@Override
	protected void aboutToHideWidget()
	{
		if (isAttachedToADisplay() && getChildWidget() != null &&
			getChildWidget().isLayoutValidForAllAncestors())
		{
			if (ownsHorizScrollbarModel() && mIsHorizScrollable &&
				mHorizScrollbarModel.getTotalLength() > 0)
			{
				mHorizContentScrollPositionWhenHidden =
					mHorizScrollbarModel.convertPixelPosToContentPos(
						mHorizScrollbarModel.getPosition());
			}
			if (ownsVertScrollbarModel() && mIsVertScrollable &&
				mVertScrollbarModel.getTotalLength() > 0)
			{
				mVertContentScrollPositionWhenHidden =
					mVertScrollbarModel.convertPixelPosToContentPos(
						mVertScrollbarModel.getPosition());
			}
		}
		super.aboutToHideWidget();
	}

	/**
	 * Restoring waits for a validated layout so the conversion uses the new lengths. The field is
	 * reset to NaN straight away, and the lambda keeps its own copy.
	 */
	@Override
	protected void widgetShown()
	{
		super.widgetShown();
		if (!Double.isNaN(mHorizContentScrollPositionWhenHidden))
		{
			double contentPosToScrollTo = mHorizContentScrollPositionWhenHidden;
			GUIApplication.getInstance().runAfterLayoutValidated(
				() ->
				{
					long pixelPosToScrollTo = round(mHorizScrollbarModel.convertContentPosToPixelPos(
						contentPosToScrollTo));
					mHorizScrollbarModel.setPosition(pixelPosToScrollTo);
				});
			mHorizContentScrollPositionWhenHidden = Double.NaN;
		}
		if (!Double.isNaN(mVertContentScrollPositionWhenHidden))
		{
			double contentPosToScrollTo = mVertContentScrollPositionWhenHidden;
			GUIApplication.getInstance().runAfterLayoutValidated(
				() ->
				{
					long pixelPosToScrollTo = round(mVertScrollbarModel.convertContentPosToPixelPos(
						contentPosToScrollTo));
					mVertScrollbarModel.setPosition(pixelPosToScrollTo);
				});
			mVertContentScrollPositionWhenHidden = Double.NaN;
		}
	}

	/**
	 * The content position is captured before the scaling change. It is converted back to pixels
	 * after the next layout, which keeps the same content in view.
	 */
	@Override
	public void aboutToChangeLayoutScalingFactor()
	{
		if (isShown())
		{
			if (ownsHorizScrollbarModel() && mIsHorizScrollable &&
				mHorizScrollbarModel.getTotalLength() > 0)
			{
				double contentPosToScrollTo = mHorizScrollbarModel.convertPixelPosToContentPos(
					mHorizScrollbarModel.getPosition());
				GUIApplication.getInstance().runAfterLayoutValidated(
					() ->
					{
						long pixelPosToScrollTo = round(mHorizScrollbarModel.convertContentPosToPixelPos(
							contentPosToScrollTo));
						mHorizScrollbarModel.setPosition(pixelPosToScrollTo);
					});
			}
			if (ownsVertScrollbarModel() && mIsVertScrollable &&
				mVertScrollbarModel.getTotalLength() > 0)
			{
				double contentPosToScrollTo = mVertScrollbarModel.convertPixelPosToContentPos(
					mVertScrollbarModel.getPosition());
				GUIApplication.getInstance().runAfterLayoutValidated(
					() ->
					{
						long pixelPosToScrollTo = round(mVertScrollbarModel.convertContentPosToPixelPos(
							contentPosToScrollTo));
						mVertScrollbarModel.setPosition(pixelPosToScrollTo);
					});
			}
		}
	}

	@Override
	public void layoutScalingFactorChanged(TopLevelWidget topLevelWidget)
	{

	}

	/**
	 * Only getMouseWheelInteraction reads this. It turns a vertical wheel into horizontal handling
	 * with zoom forced.
	 */
	public void setShouldTryMouseWheelOppositeOrientationFirst(boolean shouldTryMouseWheelOppositeOrientationFirst)
	{
		mShouldTryMouseWheelOppositeOrientationFirst = shouldTryMouseWheelOppositeOrientationFirst;
	}

	/**
	 * NaN means no position was saved when the viewport was hidden.
	 */
	private double mHorizContentScrollPositionWhenHidden = Double.NaN;
	private double mVertContentScrollPositionWhenHidden = Double.NaN;

	private final AnimationManager mAnimationManager = new AnimationManager(this);
	/**
	 * The default shadow color comes from the color theme when the viewport is created.
	 */
	private ColorStyle mShadowColor = getColorTheme().getShadowColor();
	private boolean mShouldTryMouseWheelOppositeOrientationFirst;
}
