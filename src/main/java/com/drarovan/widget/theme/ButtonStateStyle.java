/*
 * Holds the look of one button state (text, icon and background colour styles, a gradient amount
 * and a border) and paints the button body from it. Icon and frame colours fall back in a chain:
 * the icon colour defaults to the text colour, and a missing frame colour is chosen from the theme
 * by how bright that icon colour is. Painting runs through three paintButtonShape overloads, each
 * filling in a default: first no hard corners, then a background colour resolved through the
 * widget and the graphics output, before the gradient fill and border are drawn.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ColorStyleReplacer;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.theme.iface.IButtonStateStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.EnumSet;

public class ButtonStateStyle
   extends ButtonStateStyleBase
   implements IButtonStateStyle
{
   /**
    * Brightness or relative lightness must exceed this value, not merely equal it, for the frame
    * colour to be chosen.
    */
   public static final double ICON_FRAME_BRIGHTNESS_THRESHOLD = 0.5;

   public static ButtonStateStyle create( WidgetTheme theme )
   {
      ButtonStateStyle object = new ButtonStateStyle();
      object.initButtonStateStyle( theme );
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick( object.isInvariantValid() );

      return object;
   }

   protected ButtonStateStyle()
   {
   }

   public ColorStyle getEffectiveIconColor()
   {
      return mIconColor == null ? mTextColor : mIconColor;
   }

   public ColorStyle getEffectiveIconFrameColor( WidgetTheme theme )
   {
      if ( mIconFrameColor == null )
      {
         return getDefaultIconFrameColorStyle( getEffectiveIconColor(), theme );
      }
      else
      {
         return mIconFrameColor;
      }
   }

   /**
    * Because && binds tighter than ||, either a bright absolute colour or a relative lightness
    * above 0.5 picks the theme's icon frame colour. For example, an absolute brightness of 0.8
    * gives the frame colour, while no absolute colour and a relative lightness of 0.3 give
    * transparent.
    */
   public static ColorStyle getDefaultIconFrameColorStyle( ColorStyle iconColor, WidgetTheme theme )
   {
      Color absoluteColor = iconColor.getAbsoluteColor();
      if ( absoluteColor != null && absoluteColor.getBrightness() > ICON_FRAME_BRIGHTNESS_THRESHOLD
         || iconColor.getRelativeLightness() > ICON_FRAME_BRIGHTNESS_THRESHOLD )
      {
         return theme.getColorStyles().getIconFrameColor();
      }
      else
      {
         return theme.getColorStyles().getTransparentColor();
      }
   }

   /**
    * Assumes the parent is a ButtonStyle; a state style with no parent fails the assertion when
    * assertions are enabled.
    */
   public ButtonStyle getButtonStyle()
   {
      ButtonStyle buttonStyle = (ButtonStyle)getParent();
      assert GuiToolkitCoreProject.nick( buttonStyle != null );
      return buttonStyle;
   }

   protected final void initButtonStateStyle( WidgetTheme theme )
   {
      ColorStyles colorTheme = theme.getColorStyles();

      // New states start with the theme's light text colour, its button background colour and its
      // button border.
      initButtonStateStyleProperties( colorTheme.getLightTextColor(), colorTheme.getButtonBackgroundColor() );

      mBorder = theme.getBorderTheme().getButtonBorder();
   }

   /**
    * Setting an explicit icon colour means the effective icon colour no longer follows later text
    * colour changes.
    */
   public void setTextAndIconColor( IColorStyle value )
   {
      setTextColor( value );
      setIconColor( value );
   }

   public void paintButtonShape( GraphicsOutput g, Widget widget, double x, double y, double width, double height )
   {
      // An empty corner set means no corner is forced hard.
      paintButtonShape( g, widget, x, y, width, height, EnumSet.noneOf( Corner.class ) );
   }

   /**
    * Widgets that implement ColorStyleReplacer may substitute a style before it is resolved; any
    * other widget gets the style back unchanged.
    */
   public static ColorStyle transformColor( Widget widget, ColorStyle colorStyle )
   {
      if ( widget instanceof ColorStyleReplacer )
      {
         return ( (ColorStyleReplacer)widget ).replaceColorStyle( colorStyle );
      }
      else
      {
         return colorStyle;
      }
   }

   public void paintButtonShape( GraphicsOutput g, Widget widget, double x, double y, double width, double height,
      EnumSet<Corner> hardCorners )
   {
      // The background style is first replaced by the widget, then resolved to a colour for that
      // widget, then passed through the output's colour transformation.
      final Color backgroundColor = g.probeColorTransformation( transformColor( widget, getBackgroundColor() ).getColor( widget ) );
      paintButtonShape( g, widget, x, y, width, height, hardCorners, backgroundColor );
   }

   public void paintButtonShape( GraphicsOutput g, Widget widget, double x, double y, double width, double height,
      EnumSet<Corner> hardCorners, Color backgroundColor )
   {
      // Vertical gradient over the button height. With a gradient amount of 0.2, the top stop is
      // the colour transformed by 0.2, the middle stop is the plain colour and the bottom stop is
      // transformed by -0.1.
      final GradientPattern gradient = g.createLinearGradient( 0, 0, 0, height );

      final float gradientAmount = (float)getGradientAmount();
      gradient.addColorStop( 0, backgroundColor.transform( 0, 0, gradientAmount ) );
      gradient.addColorStop( .5, backgroundColor );
      final float amount2 = -( gradientAmount * .5f );
      gradient.addColorStop( 1, backgroundColor.transform( 0, 0, amount2 ) );

      // A transparent background skips the fill but still lets the border paint, so the outline
      // remains.
      final boolean isTransparent = backgroundColor.isTransparent();
      if ( mBorder != null )
      {
         final Border border = mBorder.getBorder();
         g.setColor( gradient );
         if ( !isTransparent )
         {
            border.fillInside( g, x, y, width, height, hardCorners );
         }

         border.paint( g, widget, x, y, width, height, hardCorners );
      }
      else
      {
         // Without a border the shape is a plain rectangle, so hardCorners has no effect here.
         if ( !isTransparent )
         {
            g.setColor( gradient );
            g.rectangle( x, y, width, height );
            g.fill();
         }
      }

      // The gradient is released even when it was never used for a fill.
      gradient.dispose();
   }
}
