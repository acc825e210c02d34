/*
 * Describes the function display widget type to a model framework. It names the type, links it to
 * the ranged numeric widget definition as its parent, and builds shared definitions for four
 * double attributes and one colour relationship the first time each is asked for. Generic code
 * that holds only an attribute or relationship identifier reaches a widget through the
 * switch-based methods, which map each known id to the matching field, getter, setter, doSet
 * method or listener method. Any id they do not know goes to the parent definition. The init
 * methods write fields directly, the set methods call the public setters, and the doSet methods
 * call their doSet counterparts.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;

import java.util.List;

/** Class definition class of {@link FunctionDisplayWidget}. */
public class FunctionDisplayWidgetClass<T extends FunctionDisplayWidget> extends RangedNumericWidgetClass<T>
{
   /** Name of the class to which this definition belongs. */
   public static final String CLASS_NAME = "function_display_widget";

   /**
    * Fully qualified name of the class definition. A class definition is
    * uniquely identified by its name. Therefore there is a one-to-one
    * relationship between class definitions and their name.
    */
   public static final String FULL_CLASS_NAME = "numeric_widgets.function_display_widget";

   /**
    * Identifier of the class definition. A class definition is uniquely
    * identified by its identifier. Therefore there is a one-to-one
    * relationship between class definitions and their identifier.
    */
   public static final int CLASS_ID = 2289;

   /**
    * Singleton instance of the class definition, which can be used generically
    * when calling methods on generic objects.
    */
   public static final FunctionDisplayWidgetClass<FunctionDisplayWidget> CLASS_DEFINITION = new FunctionDisplayWidgetClass<FunctionDisplayWidget> ();

   /** Unique name of attribute min_x. */
   public static final String MIN_X_ATTRIBUTE_NAME = "min_x";

   /** Unique identifier of attribute min_x. */
   public static final int MIN_X_ATTRIBUTE_ID = 8263;

   /**
    * Cached definition of min_x, built by getMinXAttributeDefinition on its first call and
    * returned unchanged after that. The field is static, so this singleton and every subclass
    * definition share one object, and its owner is always CLASS_DEFINITION, even when it is
    * fetched through a subclass definition.
    */
   private static DoubleAttributeDefinition MIN_X_DEFINITION = null;

   /** Unique name of attribute max_x. */
   public static final String MAX_X_ATTRIBUTE_NAME = "max_x";

   /** Unique identifier of attribute max_x. */
   public static final int MAX_X_ATTRIBUTE_ID = 8264;

   /**
    * Cached definition of max_x, filled lazily by getMaxXAttributeDefinition and shared across all
    * definition instances in the same way as the min_x field.
    */
   private static DoubleAttributeDefinition MAX_X_DEFINITION = null;

   /** Unique name of attribute min_y. */
   public static final String MIN_Y_ATTRIBUTE_NAME = "min_y";

   /** Unique identifier of attribute min_y. */
   public static final int MIN_Y_ATTRIBUTE_ID = 8265;

   /**
    * Cached definition of min_y, filled lazily by getMinYAttributeDefinition and shared across all
    * definition instances.
    */
   private static DoubleAttributeDefinition MIN_Y_DEFINITION = null;

   /** Unique name of attribute max_y. */
   public static final String MAX_Y_ATTRIBUTE_NAME = "max_y";

   /** Unique identifier of attribute max_y. */
   public static final int MAX_Y_ATTRIBUTE_ID = 8266;

   /**
    * Cached definition of max_y, filled lazily by getMaxYAttributeDefinition and shared across all
    * definition instances.
    */
   private static DoubleAttributeDefinition MAX_Y_DEFINITION = null;

   /**
    * Unique name of relationship function_color to class
    * color_style.
    */
   public static final String FUNCTION_COLOR_RELATIONSHIP_NAME = "function_color";

   /**
    * Unique identifier of relationship function_color to class
    * color_style.
    */
   public static final int FUNCTION_COLOR_RELATIONSHIP_ID = 10477;

