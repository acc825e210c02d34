/*
 * Shows a color as a square next to a text field holding its hex string, built on
 * ColorEditorWidget's color handling. The square's color attribute is automated to this widget's
 * color, text edits go to setHex, and colorChanged writes the new hex string back into the field.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.layout.policy.MinimumToPreferredLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.complex.iface.IColorFieldWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.TextFieldWidget;

public class ColorFieldWidget
   extends ColorFieldWidgetBase
   implements IColorFieldWidget
{
   public static ColorFieldWidget create()
   {
      ColorFieldWidget object = new ColorFieldWidget();

      object.initColorFieldWidget();
      object.afterConstruction();

      assert GuiToolkitCoreProject.nick( object.isInvariantValid() );

      return object;
   }

   protected ColorFieldWidget()
   {
   }

   protected final void initColorFieldWidget()
   {
      // Editor initialization runs first because mColor is read below to fill the text field.
      super.initColorEditorWidget();
      initColorFieldWidgetProperties();

      final BoxWidget box = BoxWidget.createHorizontal( 3 );

      final ColorSquareWidget colorSquareWidget = ColorSquareWidget.create();
      colorSquareWidget.setHeightResizePolicy( MinimumToPreferredLengthPolicy.getInstance() );
      colorSquareWidget.setWidthResizePolicy( MinimumToPreferredLengthPolicy.getInstance() );
      
      automate( colorSquareWidget.getColorAttribute(), getColorAttribute() );
      
      mTextFieldWidget = TextFieldWidget.create();
      mTextFieldWidget.setText( mColor.getHexString() );
      // Each text change is handed to setHex, so an entry that Color.parseHex rejects is logged
      // and leaves the color unchanged.
      mTextFieldWidget.addTextListener( (event) -> {setHex(event.getNewValue());});

      box.addChildWidget( colorSquareWidget );
      box.addChildWidget( mTextFieldWidget );

      setChildWidget( box );
   }

   @Override
   protected void colorChanged( Color oldValue )
   {
      super.colorChanged( oldValue );
      // mTextFieldWidget is assigned in initColorFieldWidget, so this override relies on that
      // field being set before a color change arrives.
      mTextFieldWidget.setText( mColor.getHexString() );
   }
   
   private TextFieldWidget mTextFieldWidget;
}
