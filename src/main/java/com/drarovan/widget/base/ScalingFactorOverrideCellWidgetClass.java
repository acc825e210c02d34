/*
 * Describes the reflective class of a cell widget that carries two extra attributes, an int32
 * layout scaling factor and a double scale ratio to parent. It maps generic attribute access by
 * numeric ID onto the widget's own fields, accessors and listener methods. Each get, set, doSet,
 * init and listener method switches on the attribute ID, handles its own IDs (plus opacity for
 * doubles and the object ID for int32 gets) and hands every other ID to CellWidgetClass. The two
 * attribute definitions are built lazily in static fields and registered after the parent's
 * members in doAddMembers. One shared instance, CLASS_DEFINITION, comes from the private
 * constructor; subclasses use the protected one.
 */
package com.drarovan.widget.base;

import static com.drarovan.widget.base.BaseWidgetsModule.check;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class ScalingFactorOverrideCellWidgetClass<
   T extends ScalingFactorOverrideCellWidget>
   extends CellWidgetClass<T>
{

   public static final String CLASS_NAME = "scaling_factor_override_cell_widget";

   public static final String FULL_CLASS_NAME = "base_widgets.scaling_factor_override_cell_widget";

   public static final int CLASS_ID = 3459;


   /**
    * Singleton describing ScalingFactorOverrideCellWidget itself; both attribute definitions name
    * it as their owner, even when they are reached through a subclass instance.
    */
   public static final ScalingFactorOverrideCellWidgetClass<
      ScalingFactorOverrideCellWidget> CLASS_DEFINITION =
         new ScalingFactorOverrideCellWidgetClass<>();


   public static final String LAYOUT_SCALING_FACTOR_ATTRIBUTE_NAME = "layout_scaling_factor";

   /**
    * These IDs are the case labels of the switches below, so they must differ from every ID the
    * parent classes dispatch on; otherwise the parent's attribute would be caught here and never
    * reach the superclass.
    */
   public static final int LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID = 10362;

   /**
    * Stays null until the first call to getLayoutScalingFactorAttributeDefinition builds it; later
    * calls reuse that one object.
    */
   private static Int32AttributeDefinition LAYOUT_SCALING_FACTOR_DEFINITION = null;

   public static final String SCALE_RATIO_TO_PARENT_ATTRIBUTE_NAME = "scale_ratio_to_parent";

   public static final int SCALE_RATIO_TO_PARENT_ATTRIBUTE_ID = 10363;

   /**
    * Built lazily the same way, by getScaleRatioToParentAttributeDefinition.
    */
   private static DoubleAttributeDefinition SCALE_RATIO_TO_PARENT_DEFINITION = null;


   /**
    * Used only for CLASS_DEFINITION, which fixes its name and ID to this class's constants.
    */
   private
   ScalingFactorOverrideCellWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);

   }

   /**
    * Lets a subclass register under its own name and ID while inheriting all the dispatch below.
    */
   protected
   ScalingFactorOverrideCellWidgetClass(final String className,
                                        final int classID)
   {
      super(className, classID);
   }

   @Override
   public void
   initParentClass()
   {
      // Records the shared CellWidgetClass definition as the parent in the class metadata,
      // matching the Java superclass that receives every unhandled ID.
      setParentClass(CellWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void
   doAddMembers(final List<MemberDefinition> members)
   {
      // Parent members are added first, then layout scaling factor, then scale ratio. Calling the
      // getters here also builds both definitions if no earlier call did.
      super.doAddMembers(members);
      addMember(getLayoutScalingFactorAttributeDefinition(), members);
      addMember(getScaleRatioToParentAttributeDefinition(), members);
   }

   @Override
   public void
   addInvariants()
   {
      // Adds no invariants of its own, so only the parent's invariants apply.
      super.addInvariants();
   }

   @Override
   public Class<? extends ScalingFactorOverrideCellWidget>
   getJavaClass()
   {
      return ScalingFactorOverrideCellWidget.class;
   }

   @Override
   protected ScalingFactorOverrideCellWidget
   allocate()
   {
      // Builds the widget with its constructor, unlike newInstance, which goes through
      // ScalingFactorOverrideCellWidget.create().
      return new ScalingFactorOverrideCellWidget();
   }

   @Override
   public boolean
   hasDefaultConstructor()
   {
      // Reports that instances can be made without arguments, which both allocate and newInstance
      // do.
      return true;
   }

   @Override
   public ScalingFactorOverrideCellWidget
   newInstance()
   {
      return ScalingFactorOverrideCellWidget.create();
   }

   public Int32AttributeDefinition
   getLayoutScalingFactorAttributeDefinition()
   {
      if (LAYOUT_SCALING_FACTOR_DEFINITION == null) {
         // The owner passed in is CLASS_DEFINITION as it stands at the moment of the first call,
         // and the static field then serves this class and every subclass alike.
         LAYOUT_SCALING_FACTOR_DEFINITION =
                  new Int32AttributeDefinition(LAYOUT_SCALING_FACTOR_ATTRIBUTE_NAME,
                                               LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID,
                                               CLASS_DEFINITION, 4, 394, 1, 20);
      }
      // Runs only with assertions enabled, as does every check in this class.
      assert check(LAYOUT_SCALING_FACTOR_DEFINITION != null);
      return LAYOUT_SCALING_FACTOR_DEFINITION;
   }

   public DoubleAttributeDefinition
   getScaleRatioToParentAttributeDefinition()
   {
      if (SCALE_RATIO_TO_PARENT_DEFINITION == null) {
         SCALE_RATIO_TO_PARENT_DEFINITION =
                  new DoubleAttributeDefinition(SCALE_RATIO_TO_PARENT_ATTRIBUTE_NAME,
                                                SCALE_RATIO_TO_PARENT_ATTRIBUTE_ID,
                                                CLASS_DEFINITION, 1.0, 394, 0.1, 10.0);
      }
      assert check(SCALE_RATIO_TO_PARENT_DEFINITION != null);
      return SCALE_RATIO_TO_PARENT_DEFINITION;
   }

   @Override
   protected void
   initInt32AttributeValue(final T object,
                           final int attributeID,
                           final int value)
   {
      // With assertions off, a null widget on the layout ID fails with a NullPointerException at
      // the field write instead.
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         // Init writes the field directly, so none of the code in setLayoutScalingFactor runs.
         case LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
            // The byte cast keeps only the low eight bits, so values from -128 to 127 pass
            // unchanged while 300 is stored as 44 (300 - 256).
            object.mLayoutScalingFactor = (byte) value;
            break;
         default: {
            super.initInt32AttributeValue(object, attributeID, value);
            break;
         }
      }
   }

   @Override
   public int
   getInt32AttributeValue(final T object,
                          final int attributeID)
   {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         // The managed object ID is answered here before the superclass is asked.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
         case LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
            return object.getLayoutScalingFactor();
         default:
            return super.getInt32AttributeValue(object, attributeID);
      }
   }

   @Override
   public void
   setInt32AttributeValue(final T object,
                          final int attributeID,
                          final int newValue)
   {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
            // The set and doSet paths stay separate, each forwarding to the widget method with the
            // same prefix, so the widget keeps whatever distinction it draws between them.
            object.setLayoutScalingFactor(newValue);
            break;
         default:
            super.setInt32AttributeValue(object, attributeID, newValue);
            break;
      }
   }

   @Override
   public void
   doSetInt32AttributeValue(final T object,
                            final int attributeID,
                            final int newValue)
   {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
            object.doSetLayoutScalingFactor(newValue);
            break;
         default: {
            super.doSetInt32AttributeValue(object, attributeID, newValue);
            break;
         }
      }
   }

   @Override
   public void
   addInt32AttributeListener(final T object,
                             final int attributeID,
                             final EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
            // Hands the listener to the widget's own registration for this attribute; any other ID
            // goes to the parent's listener handling.
            object.addLayoutScalingFactorListener(listener);
            break;
         default: {
            super.addInt32AttributeListener(object, attributeID, listener);
            break;
         }
      }
   }

   @Override
   public void
   removeInt32AttributeListener(final T object,
                                final int attributeID,
                                final EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case LAYOUT_SCALING_FACTOR_ATTRIBUTE_ID:
            object.removeLayoutScalingFactorListener(listener);
            break;
         default: {
            super.removeInt32AttributeListener(object, attributeID, listener);
            break;
         }
      }
   }

   @Override
   protected void
   initDoubleAttributeValue(final T object,
                            final int attributeID,
                            final double value)
   {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         // Opacity is mapped to its field here. This applies in every double switch of this
         // class.
         case OPACITY_ATTRIBUTE_ID:
            object.mOpacity = value;
            break;
         case SCALE_RATIO_TO_PARENT_ATTRIBUTE_ID:
            // Written straight to the field, bypassing setScaleRatioToParent, as the int32 init
            // does for the layout factor.
            object.mScaleRatioToParent = value;
            break;
         default: {
            super.initDoubleAttributeValue(object, attributeID, value);
            break;
         }
      }
   }

   @Override
   public double
   getDoubleAttributeValue(final T object,
                           final int attributeID)
   {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case OPACITY_ATTRIBUTE_ID:
            return object.getOpacity();
         case SCALE_RATIO_TO_PARENT_ATTRIBUTE_ID:
            return object.getScaleRatioToParent();
         default:
            return super.getDoubleAttributeValue(object, attributeID);
      }
   }

   @Override
   public void
   setDoubleAttributeValue(final T object,
                           final int attributeID,
                           final double newValue)
   {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case OPACITY_ATTRIBUTE_ID:
            object.setOpacity(newValue);
            break;
         case SCALE_RATIO_TO_PARENT_ATTRIBUTE_ID:
            // Goes through the widget's setter, unlike the init path above, which only assigns the
            // field.
            object.setScaleRatioToParent(newValue);
            break;
         default:
            super.setDoubleAttributeValue(object, attributeID, newValue);
            break;
      }
   }

   @Override
   public void
   doSetDoubleAttributeValue(final T object,
                             final int attributeID,
                             final double newValue)
   {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case OPACITY_ATTRIBUTE_ID:
            object.doSetOpacity(newValue);
            break;
         case SCALE_RATIO_TO_PARENT_ATTRIBUTE_ID:
            object.doSetScaleRatioToParent(newValue);
            break;
         default: {
            super.doSetDoubleAttributeValue(object, attributeID, newValue);
            break;
         }
      }
   }

   @Override
   public void
   addDoubleAttributeListener(final T object,
                              final int attributeID,
                              final EventListener<? super ValueChangedEvent<Double>> listener)
   {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case OPACITY_ATTRIBUTE_ID:
            object.addOpacityListener(listener);
            break;
         case SCALE_RATIO_TO_PARENT_ATTRIBUTE_ID:
            // Only IDs declared here, or opacity, stay in this class; any other ID is registered
            // through the parent.
            object.addScaleRatioToParentListener(listener);
            break;
         default: {
            super.addDoubleAttributeListener(object, attributeID, listener);
            break;
         }
      }
   }

   @Override
   public void
   removeDoubleAttributeListener(final T object,
                                 final int attributeID,
                                 final EventListener<? super ValueChangedEvent<Double>> listener)
   {
      assert check(object != null);
      assert check(attributeID != 0);
      switch (attributeID) {
         case OPACITY_ATTRIBUTE_ID:
            object.removeOpacityListener(listener);
            break;
         case SCALE_RATIO_TO_PARENT_ATTRIBUTE_ID:
            object.removeScaleRatioToParentListener(listener);
            break;
         default: {
            super.removeDoubleAttributeListener(object, attributeID, listener);
            break;
         }
      }
   }
}
