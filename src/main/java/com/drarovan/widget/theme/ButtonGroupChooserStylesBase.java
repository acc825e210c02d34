/*
 * Narrows the generic Styles results to ButtonGroupChooserStyle types, links the collection to its
 * class definition and hands cloning to ObjectCloner.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IButtonGroupChooserStylesBase;

import java.util.List;

public abstract class ButtonGroupChooserStylesBase
   extends Styles
   implements IButtonGroupChooserStylesBase
{
   protected ButtonGroupChooserStylesBase()
   {
   }

   /**
    * Called by initButtonGroupChooserStyles after the base setup; it sets nothing, since the class
    * definition adds no members of its own.
    */
   protected final void initButtonGroupChooserStylesProperties()
   {
   }

   @Override
   public ButtonGroupChooserStyles clone()
   {
      // The cast assumes the runtime object is a ButtonGroupChooserStyles.
      return new ObjectCloner().cloneObject( (ButtonGroupChooserStyles)this );
   }

   @Override
   public ButtonGroupChooserStylesClass<? extends ButtonGroupChooserStyles> getDefinition()
   {
      return ButtonGroupChooserStylesClass.CLASS_DEFINITION;
   }

   @Override
   public List<? extends ButtonGroupChooserStyle> getStyles()
   {
      return (List<? extends ButtonGroupChooserStyle>)super.getStyles();
   }

   @Override
   public ButtonGroupChooserStyle getStyleAt( int index )
   {
      return (ButtonGroupChooserStyle)super.getStyleAt( index );
   }
}