   /**
    * Cached definition of the function_color relationship, filled lazily by
    * getFunctionColorRelationshipDefinition. The wildcard type lets callers read it as a
    * relationship to ColorStyle or to one of its subtypes.
    */
   private static OneToOneRelationshipDefinition<? extends ColorStyle> FUNCTION_COLOR_DEFINITION = null;

   /**
    * Creates the class definition of the class associated with this definition.
    */
   private FunctionDisplayWidgetClass ()
   {
      // Only the singleton CLASS_DEFINITION is built through this path, using this class's own
      // name and id.
      super (CLASS_NAME, CLASS_ID);
   }

   /**
    * Creates the class definition of a sub class of the class associated with
    * this definition.
    * 
    * @param className
    *        Name of the class associated with this definition
    * @param classId
    *        Real world system identifier of the class
    */
   protected FunctionDisplayWidgetClass (final String className, final int classId)
   {
      // Lets a subclass definition register under its own name and identifier while it inherits
      // this class's members and switch dispatch.
      super (className, classId);
   }

   /**
    * Called by the framework to attach the parent definition. A subclass definition that overrides
    * it replaces this link.
    */
   public void initParentClass ()
   {
      setParentClass (RangedNumericWidgetClass.CLASS_DEFINITION);
   }

   /**
    * Inherited members go into the list before this class's own, so positions in the list run from
    * ancestor members to this class's. Each getter builds its definition on first use, so this
    * method is one of the places where the cached definitions come into being.
    */
   protected void doAddMembers (final List<MemberDefinition> members)
   {
      super.doAddMembers (members);
      // The five own members are appended in a fixed order: min_x, max_x, min_y, max_y and then
      // function_color.
      addMember (getMinXAttributeDefinition (), members);
      addMember (getMaxXAttributeDefinition (), members);
      addMember (getMinYAttributeDefinition (), members);
      addMember (getMaxYAttributeDefinition (), members);
      addMember (getFunctionColorRelationshipDefinition (), members);
   }

   /**
    * Adds no invariants of its own, so only the ones collected by the parent chain apply to this
    * type.
    */
   public void addInvariants ()
   {
      super.addInvariants ();
   }

   /**
    * Always returns FunctionDisplayWidget.class, even when T is a subtype. A subclass definition
    * that does not override this method reports the base widget class.
    */
   public Class<? extends FunctionDisplayWidget> getJavaClass ()
   {
      return FunctionDisplayWidget.class;
   }

   /**
    * Returns an object straight from the no-argument constructor, while newInstance goes through
    * the static create factory. These are two separate ways to get an instance, so keep that
    * difference in mind when changing either one.
    */
   protected FunctionDisplayWidget allocate ()
   {
      return new FunctionDisplayWidget ();
   }

   /**
    * True because allocate relies on the no-argument constructor of FunctionDisplayWidget.
    */
   public boolean hasDefaultConstructor ()
   {
      return true;
   }

   public FunctionDisplayWidget newInstance ()
   {
      return FunctionDisplayWidget.create ();
   }

   /**
    * Not abstract, so the framework may instantiate this type through newInstance or allocate.
    */
   public boolean isAbstract ()
   {
      return false;
   }

   /**
    * Returns the definition of the attribute min_x.
    * 
    * @return Definition of the attribute, which belongs to the class associated
    *         with this definition
    */
   public DoubleAttributeDefinition getMinXAttributeDefinition ()
   {
      // First call builds and stores the definition, and later calls skip this branch. The fourth
      // argument is 0.0 here and 1.0 for max_x. That value, together with the name and identifier,
      // is all that separates the min and max definitions.
      if (MIN_X_DEFINITION == null)
         MIN_X_DEFINITION = new DoubleAttributeDefinition (MIN_X_ATTRIBUTE_NAME,
                                                           MIN_X_ATTRIBUTE_ID,
                                                           CLASS_DEFINITION,
                                                           0.0,
                                                           394,
                                                           null,
                                                           null);

      // The assert runs the check only when assertions are enabled. With them disabled, neither
      // the comparison nor the call is evaluated.
      assert NumericWidgetsModule.check (MIN_X_DEFINITION != null);
      return MIN_X_DEFINITION;
   }

