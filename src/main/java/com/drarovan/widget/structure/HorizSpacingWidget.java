/*
 * Horizontal spacing widget that reports HORIZONTAL orientation. Instances come from the create
 * factories, which allocate with the protected constructor, set the length bounds through the
 * spacing-widget initializer, run afterConstruction, and then check the invariant when assertions
 * are on.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.structure.iface.IHorizSpacingWidget;

public class HorizSpacingWidget extends HorizSpacingWidgetBase
implements IHorizSpacingWidget
{
   /**
    * Creates and returns a new HorizSpacingWidget object.
    */
   public static HorizSpacingWidget create( long minLength, long maxLength )
   {
      HorizSpacingWidget object = new HorizSpacingWidget();

      object.initHorizSpacingWidget(minLength, maxLength);
      object.afterConstruction();

      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return object;
   }

   /**
    * Creates and returns a new HorizSpacingWidget object.
    */
   public static HorizSpacingWidget create()
   {
      // Uses the widest bounds, 0 to Long.MAX_VALUE, which meet the maxLength >= minLength
      // precondition.
      return create(0L, Long.MAX_VALUE);
   }

   /**
    * Initializes this new HorizSpacingWidget object.
    */
   protected final void initHorizSpacingWidget( long minLength, long maxLength )
   {
      assert GuiToolkitCoreProject.nick(maxLength >= minLength);

      initSpacingWidget(minLength, maxLength);
      initHorizSpacingWidgetProperties();
   }

   /**
    * Constructs a new HorizSpacingWidget object.
    */
   protected HorizSpacingWidget()
   {
   }

   @Override
   public Orientation getOrientation()
   {
      return Orientation.HORIZONTAL;
   }
}
