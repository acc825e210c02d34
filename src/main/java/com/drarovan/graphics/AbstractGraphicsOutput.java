/*
 * Shared base for graphics outputs. It holds the graphics system, the pixel density and a list of
 * command batchers, and builds rounded-rectangle stroking, filling and path tracing from the
 * subclass's primitive path calls. The public text methods forward to protected overloads with a
 * scaling factor of 1. Stroke and fill with a nonzero radius and at least one rounded corner go to
 * optimizer objects obtained from the graphics system and radius; square cases draw directly.
 */
package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.batching.GraphicsCommandBatcher;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.ArrayList;
import java.util.EnumSet;

public abstract class AbstractGraphicsOutput implements GraphicsOutput, GraphicsOutputInternal {
   protected AbstractGraphicsOutput(final GraphicsSystem graphicsSystem) {
      assert GraphicsCoreProject.nick(graphicsSystem != null);
      mGraphicsSystem = graphicsSystem;
   }

   @Override
   public GraphicsSystem getGraphicsSystem() {
      return mGraphicsSystem;
   }

   @Override
   public double getPixelsPerDIP() {
      return mPixelsPerDIP;
   }

   @Override
   public int getScalingFactor() {
      return mScalingFactor;
   }

   @Override
   public void setPixelsPerDIP(final double pixelsPerDIP) {
      mPixelsPerDIP = pixelsPerDIP;
      // The scaling factor counts quarter steps of density, e.g. 1.5 pixels per DIP gives 6, and
      // the default 1.0 gives 4.
      mScalingFactor = (int)Math.round(pixelsPerDIP * 4.0);
   }

   @Override
   public void drawText(final double x, final double y, final String text, final Color color) {
      // These public overloads pass a fixed factor of 1, not mScalingFactor.
      drawText(x, y, text, color, 1);
   }

   public void drawText(
      final double x, final double y, final String text, final double red, final double green, final double blue,
      final double alpha) {
      drawText(x, y, text, red, green, blue, alpha, 1);
   }

   protected abstract void drawText(
      final double x, final double y, final String text, final Color color, final int scalingFactor);

   protected abstract void drawText(
      final double x, final double y, final String text, final double red, final double green, final double blue,
      final double alpha, final int scalingFactor);

   @Override
   public void drawVerticalText(
      final double x, final double y, final String text, final Color color, final boolean bottomToTop) {
      drawVerticalText(x, y, text, color, bottomToTop, 1);
   }

   protected abstract void drawVerticalText(
      final double x, final double y, final String text, final Color color, final boolean bottomToTop,
      final int scalingFactor);

   @Override
   public void strokeRoundedRectangle(
      final double x, final double y, final double width, final double height, final double cornerRadius,
      final EnumSet<Corner> corners, final double strokeWidth) {
      assert GraphicsCoreProject.nick(cornerRadius >= 0.0);
      if (corners.isEmpty() || cornerRadius == 0.0) {
         // Insets by half the stroke so the stroke stays inside the bounds. For example, x 0,
         // width 10 and stroke 2 trace a rectangle from 1 to 9, whose stroke covers 0 to 10.
         final double halfStrokeWidth = .5 * strokeWidth;
         // The save and restore pair keeps the line width change from leaking to later drawing.
         save();
         rectangle(x + halfStrokeWidth, y + halfStrokeWidth, width - strokeWidth, height - strokeWidth);
         setLineWidth(strokeWidth);
         stroke();
         restore();
      }
      else {
         final RoundedRectangleStrokeOptimizer strokeOptimizer = RoundedRectangleStrokeOptimizer.get(
            mGraphicsSystem, cornerRadius, strokeWidth);
         strokeOptimizer.stroke(this, x, y, width, height, corners);
      }
   }

