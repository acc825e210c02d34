/*
 * Describes ColorEditorWidget to the reflection layer: it names and numbers nine attributes (one
 * color, seven floats, one hex string), builds their definitions lazily, and lists them after the
 * cell widget's members. The typed accessor methods switch on the attribute id and route to the
 * widget, and every unrecognized id is passed to CellWidgetClass. Each attribute kind has separate
 * paths with different effects. Init writes the widget's field directly, set calls the public
 * setter that pins and rebuilds the color, doSet calls the widget's doSet method, and add and
 * remove attach or detach listeners.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class ColorEditorWidgetClass< T extends ColorEditorWidget >
   extends CellWidgetClass< T >
{
   public static final String CLASS_NAME = "color_editor_widget";
   public static final String FULL_CLASS_NAME = "complex_widgets.color_editor_widget";
   public static final int CLASS_ID = 2334;

   /**
    * Shared definition instance. Every attribute definition below names it as owner, and because
    * the caches are static, a subclass definition built through the protected constructor gets
    * these same definition objects.
    */
   public static final ColorEditorWidgetClass< ColorEditorWidget > CLASS_DEFINITION =
      new ColorEditorWidgetClass< ColorEditorWidget >();

   public static final String COLOR_ATTRIBUTE_NAME = "color";
   public static final int COLOR_ATTRIBUTE_ID = 8324;
   /**
    * Cache filled by getColorAttributeDefinition on first call. Each of the nine definition fields
    * below follows this pattern and stays null until its getter runs.
    */
   private static ColorAttributeDefinition COLOR_DEFINITION = null;

   public static final String RED_ATTRIBUTE_NAME = "red";
   public static final int RED_ATTRIBUTE_ID = 8325;
   private static FloatAttributeDefinition RED_DEFINITION = null;

   public static final String GREEN_ATTRIBUTE_NAME = "green";
   public static final int GREEN_ATTRIBUTE_ID = 8326;
   private static FloatAttributeDefinition GREEN_DEFINITION = null;

   public static final String BLUE_ATTRIBUTE_NAME = "blue";
   public static final int BLUE_ATTRIBUTE_ID = 8327;
   private static FloatAttributeDefinition BLUE_DEFINITION = null;

   public static final String ALPHA_ATTRIBUTE_NAME = "alpha";
   public static final int ALPHA_ATTRIBUTE_ID = 8328;
   private static FloatAttributeDefinition ALPHA_DEFINITION = null;

   public static final String HUE_ATTRIBUTE_NAME = "hue";
   public static final int HUE_ATTRIBUTE_ID = 8329;
   private static FloatAttributeDefinition HUE_DEFINITION = null;

   public static final String SATURATION_ATTRIBUTE_NAME = "saturation";
   public static final int SATURATION_ATTRIBUTE_ID = 8330;
   private static FloatAttributeDefinition SATURATION_DEFINITION = null;

   public static final String BRIGHTNESS_ATTRIBUTE_NAME = "brightness";
   public static final int BRIGHTNESS_ATTRIBUTE_ID = 8331;
   private static FloatAttributeDefinition BRIGHTNESS_DEFINITION = null;

   public static final String HEX_ATTRIBUTE_NAME = "hex";
   public static final int HEX_ATTRIBUTE_ID = 8332;
   private static StringAttributeDefinition HEX_DEFINITION = null;

   /**
    * Used only to build CLASS_DEFINITION, with this class's own name and id.
    */
   private ColorEditorWidgetClass()
   {
      super( CLASS_NAME,
         CLASS_ID );
   }

   /**
    * For subclass definitions, which supply their own name and id but share the attribute
    * definitions below.
    */
   protected ColorEditorWidgetClass( final String name,
      final int id )
   {
      super( name,
         id );
   }

   @Override
   public void initParentClass()
   {
      // The parent is the CellWidgetClass singleton, the same class whose methods receive every id
      // this class does not handle.
      setParentClass( CellWidgetClass.CLASS_DEFINITION );
   }

   @Override
   protected void doAddMembers( final List< MemberDefinition > members )
   {
      // Parent members come first, then the nine attributes in a fixed order: color, red, green,
      // blue, alpha, hue, saturation, brightness, hex. Calling the getters here also creates any
      // definition not yet cached.
      super.doAddMembers( members );

      addMember( getColorAttributeDefinition(), members );
      addMember( getRedAttributeDefinition(), members );
      addMember( getGreenAttributeDefinition(), members );
      addMember( getBlueAttributeDefinition(), members );
      addMember( getAlphaAttributeDefinition(), members );
      addMember( getHueAttributeDefinition(), members );
      addMember( getSaturationAttributeDefinition(), members );
      addMember( getBrightnessAttributeDefinition(), members );
      addMember( getHexAttributeDefinition(), members );
   }

   @Override
   public void addInvariants()
   {
      // Adds no invariants of its own; only the parent's are added.
      super.addInvariants();
   }

   @Override
   public Class<? extends ColorEditorWidget> getJavaClass()
   {
      return ColorEditorWidget.class;
   }

   @Override
   protected ColorEditorWidget allocate()
   {
      // Returns a bare instance without initColorEditorWidget or afterConstruction, unlike
      // newInstance, which goes through create.
      return new ColorEditorWidget();
   }

   @Override
   public boolean hasDefaultConstructor()
   {
      return true;
   }

   @Override
   public ColorEditorWidget newInstance()
   {
      // Runs the full create sequence, so the returned widget is initialized and has had
      // afterConstruction called.
      return ColorEditorWidget.create();
   }

   public ColorAttributeDefinition getColorAttributeDefinition()
   {
      if ( COLOR_DEFINITION == null )
      {
         // The default color has all four components at 0, alpha included.
         COLOR_DEFINITION = new ColorAttributeDefinition( COLOR_ATTRIBUTE_NAME,
            COLOR_ATTRIBUTE_ID,
            CLASS_DEFINITION,
            new Color( 0.0f,
               0.0f,
               0.0f,
               0.0f ),
            394 );
      }

      // Checked only when assertions are enabled; the lazy branch above guarantees it holds.
      assert ComplexWidgetsModule.check( COLOR_DEFINITION != null );

      return COLOR_DEFINITION;
   }

   public FloatAttributeDefinition getRedAttributeDefinition()
   {
      if ( RED_DEFINITION == null )
      {
         // Default is 0, and the final two arguments, 0 and 1, match the range setRed pins to.
         // Green, blue, alpha, saturation and brightness use the same values.
         RED_DEFINITION = new FloatAttributeDefinition( RED_ATTRIBUTE_NAME,
            RED_ATTRIBUTE_ID,
            CLASS_DEFINITION,
            0.0f,
            394,
            0.0f,
            1.0f );
      }

      assert ComplexWidgetsModule.check( RED_DEFINITION != null );

      return RED_DEFINITION;
   }

   public FloatAttributeDefinition getGreenAttributeDefinition()
   {
      if ( GREEN_DEFINITION == null )
      {
         GREEN_DEFINITION = new FloatAttributeDefinition( GREEN_ATTRIBUTE_NAME,
            GREEN_ATTRIBUTE_ID,
            CLASS_DEFINITION,
            0.0f,
            394,
            0.0f,
            1.0f );
      }

      assert ComplexWidgetsModule.check( GREEN_DEFINITION != null );

      return GREEN_DEFINITION;
   }

   public FloatAttributeDefinition getBlueAttributeDefinition()
   {
      if ( BLUE_DEFINITION == null )
      {
         BLUE_DEFINITION = new FloatAttributeDefinition( BLUE_ATTRIBUTE_NAME,
            BLUE_ATTRIBUTE_ID,
            CLASS_DEFINITION,
            0.0f,
            394,
            0.0f,
            1.0f );
      }

      assert ComplexWidgetsModule.check( BLUE_DEFINITION != null );

      return BLUE_DEFINITION;
   }

   public FloatAttributeDefinition getAlphaAttributeDefinition()
   {
      if ( ALPHA_DEFINITION == null )
      {
         ALPHA_DEFINITION = new FloatAttributeDefinition( ALPHA_ATTRIBUTE_NAME,
            ALPHA_ATTRIBUTE_ID,
            CLASS_DEFINITION,
            0.0f,
            394,
            0.0f,
            1.0f );
      }

      assert ComplexWidgetsModule.check( ALPHA_DEFINITION != null );

      return ALPHA_DEFINITION;
   }

   public FloatAttributeDefinition getHueAttributeDefinition()
   {
      if ( HUE_DEFINITION == null )
      {
         // The final two arguments here are 0 and 360, matching the range setHue pins to, rather
         // than the 0..1 of the other floats.
         HUE_DEFINITION = new FloatAttributeDefinition( HUE_ATTRIBUTE_NAME,
            HUE_ATTRIBUTE_ID,
            CLASS_DEFINITION,
            0.0f,
            394,
            0.0f,
            360.0f );
      }

      assert ComplexWidgetsModule.check( HUE_DEFINITION != null );

      return HUE_DEFINITION;
   }

   public FloatAttributeDefinition getSaturationAttributeDefinition()
   {
      if ( SATURATION_DEFINITION == null )
      {
         SATURATION_DEFINITION = new FloatAttributeDefinition( SATURATION_ATTRIBUTE_NAME,
            SATURATION_ATTRIBUTE_ID,
            CLASS_DEFINITION,
            0.0f,
            394,
            0.0f,
            1.0f );
      }

      assert ComplexWidgetsModule.check( SATURATION_DEFINITION != null );

      return SATURATION_DEFINITION;
   }

   public FloatAttributeDefinition getBrightnessAttributeDefinition()
   {
      if ( BRIGHTNESS_DEFINITION == null )
      {
         BRIGHTNESS_DEFINITION = new FloatAttributeDefinition( BRIGHTNESS_ATTRIBUTE_NAME,
            BRIGHTNESS_ATTRIBUTE_ID,
            CLASS_DEFINITION,
            0.0f,
            394,
            0.0f,
            1.0f );
      }

      assert ComplexWidgetsModule.check( BRIGHTNESS_DEFINITION != null );

      return BRIGHTNESS_DEFINITION;
   }

   public StringAttributeDefinition getHexAttributeDefinition()
   {
      if ( HEX_DEFINITION == null )
      {
         // The default string #000 is set apart from the color default. Writing it through
         // setStringAttributeValue would parse it, but the init path stores it as is.
         HEX_DEFINITION = new StringAttributeDefinition( HEX_ATTRIBUTE_NAME,
            HEX_ATTRIBUTE_ID,
            CLASS_DEFINITION,
            "#000",
            null,
            0,
            Integer.MAX_VALUE,
            394 );
      }

      assert ComplexWidgetsModule.check( HEX_DEFINITION != null );

      return HEX_DEFINITION;
   }

   @Override
   protected void initStringAttributeValue( final T object,
      final int attributeId,
      final String value )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      // Unknown ids go to the parent class.
      switch ( attributeId )
      {
         case HEX_ATTRIBUTE_ID :
            // Stores the string in mHex without Color.parseHex, so mColor is not changed by this
            // path.
            object.mHex = value;
            break;
         default :
            super.initStringAttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public String getStringAttributeValue( final T object,
      final int attributeId )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         // The tooltip text attribute is not declared in this class but is
         // dispatched here before falling through to the parent.
         case TOOLTIP_TEXT_ATTRIBUTE_ID :
            return object.getTooltipText();
         case HEX_ATTRIBUTE_ID :
            // Reads through getHex rather than the mHex field that the init path writes.
            return object.getHex();

         default :
            return super.getStringAttributeValue( object,
               attributeId );
      }
   }

   @Override
   public void setStringAttributeValue( final T object,
      final int attributeId,
      final String value )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case TOOLTIP_TEXT_ATTRIBUTE_ID :
            // Tooltip writes go straight to the widget's setter here, as in get, add and remove;
            // the init and doSet methods pass tooltip ids to the parent.
            object.setTooltipText( value );
            break;
         case HEX_ATTRIBUTE_ID :
            // Goes through setHex, so the string is parsed. A string that Color.parseHex rejects
            // is logged and changes nothing, while a valid one becomes the new color via setColor.
            object.setHex( value );
            break;
         default :
            super.setStringAttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public void doSetStringAttributeValue( final T object,
      final int attributeId,
      final String value )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case HEX_ATTRIBUTE_ID :
            // Calls doSetHex instead of setHex; this is the same call ColorEditorWidget uses to
            // mirror mColor's hex, so the string is not parsed into a color here.
            object.doSetHex( value );
            break;
         default :
            super.doSetStringAttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public void addStringAttributeListener( final T object,
      final int attributeId,
      final EventListener< ? super ValueChangedEvent< String > > listener )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case TOOLTIP_TEXT_ATTRIBUTE_ID :
            // Each id maps to a different pair of widget listener methods, so a listener added
            // under one id is removed only when removeStringAttributeListener gets that same id.
            object.addTooltipTextListener( listener );
            break;
         case HEX_ATTRIBUTE_ID :
            object.addHexListener( listener );
            break;
         default :
            super.addStringAttributeListener( object, attributeId, listener );
            break;
      }
   }

   @Override
   public void removeStringAttributeListener( final T object,
      final int attributeId,
      final EventListener< ? super ValueChangedEvent< String > > listener )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case TOOLTIP_TEXT_ATTRIBUTE_ID :
            object.removeTooltipTextListener( listener );
            break;
         case HEX_ATTRIBUTE_ID :
            object.removeHexListener( listener );
            break;
         default :
            super.removeStringAttributeListener( object, attributeId, listener );
            break;
      }
   }

   /**
    * Same dispatch pattern as the string methods.
    */
   @Override
   protected void initColorAttributeValue( final T object,
      final int attributeId,
      final Color value )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case COLOR_ATTRIBUTE_ID :
            // Direct field write that does not call setColor, so the component fields are not
            // refreshed from this value and must be initialized through their own ids.
            object.mColor = value;
            break;
         default :
            super.initColorAttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public Color getColorAttributeValue( final T object,
      final int attributeId )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case COLOR_ATTRIBUTE_ID :
            // Returns getColor(), the color the float setters rebuild from.
            return object.getColor();

         default :
            return super.getColorAttributeValue( object,
               attributeId );
      }
   }

   @Override
   public void setColorAttributeValue( final T object,
      final int attributeId,
      final Color value )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case COLOR_ATTRIBUTE_ID :
            // setColor is the same call the float setters and a valid setHex end in, so a color
            // set here takes the same path as an edited component.
            object.setColor( value );
            break;
         default :
            super.setColorAttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public void doSetColorAttributeValue( final T object,
      final int attributeId,
      final Color value )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case COLOR_ATTRIBUTE_ID :
            // doSetColor is also the last call in the widget's component refresh.
            object.doSetColor( value );
            break;
         default :
            super.doSetColorAttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public void addColorAttributeListener( final T object,
      final int attributeId,
      final EventListener< ? super ValueChangedEvent< Color > > listener )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case COLOR_ATTRIBUTE_ID :
            // Color listeners are separate from the component listeners, so code watching only
            // red, for example, registers through addFloatAttributeListener instead.
            object.addColorListener( listener );
            break;
         default :
            super.addColorAttributeListener( object, attributeId, listener );
            break;
      }
   }

   @Override
   public void removeColorAttributeListener( final T object,
      final int attributeId,
      final EventListener< ? super ValueChangedEvent< Color > > listener )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case COLOR_ATTRIBUTE_ID :
            object.removeColorListener( listener );
            break;
         default :
            super.removeColorAttributeListener( object, attributeId, listener );
            break;
      }
   }

   /**
    * Float ids: 8325 red, 8326 green, 8327 blue, 8328 alpha, 8329 hue, 8330 saturation, 8331
    * brightness.
    */
   @Override
   protected void initFloatAttributeValue( final T object,
      final int attributeId,
      final float value )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case RED_ATTRIBUTE_ID :
            // The init path writes the field as given: a red of 1.5 is stored as 1.5, whereas
            // setFloatAttributeValue would pass it through setRed's pin to 0..1. None of these
            // writes touch mColor.
            object.mRed = value;
            break;
         case GREEN_ATTRIBUTE_ID :
            object.mGreen = value;
            break;
         case BLUE_ATTRIBUTE_ID :
            object.mBlue = value;
            break;
         case ALPHA_ATTRIBUTE_ID :
            object.mAlpha = value;
            break;
         case HUE_ATTRIBUTE_ID :
            object.mHue = value;
            break;
         case SATURATION_ATTRIBUTE_ID :
            object.mSaturation = value;
            break;
         case BRIGHTNESS_ATTRIBUTE_ID :
            object.mBrightness = value;
            break;
         default :
            super.initFloatAttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public float getFloatAttributeValue( final T object,
      final int attributeId )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case RED_ATTRIBUTE_ID :
            // Answered by the widget's own getters; no value is computed from mColor in this
            // method.
            return object.getRed();
         case GREEN_ATTRIBUTE_ID :
            return object.getGreen();
         case BLUE_ATTRIBUTE_ID :
            return object.getBlue();
         case ALPHA_ATTRIBUTE_ID :
            return object.getAlpha();
         case HUE_ATTRIBUTE_ID :
            return object.getHue();
         case SATURATION_ATTRIBUTE_ID :
            return object.getSaturation();
         case BRIGHTNESS_ATTRIBUTE_ID :
            return object.getBrightness();

         default :
            return super.getFloatAttributeValue( object,
               attributeId );
      }
   }

   @Override
   public void setFloatAttributeValue( final T object,
      final int attributeId,
      final float value )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case RED_ATTRIBUTE_ID :
            // Each float setter builds a complete new Color from mColor. For example, a saturation
            // write keeps the current hue, brightness and alpha and calls Color.createFromHSVA.
            object.setRed( value );
            break;
         case GREEN_ATTRIBUTE_ID :
            object.setGreen( value );
            break;
         case BLUE_ATTRIBUTE_ID :
            object.setBlue( value );
            break;
         case ALPHA_ATTRIBUTE_ID :
            object.setAlpha( value );
            break;
         case HUE_ATTRIBUTE_ID :
            // Hue is the one float setter pinned to 0..360 instead of 0..1.
            object.setHue( value );
            break;
         case SATURATION_ATTRIBUTE_ID :
            object.setSaturation( value );
            break;
         case BRIGHTNESS_ATTRIBUTE_ID :
            object.setBrightness( value );
            break;
         default :
            super.setFloatAttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public void doSetFloatAttributeValue( final T object,
      final int attributeId,
      final float value )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case RED_ATTRIBUTE_ID :
            // doSet calls skip pinning and build no Color, which matches their use in the widget's
            // refresh, where the values come straight from mColor.
            object.doSetRed( value );
            break;
         case GREEN_ATTRIBUTE_ID :
            object.doSetGreen( value );
            break;
         case BLUE_ATTRIBUTE_ID :
            object.doSetBlue( value );
            break;
         case ALPHA_ATTRIBUTE_ID :
            object.doSetAlpha( value );
            break;
         case HUE_ATTRIBUTE_ID :
            object.doSetHue( value );
            break;
         case SATURATION_ATTRIBUTE_ID :
            object.doSetSaturation( value );
            break;
         case BRIGHTNESS_ATTRIBUTE_ID :
            object.doSetBrightness( value );
            break;
         default :
            super.doSetFloatAttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public void addFloatAttributeListener( final T object,
      final int attributeId,
      final EventListener< ? super ValueChangedEvent< Float > > listener )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case RED_ATTRIBUTE_ID :
            // Each float id maps to its own widget listener method. removeFloatAttributeListener
            // below uses the same mapping, so a listener is removed only under the id it was added
            // with.
            object.addRedListener( listener );
            break;
         case GREEN_ATTRIBUTE_ID :
            object.addGreenListener( listener );
            break;
         case BLUE_ATTRIBUTE_ID :
            object.addBlueListener( listener );
            break;
         case ALPHA_ATTRIBUTE_ID :
            object.addAlphaListener( listener );
            break;
         case HUE_ATTRIBUTE_ID :
            object.addHueListener( listener );
            break;
         case SATURATION_ATTRIBUTE_ID :
            object.addSaturationListener( listener );
            break;
         case BRIGHTNESS_ATTRIBUTE_ID :
            object.addBrightnessListener( listener );
            break;
         default :
            // Ids not listed, including the tooltip and hex ids, fall through to CellWidgetClass.
            super.addFloatAttributeListener( object, attributeId, listener );
            break;
      }
   }

   @Override
   public void removeFloatAttributeListener( final T object,
      final int attributeId,
      final EventListener< ? super ValueChangedEvent< Float > > listener )
   {
      assert ComplexWidgetsModule.check( object != null );
      assert ComplexWidgetsModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case RED_ATTRIBUTE_ID :
            object.removeRedListener( listener );
            break;
         case GREEN_ATTRIBUTE_ID :
            object.removeGreenListener( listener );
            break;
         case BLUE_ATTRIBUTE_ID :
            object.removeBlueListener( listener );
            break;
         case ALPHA_ATTRIBUTE_ID :
            object.removeAlphaListener( listener );
            break;
         case HUE_ATTRIBUTE_ID :
            object.removeHueListener( listener );
            break;
         case SATURATION_ATTRIBUTE_ID :
            object.removeSaturationListener( listener );
            break;
         case BRIGHTNESS_ATTRIBUTE_ID :
            object.removeBrightnessListener( listener );
            break;
         default :
            // Any other id goes to CellWidgetClass, as in every accessor method of this class.
            super.removeFloatAttributeListener( object, attributeId, listener );
            break;
      }
   }
}
