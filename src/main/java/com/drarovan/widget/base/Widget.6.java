package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.Point;
import com.drarovan.base.geom.Rectangle;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.ShapeType;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.event.MouseEnteredEvent;
import com.drarovan.widget.event.MouseExitedEvent;
import com.drarovan.widget.util.WidgetContactAreaValueRetriever;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.widget.util.WidgetValueRetriever;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

public abstract class Widget extends WidgetBase implements IWidget, HoverInfoProvider, LocalizationKeySource, ObjectLocalizer
{
	// Bits in mFlags
	private static final int BLOCKS_EVENTS_FOR_HIERARCHY = (1 << 14);
	private static final int BLOCK_EVENTS_IN_ANCESTORS_HIERARCHY = (1 << 19);

	private int mFlags;
	private long mX;
	private long mY;
	private long mWidth;
	private long mHeight;
	private LayoutSettings mLayoutSettings;

	public LongRectangle getVisibleArea()
	{
		assert nick(isShown());

		LongRectangle visibleArea = new LongRectangle(0, 0, getWidth(), getHeight());
		Widget ancestor = getParentWidget();
		// Ancestor origins expressed in this widget's coordinates. A widget at (10, 5) inside a
		// 100x50 parent sees the parent as (-10, -5, 100, 50). Each step moves one level further
		// up.
		long ancestorX = -mX;
		long ancestorY = -mY;
		// Stops early once the area is empty, because nothing can become visible again further up.
		while (ancestor != null && !visibleArea.isEmpty())
		{
			visibleArea.setToIntersection(ancestorX, ancestorY, ancestor.mWidth, ancestor.mHeight);
			ancestorX -= ancestor.mX;
			ancestorY -= ancestor.mY;
			ancestor = ancestor.getParentWidget();
		}
		return visibleArea;
	}

	public final void makeVisible()
	{
		makeVisible(AUTO_ALIGNMENT, AUTO_ALIGNMENT);
	}

	public final void makeVisible(float horizAlignment, float vertAlignment)
	{
		makeVisible(0, 0, mWidth, mHeight, horizAlignment, vertAlignment, true);
	}

	public final void reveal()
	{
		assert nick(isAttachedToADisplay());

		if (mParentWidget != null)
			mParentWidget.revealDescendantWidget(this, this);

		assert nick(getTopLevelWidget() != null ? isVisibleInTopLevelWidget() : true);
	}

	/**
	 * By default this only passes the request upward, with this widget as the new child. The
	 * "child" argument is always the direct child on the path to the descendant.
	 */
	protected void revealDescendantWidget(Widget descendant, Widget child)
	{
		assert nick(descendant != null);
		assert nick(descendant.hasAncestorWidget(this));
		assert nick(child != null);
		assert nick(child.getParentWidget() == this);

		if (mParentWidget != null)
			mParentWidget.revealDescendantWidget(descendant, this);
	}

	public final void makeVisible(long x, long y, long width, long height, float horizAlignment, float vertAlignment, boolean shouldAnimate)
	{
		assert nick(horizAlignment == AUTO_ALIGNMENT || horizAlignment == AUTO_END_ALIGNMENT ||
				(horizAlignment >= 0 && horizAlignment <= 1));
		assert nick(vertAlignment == AUTO_ALIGNMENT || vertAlignment == AUTO_END_ALIGNMENT ||
				(vertAlignment >= 0 && vertAlignment <= 1));
		assert nick(isAttachedToADisplay());

		// The layout must be valid before reveal() so that ancestors act on current geometry. It
		// is validated again afterwards because revealing may change the layout.
		GUIApplication.getInstance().ensureValidLayout();

		reveal();

		GUIApplication.getInstance().ensureValidLayout();
		assert nick(isVisibleInTopLevelWidget());

		// Runs only after the second layout pass, so ancestors scroll using the final positions of
		// this widget.
		if (mParentWidget != null)
			mParentWidget.makeDescendantAreaVisible(this, this, x, y, width, height, horizAlignment, vertAlignment,
					shouldAnimate);
	}