   /**
    * Returns the definition of the attribute max_x.
    * 
    * @return Definition of the attribute, which belongs to the class associated
    *         with this definition
    */
   public DoubleAttributeDefinition getMaxXAttributeDefinition ()
   {
      // Same lazy pattern as min_x, but with 1.0 as the fourth argument.
      if (MAX_X_DEFINITION == null)
         MAX_X_DEFINITION = new DoubleAttributeDefinition (MAX_X_ATTRIBUTE_NAME,
                                                           MAX_X_ATTRIBUTE_ID,
                                                           CLASS_DEFINITION,
                                                           1.0,
                                                           394,
                                                           null,
                                                           null);

      assert NumericWidgetsModule.check (MAX_X_DEFINITION != null);
      return MAX_X_DEFINITION;
   }

   /**
    * Returns the definition of the attribute min_y.
    * 
    * @return Definition of the attribute, which belongs to the class associated
    *         with this definition
    */
   public DoubleAttributeDefinition getMinYAttributeDefinition ()
   {
      // Same lazy pattern as min_x. It has the same arguments apart from the name and identifier,
      // so min_y mirrors min_x.
      if (MIN_Y_DEFINITION == null)
         MIN_Y_DEFINITION = new DoubleAttributeDefinition (MIN_Y_ATTRIBUTE_NAME,
                                                           MIN_Y_ATTRIBUTE_ID,
                                                           CLASS_DEFINITION,
                                                           0.0,
                                                           394,
                                                           null,
                                                           null);

      assert NumericWidgetsModule.check (MIN_Y_DEFINITION != null);
      return MIN_Y_DEFINITION;
   }

   /**
    * Returns the definition of the attribute max_y.
    * 
    * @return Definition of the attribute, which belongs to the class associated
    *         with this definition
    */
   public DoubleAttributeDefinition getMaxYAttributeDefinition ()
   {
      // Same lazy pattern with 1.0, mirroring max_x for the y axis.
      if (MAX_Y_DEFINITION == null)
         MAX_Y_DEFINITION = new DoubleAttributeDefinition (MAX_Y_ATTRIBUTE_NAME,
                                                           MAX_Y_ATTRIBUTE_ID,
                                                           CLASS_DEFINITION,
                                                           1.0,
                                                           394,
                                                           null,
                                                           null);

      assert NumericWidgetsModule.check (MAX_Y_DEFINITION != null);
      return MAX_Y_DEFINITION;
   }

   /**
    * Returns the definition of the one-to-one relationship function_color
    * starting from class function_display_widget to class
    * color_style.
    * 
    * @return Definition of the relationship, which starts from the class
    *         associated with this definition
    */
   public OneToOneRelationshipDefinition<? extends ColorStyle> getFunctionColorRelationshipDefinition ()
   {
      // Built on first call with ColorStyleClass.CLASS_DEFINITION as the target and
      // Ownership.SHARED. The relationship name is passed twice, as the first and the sixth
      // argument.
      if (FUNCTION_COLOR_DEFINITION == null)
         FUNCTION_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle> (FUNCTION_COLOR_RELATIONSHIP_NAME,
                                                                                     FUNCTION_COLOR_RELATIONSHIP_ID,
                                                                                     CLASS_DEFINITION,
                                                                                     ColorStyleClass.CLASS_DEFINITION,
                                                                                     Ownership.SHARED,
                                                                                     FUNCTION_COLOR_RELATIONSHIP_NAME,
                                                                                     true,
                                                                                     394);

      // As with the attribute getters, this check runs only when assertions are enabled.
      assert NumericWidgetsModule.check (FUNCTION_COLOR_DEFINITION != null);
      return FUNCTION_COLOR_DEFINITION;
   }

