/*
 * Declares the policy a scrollable widget consults to convert between pixel and content positions,
 * to clamp and step scroll positions, to auto-scroll, and to reposition after a size change.
 * Scroll positions are long values, while pixel and content positions are doubles.
 */
package com.drarovan.widget.base;

import com.drarovan.windowing_system.clipboard.ClipboardContents;

public interface ScrollBehavior
{

   // Scroll position and content position are two different concepts and are related
   // by the ScrollBehaviors, not just locked together.

   double convertPixelPosToContentPos(final double pixelPos,
                                      final double
                                         pixelSize);

   /**
    * Paired with convertPixelPosToContentPos; both take the pixel size as their second argument.
    */
   double convertContentPosToPixelPos(final double contentPos,
                                      final double
                                         pixelSize);


   long getInitialScrollPosition(long extent);

   long getValidScrollPosition(long position,
                               long extent,
                               long controlPixels);


   /**
    * Each of the three getPositionAfter methods takes the current position and the min and max
    * bounds and returns the new position. Only this one accepts fractional steps.
    */
   long getPositionAfterScrollBySteps(long position,
                                      long minScrollPos,
                                      long maxScrollPos,
                                      double freePixelsBehindMinAndMaxPos,
                                      double steps);

   long getPositionAfterScrollByPages(long position,
                                      long minScrollPos,
                                      long maxScrollPos,
                                      int pages);

   /**
    * Takes whole wheel steps, and the caller chooses inversion on each call rather than the
    * behavior fixing it.
    */
   long getPositionAfterScrollByMouseWheelSteps(long position,
                                                long minScrollPos,
                                                long maxScrollPos,
                                                int steps,
                                                boolean invertScrolling,
                                                double freePixelsBehindMinAndMaxPos);


   double getInternalAutoScrollMarginLength();

   double getExternalAutoScrollMarginLength();

   double getDefaultAutoScrollSpeed();


   long getAutoScrollDelay();

   double getAutoScrollAcceleration(double targetSpeed,
                                    double distancePercentage,
                                    double currentSpeed);

   double getAutoScrollSpeed(double currentSpeed,
                             double acceleration,
                             long scrollInterval,
                             long interact);


   long getPageAutoScrollInterval();

   /**
    * Receives both sizes, the previous position and the bounds, so the new position can be derived
    * from the old one.
    */
   long getPositionAfterSizeChange(long newSize,
                                   long oldSize,
                                   long previousPosition,
                                   long minPosition,
                                   long maxPosition);


   /**
    * Lets the behavior decide from the clipboard contents whether a drag should trigger
    * auto-scroll.
    */
   boolean shouldAutoScrollWithDragData(ClipboardContents data);

   double getContentEndPos();

   double getContentStartPos();

   /**
    * A notification that returns nothing and is passed the new long scroll position.
    */
   void scrollPositionChanged(final long scrollpos);


}
