/*
 * Fills its whole bounds with a linear or radial gradient built at paint time from color stops
 * kept in insertion order. Linear endpoints are stored as fractions of the widget size and scaled
 * when painting. A radial gradient is always centered, with a radius of half the width. Stop
 * colors are blended with the widget opacity, which is why the widget can paint with opacity
 * directly.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.widget.base.iface.IGradientWidget;

import java.util.ArrayList;
import java.util.List;

public class GradientWidget extends GradientWidgetBase implements IGradientWidget
{
   public static GradientWidget create()
   {
      final GradientWidget o = new GradientWidget();

      o.initGradientWidget();
      o.afterConstruction();

      assert BaseWidgetsModule.check( o.isInvariantValid() );
      
      return o;
   }

   protected GradientWidget()
   {
   }
   
   protected final void initGradientWidget()
   {
      super.initWidget();

      initGradientWidgetProperties();
   }

   @Override
   protected void paintWidget( GraphicsOutput pGraphicsOutput )
   {
      super.paintWidget( pGraphicsOutput );

      final long lWidth = getWidth();
      final long lHeight = getHeight();

      GradientPattern g;
      
      if( isRadial() )
      {
         final double midX = 0.5 * lWidth;
         final double midY = 0.5 * lHeight;
         
         // For a 201 by 100 widget, the center is (100.5, 50) and the radius is 201/2 = 100, since
         // long division truncates before the value becomes a double.
         g = pGraphicsOutput.createRadialGradient( midX, midY, 0.0, midX , midY , lWidth/2 );
      }
      else
      {
         // With the default direction on a 200 by 100 widget, this runs from (0, 0) to (200, 0), a
         // left-to-right gradient.
         g = pGraphicsOutput.createLinearGradient( mX1 * lWidth, mY1 * lHeight, mX2 * lWidth, mY2 * lHeight );
      }

      final float lOpacity = (float)getOpacity();
      for( Stop lStop : mStops )
      {
         g.addColorStop( lStop.mOffset, lStop.mColor.alphaBlend( lOpacity ) );
      }

      pGraphicsOutput.rectangle( 0, 0, lWidth, lHeight );
      pGraphicsOutput.setColor( g );

      pGraphicsOutput.fill();

      // The pattern is disposed after the fill, so a new one is built on each paint.
      g.dispose();
   }

   @Override
   protected boolean canPaintWithOpacityDirectly()
   {
      return true;
   }

   public void setDirection( double pX1, double pY1, double pX2, double pY2 )
   {
      mX1 = pX1;
      mY1 = pY1;
      mX2 = pX2;
      mY2 = pY2;
   }

   public void clearStops()
   {
      mStops.clear();
   }

   public void addStop( double pOffset, Color pColor )
   {
      mStops.add( new Stop( pOffset, pColor ) );
   }

   private class Stop
   {
      private Stop( final double pOffset, final Color pColor )
      {
         mOffset = pOffset;
         mColor = pColor;
      }

      final double mOffset;
      final Color mColor;
   }
   
   @Override
   protected LongSize calculateMaximumSize()
   {
      return LongSize.max();
   }

   double mX1 = 0.0;
   double mX2 = 1.0;

   double mY1 = 0.0;
   double mY2 = 0.0;

   final List<Stop> mStops = new ArrayList<>();
}