   /**
    * Sets a double member by assigning straight to the widget's field, so no setter logic or
    * change handling on the widget runs. The fields must therefore be reachable from this package.
    */
   protected void initDoubleAttributeValue (final T object, final int attributeId, final double value)
   {
      // Preconditions: the object is non-null and the identifier is non-zero. With assertions off,
      // a null object fails only when a case dereferences it.
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (attributeId != 0);

      // Picks the field by identifier. For example, id 8265 (MIN_Y_ATTRIBUTE_ID) stores the value
      // into mMinY, and an id this switch does not list is passed to the parent definition
      // unchanged.
      switch (attributeId)
      {
         // Ids whose constants are not declared in this class are mapped here directly instead of
         // through super. Opacity has no case in this method, so it reaches the default branch.
         case VALUE_ATTRIBUTE_ID:
            object.mValue = value;
            break;


         case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
            object.mPixelStepSize = value;
            break;


         case MIN_VALUE_ATTRIBUTE_ID:
            object.mMinValue = value;
            break;


         case MAX_VALUE_ATTRIBUTE_ID:
            object.mMaxValue = value;
            break;


         case NORMALIZED_VALUE_ATTRIBUTE_ID:
            object.mNormalizedValue = value;
            break;


         // This class's own ids are written with the class qualifier. The inherited ones above
         // come from ancestor definitions.
         case FunctionDisplayWidgetClass.MIN_X_ATTRIBUTE_ID:
            object.mMinX = value;
            break;


         case FunctionDisplayWidgetClass.MAX_X_ATTRIBUTE_ID:
            object.mMaxX = value;
            break;


         case FunctionDisplayWidgetClass.MIN_Y_ATTRIBUTE_ID:
            object.mMinY = value;
            break;


         case FunctionDisplayWidgetClass.MAX_Y_ATTRIBUTE_ID:
            object.mMaxY = value;
            break;


         // Ids that are not listed, including any from definitions further up the chain, are
         // resolved by the parent's implementation.
         default:
            super.initDoubleAttributeValue (object, attributeId, value);
            break;
      }
   }

   /**
    * Reads a double member through the widget's public getter, so whatever the getter computes is
    * what the caller sees. For example, id 8264 (MAX_X_ATTRIBUTE_ID) returns getMaxX ().
    */
   public double getDoubleAttributeValue (final T object, final int attributeId)
   {
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (attributeId != 0);

      switch (attributeId)
      {
         // Opacity is read through getOpacity here, although initDoubleAttributeValue has no case
         // for it.
         case OPACITY_ATTRIBUTE_ID:
            return object.getOpacity ();


         case VALUE_ATTRIBUTE_ID:
            return object.getValue ();


         case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
            return object.getPixelStepSize ();


         case MIN_VALUE_ATTRIBUTE_ID:
            return object.getMinValue ();


         case MAX_VALUE_ATTRIBUTE_ID:
            return object.getMaxValue ();


         case NORMALIZED_VALUE_ATTRIBUTE_ID:
            return object.getNormalizedValue ();


         case FunctionDisplayWidgetClass.MIN_X_ATTRIBUTE_ID:
            return object.getMinX ();


         case FunctionDisplayWidgetClass.MAX_X_ATTRIBUTE_ID:
            return object.getMaxX ();


         case FunctionDisplayWidgetClass.MIN_Y_ATTRIBUTE_ID:
            return object.getMinY ();


         case FunctionDisplayWidgetClass.MAX_Y_ATTRIBUTE_ID:
            return object.getMaxY ();


         // Falls back to the parent definition, which handles or rejects ids outside this class's
         // set.
         default:
            return super.getDoubleAttributeValue (object, attributeId);
      }
   }

