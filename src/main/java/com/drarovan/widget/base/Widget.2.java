package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.Filter;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Stream;

public abstract class Widget extends WidgetBase
   implements IWidget, HoverInfoProvider, LocalizationKeySource, ObjectLocalizer
{
   private int mFlags;
   private long mX;
   private long mY;
   private long mWidth;
   private long mHeight;
   private static final Object EVALUATION_CONTEXT_CLIENT_PROPERTY_KEY = new Object();
   
   /**
    * Children are notified first, while this widget is still flagged as attached.
    */
   protected void aboutToDetatchFromDisplay()
   {
      assert GuiToolkitCoreProject.nick(getDisplay() != null);
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
      assert GuiToolkitCoreProject.nick(getTopLevelWidget() != null);
      
      if (mChildWidgets != null)
      {
         for (Widget child : mChildWidgets)
            child.aboutToDetatchFromDisplay();
      }
      
      // flag 0x100: an evaluation context is stored as a client property
      if ((mFlags & 0x100) != 0)
         setClientProperty(EVALUATION_CONTEXT_CLIENT_PROPERTY_KEY, null);
      
      // flag 8: attached to a display
      mFlags &= ~8;
      
      assert GuiToolkitCoreProject.nick(!isAttachedToADisplay());
   }
   
   /**
    * Null while not attached to a display.
    */
   public GraphicsSystem getGraphicsSystem()
   {
      ApplicationDisplay display = getDisplay();
      if (display == null)
         return null;
      return display.getGraphicsSystem();
   }
   
   /**
    * Returns this widget when it has no parent.
    */
   public Widget getRootWidget()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      Widget result = this;
      do
      {
         Widget parentWidget = result.getParentWidget();
         if (parentWidget == null)
            break;
         
         result = parentWidget;
      } while (true);
      
      assert GuiToolkitCoreProject.nick(result != null);
      return result;
   }
   
   /**
    * This widget itself does not count as its own ancestor.
    */
   public boolean hasAncestorWidget(Widget ancestor)
   {
      assert GuiToolkitCoreProject.nick(ancestor != null);
      
      for (Widget ancestorWalker = mParentWidget; ancestorWalker != null; ancestorWalker = ancestorWalker.mParentWidget)
      {
         if (ancestorWalker == ancestor)
            return true;
      }
      
      return false;
   }
   
   /**
    * The search starts at the parent. The result is null when no ancestor has the type.
    */
   public <T> T getAncestorWidgetOfType(Class<T> type)
   {
      assert GuiToolkitCoreProject.nick(type != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      
      Widget result;
      for (result = mParentWidget; result != null && !type.isAssignableFrom(result.getClass()); result = result.mParentWidget)
         ;
      
      return (T) result;
   }
   
   /**
    * This widget's own background is not consulted. Each ancestor's explicit color is tried before
    * its default. Transparent colors are skipped, and TRANSPARENT is the result when no ancestor
    * has an opaque one.
    */
   public Color getAncestorBackgroundColor() {
      Widget ancestorWidget = mParentWidget;
      if (ancestorWidget != null) {
         ColorStyle backgroundColor = ancestorWidget.mBackgroundColor;
         if (backgroundColor != null) {
            Color ancestorBackground = backgroundColor.getColor(ancestorWidget);
            if (!ancestorBackground.isTransparent())
               return ancestorBackground;
         }
         backgroundColor = ancestorWidget.getDefaultBackgroundColor();
         if (backgroundColor != null) {
            Color ancestorBackground = backgroundColor.getColor(ancestorWidget);
            if (!ancestorBackground.isTransparent())
               return ancestorBackground;
         }
         return ancestorWidget.getAncestorBackgroundColor();
      }
      return Color.TRANSPARENT;
   }
   
   public final LongRectangle getBounds()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return new LongRectangle(mX, mY, mWidth, mHeight);
   }
   
   public final void setBounds(LongRectangle rect)
   {
      setBounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }
   
   public void setBounds(long x, long y, long width, long height)
   {
      assert GuiToolkitCoreProject.nick(width >= 0);
      assert GuiToolkitCoreProject.nick(height >= 0);
      assert GuiToolkitCoreProject.nick(width <= 4294967296L);
      assert GuiToolkitCoreProject.nick(height <= 4294967296L);
      // The size limits are skipped for top-level widgets and whenever the dimension is unchanged,
      // so a widget can be moved without its current size having to satisfy its minimum and
      // maximum.
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay() ? (this instanceof TopLevelWidget || width == mWidth || width >= getMinimumWidth()) : true);
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay() ? (this instanceof TopLevelWidget || width == mWidth || width <= getMaximumWidth()) : true);
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay() ? (this instanceof TopLevelWidget || height == mHeight || height >= getMinimumHeight()) : true);
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay() ? (this instanceof TopLevelWidget || height == mHeight || height <= getMaximumHeight()) : true);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      assert GuiToolkitCoreProject.nick(!isPainting());
      
      long oldX = mX;
      long oldY = mY;
      long oldWidth = mWidth;
      long oldHeight = mHeight;
      boolean positionChanged = oldX != x || oldY != y;
      boolean sizeChanged = oldWidth != width || oldHeight != height;
      if (positionChanged || sizeChanged)
      {
         mX = x;
         mY = y;
         mWidth = width;
         mHeight = height;
         // Only a size change invalidates layout; a pure move keeps the layout valid.
         if (sizeChanged)
         {
            // The layout root is queued only on the valid-to-invalid transition, so repeated
            // resizes before the next layout pass queue it once.
            if (isLayoutValid())
            {
               // flag 1: layout is valid
               mFlags &= ~1;

               if (isLayoutRoot() && isAttachedToADisplay())
                  GUIApplication.getInstance().addWidgetHierarchyToLayout(this);
            }
            
            assert GuiToolkitCoreProject.nick(!isLayoutValid());
         }
         
         // Both the vacated area and the newly covered area are repainted, in the parent's
         // coordinates. The new bounds are stored first because repaint clips against the current
         // size.
         if (mParentWidget != null)
         {
            mParentWidget.repaint(oldX, oldY, oldWidth, oldHeight);
            mParentWidget.repaint(mX, mY, mWidth, mHeight);
         }
      }
   }
   
   public boolean canChangeLayoutOutsideOfLayoutPhase()
   {
      return false;
   }
   
   public final long getPosition(Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(orientation != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return orientation == Orientation.HORIZONTAL ? mX : mY;
   }
   
   public final long getPosition2(Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(orientation != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return orientation == Orientation.HORIZONTAL ? getX2() : getY2();
   }
   
   public final long getX()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return mX;
   }
   
   public final void setX(long x)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      setBounds(x, mY, mWidth, mHeight);
   }
   
   public final long getY()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return mY;
   }
   
   public final LongPoint getPosition()
   {
      return new LongPoint(mX, mY);
   }
   
   public final void setY(long y)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      setBounds(mX, y, mWidth, mHeight);
   }
   
   public final void setPosition(long x, long y)
   {
      setBounds(x, y, mWidth, mHeight);
   }
   
   public final void setPosition(LongPoint position)
   {
      assert GuiToolkitCoreProject.nick(position != null);
      setPosition(position.getX(), position.getY());
   }
   
   public final void setPosition(long position, Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(orientation != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      if (orientation.isHorizontal())
         setX(position);
      else
         setY(position);
   }
   
   /**
    * A single setBounds call means one layout invalidation and one repaint rather than two.
    */
   public final void setPositionAndLength(long position, long length, Orientation orientation) {
      if (orientation.isHorizontal())
         setBounds(position, mY, length, mHeight);
      else
         setBounds(mX, position, mWidth, length);
   }
   
   public final LongSize getSize()
   {
      return new LongSize(mWidth, mHeight);
   }
   
   public final void setSize(long width, long height)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      assert GuiToolkitCoreProject.nick(width >= 0);
      assert GuiToolkitCoreProject.nick(height >= 0);
      setBounds(mX, mY, width, height);
   }
   
   public final void setSize(LongSize size)
   {
      assert GuiToolkitCoreProject.nick(size != null);
      setSize(size.getWidth(), size.getHeight());
   }
   
   public long getPositionInRoot(Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return getPositionInRoot().getCoord(orientation);
   }
   
   /**
    * Sums the offsets of every widget below the root. The root's own position is not included.
    */
   public LongPoint getPositionInRoot()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      LongPoint result = new LongPoint();
      Widget widget = this;
      while (widget.getParentWidget() != null)
      {
         result.translate(widget.mX, widget.mY);
         widget = widget.getParentWidget();
      }
      return result;
   }
   
   /**
    * The offset of the ancestor itself is not included.
    */
   public LongPoint getPositionInAncestor(Widget ancestor)
   {
      assert GuiToolkitCoreProject.claes(isEventDispatchThread());
      assert GuiToolkitCoreProject.claes(hasAncestorWidget(ancestor));
      
      LongPoint result = new LongPoint();
      Widget widget = this;
      while (widget != null)
      {
         result.translate(widget.mX, widget.mY);
         widget = widget.getParentWidget();
         if (widget == ancestor)
            return result;
      }
      return result;
   }
   
   /**
    * Unlike getPositionInRoot, this also adds the offset of the outermost widget.
    */
   public LongPoint getPositionOnScreen()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      assert GuiToolkitCoreProject.nick(isShown());
      LongPoint result = new LongPoint();
      Widget widget = this;
      while (widget != null)
      {
         result.translate(widget.mX, widget.mY);
         widget = widget.getParentWidget();
      }
      return result;
   }
   
   public final long getLength(Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(orientation != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return orientation == Orientation.HORIZONTAL ? getWidth() : getHeight();
   }
   
   public final void setLength(long length, Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(orientation != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      if (orientation == Orientation.HORIZONTAL)
         setWidth(length);
      else
         setHeight(length);
   }
   
   public long getWidth()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return mWidth;
   }
   
   public final long getDipWidth()
   {
      return pixelToDip(getWidth());
   }
   
   public final long getDipHeight()
   {
      return pixelToDip(getHeight());
   }
   
   public final void setWidth(long width)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      setBounds(mX, mY, width, mHeight);
   }
   
   public long getHeight()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return mHeight;
   }
   
   public final void setHeight(long height)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      setBounds(mX, mY, mWidth, height);
   }
   
   public final long getX2()
   {
      return mX + mWidth;
   }
   
   /**
    * Integer division truncates. For example, x 10 with width 5 gives 12.
    */
   public final long getCenterX()
   {
      return mX + mWidth/2;
   }
   
   public final long getY2()
   {
      return mY + mHeight;
   }
   
   public final long getCenterY()
   {
      return mY + mHeight/2;
   }
   
   /**
    * No solid-layer check is needed because the topmost hit is returned directly.
    */
   public Widget getChildWidgetAt(double x, double y)
   {
      assert GuiToolkitCoreProject.nick(isInBounds(x, y));
      assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

      int count = getChildWidgetCount();
      if (count > 0)
      {
         int index = getChildWidgetIndexAt(x, y, count - 1);
         if (index >= 0)
         {
            Widget child = getChildWidgetAt(index);
            assert GuiToolkitCoreProject.nick(child != null);
            assert GuiToolkitCoreProject.nick(child.isVisible());
            assert GuiToolkitCoreProject.nick(child.isInsideWidget(x - child.getX(), y - child.getY()));
            return child;
         }
      }
      return null;
   }
   
   /**
    * The loop jumps straight to the next hit at or below i, then continues below it. A rejected
    * child that is a solid layer hides every sibling beneath it.
    */
   public Widget getChildWidgetAt(double x, double y, Filter<Widget> filter)
   {
      for (int i = getChildWidgetCount() - 1; i >= 0; --i)
      {
         i = getChildWidgetIndexAt(x, y, i);
         if (i < 0)
            break;

         Widget childWidget = getChildWidgetAt(i);
         if (filter == null || filter.accepts(childWidget))
         {
            assert GuiToolkitCoreProject.nick(childWidget != null);
            assert GuiToolkitCoreProject.nick(childWidget.isVisible());
            assert GuiToolkitCoreProject.nick(childWidget.isInsideWidget(x - childWidget.getX(), y - childWidget.getY()));
            return childWidget;
         }
         else if (childWidget.isSolidLayer())
            break;
      }
      return null;
   }
   
   public <T> T getChildWidgetOfTypeAt(long x, long y, Class<T> type)
   {
      for (int i = getChildWidgetCount() - 1; i >= 0; --i)
      {
         i = getChildWidgetIndexAt(x, y, i);
         if (i < 0)
            break;

         Widget childWidget = getChildWidgetAt(i);
         if (type.isAssignableFrom(childWidget.getClass()))
         {
            assert GuiToolkitCoreProject.nick(childWidget != null);
            assert GuiToolkitCoreProject.nick(childWidget.isVisible());
            assert GuiToolkitCoreProject.nick(childWidget.isInsideWidget(x - childWidget.getX(), y - childWidget.getY()));
            return (T) childWidget;
         }
         else if (childWidget.isSolidLayer())
            break;
      }
      return null;
   }
   
   /**
    * Later children count as lying on top, so the search runs from maxIndex downward. A hit needs
    * visibility, the bounding box and the widget's own shape, all tested in the child's
    * coordinates.
    */
   public int getChildWidgetIndexAt(double x, double y, int maxIndex)
   {
      assert GuiToolkitCoreProject.nick(isInBounds(x, y));
      assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
      assert GuiToolkitCoreProject.nick(maxIndex >= 0 && maxIndex < getChildWidgetCount());

      for (int i = maxIndex; i >= 0; --i)
      {
         Widget child = getChildWidgetAt(i);
         double localX = x - child.getX();
         double localY = y - child.getY();
         if (child.isVisible() && child.isInBounds(localX, localY) && child.isInsideWidget(localX, localY))
            return i;
      }
      return -1;
   }
   
   /**
    * Returns the first accepted widget found going down from the topmost hit child into its
    * descendants, in each child's coordinates. A solid layer that yields nothing ends the search
    * among lower siblings.
    */
   public Widget getOuterMostWidgetAt(long x, long y, Filter<Widget> filter) {
      for (int i = getChildWidgetCount() - 1; i >= 0; --i) {
         i = getChildWidgetIndexAt(x, y, i);
         if (i < 0)
            break;

         Widget childWidget = getChildWidgetAt(i);
         if (filter == null || filter.accepts(childWidget)) {
            return childWidget;
         }
         long childX = x - childWidget.getX(), childY = y - childWidget.getY();
         Widget widget = childWidget.getOuterMostWidgetAt(childX, childY, filter);
         if (widget != null) {
            return widget;
         }
         if (childWidget.isSolidLayer())
            break;
      }
      return null;
   }
   
   /**
    * Returns the outer most descendant widget of the given type that 
    * is located at the specified point. 
    * 
    * @return the outer most descendant widget of the given type that 
    * is located at the specified point. <code>null</code> is returned
    * if no widget is found.
    */
   public <T extends Widget> T getOuterMostWidgetOfTypeAt(double x, double y, Class<T> type)
   {
      assert GuiToolkitCoreProject.nick(type != null);
      for (int i = getChildWidgetCount() - 1; i >= 0; --i) {
         i = getChildWidgetIndexAt(x, y, i);
         if (i < 0)
            break;
            
         Widget childWidget = getChildWidgetAt(i);
         if (type.isAssignableFrom(childWidget.getClass())) {
            return (T) childWidget;
         }
         
         double childX = x - childWidget.getX(), childY = y - childWidget.getY();
         T widget = childWidget.getOuterMostWidgetOfTypeAt(childX, childY, type);
         if (widget != null) {
            return widget;
         }
         if (childWidget.isSolidLayer())
            break;
      }
      return null;
   }
   
   public Stream<? extends Widget> streamChildWidgets() {
      return getChildWidgets().stream();
   }
   
   public <T> Stream<? extends T> streamAllChildWidgetsOfType(final Class<T> type)
   {
      return streamAllChildWidgetsOfType(type, false);
   }
   
   /**
    * Unlike the list variant, this includes the widget itself when it matches. With visibleOnly,
    * hidden children are pruned with their whole subtree. A matching widget is never searched
    * further.
    */
   public <T> Stream<? extends T> streamAllChildWidgetsOfType(final Class<T> type, final boolean visibleOnly) {
      if (type.isInstance(this)) {
         return Stream.of((T) this);
      }
      Stream<? extends Widget> children = streamChildWidgets();
      if (visibleOnly) {
         children = children.filter(Widget::isShown);
      }
      return children.flatMap((w) -> w.streamAllChildWidgetsOfType(type, visibleOnly));
   }
   
   @Deprecated
   public <T> List<T> getAllChildWidgetsOfType(Class<T> type)
   {
      return getAllChildWidgetsOfType(type, false);
   }
   
   @Deprecated
   public <T> List<T> getAllChildWidgetsOfType(Class<T> type, boolean visibleOnly)
   {
      List<T> result = new ArrayList<T>();
      getAllChildWidgetsOfType(type, result, visibleOnly);
      return result;
   }

   /**
    * Never adds this widget itself. With visibleOnly, a hidden widget is excluded only when it
    * matches. Hidden non-matching widgets are still searched.
    */
   private <T> void getAllChildWidgetsOfType(Class<T> type, List<T> result, boolean visibleOnly)
   {
      for (Widget widget : getChildWidgets())
      {
         if (type.isAssignableFrom(widget.getClass())) {
            if (visibleOnly && !widget.isShown())
               continue;
            
            result.add((T)widget);
         }
         else {
            widget.getAllChildWidgetsOfType(type, result, visibleOnly);
         }
      }
   }
   
   public <T> List<T> getAllWidgetsOfTypeWithinRectangle(LongRectangle rect, Class<T> type, boolean mustBeContainedCompletly, boolean mustBeShown)
   {
      List<T> result = new ArrayList<T>();
      getAllWidgetsOfTypeWithinRectangle(rect, type, mustBeContainedCompletly, mustBeShown, result);
      return result;
   }
   
   /**
    * Widgets of the requested type are tested, not descended into. A hidden widget skips its whole
    * subtree when mustBeShown is set.
    */
   private <T> void getAllWidgetsOfTypeWithinRectangle(LongRectangle rect, Class<T> type, boolean mustBeContainedCompletly, boolean mustBeShown, List<T> result)
   {
      for (Widget widget : getChildWidgets())
      {
         if (mustBeShown && !widget.isShown())
            continue;
            
         if (type.isAssignableFrom(widget.getClass())) {
            LongRectangle bounds = widget.getBounds();
            if ((rect.contains(bounds) || (!mustBeContainedCompletly && rect.intersects(bounds))))
               result.add((T)widget);
         }
         else {
            // move the rectangle into the child's coordinates and back again afterwards
            rect.translate(-widget.getX(), -widget.getY());
            widget.getAllWidgetsOfTypeWithinRectangle(rect, type, mustBeContainedCompletly, mustBeShown, result);
            rect.translate(widget.getX(), widget.getY());
         }
      }
   }
   
   public EnumSet<Corner> getChildHardCorners(Widget childWidget)
   {
      return EnumSet.noneOf(Corner.class);
   }
   
   public EnumSet<Corner> getHardCorners()
   {
      final Widget parentWidget = getParentWidget();
      if (parentWidget != null)
         return parentWidget.getChildHardCorners(this);
      return EnumSet.noneOf(Corner.class);
   }
   
   /**
    * Every corner is rounded unless the parent reports it as hard. By default no corner is hard.
    */
   public final EnumSet<Corner> getRoundedCornerSet()
   {
      EnumSet<Corner> corners = EnumSet.allOf(Corner.class);
      corners.removeAll(getHardCorners());
      return corners;
   }
   
   public boolean canRepaintDirectly()
   {
      return (mFlags & 0x10000) != 0;
   }
   
   /**
    * Flag 0x10000 is read by doRepaint when this widget passes a dirty area to its parent.
    */
   public void setCanRepaintDirectly(boolean value)
   {
      if (value)
         mFlags |= 0x10000;
      else
         mFlags &= ~0x10000;
      assert GuiToolkitCoreProject.nick(canRepaintDirectly() == value);
   }
   
   public final void repaint()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());

      if (!isShown()) 
         return;
      
      repaint(0, 0, mWidth, mHeight);
   }
   
   /**
    * Clips the request to this widget's own area before passing it up. For example, width 100 with
    * repaint(-10, 0, 50, 20) repaints (0, 0, 40, 20). Non-positive sizes and widgets that are not
    * shown do nothing.
    */
   public final void repaint(long x, long y, long width, long height)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      if (width <= 0 || height <= 0)
         return;
      
      if (!isShown())
         return;

      LongRectangle rectangle = new LongRectangle(0, 0, getWidth(), getHeight());
      rectangle.setToIntersection(x, y, width, height);
      if (!rectangle.isEmpty())
         doRepaint(rectangle);
   }
   
   public final void repaint(LongRectangle rectangle)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      assert GuiToolkitCoreProject.nick(rectangle != null);
      // The components are passed on, so the caller's rectangle is left unchanged.
      repaint(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
   }
   
   protected void doRepaint(LongRectangle rectangle)
   {
      assert GuiToolkitCoreProject.nick(rectangle != null);
      assert GuiToolkitCoreProject.nick(isShown());
      assert GuiToolkitCoreProject.nick(!rectangle.isEmpty());
      assert GuiToolkitCoreProject.nick(new LongRectangle(0, 0, getWidth(), getHeight()).contains(rectangle));
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      assert GuiToolkitCoreProject.nick(!isPainting());
      
      Widget parentWidget = getParentWidget();
      if (parentWidget != null)
      {
         // The rectangle is converted to the parent's coordinates and modified in place at every
         // level. A caller must not rely on its contents afterwards.
         rectangle.translate(mX, mY);
         rectangle.setToIntersection(0, 0, parentWidget.getWidth(), parentWidget.getHeight());
         if (!rectangle.isEmpty())
         {
            // This widget's own 0x10000 flag selects the parent's direct-repaint path. It is not
            // the parent's flag.
            if ((mFlags & 0x10000) != 0)
               parentWidget.doRepaintDirectly(this, rectangle);
            else
               parentWidget.doRepaint(rectangle);
         }
      }
   }
}
