package com.drarovan.widget.theme;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.color.Color;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.iface.IColorStyle;

/**
 * A {@link ColorStyle} represents a named color of a theme.
 *
 * The actual color of a {@link ColorStyle} can come from:
 *
 * - A fixed value represented by a {@link Color} instance.
 *
 * - A fixed {@link Color} blended onto the background color in which it is used.
 *
 * - A modulated version (hue, saturation and lightness offsets) of the background color in which it is used.
 *
 * - A modulated version of another {@link ColorStyle}.
 */
public class ColorStyle extends ColorStyleBase implements IColorStyle
{
   /**
    * A fully transparent color.
    */
   public static final ColorStyle   TRANSPARENT          = create("Transparent", Color.TRANSPARENT);

   /**
    * Transparent color style for image sources.
    */
   public static final ColorStyle   IMAGE_SOURCE         = create("Image Source", Color.TRANSPARENT);

   /**
    * Color style based on {@link Color#INHERITED}.
    */
   public static final ColorStyle   INHERITED            = create("Inherited", Color.INHERITED);

   public static final ColorStyle   WHITE                = create("White", Color.WHITE);

   public static final ColorStyle   BLACK                = create("Black", Color.BLACK);

   /**
    * A color that takes the same color as the background it is drawn on.
    */
   public static final ColorStyle   SAME_AS_BACKGROUND   = create("Same as background", 0f, 0f, 0f);


   public static ColorStyle create(String name, Color color)
   {
      final ColorStyle obj = new ColorStyle();
      obj.initColorStyle(name, ColorStyleMode.ABSOLUTE, color, 0f, 0f, 0f);
      obj.afterConstruction();

      assert nick(obj.isInvariantValid());
      return obj;
   }


   /**
    * The color is blended onto whatever background the style is drawn on, so the result varies per
    * widget.
    */
   public static ColorStyle createBlended(String name, Color color)
   {
      final ColorStyle obj = new ColorStyle();
      obj.initColorStyle(name, ColorStyleMode.BLENDED_ON_BACKGROUND, color, 0f, 0f, 0f);
      obj.afterConstruction();

      assert nick(obj.isInvariantValid());
      return obj;
   }


   public static ColorStyle create(String name, ColorStyle referenceColor, float rh, float rs, float rl)
   {
      final ColorStyle obj = new ColorStyle();
      // The absolute color is unused in this mode, but initColorStyle asserts it is non-null, so
      // TRANSPARENT is passed.
      obj.initColorStyle(name, ColorStyleMode.RELATIVE_TO_COLOR, Color.TRANSPARENT, rh, rs, rl);
      // The reference is set before afterConstruction and the invariant check, so both see a
      // complete relative style.
      obj.mReferenceColor = referenceColor;
      obj.afterConstruction();

      assert nick(obj.isInvariantValid());
      return obj;
   }


   /**
    * Offsets are applied to the background color at lookup time. Zero offsets give
    * SAME_AS_BACKGROUND.
    */
   public static ColorStyle create(String name, float rh, float rs, float rl)
   {
      final ColorStyle obj = new ColorStyle();
      obj.initColorStyle(name, ColorStyleMode.RELATIVE_TO_BACKGROUND, Color.TRANSPARENT, rh, rs, rl);
      obj.afterConstruction();

      assert nick(obj.isInvariantValid());
      return obj;
   }


   protected ColorStyle()
   {
   }


   protected final void initColorStyle(String name,
                                       ColorStyleMode mode,
                                       Color absoluteColor,
                                       float rh,
                                       float rs,
                                       float rl)
   {
      super.initStyle(name);
      assert nick(mode != null);
      assert nick(absoluteColor != null);

      initColorStyleProperties(mode, absoluteColor, rh, rs, rl);
   }


   @Override
   public String toString()
   {
      return getName();
   }


   /**
    * Only modes that depend on the background look up the ancestor's background. ABSOLUTE passes
    * null.
    */
   public Color getColor(Widget widget)
   {
      Color bgColor = null;
      switch (getMode())
      {
         case RELATIVE_TO_COLOR:
         case RELATIVE_TO_BACKGROUND:
         case BLENDED_ON_BACKGROUND:
            bgColor = widget.getAncestorBackgroundColor();
            break;

         default:
            // No background color required
            break;
      }
      return getColor(bgColor);
   }


   /**
    * The background may be null only in ABSOLUTE mode. RELATIVE_TO_COLOR passes it to the
    * reference style, which may need it too.
    */
   public Color getColor(Color backgroundColor)
   {
      switch (getMode())
      {
         case RELATIVE_TO_COLOR:
            final Color parent = getReferenceColor().getColor(backgroundColor);
            return parent.transform(getRelativeHue(), getRelativeSaturation(), getRelativeLightness());

         case RELATIVE_TO_BACKGROUND:
            assert nick(backgroundColor != null);
            return backgroundColor.transform(getRelativeHue(),
                                             getRelativeSaturation(),
                                             getRelativeLightness());

         case BLENDED_ON_BACKGROUND:
            assert nick(backgroundColor != null);
            return getAbsoluteColor().blendOnBackground(backgroundColor);

         case ABSOLUTE:
            return getAbsoluteColor();
      }

      // Reached only by a mode that has no case above.
      throw new IllegalStateException("Unimplemented ColorStyle mode: " + getMode());
   }


   @Override
   public void setMode(ColorStyleMode mode)
   {
      // Relative-to-color mode dereferences the reference style in getColor, so these modes keep a
      // non-null reference, defaulting to TRANSPARENT. Every other mode clears it.
      if (mode == ColorStyleMode.RELATIVE_TO_COLOR || mode == ColorStyleMode.BLENDED_ON_BACKGROUND)
      {
         if (mReferenceColor == null)
         {
            setReferenceColor(TRANSPARENT);
         }
      }
      else
      {
         setReferenceColor(null);
      }

      super.setMode(mode);
   }

}
