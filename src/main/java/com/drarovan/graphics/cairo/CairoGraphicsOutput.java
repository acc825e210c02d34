/*
 * Wraps a native Cairo drawing context, held as the handle mCairoPtr, behind the
 * AbstractGraphicsOutput API; most public methods assert their arguments and then forward to a
 * private native method that takes the handle as its first argument. The context draws onto a
 * CairoSurface, and whether dispose also disposes that surface depends on the ownsSurface flag.
 * Clip bounds are read from native code once and then cached in Java until a clip, transform or
 * restore call clears the cache. Colors set through setColor(red, green, blue, alpha) pass through
 * a midtone and black-level curve, and text is drawn through a scaled font when one is set.
 * Rectangle fills and stripes are written straight into a bitmap buffer when the surface exposes
 * one.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.base.color.Color;
import com.drarovan.base.debug.ObjectLeakTracker;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Point;
import com.drarovan.base.geom.Rectangle;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.AbstractGraphicsOutput;
import com.drarovan.graphics.BitmapSurfaceAccessor;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.graphics.MeshPattern;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.graphics.Path;
import com.drarovan.graphics.Pattern;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.SourceSurface;
import com.drarovan.graphics.TextExtents;
import com.drarovan.projects.CairoGraphicsProject;

import java.nio.ByteBuffer;

public class CairoGraphicsOutput extends AbstractGraphicsOutput {
   /**
    * Read and set only inside the synchronized loadLibrary, so init runs at most once even if
    * several threads call loadLibrary at the same time.
    */
   private static boolean hasLoadedLibrary = false;

   /**
    * Public so callers can load the libraries early; the static initializer below calls it too, so
    * calling it again afterwards does nothing.
    */
   public static synchronized void loadLibrary() {
      if (!hasLoadedLibrary) {
         GraphicsUtilities.loadLibraries();
         init();
         hasLoadedLibrary = true;
      }
   }

   private static native void init();

   static {
      // Runs when the class is initialized, so the libraries are loaded and init has run before
      // any instance can call a native method.
      loadLibrary();
   }

   /**
    * Non-zero while the context is live; dispose frees it and sets it back to zero.
    */
   long mCairoPtr;
   private final CairoSurface mSurface;

   /**
    * Fixed at construction; decides whether dispose also disposes mSurface.
    */
   private final boolean mOwnsSurface;

   /**
    * Used only inside assert statements, so allocations and disposals are recorded only when
    * assertions are enabled.
    */
   private static final ObjectLeakTracker GRAPHICS_OUTPUT_LEAK_TRACKER = new ObjectLeakTracker(
         "CairoGraphicsOutput", 50, true);

   public CairoGraphicsOutput(CairoSurface surface, boolean ownsSurface) {
      super(surface.getGraphicsSystem());
      mSurface = surface;
      // The context is created on the surface's own native pointer, so the surface must still be
      // live at this point.
      mCairoPtr = create(surface.mSurfacePtr);
      mOwnsSurface = ownsSurface;
      // Registers this object with the tracker only when create returned a non-zero handle, which
      // matches dispose, where disposal is reported only for a non-zero handle.
      assert CairoGraphicsProject.nick(mCairoPtr != 0 ? GRAPHICS_OUTPUT_LEAK_TRACKER.objectAllocated(this) : true);
      // With 50 and 50 both curve fields become zero, so transformColor returns its input pinned
      // to [0, 1] until the curve is set again.
      setDisplayColorCurve(50, 50);
   }

   private static native long create(long surfacePtr);

   public CairoSurface getSurface() {
      return mSurface;
   }

   @Override
   public void dispose() {
      // The surface is notified on every call, before the handle check, so a repeated dispose
      // notifies it again.
      mSurface.graphicsOutputWasDisposed();

      if (mCairoPtr != 0) {
         assert GRAPHICS_OUTPUT_LEAK_TRACKER.objectDisposed(this);
         dispose(mCairoPtr);
         // Zeroing the handle makes a second dispose skip the native free and the tracker call.
         mCairoPtr = 0;
      }

      // The owned surface is disposed only after the context drawing on it has been freed.
      if (mOwnsSurface) {
         mSurface.dispose();
      }

      super.dispose();
   }

   @Override
   public void setDisplayColorCurve(float midtones, float blackLevel) {
      // Both inputs are recentred so that 50 is neutral; for example, midtones 70 and blackLevel
      // 60 give mMidtones -0.2 and mBlackLevel 0.01.
      midtones -= 50.0f;
      blackLevel -= 50.0f;

      mMidtones = -(midtones) * .01F;
      mBlackLevel = blackLevel * 0.001F;
   }

   @Override
   public void clip() {
      // The clip region changes, so both cached bounds are dropped and then re-read lazily by the
      // getters.
      mCachedClipBounds = null;
      mCachedLongClipBounds = null;
      clip(mCairoPtr);
   }

   public void clipPreserve() {
      mCachedClipBounds = null;
      mCachedLongClipBounds = null;
      clipPreserve(mCairoPtr);
   }

   public void resetClip() {
      mCachedClipBounds = null;
      mCachedLongClipBounds = null;
      resetClip(mCairoPtr);
   }

   private static native void clip(long cairoPtr);

   private static native void clipPreserve(long cairoPtr);

   private static native void resetClip(long cairoPtr);

   /**
    * Accepts only values in the range of a Java short, -32768 to 32767; for example, 40000.0 fails
    * and 32767.0 passes.
    */
   private static boolean isCoordValid(double coord) {
      return coord <= Short.MAX_VALUE && coord >= Short.MIN_VALUE;
   }

   @SuppressWarnings("unused")
   private static boolean isPointValid(Point p) {
      return isCoordValid(p.getDoubleX()) && isCoordValid(p.getDoubleY());
   }

   @SuppressWarnings("unused")
   private static boolean isRectValid(Rectangle r) {
      return isCoordValid(r.getDoubleX()) && isCoordValid(r.getDoubleY()) && isCoordValid(r.getDoubleX2())
            && isCoordValid(r.getDoubleY2());
   }

   /**
    * Both caches stay null until read, and null means stale; every method that changes the clip or
    * the transform sets both back to null.
    */
   private DoubleRectangle mCachedClipBounds;
   private LongRectangle mCachedLongClipBounds;

   @Override
   public DoubleRectangle getClipBounds() {
      // Filling the double bounds also fills the long bounds, so a following getLongClipBounds
      // needs no native call.
      if (mCachedClipBounds == null) {
         mCachedClipBounds = getClipBounds(mCairoPtr);
         mCachedLongClipBounds = mCachedClipBounds.expandToLongRectangle();
      }
      // These checks query native code again to catch a stale cache, so the extra cost appears
      // only when assertions are enabled.
      assert CairoGraphicsProject.claes(mCachedClipBounds.equals(getClipBounds(mCairoPtr)));
      assert CairoGraphicsProject
            .claes(mCachedLongClipBounds.equals(getClipBounds(mCairoPtr).expandToLongRectangle()));
      // Hands out a clone, so callers such as getSurfaceAccessor, which intersects the result in
      // place, work on that clone and not on the cached instance.
      return mCachedClipBounds.clone();
   }

   @Override
   public LongRectangle getLongClipBounds() {
      // Fills only the long cache; mCachedClipBounds is left as it was, so the next getClipBounds
      // still asks native code.
      if (mCachedLongClipBounds == null) {
         mCachedLongClipBounds = getClipBounds(mCairoPtr).expandToLongRectangle();
      }
      assert CairoGraphicsProject
            .claes(mCachedLongClipBounds.equals(getClipBounds(mCairoPtr).expandToLongRectangle()));
      return mCachedLongClipBounds.clone();
   }

   private static native DoubleRectangle getClipBounds(long cairoPtr);

   @Override
   public void restore() {
      restore(mCairoPtr);
      assert CairoGraphicsProject.nick(mSaveNestingLevel >= 0);
      // Tracks the nesting of save calls; save increments it and restore decrements it, so each
      // save must be matched by exactly one restore.
      mSaveNestingLevel--;

      // Restore can bring back an earlier clip and transform, so the caches are cleared; save
      // leaves them alone because saving changes neither.
      mCachedClipBounds = null;
      mCachedLongClipBounds = null;
   }

   private static native void restore(long cairoPtr);

   @Override
   public void rotate(double angle) {
      // Clip bounds are kept in user space, so any change to the transform makes the cached values
      // wrong.
      mCachedClipBounds = null;
      mCachedLongClipBounds = null;
      rotate(mCairoPtr, angle);
   }

   private static native void rotate(long cairoPtr, double angle);

   @Override
   public void save() {
      save(mCairoPtr);
      mSaveNestingLevel++;
   }

   private static native void save(long cairoPtr);

   @Override
   public int getSaveNestingLevel() {
      return mSaveNestingLevel;
   }

   @Override
   public void translate(double x, double y) {
      // Translation offsets must also fit in the short range checked by isCoordValid.
      assert CairoGraphicsProject.claes(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      mCachedClipBounds = null;
      mCachedLongClipBounds = null;
      translate(mCairoPtr, x, y);
   }

   private static native void translate(long cairoPtr, double x, double y);

   @Override
   public void fill() {
      fill(mCairoPtr);
   }

   @Override
   public void fillPreserve() {
      fillPreserve(mCairoPtr);
   }

   private static native void fillPreserve(long cairoPtr);

   @Override
   public void paint() {
      paint(mCairoPtr);
   }

   public void mask(CairoBitmap mask, double x, double y) {
      assert CairoGraphicsProject.nick(mask != null);
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      // Delegates with the bitmap's surface, so the save, restore and surface lookup below apply
      // to this path as well.
      mask(mask.getSurface(), x, y);
   }

   @Override
   public void mask(SourceSurface surface, double x, double y) {
      assert CairoGraphicsProject.nick(surface != null);
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      // CairoSurface.get resolves any SourceSurface to its CairoSurface, unlike setSourceSurface
      // below, which casts.
      final CairoSurface cairoSurface = CairoSurface.get(surface);

      // The native mask call is wrapped in save and restore, so mSaveNestingLevel ends where it
      // started and restore clears the clip caches.
      save();
      mask(mCairoPtr, cairoSurface.mSurfacePtr, x, y);
      restore();
   }

   private static native void paint(long cairoPtr);

   @Override
   public void paintWithAlpha(double alpha) {
      paintWithAlpha(mCairoPtr, alpha);
   }

   private static native void paintWithAlpha(long cairoPtr, double alpha);

   private static native void mask(long cairoPtr, long surfacePtr, double x, double y);

   @Override
   public void scale(double factor, double factor2) {
      mCachedClipBounds = null;
      mCachedLongClipBounds = null;
      scale(mCairoPtr, factor, factor2);
   }

   /**
    * Curve parameters set by setDisplayColorCurve and read by transformColor.
    */
   private float mMidtones = 0.0F;
   private float mBlackLevel = 0.0F;

   double transformColor(double x) {
      // The midtone term m*x*(x-1) is zero at 0 and 1, and a negative m lifts the values in
      // between; the result is then rescaled so that 0 maps to the black level and 1 stays 1. With
      // m -0.2 and b 0.01, x 0.5 gives 0.5+0.05=0.55 and then 0.01+0.99*0.55=0.5545.
      final double y = mBlackLevel + (1 - mBlackLevel) * (x + (mMidtones * x * (x - 1)));
      return MathUtils.pinToRange(y, 0.0, 1.0);
   }

   @Override
   public void setColor(double red, double green, double blue, double alpha) {
      // Only red, green and blue go through the curve; alpha is passed on unchanged.
      setColor(mCairoPtr, transformColor(red), transformColor(green), transformColor(blue), alpha);
   }

   @Override
   public void setColorUntransformed(double red, double green, double blue, double alpha) {
      // Skips the curve, so the values reach the context exactly as given.
      setColor(mCairoPtr, red, green, blue, alpha);
   }

   @Override
   public void setColorUntransformed(Color color) {
      setColorUntransformed(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
   }

   public void setSourceSurface(SourceSurface surface, double x, double y) {
      assert CairoGraphicsProject.nick(surface != null);
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      // A direct cast, so surface must already be a CairoSurface or a ClassCastException is
      // thrown.
      final CairoSurface cairoSurface = (CairoSurface) surface;
      setSourceSurface(mCairoPtr, cairoSurface.mSurfacePtr, x, y);
   }

   private static native void setSourceSurface(long cairoPtr, long surfacePtr, double x, double y);

   @Override
   public void setLineWidth(double width) {
      setLineWidth(mCairoPtr, width);
   }

   @Override
   public void lineTo(double x, double y) {
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      lineTo(mCairoPtr, x, y);
   }

   @Override
   public void moveTo(double x, double y) {
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      moveTo(mCairoPtr, x, y);
   }

   @Override
   public void rectangle(double x, double y, double width, double height) {
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      assert CairoGraphicsProject.nick(isCoordValid(width));
      assert CairoGraphicsProject.nick(isCoordValid(height));
      // Width and height must not be negative; the rectangle always grows from (x, y) to the right
      // and downwards.
      assert CairoGraphicsProject.nick(width >= 0);
      assert CairoGraphicsProject.nick(height >= 0);
      rectangle(mCairoPtr, x, y, width, height);
   }

   @Override
   public void stroke() {
      stroke(mCairoPtr);
   }

   @Override
   public void strokePreserve() {
      strokePreserve(mCairoPtr);
   }

   private static native void strokePreserve(long cairoPtr);

   @Override
   public void arc(double xc, double yc, double radius, double angle1, double angle2) {
      assert CairoGraphicsProject.nick(isCoordValid(xc));
      assert CairoGraphicsProject.nick(isCoordValid(yc));
      assert CairoGraphicsProject.nick(isCoordValid(radius));
      arc(mCairoPtr, xc, yc, radius, angle1, angle2);
   }

   private static native void arc(long cairoPtr, double xc, double yc, double radius, double angle1, double angle2);

   @Override
   public void arcNegative(double xc, double yc, double radius, double angle1, double angle2) {
      assert CairoGraphicsProject.nick(isCoordValid(xc));
      assert CairoGraphicsProject.nick(isCoordValid(yc));
      assert CairoGraphicsProject.nick(isCoordValid(radius));
      arcNegative(mCairoPtr, xc, yc, radius, angle1, angle2);
   }

   private static native void arcNegative(long cairoPtr, double xc, double yc, double radius, double angle1,
         double angle2);

   @Override
   public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
      assert CairoGraphicsProject.nick(isCoordValid(x1));
      assert CairoGraphicsProject.nick(isCoordValid(y1));
      assert CairoGraphicsProject.nick(isCoordValid(x2));
      assert CairoGraphicsProject.nick(isCoordValid(y2));
      assert CairoGraphicsProject.nick(isCoordValid(x3));
      assert CairoGraphicsProject.nick(isCoordValid(y3));
      curveTo(mCairoPtr, x1, y1, x2, y2, x3, y3);
   }

   private static native void curveTo(long cairoPtr, double x1, double y1, double x2, double y2, double x3, double y3);

   @Override
   public void relCurveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
      assert CairoGraphicsProject.nick(isCoordValid(x1));
      assert CairoGraphicsProject.nick(isCoordValid(y1));
      assert CairoGraphicsProject.nick(isCoordValid(x2));
      assert CairoGraphicsProject.nick(isCoordValid(y2));
      assert CairoGraphicsProject.nick(isCoordValid(x3));
      assert CairoGraphicsProject.nick(isCoordValid(y3));
      relCurveTo(mCairoPtr, x1, y1, x2, y2, x3, y3);
   }

   private static native void relCurveTo(long cairoPtr, double x1, double y1, double x2, double y2, double x3,
         double y3);

   @Override
   public void relLineTo(double x, double y) {
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      relLineTo(mCairoPtr, x, y);
   }

   private static native void relLineTo(long cairoPtr, double x, double y);

   @Override
   public void relMoveTo(double x, double y) {
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      relMoveTo(mCairoPtr, x, y);
   }

   private static native void relMoveTo(long cairoPtr, double x, double y);

   @Override
   public void setDash(double[] dashes, double offset) {
      setDash(mCairoPtr, dashes, offset);
   }

   private static native void setDash(long cairoPtr, double[] dashes, double offset);

   @Override
   public void newPath() {
      newPath(mCairoPtr);
   }

   private static native void newPath(long cairoPtr);

   @Override
   public void newSubPath() {
      newSubPath(mCairoPtr);
   }

   private static native void newSubPath(long cairoPtr);

   @Override
   public CairoPath copyPath() {
      return new CairoPath(copyPath(mCairoPtr));
   }

   private static native long copyPath(long cairoPtr);

   @Override
   public CairoPath copyPathFlat() {
      return new CairoPath(copyPathFlat(mCairoPtr));
   }

   private static native long copyPathFlat(long cairoPtr);

   @Override
   public void appendPath(Path path) {
      CairoPath cp = (CairoPath) path;
      appendPath(mCairoPtr, cp.mPathPtr);
   }

   private static native void appendPath(long cairoPtr, long pathPtr);

   @Override
   public void setFillRule(FillRule rule) {
      assert CairoGraphicsProject.nick(rule != null);
      // The enum ordinal is sent to native code, so reordering the constants of FillRule, LineCap,
      // LineJoin or Operator changes the values those setters pass.
      setFillRule(mCairoPtr, rule.ordinal());
   }

   @Override
   public void closePath() {
      closePath(mCairoPtr);
   }

   private static native void closePath(long cairoPtr);

   private static native void setFillRule(long cairoPtr, int rule);

   @Override
   public void setLineCap(LineCap lineCap) {
      assert CairoGraphicsProject.nick(lineCap != null);
      setLineCap(mCairoPtr, lineCap.ordinal());
   }

   private static native void setLineCap(long cairoPtr, int lineCap);

   @Override
   public void setLineJoin(LineJoin lineJoin) {
      assert CairoGraphicsProject.nick(lineJoin != null);
      setLineJoin(mCairoPtr, lineJoin.ordinal());
   }

   private static native void setLineJoin(long cairoPtr, int lineJoin);

   @Override
   public void setMiterLimit(double limit) {
      setMiterLimit(mCairoPtr, limit);
   }

   private static native void setMiterLimit(long cairoPtr, double limit);

   @Override
   public void setOperator(Operator operator) {
      setOperator(mCairoPtr, operator.ordinal());
   }

   private static native void setOperator(long cairoPtr, int operator);

   @Override
   public void setAntialiasMode(AntialiasMode antialiasMode) {
      // Maps each constant to a fixed native code; any constant not listed keeps 0, the same as
      // DEFAULT, and a null argument throws NullPointerException at the switch.
      int mode = 0;
      switch (antialiasMode) {
      case DEFAULT:
         mode = 0;
         break;
      case OFF:
         mode = 1;
         break;
      case GOOD:
         mode = 5;
         break;
      case BEST:
         mode = 6;
         break;
      default:
         break;
      }
      setAntialiasMode(mCairoPtr, mode);
   }

   private static native void setAntialiasMode(long cairoPtr, int mode);

   public void setImageFilter(Filter filter) {
      // Same pattern as setAntialiasMode: unlisted constants fall back to 0, the code for FAST,
      // and null throws at the switch.
      int mode = 0;
      switch (filter) {
      case FAST:
         mode = 0;
         break;
      case GOOD:
         mode = 1;
         break;
      case BEST:
         mode = 2;
         break;
      case NEAREST:
         mode = 3;
         break;
      case BILINEAR:
         mode = 4;
         break;
      case GAUSSIAN:
         mode = 5;
         break;
      default:
         break;
      }
      setImageFilter(mCairoPtr, mode);
   }

   private static native void setImageFilter(long cairoPtr, int mode);

   @Override
   public void setTolerance(double tolerance) {
      setTolerance(mCairoPtr, tolerance);
   }

   private static native void setTolerance(long cairoPtr, double tolerance);

   @Override
   public void paintOffScreenImage(OffScreenImage bitmap, double x, double y, Filter filter) {
      assert CairoGraphicsProject.nick(bitmap != null);
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      CairoSurface surface = CairoSurface.get(bitmap);

      // Source and filter are set inside save and restore, so both are scoped to this single
      // paint.
      save();
      setSourceSurface(surface, x, y);
      // A null filter leaves whatever filter the context already has in place.
      if (filter != null) {
         setImageFilter(filter);
      }
      paint();
      restore();
   }

   @SuppressWarnings("unused")
   public void paintOffScreenImage(OffScreenImage bitmap, double destX, double destY, double sourceX, double sourceY,
         double width, double height) {
      assert CairoGraphicsProject.nick(bitmap != null);
      assert CairoGraphicsProject.nick(isCoordValid(destX));
      assert CairoGraphicsProject.nick(isCoordValid(destY));
      assert CairoGraphicsProject.nick(isCoordValid(width));
      assert CairoGraphicsProject.nick(isCoordValid(height));
      CairoSurface surface = CairoSurface.get(bitmap);

      save();
      // Offsetting the source by (destX - sourceX, destY - sourceY) lines up source pixel
      // (sourceX, sourceY) with the destination point; for example, dest (100, 50) and source (10,
      // 20) place the surface at (90, 30), and the rectangle then clips the painted area to width
      // by height.
      setSourceSurface(surface, destX - sourceX, destY - sourceY);
      rectangle(destX, destY, width, height);
      fill();
      restore();
   }

   @Override
   public void paintOffScreenImageWithAlpha(OffScreenImage bitmap, double x, double y, double alpha) {
      assert CairoGraphicsProject.nick(bitmap != null);
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      CairoSurface surface = CairoSurface.get(bitmap);

      save();
      setSourceSurface(surface, x, y);
      // The alpha applies to the whole painted surface; source and alpha stay scoped by the
      // surrounding save and restore.
      paintWithAlpha(alpha);
      restore();
   }

   @Override
   public void drawText(double x0, double y, String text, Color color, int scale) {
      drawText(x0, y, text, color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha(), scale);
   }

   @Override
   protected void drawText(double x0, double y, String text, double red, double green, double blue, double alpha,
         int scale) {
      // When a scaled font is set, that font draws the text and may call back into drawTextImpl;
      // without one, this output draws it directly.
      if (mCurrentScaledFont == null) {
         drawTextImpl(x0, y, text, red, green, blue, alpha, scale);
      } else {
         mCurrentScaledFont.drawText(this, x0, y, text, red, green, blue, alpha, scale);
      }
   }

   void drawTextImpl(double x, double y, String text, double red, double green, double blue, double alpha, int scale) {
      // Static flag, so changing it switches the text path for every output at once.
      if (USE_INTERNAL_FONT_RENDERING) {
         CairoGraphicsOutput.drawText(mCairoPtr, text, x, y, red, green, blue, alpha, scale);
      }

      else {
         save();
         // The fallback applies the color through setColor, so it passes through transformColor.
         setAntialiasMode(AntialiasMode.GOOD);
         setColor(red, green, blue, alpha);
         moveTo(x, y);
         // Scales below 1, including 0 and negative values, are raised to 1 before the glyphs are
         // drawn.
         scale(scale < 1 ? 1 : scale);
         showText(text);
         restore();
      }
   }

   @Override
   public void drawVerticalText(double x, double y0, String text, Color color, boolean down, int scaling) {
      if (mCurrentScaledFont == null) {
         drawVerticalTextImpl(x, y0, text, color, down, scaling);
      } else {
         mCurrentScaledFont.drawVerticalText(this, x, y0, text, color, down, scaling);
      }
   }

   public void drawVerticalTextImpl(double x, double y, String text, Color color, boolean down, int scaling) {
      save();
      moveTo(x, y);
      // A quarter turn in the positive direction turns the x axis toward increasing y, so down
      // makes the text run toward larger y and false makes it run toward smaller y.
      rotate(down ? Math.PI / 2 : -Math.PI / 2);
      setColor(color);
      // Unlike drawTextImpl, the scaling is applied here without clamping.
      scale(scaling);
      CairoGraphicsOutput.showText(mCairoPtr, text);
      restore();
   }

   private static native void drawText(long cairoPtr, String text, double x, double y, double red, double green,
         double blue, double alpha, int scale);

   @Override
   public void showText(String text) {
      showText(mCairoPtr, text);
   }

   @Override
   public boolean isUsingGPU() {
      return false;
   }

   private static native void showText(long cairoPtr, String text);

   @Override
   public void setFontFace(FontFace font) {
      // Sends the face's default Cairo face to the context and drops the cached scaled font, which
      // no longer matches the context's font.
      setFontFace(mCairoPtr, ((AbstractCairoFontFace) font).getDefaultCairoFontFace().mCairoFontPtr);
      mCurrentCairoScaledFont = null;
   }

   private static native void setFontFace(long cairoPtr, long fontPtr);

   private AbstractCairoScaledFont mCurrentScaledFont;
   private CairoScaledFont mCurrentCairoScaledFont;

   @Override
   public void setScaledFont(ScaledFont scaledFont) {
      // Passing null clears both fields, so text calls go back to drawing directly through the
      // context.
      mCurrentScaledFont = (AbstractCairoScaledFont) scaledFont;
      setCurrentCairoScaledFont(
            mCurrentScaledFont != null ? mCurrentScaledFont.getDefaultCairoScaledFont() : null);
   }

   void setCurrentCairoScaledFont(CairoScaledFont scaledFont) {
      // A null font skips the native call, which leaves the context's current font unchanged while
      // the Java field is cleared.
      if (scaledFont != null) {
         setScaledFont(mCairoPtr, scaledFont.mScaledFontPtr);
      }
      mCurrentCairoScaledFont = scaledFont;
   }

   private static native void setScaledFont(long cairoPtr, long scaledFontPtr);

   @Override
   public void setFontSize(double size) {
      setFontSize(mCairoPtr, size);
      // A new size invalidates the cached scaled font, just as setFontFace does.
      mCurrentCairoScaledFont = null;
   }

   private static native void setFontSize(long cairoPtr, double size);

   @Override
   public FontExtents getFontExtents() {
      return getFontExtents(mCairoPtr);
   }

   private static native FontExtents getFontExtents(long cairoPtr);

   @Override
   public TextExtents getTextExtents(String text) {
      // Extents come from the scaled font when one is set, so they match the path that drawText
      // actually uses.
      if (mCurrentScaledFont != null) {
         return mCurrentScaledFont.getTextExtents(text);
      } else {
         return getTextExtents(mCairoPtr, text);
      }
   }

   private static native TextExtents getTextExtents(long cairoPtr, String text);

   private static native void dispose(long cairoPtr);

   private static native void fill(long cairoPtr);

   private static native void rectangle(long cairoPtr, double x, double y, double width, double height);

   private static native void moveTo(long cairoPtr, double x, double y);

   private static native void lineTo(long cairoPtr, double x, double y);

   private static native void setColor(long cairoPtr, double red, double green, double blue, double alpha);

   @Override
   public void setColor(Pattern gradient) {
      CairoPattern cairoGradient = (CairoPattern) gradient;
      // commit is called with this output before mPatternPtr is read, so the pattern's pointer is
      // read after commit has run.
      cairoGradient.commit(this);
      setColor(mCairoPtr, cairoGradient.mPatternPtr);
   }

   @Override
   public Color probeColorTransformation(Color color) {
      return color;
   }

   private static native void setColor(long cairoPtr, long patternPtr);

   private static native void setLineWidth(long cairoPtr, double width);

   private static native void scale(long cairoPtr, double factor, double factor2);

   private static native void stroke(long cairoPtr);

   public boolean isInStroke(double x, double y) {
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      return isInStroke(mCairoPtr, x, y);
   }

   private native boolean isInStroke(long cairoPtr, double x, double y);

   public DoubleRectangle getStrokeExtents() {
      return getStrokeExtents(mCairoPtr);
   }

   private static native DoubleRectangle getStrokeExtents(long cairoPtr);

   public DoubleRectangle getFillExtents() {
      return getFillExtents(mCairoPtr);
   }

   private static native DoubleRectangle getFillExtents(long cairoPtr);

   /**
    * Returns direct buffer access only for a CairoBitmapSurface that yields a non-null byte
    * buffer; for any other case it returns null. The accessible area is the current clip bounds
    * intersected with the requested rectangle, together with the surface position of user-space
    * (0, 0).
    */
   public BitmapSurfaceAccessor getSurfaceAccessor(double x, double y, double width, double height) {
      CairoSurface surface = getSurface();
      if (surface instanceof CairoBitmapSurface) {
         CairoBitmapSurface s = (CairoBitmapSurface) surface;
         ByteBuffer buffer = s.createByteBuffer();
         if (buffer != null) {
            DoublePoint origin = new DoublePoint(0, 0);
            // The point is passed to native code and read back afterwards, so the conversion
            // writes its result into origin.
            convertPositionToSurfacePosition(origin);
            DoubleRectangle area = getClipBounds();
            area.setToIntersection(x, y, width, height);

            double originX = origin.getX();
            double originY = origin.getY();
            // When the area is not empty it must lie inside the bitmap once shifted by the origin;
            // an empty area skips all four checks.
            assert CairoGraphicsProject
                  .nick(area.isEmpty() ? true : originX + area.getX() >= 0);
            assert CairoGraphicsProject
                  .nick(area.isEmpty() ? true : originX + area.getX2() <= s.getWidth());
            assert CairoGraphicsProject
                  .nick(area.isEmpty() ? true : originY + area.getY() >= 0);
            assert CairoGraphicsProject
                  .nick(area.isEmpty() ? true : originY + area.getY2() <= s.getHeight());

            return new BitmapSurfaceAccessor(buffer,
                  s.getStride(), s.getFormat(),
                  area, originX, originY);
         }
      }
      return null;
   }

   @Override
   public void fillRectangle(double x, double y, double width, double height, int colorARGB) {
      BitmapSurfaceAccessor accessor = getSurfaceAccessor(x, y, width, height);
      // Without a bitmap buffer the rectangle is filled through the context, with the color
      // untransformed as the accessor writes it; save/restore keep the context's own color.
      if (accessor == null) {
         save();
         setColorUntransformed(Color.fromARGB(colorARGB));
         rectangle(x, y, width, height);
         fill();
         restore();
         return;
      }
      // The casts truncate toward zero, so x 3.7 becomes 3 and width 10.9 becomes 10 on the buffer
      // path, while the fallback path above uses the exact doubles.
      accessor.fillRectangle(
            (long) x,
            (long) y,
            (int) width,
            (int) height,
            colorARGB);
   }

   @Override
   public void paintStripedRect(long x, long y, int width, int height, Color black, Color white, long anchorpoint,
         int stepSize) {
      BitmapSurfaceAccessor accessor = getSurfaceAccessor(x, y, width, height);
      // The stripes are painted only into a bitmap buffer; other surfaces get none.
      if (accessor != null) {
         accessor.paintStripedRect(x, y, width, height, black.getARGBValue(),
               white.getARGBValue(), anchorpoint, stepSize);
      }
   }

   public void convertPositionToSurfacePosition(DoublePoint position) {
      // Returns nothing; the converted position is written back into the passed point.
      convertPositionToSurfacePosition(mCairoPtr, position);
   }

   private static native void convertPositionToSurfacePosition(long cairoPtr, DoublePoint position);

   public boolean isInFill(double x, double y) {
      assert CairoGraphicsProject.nick(isCoordValid(x));
      assert CairoGraphicsProject.nick(isCoordValid(y));
      return isInFill(mCairoPtr, x, y);
   }

   private native boolean isInFill(long cairoPtr, double x, double y);

   @Override
   public GradientPattern createLinearGradient(double x1, double y1, double x2, double y2) {
      // The gradient is built without this context, so it does not depend on the handle;
      // setColor(Pattern) commits it against an output later.
      return CairoGradientPattern.createLinearGradient(x1, y1, x2, y2);
   }

   @Override
   public GradientPattern createRadialGradient(double cx0, double cy0, double radius0, double cx1, double cy1,
         double radius1) {
      return CairoGradientPattern.createRadialGradient(cx0, cy0, radius0, cx1, cy1, radius1);
   }

   @Override
   public MeshPattern createMeshPattern() {
      return CairoMeshPattern.create();
   }

   /**
    * Starts at 0; save and restore keep it in step with the native save stack.
    */
   private int mSaveNestingLevel;

   private static boolean USE_INTERNAL_FONT_RENDERING = true;

   /**
    * Changes a static field, so the choice applies to every output, including ones already
    * created.
    */
   public static void setShouldUseInternalFontRendering(boolean useInternalFontRendering) {
      USE_INTERNAL_FONT_RENDERING = useInternalFontRendering;
   }
}
