/*
 * Wraps one child widget in a cell that insets it by four margins plus the insets of an optional
 * Border, and draws that border around it. Margins are held in dips and converted by
 * marginDipToPixel, either through a set DipScalingPolicy or the inherited conversion. The same
 * margin-plus-border sum feeds addMargins, which grows every size the superclass computes, and
 * layoutChildren, which places the child. Changing a margin, the policy, or a border with
 * different pixel insets invalidates layout. Painting splits into a background fill, optionally
 * limited to the border shape, and a foreground pass that covers the area outside the border and
 * then paints it.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ShapeType;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IBorderedCellWidget;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.scaling.DipScalingPolicy;
import com.drarovan.widget.theme.AreaStyle;
import com.drarovan.widget.theme.BorderStyle;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.Margins;

import java.util.EnumSet;
import java.util.function.BiConsumer;

public class BorderedCellWidget
      extends BorderedCellWidgetBase
      implements IBorderedCellWidget
{
   /**
    * Margin in dips that createLightHole puts on every side of the wrapped widget.
    */
   static final int STANDARD_GAP_IN_DIPS = 3;

   /**
    * Every other factory starts from this one, so each instance runs initBorderedCellWidget, then
    * afterConstruction, then the invariant assertion, before callers set margins or a child.
    */
   public static BorderedCellWidget create()
   {
      BorderedCellWidget object = new BorderedCellWidget();
      object.initBorderedCellWidget();
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return object;
   }
   
   /**
    * Runs the inherited expandable-cell setup before this class's own properties.
    */
   protected void initBorderedCellWidget()
   {
      initExpandableCellWidget();
      initBorderedCellWidgetProperties();
   }



   /**
    * Uses the same value for all four sides and leaves the cell without a child.
    */
   public static BorderedCellWidget create(int aMargin)
   {
      return create(aMargin, aMargin, aMargin, aMargin);
   }

   public static BorderedCellWidget create(int aLeftMargin, int aRightMargin, int aTopMargin, int aBottomMargin)
   {
      BorderedCellWidget cellWidget = BorderedCellWidget.create();
      cellWidget.setLeftMargin(aLeftMargin);
      cellWidget.setRightMargin(aRightMargin);
      cellWidget.setTopMargin(aTopMargin);
      cellWidget.setBottomMargin(aBottomMargin);
      return cellWidget;
   }

   public static BorderedCellWidget create(Widget child, int aMargin)
   {
      BorderedCellWidget cellWidget = BorderedCellWidget.create(aMargin, aMargin, aMargin, aMargin);
      cellWidget.setChildWidget(child);
      return cellWidget;
   }
   
   /**
    * The child is attached before configureFromAreaStyle, so the style's margins and border apply
    * to a cell that already holds it.
    */
   public static BorderedCellWidget create(Widget child, AreaStyle areaStyle)
   {
      BorderedCellWidget cellWidget = BorderedCellWidget.create();
      cellWidget.setChildWidget(child);
      cellWidget.configureFromAreaStyle(areaStyle);
      return cellWidget;
   }
   
   public static BorderedCellWidget create(Widget child, Margins margins)
   {
      return BorderedCellWidget.create(child, margins.getLeft(), margins.getRight(), margins.getTop(), margins.getBottom());
   }
   
   public static BorderedCellWidget create(Widget child, int aLeftMargin, int aRightMargin, int aTopMargin, int aBottomMargin)
   {
      BorderedCellWidget cellWidget = BorderedCellWidget.create();
      cellWidget.setLeftMargin(aLeftMargin);
      cellWidget.setRightMargin(aRightMargin);
      cellWidget.setTopMargin(aTopMargin);
      cellWidget.setBottomMargin(aBottomMargin);
      cellWidget.setChildWidget(child);
      return cellWidget;
   }

   /**
    * Builds the cell as create(child, margin) does, then takes the border and background color
    * from the themes' display entries.
    */
   public static BorderedCellWidget createDisplay(Widget aChild, int aMargins)
   {
      BorderedCellWidget widget = BorderedCellWidget.create(aChild, aMargins);
      widget.setBorderStyle(widget.getBorderTheme().getDisplayBorder());
      widget.setBackgroundColor(widget.getColorTheme().getDisplayBackgroundColor());
      return widget;
   }

   public static BorderedCellWidget createDisplay(Widget aChild, int aLeftMargin, int aRightMargin, int aTopMargin,
                                                  int aBottomMargin)
   {
      BorderedCellWidget widget = BorderedCellWidget.create(aChild, aLeftMargin, aRightMargin, aTopMargin, aBottomMargin);
      widget.setBorderStyle(widget.getBorderTheme().getDisplayBorder());
      widget.setBackgroundColor(widget.getColorTheme().getDisplayBackgroundColor());
      return widget;
   }
   
   /**
    * Wraps the widget with STANDARD_GAP_IN_DIPS on every side, the theme's rounded border and the
    * light-hole background color.
    */
   public static BorderedCellWidget createLightHole(Widget widgetToWrap)
   {
      BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(widgetToWrap, STANDARD_GAP_IN_DIPS);
      
      borderedCellWidget.setBorder(borderedCellWidget.getBorderTheme().getRoundedBorder().getBorder());
      borderedCellWidget.setBackgroundColor(borderedCellWidget.getColorTheme().getLightHoleColor());
      
      return borderedCellWidget;
   }
   
   protected BorderedCellWidget()
   {
   }