   /**
    * Writes through the public setters, so any checks or change notifications those setters
    * perform apply, unlike the direct field writes in initDoubleAttributeValue. Each id added to
    * one of these double switches needs a matching case in the others, or that operation silently
    * goes to the parent definition.
    */
   public void setDoubleAttributeValue (final T object, final int attributeId, final double value)
   {
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (attributeId != 0);

      // Opacity is listed here, unlike in the init and doSet variants, so a public set of opacity
      // is handled in this class.
      switch (attributeId)
      {
         case OPACITY_ATTRIBUTE_ID:
            object.setOpacity (value);
            break;


         case VALUE_ATTRIBUTE_ID:
            object.setValue (value);
            break;


         case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
            object.setPixelStepSize (value);
            break;


         case MIN_VALUE_ATTRIBUTE_ID:
            object.setMinValue (value);
            break;


         case MAX_VALUE_ATTRIBUTE_ID:
            object.setMaxValue (value);
            break;


         case NORMALIZED_VALUE_ATTRIBUTE_ID:
            object.setNormalizedValue (value);
            break;


         case FunctionDisplayWidgetClass.MIN_X_ATTRIBUTE_ID:
            object.setMinX (value);
            break;


         case FunctionDisplayWidgetClass.MAX_X_ATTRIBUTE_ID:
            object.setMaxX (value);
            break;


         case FunctionDisplayWidgetClass.MIN_Y_ATTRIBUTE_ID:
            object.setMinY (value);
            break;


         case FunctionDisplayWidgetClass.MAX_Y_ATTRIBUTE_ID:
            object.setMaxY (value);
            break;


         default:
            super.setDoubleAttributeValue (object, attributeId, value);
            break;
      }
   }

   /**
    * Uses the same identifiers as setDoubleAttributeValue but routes each one to the widget's
    * doSet method for that member.
    */
   public void doSetDoubleAttributeValue (final T object, final int attributeId, final double value)
   {
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (attributeId != 0);

      // Calls the doSet counterparts rather than the public setters. Opacity has no case here and
      // reaches super.
      switch (attributeId)
      {
         case VALUE_ATTRIBUTE_ID:
            object.doSetValue (value);
            break;


         case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
            object.doSetPixelStepSize (value);
            break;


         case MIN_VALUE_ATTRIBUTE_ID:
            object.doSetMinValue (value);
            break;


         case MAX_VALUE_ATTRIBUTE_ID:
            object.doSetMaxValue (value);
            break;


         case NORMALIZED_VALUE_ATTRIBUTE_ID:
            object.doSetNormalizedValue (value);
            break;


         case FunctionDisplayWidgetClass.MIN_X_ATTRIBUTE_ID:
            object.doSetMinX (value);
            break;


         case FunctionDisplayWidgetClass.MAX_X_ATTRIBUTE_ID:
            object.doSetMaxX (value);
            break;


         case FunctionDisplayWidgetClass.MIN_Y_ATTRIBUTE_ID:
            object.doSetMinY (value);
            break;


         case FunctionDisplayWidgetClass.MAX_Y_ATTRIBUTE_ID:
            object.doSetMaxY (value);
            break;


         default:
            super.doSetDoubleAttributeValue (object, attributeId, value);
            break;
      }
   }

   /**
    * Registers the listener with the per-attribute add method chosen by id. A listener added for
    * max_x is attached only to max_x and does not see changes to any other attribute.
    */
   public void addDoubleAttributeListener (final T object, final int attributeId,
                                           final EventListener<? super ValueChangedEvent<Double>> listener)
   {
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (attributeId != 0);

      // Every double attribute with a case in getDoubleAttributeValue has a matching case here,
      // opacity included.
      switch (attributeId)
      {
         case OPACITY_ATTRIBUTE_ID:
            object.addOpacityListener (listener);
            break;


         case VALUE_ATTRIBUTE_ID:
            object.addValueListener (listener);
            break;


         case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
            object.addPixelStepSizeListener (listener);
            break;


         case MIN_VALUE_ATTRIBUTE_ID:
            object.addMinValueListener (listener);
            break;


         case MAX_VALUE_ATTRIBUTE_ID:
            object.addMaxValueListener (listener);
            break;


         case NORMALIZED_VALUE_ATTRIBUTE_ID:
            object.addNormalizedValueListener (listener);
            break;


         case FunctionDisplayWidgetClass.MIN_X_ATTRIBUTE_ID:
            object.addMinXListener (listener);
            break;


         case FunctionDisplayWidgetClass.MAX_X_ATTRIBUTE_ID:
            object.addMaxXListener (listener);
            break;


         case FunctionDisplayWidgetClass.MIN_Y_ATTRIBUTE_ID:
            object.addMinYListener (listener);
            break;


         case FunctionDisplayWidgetClass.MAX_Y_ATTRIBUTE_ID:
            object.addMaxYListener (listener);
            break;


         default:
            super.addDoubleAttributeListener (object, attributeId, listener);
            break;
      }
   }