	public final void makeVisible(Rectangle rectangle, float horizAlignment, float vertAlignment)
	{
		LongRectangle longRectangle = rectangle.expandToLongRectangle();
		makeVisible(longRectangle.getX(), longRectangle.getY(), longRectangle.getWidth(), longRectangle.getHeight(),
				horizAlignment, vertAlignment, true);
	}

	public final void makeVisible(Rectangle rectangle)
	{
		makeVisible(rectangle, AUTO_ALIGNMENT, AUTO_ALIGNMENT);
	}

	/**
	 * Like revealDescendantWidget, the default only forwards upward. x, y, width and height stay
	 * in the descendant's own coordinates the whole way.
	 */
	protected void makeDescendantAreaVisible(Widget descendant, Widget child, long x, long y, long width,
											 long height, float horizAlignment, float vertAlignment, boolean shouldAnimate)
	{
		assert nick(descendant != null);
		assert nick(descendant.hasAncestorWidget(this));
		assert nick(descendant.isVisibleInTopLevelWidget());
		assert nick(child != null);
		assert nick(child.getParentWidget() == this);
		assert nick(horizAlignment == AUTO_ALIGNMENT || horizAlignment == AUTO_END_ALIGNMENT ||
				(horizAlignment >= 0 && horizAlignment <= 1));
		assert nick(vertAlignment == AUTO_ALIGNMENT || vertAlignment == AUTO_END_ALIGNMENT ||
				(vertAlignment >= 0 && vertAlignment <= 1));

		if (mParentWidget != null)
			mParentWidget.makeDescendantAreaVisible(descendant, this, x, y, width, height, horizAlignment, vertAlignment,
					shouldAnimate);
	}

	/**
	 * Sentinels lie outside the 0..1 range, so they can never be confused with a real alignment
	 * fraction.
	 */
	public final static float AUTO_ALIGNMENT = -1.0f;
	public final static float AUTO_END_ALIGNMENT = -2.0f;

	protected final float getDefaultAlignment(Orientation orientation)
	{
		assert nick(isEventDispatchThread());
		if (orientation.isHorizontal())
			return getDefaultHorizAlignmentForChildWidgets();
		else
			return getDefaultVertAlignmentForChildWidgets();
	}

	// The default horizontal alignment for the child widgets.
	public float getDefaultHorizAlignmentForChildWidgets()
	{
		assert nick(isEventDispatchThread());
		return 0.0f;
	}

	// The default vertical alignment for the child widgets.
	public float getDefaultVertAlignmentForChildWidgets()
	{
		assert nick(isEventDispatchThread());
		return 0.0f;
	}

	public LayoutSettings getLayoutSettings()
	{
		return mLayoutSettings;
	}

	public void setLayoutSettings(LayoutSettings layoutSettings)
	{
		if (layoutSettings != mLayoutSettings)
		{
			mLayoutSettings = layoutSettings;
			invalidateLayout();
		}
	}

	public final float getAlignment(Orientation orientation)
	{
		return orientation.isHorizontal() ? getHorizAlignment() : getVertAlignment();
	}

	public final void setAlignment(float value, Orientation orientation)
	{
		if (orientation.isHorizontal())
			setHorizAlignment(value);
		else
			setVertAlignment(value);
	}

	/**
	 * Resolution order is: an explicit value in the layout settings, then the parent's default for
	 * its children, then 0.5 for a widget with no parent.
	 */
	public float getHorizAlignment()
	{
		assert nick(isEventDispatchThread());
		LayoutSettings layoutSettings = getLayoutSettings();
		if (layoutSettings != null && layoutSettings.getHorizAlignment() != AUTO_ALIGNMENT)
		{
			return layoutSettings.getHorizAlignment();
		}
		Widget parentWidget = getParentWidget();
		if (parentWidget != null)
			return parentWidget.getDefaultHorizAlignmentForChildWidgets();
		else
			return 0.5f;
	}