public Border getBorder() { return mBorder; }
public void setBorderStyle(BorderStyle aBorderType) { setBorder(aBorderType.getBorder()); }
/**
 * The comparison is by reference, so passing the current Border object again does nothing, not
 * even a repaint. Otherwise the old and new borders' pixel insets are measured at one scaling
 * factor, with a null border counting as zero on every side. Layout is invalidated only when some
 * side differs, and a repaint always follows. Example: swapping a border with 2 px insets for
 * another with 2 px insets only repaints, while going from null to it invalidates layout because
 * each side goes from 0 to 2.
 */
public void setBorder(Border aBorder)
{
if (aBorder != mBorder)
{
// Both the old and the new insets use this one factor, so the comparison reflects only the change
// of border.
int scalingFactor = getLayoutScalingFactorFromAncestors();
 
int oldBorderLeftMargin;
int oldBorderRightMargin;
int oldBorderTopMargin;
int oldBorderBottomMargin;

oldBorderLeftMargin = mBorder != null ? mBorder.getLeftMarginInPixels(scalingFactor) : 0;
oldBorderRightMargin = mBorder != null ? mBorder.getRightMarginInPixels(scalingFactor) : 0;
oldBorderTopMargin = mBorder != null ? mBorder.getTopMarginInPixels(scalingFactor) : 0;
oldBorderBottomMargin = mBorder != null ? mBorder.getBottomMarginInPixels(scalingFactor) : 0;

 
mBorder = aBorder;
 
int newBorderLeftMargin;
int newBorderRightMargin;
int newBorderTopMargin;
int newBorderBottomMargin;
 
newBorderLeftMargin = mBorder != null ? mBorder.getLeftMarginInPixels(scalingFactor) : 0;
newBorderRightMargin = mBorder != null ? mBorder.getRightMarginInPixels(scalingFactor) : 0;
newBorderTopMargin = mBorder != null ? mBorder.getTopMarginInPixels(scalingFactor) : 0;
newBorderBottomMargin = mBorder != null ? mBorder.getBottomMarginInPixels(scalingFactor) : 0;

 
if (newBorderLeftMargin != oldBorderLeftMargin ||
newBorderRightMargin != oldBorderRightMargin ||
newBorderTopMargin != oldBorderTopMargin ||
newBorderBottomMargin != oldBorderBottomMargin)
{
invalidateLayout();
}
 
repaint();
}
}

   
   /**
    * Optional border whose pixel insets add to the four margins and whose shape drives painting,
    * shape and opacity; null means no border.
    */
   private Border                  mBorder;
   /**
    * When true, the background color is filled only inside the border shape instead of across the
    * whole rectangle, and nothing is painted outside the border.
    */
   private boolean                 mShouldBorderFillBackground;
   /**
    * When null, margins convert through the inherited dipToPixel.
    */
   private DipScalingPolicy        mMarginsDipScalingPolicy;
   
   
   /**
    * Sets the policy first, then applies the same value to all four sides.
    */
   public void setMargins(int aMargins, DipScalingPolicy aDipScalingPolicy)
   {
      setMarginsDipScalingPolicy(aDipScalingPolicy);
      setLeftMargin(aMargins);
      setRightMargin(aMargins);
      setTopMargin(aMargins);
      setBottomMargin(aMargins);
   }
   
   /**
    * Leaves the current scaling policy unchanged.
    */
   public void setMargins(int aMargins)
   {
      setLeftMargin(aMargins);
      setRightMargin(aMargins);
      setTopMargin(aMargins);
      setBottomMargin(aMargins);
   }
   
   public void setMargins(Margins aMargins)
   {
      setLeftMargin(aMargins.getLeft());
      setRightMargin(aMargins.getRight());
      setTopMargin(aMargins.getTop());
      setBottomMargin(aMargins.getBottom());
   }

   /**
    * The style's margins and border replace the current values; a null border style removes any
    * existing border rather than keeping it.
    */
   @Override
   public void configureFromAreaStyle(AreaStyle areaStyle)
   {
      super.configureFromAreaStyle(areaStyle);
      
      setMargins(areaStyle.getMargins());
      
      BorderStyle borderStyle = areaStyle.getBorder();
      setBorder(borderStyle != null ? borderStyle.getBorder() : null);
   }

   /**
    * Mutates and returns the size passed in. It has an effect only when a child exists and is laid
    * out, so an empty cell reports the inherited size unchanged. Margin pixels plus border insets,
    * unless border margins are ignored, are added per axis with addNoOverflow, and the result is
    * raised to the border's minimum. Example: child width 100, margins of 3 px per side and border
    * insets of 2 px per side give 100 + 10 = 110. With a border minimum width of 120, the width
    * becomes 120.
    */
   private LongSize addMargins(LongSize aSize)
   {
      if (mChildWidget != null && shouldLayout(mChildWidget))
      {
         long leftMargin = marginDipToPixel(getLeftMargin());
         long rightMargin = marginDipToPixel(getRightMargin());
         long topMargin = marginDipToPixel(getTopMargin());
         long bottomMargin = marginDipToPixel(getBottomMargin());
         long minWidth = 0;
         long minHeight = 0;

         if (mBorder != null && !mIgnoreBorderMargins)
         {
            int scalingFactor = getLayoutScalingFactorFromAncestors();
            
            leftMargin += mBorder.getLeftMarginInPixels(scalingFactor);
            rightMargin += mBorder.getRightMarginInPixels(scalingFactor);
            topMargin += mBorder.getTopMarginInPixels(scalingFactor);
            bottomMargin += mBorder.getBottomMarginInPixels(scalingFactor);

            minWidth  += mBorder.getMinimumWidth(scalingFactor) ;
            minHeight += mBorder.getMinimumHeight(scalingFactor) ;
         }

         long horizMargins = leftMargin + rightMargin;
         long vertMargins = topMargin + bottomMargin;

        aSize.setWidth(Math.max(MathUtils.addNoOverflow(aSize.getWidth(), horizMargins), minWidth));
        aSize.setHeight(Math.max(MathUtils.addNoOverflow(aSize.getHeight(), vertMargins), minHeight));
      }
      return aSize;
   }
   
   /**
    * The policy receives the layout scaling factor taken from ancestors; without a policy, the
    * inherited conversion applies.
    */
   public long marginDipToPixel(long aDips)
   {
      if (mMarginsDipScalingPolicy != null)
      {
         return mMarginsDipScalingPolicy.dipToPixels(aDips, getLayoutScalingFactorFromAncestors());
      }
      else
      {
         return super.dipToPixel(aDips);
      }
   }

   /**
    * All four size queries pass through addMargins, so preferred, minimum, maximum and useful
    * maximum sizes include the same insets.
    */
   @Override
   protected LongSize calculatePreferredSize()
   {
      return addMargins(super.calculatePreferredSize());
   }

   @Override
   protected LongSize calculateMinimumSize()
   {
      return addMargins(super.calculateMinimumSize());
   }

   @Override
   protected LongSize calculateMaximumSize()
   {
      return addMargins(super.calculateMaximumSize());
   }

   @Override
   public LongSize calculateUsefulMaximumSize()
   {
      return addMargins(super.calculateUsefulMaximumSize());
   }

   /**
    * When a border is present, its shape type replaces the inherited shape.
    */
   @Override
   public ShapeType getWidgetShape()
   {
      if (mBorder != null)
      {
         return mBorder.getShapeType();
      }
      else
      {
         return super.getWidgetShape();
      }
   }

   /**
    * Uses the same inset sum as addMargins and lays the child out between the insets on each axis.
    * Example: width 200 with 5 px in total on the left and 5 px on the right gives the horizontal
    * span from 5 to 195.
    */
   @Override
   protected void layoutChildren()
   {
      Widget child = getChildWidget();
      
      if (child != null && shouldLayout(child))
      {
         long leftMargin = marginDipToPixel(getLeftMargin());
         long rightMargin = marginDipToPixel(getRightMargin());
         long topMargin = marginDipToPixel(getTopMargin());
         long bottomMargin = marginDipToPixel(getBottomMargin());
         
         if (mBorder != null && !getIgnoreBorderMargins())
         {
            int scalingFactor = getLayoutScalingFactorFromAncestors();
            
            leftMargin += mBorder.getLeftMarginInPixels(scalingFactor);
            rightMargin += mBorder.getRightMarginInPixels(scalingFactor);
            topMargin += mBorder.getTopMarginInPixels(scalingFactor);
            bottomMargin += mBorder.getBottomMarginInPixels(scalingFactor);
         }
         
         WidgetLayoutUtilities.layout(child, leftMargin, getWidth() - rightMargin, Orientation.HORIZONTAL);
         WidgetLayoutUtilities.layout(child, topMargin, getHeight() - bottomMargin, Orientation.VERTICAL);
      }
   }
 
   /**
    * Filling only inside the border leaves the corners unpainted, and GPU acceleration also rules
    * out the optimization. Either case returns false before the superclass is asked.
    */
   @Override
   public boolean canOptimizeBackgroundPainting()
   {
      return !mShouldBorderFillBackground && !isGpuAccelerated() && super.canOptimizeBackgroundPainting();
   }


   /**
    * Opaque only if the superclass agrees and the background leaves no gaps. Gaps exist when the
    * border fills the background, a border and a background color are both set, and the border
    * shape is not rectangular.
    */
   @Override
   public boolean isOpaque()
   {
      final ColorStyle colorStyle = getBackgroundColor();

      return (!mShouldBorderFillBackground || 
              mBorder == null || 
              colorStyle == null || 
              mBorder.hasRectangularShape()) && super.isOpaque();
   }

   /**
    * Uses the same condition as paintBackground: with the border-shaped fill, the border reports
    * the see-through areas for the full widget rectangle and hard corners. Otherwise the inherited
    * computation applies.
    */
   @Override
   public void fillAreasWhereBackgroundShinesThrough(LongRectangle clipBounds, BiConsumer<Widget, LongRectangle> consumer)
   {
      if (mShouldBorderFillBackground && mBorder != null && getBackgroundColor() != null)
      {
         mBorder.fillAreasWhereBackgroundShinesThrough(clipBounds, consumer, this, 0L, 0L, getWidth(), getHeight(), getHardCorners());
      }
      else
      {
         super.fillAreasWhereBackgroundShinesThrough(clipBounds, consumer);
      }
   }

   /**
    * Foreground painting is requested only when there is a border to draw.
    */
   @Override
   protected boolean wantsToPaintForeground()
   {
      return mBorder != null;
   }
   
   /**
    * With the border-shaped fill, the color is resolved for this widget and fillInside covers the
    * area inside the border. A transparent color paints nothing, and the inherited background is
    * skipped as well. Without the fill, the inherited background paint runs.
    */
   @Override
   protected void paintBackground(GraphicsOutput g)
   {
      final ColorStyle colorStyle = getBackgroundColor();

      if (mShouldBorderFillBackground && mBorder != null && colorStyle != null)
      {
         Color color = colorStyle.getColor(this);

         if (!color.isTransparent())
         {
            g.setColor(color);
            mBorder.fillInside(g, 0.0, 0.0, getWidth(), getHeight());
         }
      }
      else
      {
         super.paintBackground(g);
      }
   }

   @Override
   protected void paintForeground(GraphicsOutput g)
   {
      // The inherited foreground is painted first, so the border is drawn on top of it.
      super.paintForeground(g);

      if (mBorder != null)
      {
         // The ancestor's color becomes the current color before fillOutside, so the area outside
         // the border shape is covered with it; the assertion requires an ancestor to supply one.
         Color backgroundColor = getAncestorBackgroundColor();
         assert GuiToolkitCoreProject.nick(backgroundColor != null);
         g.setColor(backgroundColor);

         EnumSet<Corner> hardCorners = getHardCorners();
         long width = getWidth();
         long height = getHeight();

         // When the border fills the background, this widget painted only inside the border, so
         // nothing outside needs covering.
         if (!mShouldBorderFillBackground)
         {
            mBorder.fillOutside(g, this, 0.0, 0.0, width, height, hardCorners);
         }
         
         mBorder.paint(g, this, 0.0, 0.0, width, height, hardCorners);
      }
   }

   /**
    * Each margin-related hook invalidates layout after the inherited handling, because addMargins
    * and layoutChildren read these values.
    */
   @Override
   protected void ignoreBorderMarginsChanged(boolean oldValue)
   {
      super.ignoreBorderMarginsChanged(oldValue);
      invalidateLayout();
   }

   @Override
   protected void topMarginChanged(int oldValue)
   {
      super.topMarginChanged(oldValue);
      invalidateLayout();
   }

   @Override
   protected void bottomMarginChanged(int oldValue)
   {
      super.bottomMarginChanged(oldValue);
      invalidateLayout();
   }

   @Override
   protected void leftMarginChanged(int oldValue)
   {
      super.leftMarginChanged(oldValue);
      invalidateLayout();
   }

   @Override
   protected void rightMarginChanged(int oldValue)
   {
      super.rightMarginChanged(oldValue);
      invalidateLayout();
   }


   public boolean shouldBorderFillBackground()
   {
      return mShouldBorderFillBackground;
   }


   /**
    * Only stores the flag; no repaint or layout invalidation happens here.
    */
   public void setShouldBorderFillBackground(boolean shouldBorderFillBackground)
   {
      mShouldBorderFillBackground = shouldBorderFillBackground;
   }
   
   /**
    * Invalidates layout because the margin pixels, and with them every size and the child's
    * placement, depend on the policy.
    */
   public void setMarginsDipScalingPolicy(DipScalingPolicy aMarginsDipScalingPolicy)
   {
      mMarginsDipScalingPolicy = aMarginsDipScalingPolicy;
      invalidateLayout();
   }
}
//eof
