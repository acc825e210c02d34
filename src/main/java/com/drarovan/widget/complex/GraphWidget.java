/*
 * Plots data in a widget through a list of painters: function curves, sampled arrays drawn as
 * lines or filled bars, and grid lines. All painters share one mapping between data coordinates
 * and pixels. That mapping comes from the x and y ranges, inset by a pixel margin on each side.
 * paint runs every painter's main pass, then every painter's foreground pass, so array labels sit
 * above all curves and bars. The preferred width comes from the x range divided by
 * mContentPerPixelX, which the horizontal zoom behavior reads and writes. Range, gain and margin
 * changes trigger repaints, and the context menu offers gain presets and each painter's value at
 * the clicked x.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.DefaultZoomScrollBehavior;
import com.drarovan.widget.base.ScrollBehavior;
import com.drarovan.widget.complex.iface.IGraphWidget;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.DoubleUnaryOperator;

public class GraphWidget extends GraphWidgetBase implements IGraphWidget
{

   //=================================
   //
   //  P U B L I C   C R E A T I O N
   //
   //=================================

   public static GraphWidget create() {
      // The protected constructor does nothing, so setup happens here in order: widget and graph
      // properties first, then afterConstruction. The invariant check runs only when assertions
      // are enabled.
      final GraphWidget object = new GraphWidget();
      object.initGraphWidget();
      object.afterConstruction();
      assert(ComplexWidgetsModule.check(object.isInvariantValid()));
      return object;
   }

   //=======================================
   //
   //  P R O T E C T E D   C R E A T I O N
   //
   //=======================================

   protected GraphWidget() {
   }

   /**
    * Base widget setup must come before the graph's own properties are initialized.
    */
   protected final void initGraphWidget() {
      super.initWidget();
      initGraphWidgetProperties();
   }

   /*---------------------------------*\

    *  l i f e c y c l e

   \*---------------------------------*/

   @Override protected LongSize calculatePreferredSize() {
      // Height prefers a fixed 300 DIP converted to pixels; width follows the x range.
      return new LongSize(calculatePreferredWidth(), dipToPixel(300));
   }

   private long calculatePreferredWidth() {
      // Example: an x range of 0 to 10 at the default 0.001 per pixel gives 10000 pixels, plus the
      // margin on both sides; the cast truncates any fraction.
      return (long)((mXMax - mXMin) / mContentPerPixelX) + mMargin * 2;
   }

   @Override protected LongSize calculateMaximumSize() {
      // Width is capped at the preferred width, while height may grow without limit.
      return new LongSize(calculatePreferredWidth(), Long.MAX_VALUE);
   }

   /*---------------------------------*\

    *  p a i n t

   \*---------------------------------*/

   @Override public void paint(GraphicsOutput g) {
      // The base draws first, then painters run in the order they were added, so later painters
      // cover earlier ones.
      super.paint(g);
      for (GraphWidget.Painter painter: mPainterList) {
         painter.paint(g);
      }
      // A second loop is needed so every foreground pass, such as array labels, lands above the
      // main pass of all painters.
      for (GraphWidget.Painter painter: mPainterList) {
         painter.paintForeground(g);
      }
   }

   /*---------------------------------*\

    *  p a i n t e r

   \*---------------------------------*/

   interface Painter {
      void paint(GraphicsOutput g);

      /**
       * Most painters have no foreground layer.
       */
      default void paintForeground(GraphicsOutput g) {}

      /**
       * An empty string means nothing to show; the context menu skips empty descriptions.
       */
      default String describe(double x) { return ""; }
   }

   //
   // function painter
   //

   class FunctionPainter implements GraphWidget.Painter {

      private final Color mColor;
      /**
       * Given in DIP and scaled to pixels at stroke time.
       */
      private final double mLineWidth;
      private final DoubleUnaryOperator mFunction;

      FunctionPainter(Color color, double lineWidth, final DoubleUnaryOperator function) {
         mColor = color;
         mLineWidth = lineWidth;
         mFunction = function;
      }

      @Override
      public void paint(GraphicsOutput g) {
         final long w = getWidth();
         g.newPath();
         final DoubleRectangle clipBounds = g.getClipBounds();
         // Only pixel columns inside both the clip and the widget are evaluated. Because the loop
         // stops before x1, a clip from 10 to 50 evaluates columns 10 to 49.
         int x0 = (int) Math.max(0, clipBounds.getX());
         int x1 = (int) Math.min(getWidth()-1, clipBounds.getX2());
         for (int px = x0; px < x1; ++px) {
            // Each pixel column is mapped back to a data x, and the function is evaluated once per
            // column and then scaled by the y gain.
            final double x = pixelToX(px);
            final double y = mFunction.applyAsDouble(x) * getYGain();
            // Pinning keeps out-of-range values flat along the top or bottom edge instead of
            // leaving the widget.
            final double yp = MathUtils.pinToRange(yToPixel(y), 0, getHeight());
            // The half-pixel shift centres the point in its column.
            g.lineTo(px + 0.5, yp);
         }
         g.setLineWidth(mLineWidth * g.getPixelsPerDIP());
         g.setColor(mColor);
         g.stroke();
      }

      /**
       * Reports the raw function value, without the y gain applied.
       */
      @Override public String describe(double x) { return String.valueOf(mFunction.applyAsDouble(x)); }
   }

   public void addFunction(Color color, double lineWidth, final DoubleUnaryOperator function) {
      mPainterList.add(new FunctionPainter(color, lineWidth, function));
   }

   //
   // array painter
   //

   class ArrayPainter implements Painter {

      private final Color mColor;
      private final double[] mData;
      private final boolean mShouldFill;
      /**
       * Shifts sample positions along x: sample i is drawn at data x i + offsetX.
       */
      private final double mOffsetX;
      /**
       * Added after the gain, so it shifts the curve in data units; it also moves the label row.
       */
      private final double mOffsetY;
      private final String mName;

      ArrayPainter(String name, Color color, double[] data, boolean shouldFill, double offsetX, double offsetY) {
         mName = name;
         mColor = color;
         mData = data;
         mShouldFill = shouldFill;
         mOffsetX = offsetX;
         mOffsetY = offsetY;
      }

      @Override
      public void paint(GraphicsOutput g) {
         if (mShouldFill) {
            paintFill(g);
         } else {
            paintStroke(g);
         }
      }

      @Override
      public void paintForeground(GraphicsOutput g) {
         paintLabels(g);
      }

      @Override
      public String describe(double x) {
         // Sample i covers data x from i + offsetX up to i + 1 + offsetX; out-of-range x gives ""
         // so it is skipped.
         int index = (int)Math.floor(x - mOffsetX);
         if (index >= 0 && index < mData.length) {
            double d = mData[index];
            return mName + " " + d;
         }
         return "";
      }

      public void paintLabels(GraphicsOutput g) {
         // This is the pixel width of one sample. Labels appear only above 50 DIP per sample, so
         // at 2 pixels per DIP a sample must span more than 100 pixels.
         double distance = Math.abs(xToPixel(1) - xToPixel(0));
         boolean labels = distance > g.getPixelsPerDIP() * 50;
         if (!labels) {
            return;
         }

         ScaledFont scaledFont =
            getDisplay().getScaledFont(getWidgetTheme().getFontTheme().getTinyFontStyle(), GraphWidget.this);
         g.setScaledFont(scaledFont);

         // This counts the sample index while iterating over the data.
         int x = 0;

         final DoubleRectangle clipBounds = g.getClipBounds();
         int xp0 = (int) Math.max(0, clipBounds.getX());
         int xp1 = (int) Math.min(getWidth()-1, clipBounds.getX2());

         // Label y is 2 * row - row * offsetY. With an 11 DIP row, offsetY 0 puts text at 22 DIP
         // and offsetY 1 at 11 DIP, which separates arrays that use different offsets.
         double row = 11 * g.getPixelsPerDIP();

         for (double d : mData) {
            final double xp = xToPixel(x + mOffsetX);
            if (xp >= xp0 && xp < xp1) {
               // The English locale keeps the decimal point a dot. Values show six decimals in the
               // array colour mixed halfway to white.
               g.drawText(xp, 2 * row - row * mOffsetY, String.format(Locale.ENGLISH,"%.6f", d),
                  mColor.mix(Color.WHITE, 0.5f));
            }

            ++x;
         }
      }

      public void paintFill(GraphicsOutput g) {
         final DoubleRectangle clipBounds = g.getClipBounds();
         g.newPath();
         int x0 = (int)Math.max(0, clipBounds.getX());
         int x1 = (int)Math.min(getWidth()-1, clipBounds.getX2());
         // Unlike the function painter, the column at x1 is included.
         for (long x = x0; x <= x1; x += 1) {

            int index = (int)Math.floor(pixelToX(x) - mOffsetX);
            if (index >= 0 && index < mData.length) {
               double d = mData[index];
               // Including zero makes each bar run from the zero line to the value, whether the
               // value is positive or negative.
               double dmin = Math.min(0, d);
               double dmax = Math.max(0, d);
               // collect the range of all samples that fall into this pixel column
               int nextIndex = Math.min((int)Math.floor(pixelToX(x + 1) - mOffsetX), mData.length);
               for (int j = index + 1; j < nextIndex; ++j) {
                  dmin = Math.min(dmin, mData[j]);
                  dmax = Math.max(dmax, mData[j]);
               }
               // Screen y grows downward, so the smallest value gives the largest pixel y; that is
               // why dmin feeds ymax.
               double ymax = MathUtils.pinToRange(yToPixel(dmin * getYGain() + mOffsetY), 0, getHeight());
               double ymin = MathUtils.pinToRange(yToPixel(dmax * getYGain() + mOffsetY), 0, getHeight());
               // A bar pinned to zero height is not drawn.
               if (ymax > ymin) {
                  g.fillRectangle(x, ymin, 1.0, ymax - ymin, mColor);
               }
            }
         }
      }

      public void paintStroke(GraphicsOutput g) {
         long x = 0;

         final DoubleRectangle clipBounds = g.getClipBounds();

         // when zoomed out, only every stepSize-th sample is drawn
         int stepSize = Math.max(1, (int) (mContentPerPixelX * 0.5));

         int s = 0;
         g.newPath();
         for (double d : mData) {
            // The counter is zero only for the first sample of each step. With stepSize 3, samples
            // 0, 3 and 6 are drawn.
            if (s++ == 0) {
               final double xp = xToPixel(x   + mOffsetX);
               // Points outside the clip are left out, and the path joins the remaining points
               // directly.
               if (xp >= clipBounds.getX() && xp <= clipBounds.getX2()) {
                  final double yp = MathUtils.pinToRange(yToPixel(d * getYGain() + mOffsetY), 0, getHeight());
                  g.lineTo(xp, yp);
               }
            }
            if (s >= stepSize) {
               s = 0;
            }
            ++x;
         }

         g.setLineWidth(1 * g.getPixelsPerDIP());
         g.setColor(mColor);
         g.stroke();
      }


   }

   public void addArray(String name, Color color, double[] data, boolean shouldFill, double offsetX, double offsetY) {
      mPainterList.add(new ArrayPainter(name, color, data, shouldFill, offsetX, offsetY));
   }

   //
   // grid painter
   //

   class GridPainter implements Painter {
      private final Color mColor;
      private final Orientation mOrientation;
      private final double mStep;

      GridPainter(Color color, Orientation orientation, double step) {
         mColor = color;
         mOrientation = orientation;
         mStep = step;
      }

      @Override
      public void paint(GraphicsOutput g) {
         // Spacing in pixels between neighbouring grid lines, measured along the painter's
         // orientation.
         double distance =
            mOrientation.isHorizontal() ? Math.abs(xToPixel(mStep) - xToPixel(0)) :
               Math.abs(yToPixel(mStep) - yToPixel(0));

         if (distance <= g.getPixelsPerDIP() *3) {
            return;
         }
         boolean labels = distance > g.getPixelsPerDIP() * 40;

         if (labels) {
            final ScaledFont scaledFont =
               getDisplay().
                  getScaledFont(getWidgetTheme().getFontTheme().
                     getTinyFontStyle(), GraphWidget.this);
            g.setScaledFont(scaledFont);
         }

         if (mOrientation.isHorizontal()) {
            final DoubleRectangle clipBounds = g.getClipBounds();
            // Horizontal orientation draws vertical lines every step, starting at the x minimum.
            // floor snaps each line to a whole pixel, and only lines inside the clip are filled.
            for (double d = mXMin; d <= mXMax; d += mStep) {
               double px = Math.floor(xToPixel(d));
               if (px >= clipBounds.getX() && px <= clipBounds.getX2()) {
                  g.rectangle(px, 0, 1, getHeight());
                  g.setColor(mColor);
                  g.fill();
                  if (labels) {
                     // The label shows the x value truncated to an integer.
                     g.drawText(px + 4, getHeight() - 8, Integer.toString((int) d),
                        mColor.mix(Color.WHITE, 0.3f));
                  }
               }
            }
         } else {
            // Horizontal lines at each y step are collected into one path and filled once, with no
            // clip test and no labels.
            for (double d = mYMin; d <= mYMax; d += mStep) {
               double py = Math.floor(yToPixel(d));
               g.rectangle(0, py, getWidth(), 1);
            }
            g.setColor(mColor);
            g.fill();
         }
      }
   }

   //======================
   //
   //  C O N T E X T   M E N U
   //
   //======================

   @Override protected boolean wantsContextMenu() { return true; }

   @Override
   protected void addContextMenuItems(MenuWidget menu, double x, double y, Modifiers modifiers) {
      super.addContextMenuItems(menu, x, y, modifiers);
      // Each preset replaces the y gain, and the gain change repaints.
      final MenuWidget gainMenu = menu.addSubMenu("Gain");
      gainMenu.addMenuItem("/100", () -> setYGain(0.01));
      gainMenu.addMenuItem("/10", () -> setYGain(0.1));
      gainMenu.addMenuItem("x1", () -> setYGain(1));
      gainMenu.addMenuItem("x10", () -> setYGain(10));
      gainMenu.addMenuItem("x100", () -> setYGain(100));

      // The click position is truncated to a pixel and mapped to data x. Then x is listed,
      // followed by every painter's non-empty value there.
      double dataX = pixelToX((long)x);
      menu.addMenuItem("x = " + dataX);
      for (GraphWidget.Painter painter: mPainterList) {
         final String description = painter.describe(dataX);
         if (!description.isEmpty()) {
            menu.addMenuItem(description);
         }
      }
   }

   @Override
   protected void yGainChanged(double oldValue) {
      super.yGainChanged(oldValue);
      repaint();
   }

   public void addGrid(Color color, Orientation orientation, double step) {
      mPainterList.add(new GridPainter(color, orientation, step));
   }

   @Override
   protected void attachedToDisplay(ApplicationDisplay display) {
      super.attachedToDisplay(display);
      // The pixel margin is derived from the DIP margin once a display is attached.
      mMargin = (int) dipToPixel(mDipMargin);
   }

   @Override
   protected void dipMarginChanged(int oldValue) {
      super.dipMarginChanged(oldValue);
      mMargin = (int) dipToPixel(mDipMargin);
      // Layout is invalidated because the preferred width includes the margin.
      invalidateLayout();
      repaint();
   }

   private double pixelToX(long px) {
      // Mapping runs over width - 1 - 2 * margin pixels; with no room it returns 0. Example: width
      // 1001 with no margin gives 1000, so pixel 500 maps to the middle of the x range.
      long w = getWidth() - 1 - 2 * mMargin;
      if (w <= 0) {
         return 0;
      }
      double x = (px - mMargin) * (1.0 / w);
      return x * (mXMax - mXMin) + mXMin;
   }

   private double pixelToY(long py) {
      long h = getHeight() - 1 - 2 * mMargin;
      if (h <= 0) {
         return 0;
      }
      // Inverted so that the top pixel row maps to the y maximum.
      double y = 1.0 - (py - mMargin) * (1.0 / h);
      return y * (mYMax - mYMin) + mYMin;
   }

   private double xToPixel(double x) {
      final double normalized = (x - mXMin) / (mXMax - mXMin);
      // This is the inverse of pixelToX: x minimum lands at the margin and x maximum at width - 1
      // - margin.
      return mMargin + normalized * (getWidth() - 1 - mMargin * 2);
   }

   private double yToPixel(double y) {
      final double normalized = (y - mYMin) / (mYMax - mYMin);
      // The flip places the y maximum at the top margin and the y minimum at the bottom.
      return mMargin + (1.0 - normalized) * (getHeight() - 1 - mMargin * 2);
   }

   /*---------------------------------*\

    *  N O T Y F I C A T I O N S

   \*---------------------------------*/

   @Override protected void xMinChanged(double oldValue) {
      // Each range change repaints so every painter redraws with the new mapping.
      super.xMinChanged(oldValue);
      repaint();
   }

   @Override protected void xMaxChanged(double oldValue) {
      super.xMaxChanged(oldValue);
      repaint();
   }

   @Override protected void yMinChanged(double oldValue) {
      super.yMinChanged(oldValue);
      repaint();
   }

   @Override protected void yMaxChanged(double oldValue) {
      super.yMaxChanged(oldValue);
      repaint();
   }

   @Override
   public ScrollBehavior getHorizontalScrollBehavior() {
      // Each call returns a new behaviour. Its zoom level reads and writes mContentPerPixelX, its
      // content runs from the x minimum to the x maximum, and the same pixel margin lies on both
      // sides.
      return new DefaultZoomScrollBehavior() {

         @Override
         public double getContentPerPixel() {
            return mContentPerPixelX;
         }

         @Override
         public void setContentPerPixel(double contentPerPixel, long visibleLength, boolean wasAdjustedByUser) {
            // Only the new ratio is used; the visible length and the user flag are ignored.
            setContentPerPixelX(contentPerPixel);
         }

         @Override
         public double getContentStartPos() {
            return getXMin();
         }

         @Override
         public double getContentEndPos() {
            return getXMax();
         }

         @Override
         public int getMarginInPixelsBeforeContent() {
            return mMargin;
         }

         @Override
         public int getMarginInPixelsAfterContent() {
            return mMargin;
         }
      };
   }

   public void setContentPerPixelX(double contentPerPixel) {
      // Equal values are ignored, which avoids a needless relayout; otherwise the preferred width
      // changes, so layout is invalidated.
      if (contentPerPixel != mContentPerPixelX) {
         mContentPerPixelX = contentPerPixel;
         invalidateLayout();
         repaint();
      }
   }

   //=======================
   //
   //  C H I L D R E N
   //
   //=======================

   private List<Painter> mPainterList = new ArrayList<>();
   /**
    * This is in pixels, derived from mDipMargin, and both the mapping helpers and the scroll
    * behaviour use it.
    */
   private int mMargin;
   /**
    * Data units per horizontal pixel; the default 0.001 means one data unit spans 1000 pixels.
    */
   private double mContentPerPixelX = 0.001;



}