	/**
	 * Accepts only 0..1 or AUTO_ALIGNMENT; AUTO_END_ALIGNMENT is rejected by the assertion.
	 * Setting AUTO when there are no layout settings is a no-op, so no settings object is created
	 * just to hold the default.
	 */
	public void setHorizAlignment(float value)
	{
		assert nick((value >= 0.0f && value <= 1.0f) || value == AUTO_ALIGNMENT);
		assert nick(isEventDispatchThread());

		if (mLayoutSettings == null)
		{
			if (value != AUTO_ALIGNMENT)
			{
				LayoutSettings layoutSettings = new LayoutSettings();
				layoutSettings.setHorizAlignment(value);
				setLayoutSettings(layoutSettings);
				invalidateLayout();
			}
		}
		else
		{
			mLayoutSettings.setHorizAlignment(value);
			invalidateLayout();
		}
	}

	public void setAlignment(CornerEdgeOrCenter cornerOrEdge)
	{
		setHorizAlignment(cornerOrEdge.getHorizontalAlignment());
		setVertAlignment(cornerOrEdge.getVerticalAlignment());
	}

	public float getVertAlignment()
	{
		assert nick(isEventDispatchThread());
		LayoutSettings layoutSettings = getLayoutSettings();
		if (layoutSettings != null && layoutSettings.getVertAlignment() != AUTO_ALIGNMENT)
		{
			return layoutSettings.getVertAlignment();
		}
		Widget parentWidget = getParentWidget();
		if (parentWidget != null)
			return parentWidget.getDefaultVertAlignmentForChildWidgets();
		else
			return 0.5f;
	}

	public void setVertAlignment(float value)
	{
		assert nick((value >= 0.0f && value <= 1.0f) || value == AUTO_ALIGNMENT);
		assert nick(isEventDispatchThread());

		if (mLayoutSettings == null)
		{
			if (value != AUTO_ALIGNMENT)
			{
				LayoutSettings layoutSettings = new LayoutSettings();
				layoutSettings.setVertAlignment(value);
				setLayoutSettings(layoutSettings);
				invalidateLayout();
			}
		}
		else
		{
			mLayoutSettings.setVertAlignment(value);
			invalidateLayout();
		}
	}

	public ResizePolicy getWidthResizePolicy()
	{
		assert nick(isEventDispatchThread());
		LayoutSettings layoutSettings = getLayoutSettings();
		if (layoutSettings != null && layoutSettings.getWidthPolicy() != null)
			return layoutSettings.getWidthPolicy();
		else
			return getRecommendedWidthResizePolicy();
	}

	/**
	 * A null policy clears the override, so getWidthResizePolicy falls back to the recommended
	 * policy. The layout is invalidated only when the stored policy actually changes. Null with no
	 * settings does nothing.
	 */
	public void setWidthResizePolicy(ResizePolicy policy)
	{
		if (mLayoutSettings != null)
		{
			if (policy == null)
			{
				if (mLayoutSettings.getWidthPolicy() != null)
				{
					mLayoutSettings.setWidthPolicy(policy);
					invalidateLayout();
				}
			}
			else
			{
				if (!policy.equals(mLayoutSettings.getWidthPolicy()))
				{
					mLayoutSettings.setWidthPolicy(policy);
					invalidateLayout();
				}
			}
		}
		else
		{
			if (policy != null)
			{
				// Assigned directly rather than through setLayoutSettings, so the layout is
				// invalidated only once, by the next line.
				mLayoutSettings = new LayoutSettings();
				mLayoutSettings.setWidthPolicy(policy);
				invalidateLayout();
			}
		}
	}

	public ResizePolicy getRecommendedWidthResizePolicy()
	{
		assert nick(isEventDispatchThread());
		return MinimumToMaximumLengthPolicy.getInstance();
	}

