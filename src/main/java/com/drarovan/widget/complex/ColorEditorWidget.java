/*
 * Keeps a color editor's single Color value and its derived attributes in step. Each component
 * setter bounds its input with MathUtils.pinToRange, builds a whole new Color from the current
 * mColor with one component replaced, and hands it to setColor. setHex parses a string instead. On
 * a color change, colorChanged pushes the RGB, HSV, alpha and hex values back out through the
 * doSet methods, so the component attributes are refreshed from mColor.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.color.ColorParseException;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.complex.iface.IColorEditorWidget;

public class ColorEditorWidget
   extends ColorEditorWidgetBase
   implements IColorEditorWidget
{
   /**
    * Builds a ready instance by constructing, running initColorEditorWidget, then
    * afterConstruction. The invariant assertion is evaluated only when assertions are enabled.
    */
   public static ColorEditorWidget create()
   {
      ColorEditorWidget object = new ColorEditorWidget();

      object.initColorEditorWidget();
      object.afterConstruction();

      assert GuiToolkitCoreProject.nick( object.isInvariantValid() );

      return object;
   }

   protected ColorEditorWidget()
   {
   }

   /**
    * Final, so subclasses cannot replace it. ColorFieldWidget calls it first, so cell state and
    * these properties exist before its own child widgets are built.
    */
   protected final void initColorEditorWidget()
   {
      super.initCellWidget();
      initColorEditorWidgetProperties();
   }

   @Override
   public void setRed( final float value )
   {
      // Green, blue and alpha are read from the current color, so only red changes. For example,
      // 0.5 on a color of (0.2, 0.3, 0.4, 1.0) gives (0.5, 0.3, 0.4, 1.0).
      Color color = new Color( MathUtils.pinToRange( value,
         0.0f,
         1.0f ),
         mColor.getGreen(),
         mColor.getBlue(),
         mColor.getAlpha() );
      setColor( color );
   }

   @Override
   public void setGreen( final float value )
   {
      Color color = new Color( mColor.getRed(),
         MathUtils.pinToRange( value,
            0.0f,
            1.0f ),
         mColor.getBlue(),
         mColor.getAlpha() );
      setColor( color );
   }

   @Override
   public void setBlue( final float value )
   {
      Color color = new Color( mColor.getRed(),
         mColor.getGreen(),
         MathUtils.pinToRange( value,
            0.0f,
            1.0f ),
         mColor.getAlpha() );
      setColor( color );
   }

   @Override
   public void setAlpha( final float value )
   {
      Color color = new Color( mColor.getRed(),
         mColor.getGreen(),
         mColor.getBlue(),
         MathUtils.pinToRange( value,
            0.0f,
            1.0f ) );
      setColor( color );
   }

   @Override
   public void setHue( final float value )
   {
      // Hue is pinned to 0..360 rather than 0..1, matching the hue attribute's range. Saturation,
      // brightness and alpha come from the current color.
      Color color = Color.createFromHSVA( MathUtils.pinToRange( value,
         0.0f,
         360.0f ),
         mColor.getSaturation(),
         mColor.getBrightness(),
         mColor.getAlpha() );
      setColor( color );
   }

   @Override
   public void setSaturation( final float value )
   {
      Color color = Color.createFromHSVA( mColor.getHue(),
         MathUtils.pinToRange( value,
            0.0f,
            1.0f ),
         mColor.getBrightness(),
         mColor.getAlpha() );
      setColor( color );
   }

   @Override
   public void setBrightness( final float value )
   {
      Color color = Color.createFromHSVA( mColor.getHue(),
         mColor.getSaturation(),
         MathUtils.pinToRange( value,
            0.0f,
            1.0f ),
         mColor.getAlpha() );
      setColor( color );
   }

   @Override
   public void setHex( final String value )
   {
      // A string that Color.parseHex rejects is logged and leaves the current color as it was.
      try
      {
         Color color = Color.parseHex( value );
         setColor( color );
      }
      catch ( ColorParseException e )
      {
         GuiToolkitCoreProject.LOG.error( e );
      }
   }

   @Override
   protected void colorChanged( final Color oldValue )
   {
      // The inherited handling runs first, and then the components are refreshed from mColor as it
      // stands after that.
      super.colorChanged( oldValue );
      updateColorComponents( mColor );
   }

   private void updateColorComponents( final Color color )
   {
      // Uses the doSet methods rather than the public setters, which would each build a new Color
      // and call setColor again.
      doSetRed( color.getRed() );
      doSetGreen( color.getGreen() );
      doSetBlue( color.getBlue() );
      doSetAlpha( color.getAlpha() );
      doSetHue( color.getHue() );
      doSetSaturation( color.getSaturation() );
      doSetBrightness( color.getBrightness() );
      doSetHex( color.getHexString() );
      doSetColor( color );
   }

   private boolean mIsAdjustingCompentents = false;
}
