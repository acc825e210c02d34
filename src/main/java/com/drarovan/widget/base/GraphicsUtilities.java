package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.TextExtents;
import com.drarovan.projects.GuiToolkitCoreProject;

/**
 * Static text and path helpers that only draw into the given output.
 */
public class GraphicsUtilities
{
   /**
    * Renders text inside a rectangle with an optional horizontal and vertical alignment.
    * 
    * The alignment position defines the position of the text inside the rectangle in the range of [0..1].
    * With other words it specifies the most left/right/center position for the text (text, not caret).
    *
    * @param pGraphicsOutput
    * @param pRectangle The rectangle where the text will be rendered.
    * @param pText The string object.
    * @param pTextColor Color of the text.
    * @param pHorizontalAlignment The horizontal alignment of the text.
    * @param pVerticalAlignment The vertical alignment of the text.
    */
   public static void renderText( GraphicsOutput pGraphicsOutput, DoubleRectangle pRectangle, String pText, Color pTextColor, double pHorizontalAlignment, double pVerticalAlignment )
   {
      // Render text
      TextExtents lTextExtents = pGraphicsOutput.getTextExtents( pText );
      FontExtents lTextFontExtents = pGraphicsOutput.getFontExtents();
      
      // Subtracting the bearing puts the inked text, not its origin, at the aligned spot. Example:
      // x 10, width 100, text width 40, bearing 2, alignment 0.5 gives 10 + 0.5 * 60 - 2 = 38.
      double _x = pRectangle.getX() + pHorizontalAlignment * ( pRectangle.getWidth() - lTextExtents.getWidth() ) - lTextExtents.getBearingX();
      // The result is the baseline. Example: y 0, height 30, font height 20, ascent 15, alignment
      // 0.5 gives 0 + 5 + 15 = 20.
      double _y = pRectangle.getY() + pVerticalAlignment * ( pRectangle.getHeight() - lTextFontExtents.getHeight() ) + lTextFontExtents.getAscent();
      pGraphicsOutput.drawText( _x, _y, pText, pTextColor );
   }

   /**
    * Renders centered text inside a rectangle.
    * 
    * The caret of the text will always be on the vertical and horizontal logical center of the rectangle.
    * 
    * @param pGraphicsOutput 
    * @param pRectangle The rectangle where the text will be rendered.
    * @param pText The string object.
    * @param pTextColor Color of the text.
    */
   public static void renderCenteredText( GraphicsOutput pGraphicsOutput, DoubleRectangle pRectangle, String pText, Color pTextColor )
   {
      renderText( pGraphicsOutput, pRectangle, pText, pTextColor, 0.5, 0.5 );
   }

   /**
    * Renders centered text at a position.
    * 
    * The text will be centered horizontally and vertically around the given position.
    * 
    * @param pGraphicsOutput
    * @param pX The horizontal center of the text.
    * @param pY The vertical center of the text.
    * @param pText The string object.
    * @param pTextColor Color of the text.
    */
   public static void renderCenteredText( GraphicsOutput pGraphicsOutput, double pX, double pY, String pText, Color pTextColor )
   {
      // Render text
      TextExtents lTextExtents = pGraphicsOutput.getTextExtents( pText );
      FontExtents lTextFontExtents = pGraphicsOutput.getFontExtents();
      
      // Example: pX 50, text width 40, bearing 0 gives 30.
      double _x = pX - 0.5 * lTextExtents.getWidth() - lTextExtents.getBearingX();
      // Uses the font height, not the text height, so every string centers on the same baseline.
      double _y = pY - 0.5 * lTextFontExtents.getHeight() + lTextFontExtents.getAscent();
      pGraphicsOutput.drawText( _x, _y, pText, pTextColor );
   }

   /**
    * Draws an approximated circle with a center at <code>(pX, pY)</code>of radius <code>pRadius</code> in the
    * following path:
    * <ol>
    * <li><code>(pX + pRadius, pY)</code>
    * <li><code>(pX, pY + pRadius)</code>
    * <li><code>(pX - pRadius, pY)</code>
    * <li><code>(pX, pY - pRadius)</code>
    * </ol>
    * 
    * The circle is approximate by <code>pSegments</code> points.
    * 
    * @param pGraphicsOutput
    * @param pX
    * @param pY
    * @param pRadius
    * @param pSegments
    */
   public static void drawApproximatedCircle( GraphicsOutput pGraphicsOutput, double pX, double pY, double pRadius,
         int pSegments)
   {
      assert GuiToolkitCoreProject.nick( pRadius >= 0 );
      // Fewer than three segments cannot enclose an area.
      assert GuiToolkitCoreProject.nick( pSegments >= 3 );

      // The path is only traced; stroking or filling is left to the caller.
      pGraphicsOutput.newPath();
      
      // Runs pSegments + 1 points, so the last one repeats the first and closes the outline.
      for (int i = 0; i <= pSegments; i++)
      {
         // Angle is 2 * PI * i / pSegments. With 4 segments that is 0, 90, 180, 270 and 360
         // degrees.
         double angle = 1 * Math.PI * 2 * i * (1.0 / pSegments);
         pGraphicsOutput.lineTo(pX + Math.cos(angle) * pRadius, pY + Math.sin(angle) * pRadius);
      }
   }
}