   @Override
   public void roundedRectangle(
      final double x, final double y, final double width, final double height, double cornerRadius,
      final EnumSet<Corner> corners) {
      // Only builds the path; the caller decides whether to fill or stroke it.
      if (cornerRadius == 0.0 || corners.isEmpty()) {
         rectangle(x, y, width, height);
         return;
      }
      // Clamps the radius to half the shorter side, e.g. a 100 by 20 rectangle with radius 15 uses
      // 10.
      if (cornerRadius > height / 2.0 || cornerRadius > width / 2.0) {
         cornerRadius = Math.min(height / 2.0, width / 2.0);
      }
      // control point offset factor for the corner curves
      final double c = 0.29300000000000004;
      save();
      if (corners.contains(Corner.TOP_LEFT)) {
         // Starting after the top-left arc lets the final curve end exactly where the path began.
         moveTo(x + cornerRadius, y);
      }
      else {
         moveTo(x, y);
      }
      // Traces clockwise in y-down coordinates: top edge, right, bottom, left. Each rounded corner
      // ends in a Bezier whose control points sit cornerRadius * c from the corner along both
      // edges.
      if (corners.contains(Corner.TOP_RIGHT)) {
         lineTo(x + width - cornerRadius, y);
         curveTo(
            x + width - cornerRadius * c, y, x + width, y + cornerRadius * c, x + width, y + cornerRadius);
      }
      else {
         lineTo(x + width, y);
      }
      if (corners.contains(Corner.BOTTOM_RIGHT)) {
         lineTo(x + width, y + height - cornerRadius);
         curveTo(
            x + width, y + height - cornerRadius * c, x + width - cornerRadius * c, y + height, x + width - cornerRadius,
            y + height);
      }
      else {
         lineTo(x + width, y + height);
      }
      if (corners.contains(Corner.BOTTOM_LEFT)) {
         lineTo(x + cornerRadius, y + height);
         curveTo(
            x + cornerRadius * c, y + height, x, y + height - cornerRadius * c, x, y + height - cornerRadius);
      }
      else {
         lineTo(x, y + height);
      }
      if (corners.contains(Corner.TOP_LEFT)) {
         lineTo(x, y + cornerRadius);
         curveTo(
            x, y + cornerRadius * c, x + cornerRadius * c, y, x + cornerRadius, y);
      }
      else {
         lineTo(x, y);
      }
      closePath();
      restore();
   }

   @Override
   public void fillRoundedRectangle(
      final double x, final double y, final double width, final double height, final double cornerRadius,
      final EnumSet<Corner> corners) {
      assert GraphicsCoreProject.nick(cornerRadius >= 0.0);
      if (corners.isEmpty() || cornerRadius == 0.0) {
         rectangle(x, y, width, height);
         fill();
      }
      else {
         final RoundedRectangleFillOptimizer fillOptimizer = RoundedRectangleFillOptimizer.get(
            mGraphicsSystem, cornerRadius);
         fillOptimizer.fill(this, x, y, width, height, corners);
      }
   }

   @Override
   public void fillOuterCornersOfRoundedRectangle(
      final double x, final double y, final double width, final double height, final double cornerRadius,
      final EnumSet<Corner> corners) {
      // An empty corner set draws nothing, and the radius is not checked here.
      if (!corners.isEmpty()) {
         final RoundedRectangleFillOptimizer fillOptimizer = RoundedRectangleFillOptimizer.get(
            mGraphicsSystem, cornerRadius);
         fillOptimizer.fillOuterCorners(this, x, y, width, height, corners);
      }
   }

   @Override
   public void embossRoundedRectangle(
      final double x, final double y, final double width, final double height, final double cornerRadius,
      final Color highlightColor, final Color shadowColor, final EnumSet<Corner> corners) {
      assert GraphicsCoreProject.nick(cornerRadius >= 0.0);
      // Delegates even for a zero radius or no corners; those cases are left to the emboss
      // optimizer.
      RoundedRectangleEmbossOptimizer.embossRoundedRectangle(
         this, x, y, width, height, cornerRadius, highlightColor, shadowColor, corners);
   }

   @Override
   public OffScreenImage createOffScreenImage(final int width, final int height, final BitmapFormat bitmapFormat) {
      return mGraphicsSystem.createOffScreenImage(width, height, bitmapFormat);
   }


   @Override
   public ArrayList<GraphicsCommandBatcher> getBatchersInternal() {
      // Returns the live list, so changes made by callers affect this output's batchers.
      return mBatchers;
   }

   private final ArrayList<GraphicsCommandBatcher> mBatchers = new ArrayList<>(4);

   protected final GraphicsSystem mGraphicsSystem;
   private double mPixelsPerDIP = 1.0;
   /**
    * Matches the default of 1.0 pixels per DIP times 4.
    */
   private int mScalingFactor = 4;

}
