/*
 * A number field that shows an icon in place of its value text. The current value text becomes the
 * icon's name, and text editing, the edit popup and double-click actions are disabled. The icon's
 * colour follows the overridden value colour, or the style's normal-state text colour when none is
 * set. initIconNumberFieldWidget creates the icon before it calls super.initNumberFieldWidget, so
 * the overrides that use mIconWidget find it set if the parent's initialisation reaches them.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.DoubleClickAction;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.numeric.iface.IIconNumberFieldWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.NumberFieldStyle;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.Modifiers;

public class IconNumberFieldWidget extends IconNumberFieldWidgetBase implements IIconNumberFieldWidget
{
   /**
    * Factory that runs the steps in a fixed order: construct, run the field-specific
    * initialisation, then afterConstruction, and finally check the invariant when assertions are
    * enabled.
    */
   public static IconNumberFieldWidget create()
   {
      final IconNumberFieldWidget object = new IconNumberFieldWidget ();

      object.initIconNumberFieldWidget ();
      object.afterConstruction ();

      assert GuiToolkitCoreProject.nick (object.isInvariantValid ());
      return object;
   }

   /**
    * Leaves mIconWidget null. An object built only through this constructor, as
    * IconNumberFieldWidgetClass.allocate does, has no icon child until initIconNumberFieldWidget
    * runs.
    */
   protected IconNumberFieldWidget()
   {
   }

   protected final void initIconNumberFieldWidget()
   {
      mIconWidget = IconWidget.create ();
      // An alignment of 0.5 on both axes centres the icon within the space the layout gives it.
      mIconWidget.setHorizAlignment (0.5f);
      mIconWidget.setVertAlignment (0.5f);
      super.initNumberFieldWidget ();

      initIconNumberFieldWidgetProperties ();
      // Called after the parent's initialisation, so this setting takes effect over whatever
      // text-edit setting the parent chose.
      setAllowTextEdit (false);
      addChildWidget (mIconWidget);
   }

   /**
    * Left empty because the icon child shows the value, so no value text is drawn.
    */
   @Override
   protected void paintValue (final GraphicsOutput g)
   {

   }

   @Override
   protected void layoutChildren()
   {
      super.layoutChildren ();
      // Positions the icon after the parent has laid out its own children.
      WidgetLayoutUtilities.layout (mIconWidget);
   }

   @Override
   public void setStyle (final NumberFieldStyle style)
   {
      super.setStyle (style);
      // Re-derives the icon colour so that a style change also reaches the icon, unless an
      // overridden colour takes priority.
      updateIconColor ();
   }

   private void updateIconColor()
   {
      // The overridden value colour wins whenever one is set. Otherwise the colour falls back to
      // the normal state's text colour of the current style.
      if (getOverriddenValueColor () != null)
      {
         mIconWidget.setIconColorStyle (getOverriddenValueColor ());
      }
      else
      {
         mIconWidget.setIconColorStyle (getNumberFieldStyle ().getNormalState ().getTextColor ());
      }
   }

   @Override
   protected void overriddenValueColorChanged (final ColorStyle oldValue)
   {
      super.overriddenValueColorChanged (oldValue);
      updateIconColor ();
   }

   @Override
   protected void valueTextChanged (final String oldValue)
   {
      super.valueTextChanged (oldValue);
      // The text that would have been shown becomes the icon name. For example, a value text of
      // "3" makes the icon widget look up an icon named "3".
      mIconWidget.setIconName (mValueText);
   }

   @Override
   protected LongSize calculateMinimumSize()
   {
      // Width comes from the icon alone. Height is the style's minimum height converted from dip
      // to pixels, so this method differs from calculatePreferredSize only in which height it
      // uses.
      final long width = mIconWidget.getPreferredWidth ();
      final long height = dipToPixel (getNumberFieldStyle ().getMinimumHeight ());
      return new LongSize (width, height);
   }

   @Override
   protected LongSize calculatePreferredSize()
   {
      final long width = mIconWidget.getPreferredWidth ();
      final long height = dipToPixel (getNumberFieldStyle ().getPreferredHeight ());
      return new LongSize (width, height);
   }

   @Override
   protected DoubleClickAction getDoubleClickAction(final double x, final double y, final Modifiers modifiers,
                                                    final InputDevice inputDevice)
   {
      // Returning null means a double-click triggers no action on this field.
      return null;
   }

   /**
    * Left empty, which together with setAllowTextEdit (false) keeps the value from being edited as
    * text.
    */
   @Override
   protected void showTextEditPopup()
   {

   }

   private IconWidget mIconWidget;

}