	public ResizePolicy getHeightResizePolicy()
	{
		assert nick(isEventDispatchThread());
		LayoutSettings layoutSettings = getLayoutSettings();
		if (layoutSettings != null && layoutSettings.getHeightPolicy() != null)
			return layoutSettings.getHeightPolicy();
		else
			return getRecommendedHeightResizePolicy();
	}

	/**
	 * Same rules as setWidthResizePolicy, applied to the height policy.
	 */
	public void setHeightResizePolicy(ResizePolicy policy)
	{
		if (mLayoutSettings != null)
		{
			if (policy == null)
			{
				if (mLayoutSettings.getHeightPolicy() != null)
				{
					mLayoutSettings.setHeightPolicy(policy);
					invalidateLayout();
				}
			}
			else
			{
				if (!policy.equals(mLayoutSettings.getHeightPolicy()))
				{
					mLayoutSettings.setHeightPolicy(policy);
					invalidateLayout();
				}
			}
		}
		else
		{
			if (policy != null)
			{
				mLayoutSettings = new LayoutSettings();
				mLayoutSettings.setHeightPolicy(policy);
				invalidateLayout();
			}
		}
	}

	public void setBothResizePolicies(ResizePolicy policy)
	{
		setWidthResizePolicy(policy);
		setHeightResizePolicy(policy);
	}

	public ResizePolicy getRecommendedHeightResizePolicy()
	{
		assert nick(isEventDispatchThread());
		return MinimumToMaximumLengthPolicy.getInstance();
	}

	public final boolean isInBounds(Point pos)
	{
		return isInBounds(pos.getDoubleX(), pos.getDoubleY());
	}

	public boolean isInBounds(double x, double y)
	{
		assert nick(isEventDispatchThread());
		return DoubleRectangle.containsPoint(0, 0, mWidth, mHeight, x, y);
	}

	public boolean isInChildWidgetBounds(Widget widget, double x, double y)
	{
		assert nick(isEventDispatchThread());
		assert nick(widget.hasAncestorWidget(this));
		return WidgetUtilities.convertBounds(widget, this).containsPoint(x, y);
	}

	public final boolean isInsideWidget(Point point)
	{
		return isInsideWidget(point.getDoubleX(), point.getDoubleY());
	}

	/**
	 * Precondition: the point is already within the bounding rectangle. Non-rectangular shapes
	 * then refine the test using the widget's size and hard corners.
	 */
	public boolean isInsideWidget(double x, double y)
	{
		assert nick(isInBounds(x, y));
		assert nick(isEventDispatchThread());

		if (hasRectangularShape())
			return true;
		else
		{
			ShapeType shape = getWidgetShape();
			return shape.isPointInsideShape(x, y, 0.0, 0.0, getWidth(), getHeight(), getHardCorners());
		}
	}

	public final boolean hasRectangularShape()
	{
		return getWidgetShape() == ShapeType.RECTANGLE;
	}

	public ShapeType getWidgetShape()
	{
		return ShapeType.RECTANGLE;
	}

	// Finds the deepest widget at the position that wants mouse enter/exit events.
	protected final Widget getDeepestMouseEnteredEventTarget(double x, double y, Modifiers modifiers)
	{
		assert nick(isEventDispatchThread());
		assert nick(isInBounds(x, y));
		assert nick(isInsideWidget(x, y));

		return WidgetUtilities.findDeepestWidgetAt(this, x, y, WANTS_MOUSE_ENTER_EXIT_EVENTS_FILTER);
	}

	private static final Filter<Widget> WANTS_MOUSE_ENTER_EXIT_EVENTS_FILTER = new Filter<Widget>()
	{
		public boolean accepts(Widget widget)
		{
			return widget.wantsMouseEnterExitEvents();
		}
	};

	public boolean wantsMouseEnterExitEvents()
	{
		return false;
	}

	protected void mouseEntered(MouseEnteredEvent event)
	{
		assert nick(wantsMouseEnterExitEvents());
		assert nick(event != null);
		assert nick(isInBounds(event.getX(), event.getY()));
		assert nick(isInsideWidget(event.getX(), event.getY()));
		assert nick(isEventDispatchThread());
	}

