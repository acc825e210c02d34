/*
 * Draws a ring of filled dots that turns while the widget is both shown and marked active. Changes
 * to either flag go through updateBlinkTimerTask, which installs a window paint hook while both
 * are true and removes it otherwise. Before each frame the hook calls updateSpinningWheel, which
 * advances mPhase by the elapsed milliseconds and requests a repaint. paintWidget then turns
 * mPhase into the position, distance and alpha of each dot. The preferred size comes from the
 * style, and the theme's style is used when none is set.
 */
package com.drarovan.widget.display;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.FramePaintContext;
import com.drarovan.widget.base.InstalledPaintHook;
import com.drarovan.widget.display.iface.IActivityIndicatorWidget;
import com.drarovan.widget.theme.ActivityIndicatorStyle;
import com.drarovan.widget.theme.ColorStyle;

public class ActivityIndicatorWidget extends ActivityIndicatorWidgetBase implements IActivityIndicatorWidget
{
   /**
    * Used instead of the protected constructor so that the init chain runs before
    * afterConstruction; the invariant is checked only when assertions are enabled.
    */
   public static ActivityIndicatorWidget create()
   {
      ActivityIndicatorWidget object = new ActivityIndicatorWidget();
      object.initActivityIndicatorWidget();
      object.afterConstruction();
      
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return object;
   }
   
   protected ActivityIndicatorWidget() {}
   
   /**
    * The base widget is set up first, then the model properties, and both axes then take the
    * preferred-length policy, so layout sizes the widget from calculatePreferredSize.
    */
   protected final void initActivityIndicatorWidget()
   {
      super.initWidget();
      
      initActivityIndicatorWidgetProperties();
      
      setWidthResizePolicy(PreferredLengthPolicy.getInstance());
      setHeightResizePolicy(PreferredLengthPolicy.getInstance());
   }
   
   
   @Override
   protected LongSize calculateMinimumSize() {
      // A fixed floor of 9 by 9 dip, converted to pixels, that does not depend on the style.
      return dipToPixel(9L, 9L);
   }

   @Override
   protected LongSize calculatePreferredSize() {
      // The one style size is used on both axes, so the preferred shape is square; for example, a
      // size of 24 gives 24 by 24 dip.
      ActivityIndicatorStyle style = getStyle();
      return dipToPixel(style.getSize(), style.getSize());
   }

   @Override
   protected LongSize calculateMaximumSize() {
      return LongSize.max();
   }

   
   @Override
   public ActivityIndicatorStyle getStyle()
   {
      // Falls back to the widget theme's activity indicator style when mStyle is null, so painting
      // and sizing follow the theme until a style is set.
      return mStyle == null ? getWidgetTheme().getActivityIndicatorStyle() : mStyle;
   }
   
   
   @Override
   protected void styleChanged(ActivityIndicatorStyle oldValue)
   {
      super.styleChanged(oldValue);
      
      // The layout is invalidated because the preferred size is read from the style.
      invalidateLayout();
      repaint();
   }
  

   @Override
   protected void isShownChanged(boolean oldValue)
   {
      super.isShownChanged(oldValue);

      // Showing or hiding the widget switches the frame hook on or off, so a hidden spinner does
      // not keep asking for frames.
      updateBlinkTimerTask();
   }


