/*
 * Class definition for GradientWidget: its names and IDs, the lazily created is_radial attribute
 * definition, and the routing of boolean attribute IDs to the widget. Each bool accessor switches
 * on the ID, handles the visible, shown, enabled and radial IDs it lists, and passes any other ID
 * to WidgetClass. The routes differ in effect: init writes fields directly, get uses the getters,
 * set uses the public setters, and doSet uses the protected do-setters.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class GradientWidgetClass<T extends GradientWidget> extends com.drarovan.widget.base.WidgetClass<T>
{
   public static final String CLASS_NAME = "gradient_widget";

   public static final String FULL_CLASS_NAME = "base_widgets.gradient_widget";

   public static final int CLASS_ID = 2115;

   /**
    * Created once during class initialization through the private constructor.
    */
   public static final GradientWidgetClass<GradientWidget> CLASS_DEFINITION = new GradientWidgetClass<GradientWidget>();

   private GradientWidgetClass()
   {
      super( CLASS_NAME, CLASS_ID );
   }

   /**
    * For subclass definitions that need their own name and ID.
    */
   protected GradientWidgetClass( String pName, int pId )
   {
      super( pName, pId );
   }

   @Override
   public void initParentClass()
   {
      setParentClass( com.drarovan.widget.base.WidgetClass.CLASS_DEFINITION );
   }

   /**
    * The name of the isRadial attribute.
    */
   public static final String IS_RADIAL_ATTRIBUTE_NAME = "is_radial";

   /**
    * The ID of the isRadial attribute.
    */
   public static final int IS_RADIAL_ATTRIBUTE_ID = 12373;

   @Override
   protected void doAddMembers( List<MemberDefinition> pMembers )
   {
      super.doAddMembers( pMembers );

      // The parent's members are added first, then is_radial.
      addMember( getIsRadialAttributeDefinition(), pMembers );
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   public Class<? extends GradientWidget> getJavaClass()
   {
      return GradientWidget.class;
   }

   @Override
   protected GradientWidget allocate()
   {
      // allocate gives an uninitialized instance; newInstance goes through create(), which runs
      // initialization and afterConstruction and then checks the invariant.
      return new GradientWidget();
   }

   @Override
   public boolean hasDefaultConstructor()
   {
      return true;
   }

   @Override
   public GradientWidget newInstance()
   {
      return GradientWidget.create();
   }

   @Override
   public boolean isAbstract()
   {
      return false;
   }

   public BoolAttributeDefinition getIsRadialAttributeDefinition()
   {
      // Created on first request and kept in a static field, so every GradientWidgetClass
      // instance, including subclass definitions, returns the same definition.
      if (IS_RADIAL_DEFINITION == null)
      {
         IS_RADIAL_DEFINITION = new BoolAttributeDefinition( IS_RADIAL_ATTRIBUTE_NAME, IS_RADIAL_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394 );
      }

      assert BaseWidgetsModule.check( IS_RADIAL_DEFINITION != null );
      
      return IS_RADIAL_DEFINITION;
   }

   @Override
   protected void initBoolAttributeValue( T pObject, int pAttributeId, boolean pValue )
   {
      assert BaseWidgetsModule.check( pObject != null );
      // ID 0 is rejected, so no attribute may use it.
      assert BaseWidgetsModule.check( pAttributeId != 0 );
      
      // Fields are written directly, bypassing doSetIsRadial, so no isRadialChanged call or
      // listener event happens; for example initBoolAttributeValue(w, 12373, true) only sets
      // w.mIsRadial.
      switch( pAttributeId )
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
         pObject.mIsVisible = pValue;
         break;

         case IS_SHOWN_ATTRIBUTE_ID:
         pObject.mIsShown = pValue;
         break;

         case IS_ENABLED_ATTRIBUTE_ID:
         pObject.mIsEnabled = pValue;
         break;

         case IS_RADIAL_ATTRIBUTE_ID:
         pObject.mIsRadial = pValue;
         break;

         default:
         super.initBoolAttributeValue( pObject, pAttributeId, pValue );
         break;
      }
   }
   
   @Override
   public boolean getBoolAttributeValue( T pObject, int pAttributeId )
   {
      assert BaseWidgetsModule.check( pObject != null );
      assert BaseWidgetsModule.check( pAttributeId != 0 );
      
      switch( pAttributeId )
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
         return pObject.isVisible();

         case IS_SHOWN_ATTRIBUTE_ID:
         return pObject.isShown();

         case IS_ENABLED_ATTRIBUTE_ID:
         return pObject.isEnabled();

         case IS_RADIAL_ATTRIBUTE_ID:
         // Reads through isRadial, so the object manager thread assertion applies.
         return pObject.isRadial();

         default:
         return super.getBoolAttributeValue( pObject, pAttributeId );
      }
   }
   
   @Override
   public void setBoolAttributeValue( T pObject, int pAttributeId, boolean pValue )
   {
      assert BaseWidgetsModule.check( pObject != null );
      assert BaseWidgetsModule.check( pAttributeId != 0 );
      
      // is_shown has no case here and so goes to the parent class.
      switch( pAttributeId )
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
         pObject.setIsVisible( pValue );
         break;

         case IS_ENABLED_ATTRIBUTE_ID:
         pObject.setIsEnabled( pValue );
         break;

         // For example, setBoolAttributeValue(w, IS_RADIAL_ATTRIBUTE_ID, true) on a linear widget
         // calls setIsRadial, which stores true, calls isRadialChanged(false) and fires listeners;
         // on a widget that is already radial, nothing changes.
         case IS_RADIAL_ATTRIBUTE_ID:
         pObject.setIsRadial( pValue );
         break;

         default:
         super.setBoolAttributeValue( pObject, pAttributeId, pValue );
         break;
      }
   }

   @Override
   public void doSetBoolAttributeValue( T pObject, int pAttributeId, boolean pValue )
   {
      assert BaseWidgetsModule.check( pObject != null );
      assert BaseWidgetsModule.check( pAttributeId != 0 );
      
      switch( pAttributeId )
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
         pObject.doSetIsVisible( pValue );
         break;

         case IS_SHOWN_ATTRIBUTE_ID:
         pObject.doSetIsShown( pValue );
         break;

         case IS_ENABLED_ATTRIBUTE_ID:
         pObject.doSetIsEnabled( pValue );
         break;

         // Calls doSetIsRadial directly, skipping the public setter; since setIsRadial also ends
         // in doSetIsRadial, both routes behave alike for is_radial.
         case IS_RADIAL_ATTRIBUTE_ID:
         pObject.doSetIsRadial( pValue );
         break;

         default:
         super.doSetBoolAttributeValue( pObject, pAttributeId, pValue );
         break;
      }
   }
   
   @Override
   public void addBoolAttributeListener( T pObject, int pAttributeId, EventListener<? super ValueChangedEvent<Boolean>> pListener )
   {
      assert BaseWidgetsModule.check( pObject != null );
      assert BaseWidgetsModule.check( pAttributeId != 0 );
      
      switch( pAttributeId )
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
         pObject.addIsVisibleListener( pListener );
         break;

         case IS_SHOWN_ATTRIBUTE_ID:
         pObject.addIsShownListener( pListener );
         break;

         case IS_ENABLED_ATTRIBUTE_ID:
         pObject.addIsEnabledListener( pListener );
         break;

         // Listeners are added per widget, into the static map of GradientWidgetBase.
         case IS_RADIAL_ATTRIBUTE_ID:
         pObject.addIsRadialListener( pListener );
         break;

         default:
         super.addBoolAttributeListener( pObject, pAttributeId, pListener );
         break;
      }
   }
   
   @Override
   public void removeBoolAttributeListener( T pObject, int pAttributeId, EventListener<? super ValueChangedEvent<Boolean>> pListener )
   {
      assert BaseWidgetsModule.check( pObject != null );
      assert BaseWidgetsModule.check( pAttributeId != 0 );
      
      switch( pAttributeId )
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
         pObject.removeIsVisibleListener( pListener );
         break;

         case IS_SHOWN_ATTRIBUTE_ID:
         pObject.removeIsShownListener( pListener );
         break;

         case IS_ENABLED_ATTRIBUTE_ID:
         pObject.removeIsEnabledListener( pListener );
         break;

         case IS_RADIAL_ATTRIBUTE_ID:
         // Removing the last listener drops the widget's map entry.
         pObject.removeIsRadialListener( pListener );
         break;

         default:
         super.removeBoolAttributeListener( pObject, pAttributeId, pListener );
         break;
      }
   }
   
   private static BoolAttributeDefinition IS_RADIAL_DEFINITION = null;
}