   /**
    * Removes a listener through the per-attribute remove method for the id. It must be called with
    * the same id used when adding, because each id reaches a different remove method.
    */
   public void removeDoubleAttributeListener (final T object, final int attributeId,
                                              final EventListener<? super ValueChangedEvent<Double>> listener)
   {
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (attributeId != 0);

      switch (attributeId)
      {
         case OPACITY_ATTRIBUTE_ID:
            object.removeOpacityListener (listener);
            break;


         case VALUE_ATTRIBUTE_ID:
            object.removeValueListener (listener);
            break;


         case PIXEL_STEP_SIZE_ATTRIBUTE_ID:
            object.removePixelStepSizeListener (listener);
            break;


         case MIN_VALUE_ATTRIBUTE_ID:
            object.removeMinValueListener (listener);
            break;


         case MAX_VALUE_ATTRIBUTE_ID:
            object.removeMaxValueListener (listener);
            break;


         case NORMALIZED_VALUE_ATTRIBUTE_ID:
            object.removeNormalizedValueListener (listener);
            break;


         case FunctionDisplayWidgetClass.MIN_X_ATTRIBUTE_ID:
            object.removeMinXListener (listener);
            break;


         case FunctionDisplayWidgetClass.MAX_X_ATTRIBUTE_ID:
            object.removeMaxXListener (listener);
            break;


         case FunctionDisplayWidgetClass.MIN_Y_ATTRIBUTE_ID:
            object.removeMinYListener (listener);
            break;


         case FunctionDisplayWidgetClass.MAX_Y_ATTRIBUTE_ID:
            object.removeMaxYListener (listener);
            break;


         default:
            super.removeDoubleAttributeListener (object, attributeId, listener);
            break;
      }
   }

   /**
    * Sets a colour relationship by assigning the field directly, with no setter involved. The cast
    * throws ClassCastException if the value is a ModelObject of another type, while a null value
    * passes the cast and clears the field.
    */
   protected void initOneToOneRelationshipValue (final T object, final int relationshipId, final ModelObject value)
   {
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (relationshipId != 0);

      // For example, FUNCTION_COLOR_RELATIONSHIP_ID (10477) stores the value into mFunctionColor.
      // The parent widget and background colour ids go to the parent definition.
      switch (relationshipId)
      {
         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
            object.mOverriddenValueColor = (ColorStyle) value;
            break;


         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
            object.mOverriddenTextColor = (ColorStyle) value;
            break;


         case FunctionDisplayWidgetClass.FUNCTION_COLOR_RELATIONSHIP_ID:
            object.mFunctionColor = (ColorStyle) value;
            break;


         default:
            super.initOneToOneRelationshipValue (object, relationshipId, value);
            break;
      }
   }

   /**
    * Returns the related object as a plain ModelObject, so callers must cast it to use it as a
    * ColorStyle or Widget.
    */
   public ModelObject getOneToOneRelationshipValue (final T object, final int relationshipId)
   {
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (relationshipId != 0);

      // The parent widget and background color are handled by get, set and the listener methods
      // but have no case in initOneToOneRelationshipValue or doSetOneToOneRelationshipValue.
      switch (relationshipId)
      {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            return object.getParentWidget ();


         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor ();


         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
            return object.getOverriddenValueColor ();


         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
            return object.getOverriddenTextColor ();


         case FunctionDisplayWidgetClass.FUNCTION_COLOR_RELATIONSHIP_ID:
            return object.getFunctionColor ();


         default:
            return super.getOneToOneRelationshipValue (object, relationshipId);
      }
   }