   @Override
   protected void isActivityHappeningChanged(boolean oldValue)
   {
      super.isActivityHappeningChanged(oldValue);
      updateBlinkTimerTask();
      
      repaint();
   }
   
   
   /**
    * Keeps at most one hook. It installs one only when the widget is shown, active and has none
    * yet, and otherwise uninstalls and clears any existing hook, so repeated calls are harmless.
    */
   private void updateBlinkTimerTask()
   {      
      if (isShown() && isActivityHappening())
      {
         if (mAboutToPaintHook == null)
            mAboutToPaintHook = InstalledPaintHook.installWindowHook(
                  (FramePaintContext context) -> updateSpinningWheel(context), this);
      }
      else
      {
         if (null != mAboutToPaintHook)
         {
            mAboutToPaintHook.uninstall();
            mAboutToPaintHook = null;
         }
      }
   }
   
   
   private void updateSpinningWheel(FramePaintContext context)
   {
      long paintTime = context.getSystemMsTime();
      
      // Zero means no frame has been seen yet, so the first frame only records its time and
      // repaints without moving the phase.
      if (mLastPaintTime == 0)
      {
         mLastPaintTime = paintTime;
         repaint();
         return;
      }
      
      // A zero or negative difference leaves both the phase and the stored time unchanged.
      int increment = (int)(paintTime - mLastPaintTime);
      if (increment > 0)
      {
         // phase advance per millisecond
         final double SPEED = 0.0006;
         // For example, a 16 ms frame adds 0.0096, so a full turn takes about 1667 ms.
         mPhase += SPEED * increment;
         mLastPaintTime = paintTime;
         repaint();
         
         // Only one turn is subtracted per frame, so after a long gap mPhase can stay above 1 for
         // a while; cos and sin are periodic, so the drawing is unaffected.
         if (mPhase > 1.0)
            mPhase -= 1.0;
      }

   }

   @Override
   protected void paintWidget(GraphicsOutput g)
   {
      super.paintWidget(g);
      
      if (isActivityHappening())
      {
         ActivityIndicatorStyle style = getStyle();
         
         int numLines = style.getNumLines();
         // All geometry comes from the width. For a width of 40, outerRadius is 20, circleRadius
         // is 2, radius is 18 and innerRadius is 10.8.
         double outerRadius = 0.5 * getWidth();
         double circleRadius = outerRadius * 0.1;
         double radius = outerRadius - circleRadius;
         double innerRadius = radius * 0.6;
         
         double thickness = 0.15 * (radius - innerRadius);
         g.setLineWidth(thickness);
         
         for (int i = 0; i < numLines; ++i)
         {
            double centerX = 0.5 * getWidth();
            double centerY = 0.5 * getHeight();
            
            // Dot i trails dot 0 by i/numLines of a turn, and dot 0 sits at angle mPhase times 2π.
            double phaseShift = (double) i / numLines;
            double angle = (mPhase - phaseShift) * Math.PI * 2.0;
            double dX = Math.cos(angle);
            double dY = Math.sin(angle);
            
            final double fWavesPerRevolution = 0.5;
            // p equals 0.5 + 0.5·cos(π·phaseShift). It is 1 for dot 0, so that dot is drawn at the
            // full radius, and it falls toward innerRadius along the trail; with 8 dots, dot 4
            // gets p = 0.5 and r = 14.4 at width 40.
            double p = 0.5 + 0.5 * Math.cos(fWavesPerRevolution * phaseShift * 2.0 * Math.PI);
            double r = innerRadius * (1.0 - p) + radius * p;
            
            // The alpha factor falls from 1 for dot 0 to 1/numLines for the last dot.
            Color color = getColor()
               .alphaBlend((float) (1.0 - phaseShift));
            
            g.setColor(color);
            g.circle(centerX + dX * r, centerY + dY * r, circleRadius);
            g.fill();
         }
      }
   }
   
   
   private Color getColor()
   {
      if (mColorStyle != null)
         return mColorStyle.getColor(this);
      
      // White is used until setColorStyle provides a color style.
      return Color.WHITE;
   }


   /**
    * No repaint is requested here, so the new color appears on the next paint.
    */
   public void setColorStyle(ColorStyle colorStyle)
   {
      mColorStyle = colorStyle;
   }


   /**
    * Non-null exactly while the frame hook is installed.
    */
   private InstalledPaintHook mAboutToPaintHook;
   /**
    * Zero until the first hooked frame has recorded its time.
    */
   private long mLastPaintTime;
   /**
    * The rotation as a fraction of a full turn.
    */
   private double mPhase;
   
   private ColorStyle mColorStyle;
}