	protected void mouseExited(MouseExitedEvent event)
	{
		assert nick(wantsMouseEnterExitEvents());
		assert nick(event != null);
		assert nick(isInBounds(event.getX(), event.getY()));
		assert nick(isEventDispatchThread());
	}

	final public MouseInteraction
	getDeepestMouseInteraction(final MouseButton button, final double x, final double y, final Modifiers modifiers,
							   final int priorClickCount)
	{
		assert nick(button != null);
		assert nick(isEventDispatchThread());
		assert nick(isInBounds(x, y));
		assert nick(isInsideWidget(x, y));

		// Layout changes are blocked while hit-testing, so widget bounds cannot shift in the
		// middle of the search. The end call below must always be paired with this one.
		GUIApplication.getInstance().beginPreventChangesToLayout();

		WidgetValueRetriever<MouseInteraction> hierachyMouseInteractionRetriever = new WidgetValueRetriever<MouseInteraction>()
		{
			@Override
			public MouseInteraction getValueFromWidget(Widget widget, double x, double y)
			{
				return widget.getMouseInteractionForHierarchy(button, x, y, modifiers, priorClickCount);
			}
		};
		WidgetValueRetriever<MouseInteraction> mouseInteractionRetriever = new WidgetValueRetriever<MouseInteraction>()
		{
			@Override
			public MouseInteraction getValueFromWidget(Widget widget, double x, double y)
			{
				return widget.getMouseInteraction(button, x, y, modifiers, priorClickCount);
			}
		};

		// Widgets for which the predicate returns false are not searched inside, so a widget that
		// blocks events for its hierarchy hides its descendants.
		MouseInteraction mouseInteraction = WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, mouseInteractionRetriever,
				hierachyMouseInteractionRetriever, (Widget w) -> w.shouldLookForMouseInteractionInsideWidget(modifiers));