   /**
    * Writes a relationship through the public setters. Each case casts the ModelObject to the type
    * its setter takes, and a value of the wrong type throws ClassCastException before the setter
    * runs.
    */
   public void setOneToOneRelationshipValue (final T object, final int relationshipId, final ModelObject value)
   {
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (relationshipId != 0);

      // This switch covers the same five relationships as getOneToOneRelationshipValue and the
      // listener methods.
      switch (relationshipId)
      {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            // Unlike the colour relationships, the parent widget casts its value to Widget.
            object.setParentWidget ((Widget) value);
            break;


         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor ((ColorStyle) value);
            break;


         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
            object.setOverriddenValueColor ((ColorStyle) value);
            break;


         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
            object.setOverriddenTextColor ((ColorStyle) value);
            break;


         case FunctionDisplayWidgetClass.FUNCTION_COLOR_RELATIONSHIP_ID:
            object.setFunctionColor ((ColorStyle) value);
            break;


         default:
            super.setOneToOneRelationshipValue (object, relationshipId, value);
            break;
      }
   }

   /**
    * Counterpart of setOneToOneRelationshipValue that calls the doSet methods and has cases only
    * for the three colour relationships that initOneToOneRelationshipValue also covers.
    */
   public void doSetOneToOneRelationshipValue (final T object, final int relationshipId, final ModelObject value)
   {
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (relationshipId != 0);

      // Calls the doSet counterparts. As with the init method, the parent widget and background
      // color fall through to super.
      switch (relationshipId)
      {
         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
            object.doSetOverriddenValueColor ((ColorStyle) value);
            break;


         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
            object.doSetOverriddenTextColor ((ColorStyle) value);
            break;


         case FunctionDisplayWidgetClass.FUNCTION_COLOR_RELATIONSHIP_ID:
            object.doSetFunctionColor ((ColorStyle) value);
            break;


         default:
            super.doSetOneToOneRelationshipValue (object, relationshipId, value);
            break;
      }
   }

   /**
    * Each listener is cast to the raw EventListener type so that the one ModelObject-typed
    * listener can be handed to each relationship's own add method. Because this is an unchecked
    * conversion, the compiler no longer checks the event's value type.
    */
   protected void addOneToOneRelationshipListener (final T object, final int relationshipId,
                                                   final EventListener<? super ValueChangedEvent<ModelObject>> listener)
   {
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (relationshipId != 0);

      // The cases match those of getOneToOneRelationshipValue, so a listener can be added for any
      // relationship that can be read here.
      switch (relationshipId)
      {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            object.addParentWidgetListener ((EventListener) listener);
            break;


         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener ((EventListener) listener);
            break;


         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
            object.addOverriddenValueColorListener ((EventListener) listener);
            break;


         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
            object.addOverriddenTextColorListener ((EventListener) listener);
            break;


         case FunctionDisplayWidgetClass.FUNCTION_COLOR_RELATIONSHIP_ID:
            object.addFunctionColorListener ((EventListener) listener);
            break;


         default:
            super.addOneToOneRelationshipListener (object, relationshipId, listener);
            break;
      }
   }

   /**
    * Mirror of addOneToOneRelationshipListener. The same raw cast is applied, and the id must
    * match the one used when the listener was added.
    */
   protected void removeOneToOneRelationshipListener (final T object, final int relationshipId,
                                                      final EventListener<? super ValueChangedEvent<ModelObject>> listener)
   {
      assert NumericWidgetsModule.check (object != null);
      assert NumericWidgetsModule.check (relationshipId != 0);

      switch (relationshipId)
      {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            object.removeParentWidgetListener ((EventListener) listener);
            break;


         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener ((EventListener) listener);
            break;


         case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
            object.removeOverriddenValueColorListener ((EventListener) listener);
            break;


         case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
            object.removeOverriddenTextColorListener ((EventListener) listener);
            break;


         case FunctionDisplayWidgetClass.FUNCTION_COLOR_RELATIONSHIP_ID:
            object.removeFunctionColorListener ((EventListener) listener);
            break;


         default:
            super.removeOneToOneRelationshipListener (object, relationshipId, listener);
            break;
      }
   }
}
