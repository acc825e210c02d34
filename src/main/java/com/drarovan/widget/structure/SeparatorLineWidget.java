package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.structure.iface.ISeparatorLineWidget;
import com.drarovan.widget.theme.ColorStyle;

/**
 * A line widget whose thickness along the box orientation follows the line width in DIPs. Along
 * the other axis its size ranges from 0 to Long.MAX_VALUE.
 */
public class SeparatorLineWidget extends SeparatorLineWidgetBase
implements ISeparatorLineWidget
{
   /**
    * Creates and returns a new SeparatorLineWidget object for a vertical flow layout.
    */
   public static SeparatorLineWidget createForVerticalFlow()
   {
       SeparatorLineWidget widget = create();
       // Set after create(), so init runs with the default VERTICAL orientation. In this class
       // only the size calculations read it.
       widget.mBoxOrientation = Orientation.VERTICAL;
       return widget;
   }

   /**
    * Creates and returns a new SeparatorLineWidget object for a horizontal flow layout.
    */
   public static SeparatorLineWidget createForHorizontalFlow()
   {
       SeparatorLineWidget widget = create();
       widget.mBoxOrientation = Orientation.HORIZONTAL;
       return widget;
   }

   /**
    * Creates and returns a new SeparatorLineWidget object for a vertical flow layout.
    */
   public static SeparatorLineWidget createForVerticalFlow( ColorStyle backgroundColor )
   {
       SeparatorLineWidget widget = create();
       widget.mBoxOrientation = Orientation.VERTICAL;
       // Replaces the theme color set during init.
       widget.setBackgroundColor(backgroundColor);
       return widget;
   }

   /**
    * Creates and returns a new SeparatorLineWidget object for a horizontal flow layout.
    */
   public static SeparatorLineWidget createForHorizontalFlow( ColorStyle backgroundColor )
   {
       SeparatorLineWidget widget = create();
       widget.mBoxOrientation = Orientation.HORIZONTAL;
       widget.setBackgroundColor(backgroundColor);
       return widget;
   }

   /**
    * Creates and returns a new SeparatorLineWidget object.
    */
   public static SeparatorLineWidget create()
   {
      SeparatorLineWidget object = new SeparatorLineWidget();
      object.initSeparatorLineWidget();
      object.afterConstruction();

      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return object;
   }

   /**
    * Constructs a new SeparatorLineWidget object.
    */
   protected SeparatorLineWidget()
   {
   }

   /**
    * Initializes this new SeparatorLineWidget object.
    */
   protected final void initSeparatorLineWidget()
   {
      super.initWidget();
      initSeparatorLineWidgetProperties();

      setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
      setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());

      // Default color from the theme. The ColorStyle factory overloads override it after creation.
      setBackgroundColor(getColorTheme().getSubtleLightTextColor());
   }

   @Override
   protected LongSize calculateMaximumSize()
   {
       // Thickness is floored to whole pixels. At 1.5 pixels per DIP, a width of 3 gives 4.5,
       // which becomes 4. A width of 1 at a ratio below 1 gives 0.
       return mBoxOrientation.createLongSize((long)Math.floor(getPixelsPerDIP() * getLineWidth()), Long.MAX_VALUE);
   }

   @Override
   protected LongSize calculateMinimumSize()
   {
       return mBoxOrientation.createLongSize((long)Math.floor(getPixelsPerDIP() * getLineWidth()), 0L);
   }

   @Override
   protected void lineWidthChanged(int oldValue)
   {
      super.lineWidthChanged(oldValue);
      // Minimum and maximum size depend on the line width, so the layout has to be recomputed.
      invalidateLayout();
   }

   @Override
   protected boolean canPaintWithOpacityDirectly()
   {
      return true;
   }

   @Override
   protected LongSize calculatePreferredSize()
   {
      // Preferred size equals minimum size, so the length is 0 unless the layout stretches the
      // line.
      return getMinimumSize();
   }

   private Orientation mBoxOrientation = Orientation.VERTICAL;
}