		GUIApplication.getInstance().endPreventChangesToLayout();
		return mouseInteraction;
	}

	final public MouseInteraction getDeepestMouseInteraction(final MouseButton button, final double x, final double y, final
															 DoubleRectangle
															 contactArea, final
															 Modifiers
															 modifiers, final
															 int priorClickCount)
	{
		assert nick(button != null);
		assert nick(isEventDispatchThread());
		assert nick(isInBounds(x, y));
		assert nick(isInsideWidget(x, y));

		GUIApplication.getInstance().beginPreventChangesToLayout();

		WidgetContactAreaValueRetriever<MouseInteraction> mouseInteractionRetriever = new
				WidgetContactAreaValueRetriever<MouseInteraction>()
				{
					@Override
					public MouseInteraction getValueFromWidget(Widget widget, double x, double y, DoubleRectangle contactArea)
					{
						// The contact area can touch a widget even when the point lies outside it.
						// The point is therefore pinned into the widget: x = -3 on a 40-wide
						// widget becomes 0.
						return widget.getMouseInteraction(button, MathUtils.pinToRange(x, 0.0, widget.getWidth()),
								MathUtils.pinToRange(y, 0.0, widget.getHeight()), modifiers, priorClickCount);
					}
				};
		// No hierarchy retriever is passed here, so contact-area lookups use only per-widget
		// interactions.
		MouseInteraction mouseInteraction = WidgetUtilities.findDeepestValueFromWidgetAtPositionAndContactArea(
				this, x, y, contactArea, mouseInteractionRetriever,
				null, (Widget w) -> w.shouldLookForMouseInteractionInsideWidget(modifiers));

		GUIApplication.getInstance().endPreventChangesToLayout();

		return mouseInteraction;
	}

	final public MouseInteraction getMouseInteractionForHierarchy(MouseButton button, double x, double y,
																  Modifiers modifiers, int priorClickCount)
	{
		MouseInteraction mouseInteraction = determineMouseInteractionForHierarchy(button, x, y, modifiers, priorClickCount);
		// init runs only once. An interaction that is already initialized keeps the widget and
		// position it was created with.
		if (mouseInteraction != null && !mouseInteraction.hasBeenInitialized())
			mouseInteraction.init(this, button, x, y, modifiers);

		return mouseInteraction;
	}

	protected MouseInteraction determineMouseInteractionForHierarchy(
			MouseButton button, double x, double y, Modifiers modifiers,
			int priorClickCount)
	{
		return null;
	}

	public boolean shouldBlockEventsForHierarchy()
	{
		return (mFlags & BLOCKS_EVENTS_FOR_HIERARCHY) != 0;
	}

	public void setShouldBlockEventsForHierarchy(boolean value)
	{
		// Only the one bit is touched; the other flags in mFlags are left as they were.
		if (value)
			mFlags |= BLOCKS_EVENTS_FOR_HIERARCHY;
		else
			mFlags &= ~BLOCKS_EVENTS_FOR_HIERARCHY;
		assert nick(shouldBlockEventsForHierarchy() == value);
	}

	protected boolean shouldLookForMouseInteractionInsideWidget(Modifiers modifiers)
	{
		return !shouldBlockEventsForHierarchy();
	}

	final public MouseInteraction getMouseInteraction(MouseButton button, double x, double y, Modifiers modifiers,
													  int priorClickCount)
	{
		MouseInteraction mouseInteraction = determineMouseInteraction(button, x, y, modifiers, priorClickCount);
		// Interactions that already name a widget are returned unchanged. Otherwise this widget
		// becomes the owner, along with the local coordinates.
		if (mouseInteraction != null && mouseInteraction.getWidget() == null)
			mouseInteraction.init(this, button, x, y, modifiers);

		return mouseInteraction;
	}

	protected MouseInteraction determineMouseInteraction(MouseButton button, double x, double y,
														 Modifiers modifiers, int priorClickCount)
	{
		// An empty interaction consumes the press, so no ancestor gets a chance to handle it.
		if (shouldBlockMouseInteractionsInAncestors())
			return new MouseInteraction()
			{
			};
		else
			return null;
	}

	public boolean shouldBlockMouseInteractionsInAncestors()
	{
		return (mFlags & BLOCK_EVENTS_IN_ANCESTORS_HIERARCHY) != 0;
	}

	public void setShouldBlockMouseInteractionsInAncestors(boolean value)
	{
		// Only the one bit is touched; the other flags in mFlags are left as they were.
		if (value)
			mFlags |= BLOCK_EVENTS_IN_ANCESTORS_HIERARCHY;
		else
			mFlags &= ~BLOCK_EVENTS_IN_ANCESTORS_HIERARCHY;
		assert nick(shouldBlockMouseInteractionsInAncestors() == value);
	}

	/**
	 * Notifies every ancestor in turn, up to the widget with no parent. Overrides should call
	 * super to keep the chain going.
	 */
	protected void aboutToStartMouseInteraction(MouseInteraction mouseInteraction)
	{
		assert nick(mouseInteraction != null);
		if (mParentWidget != null)
			mParentWidget.aboutToStartMouseInteraction(mouseInteraction);
	}

	protected void stoppedMouseInteraction(MouseInteraction mouseInteraction)
	{
		assert nick(mouseInteraction != null);
		if (mParentWidget != null)
			mParentWidget.stoppedMouseInteraction(mouseInteraction);
	}

	/**
	 * Propagates to all ancestors in the same way as the mouse notifications.
	 */
	protected void aboutToPressTouchInteraction(TouchInteraction touchInteraction)
	{
		assert nick(touchInteraction != null);
		if (mParentWidget != null)
			mParentWidget.aboutToPressTouchInteraction(touchInteraction);
	}

	protected void releasedTouchInteraction(TouchInteraction touchInteraction)
	{
		assert nick(touchInteraction != null);
		if (mParentWidget != null)
			mParentWidget.releasedTouchInteraction(touchInteraction);
	}
}
