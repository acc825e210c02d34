/*
 * Describes the 'value_led_widget' class to the reflection layer and dispatches double-valued
 * attribute access on its instances. The single CLASS_DEFINITION instance names
 * LedWidgetClass.CLASS_DEFINITION as its parent and adds one member, the double attribute 'value'
 * (id 8198), after the parent's members. Each double accessor switches on the attribute id. It
 * handles 'value' by calling the matching ValueLedWidget method, and for get, set and the listener
 * calls it also handles the opacity id. Every other id is handed to the superclass, so ids unknown
 * here still reach the ancestor classes.
 */
package com.drarovan.widget.display;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Class definition for 'value_led_widget'.
 */
public class ValueLedWidgetClass<T extends ValueLedWidget> extends LedWidgetClass<T> {

   /**
    * Must equal DisplayWidgetsIdentifiers.ValueLedWidgetIds.CLASS_ID, which repeats 2258, so
    * changing one requires the same change in the other.
    */
   public static final int CLASS_ID = 2258;
   public static final String CLASS_NAME = "value_led_widget";
   public static final String FULL_CLASS_NAME = "display_widgets.value_led_widget";

   public static final String VALUE_ATTRIBUTE_NAME = "value";
   /**
    * The switch cases below compare against this id, which also appears as
    * ValueLedWidgetIds.VALUE_ID.
    */
   public static final int VALUE_ATTRIBUTE_ID = 8198;

   /**
    * Shared definition for the class, recorded as the owner of the value attribute definition.
    */
   public static final ValueLedWidgetClass<ValueLedWidget> CLASS_DEFINITION =
         new ValueLedWidgetClass<>();

   /**
    * Used only to build CLASS_DEFINITION; subclasses go through the protected constructor with
    * their own name and id.
    */
   private ValueLedWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   protected ValueLedWidgetClass(final String className, final int classId) {
      super(className, classId);
   }

   @Override
   public void initParentClass() {
      setParentClass(LedWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List<MemberDefinition> members) {
      // The parent's members are passed to the list first, and 'value' is added only after them.
      super.doAddMembers(members);
      addMember(getValueAttributeDefinition(), members);
   }


   @Override
   public void addInvariants() {
      super.addInvariants();
      // No invariants defined.
   }

   @Override
   public Class<? extends ValueLedWidget> getJavaClass() {
      return ValueLedWidget.class;
   }

   @Override
   protected ValueLedWidget allocate() {
      return new ValueLedWidget();
   }

   @Override
   public boolean hasDefaultConstructor() {
      return true;
   }

   @Override
   public ValueLedWidget newInstance() {
      return ValueLedWidget.create();
   }

   @Override
   public boolean isAbstract() {
      return false;
   }

    /**
     * Built on the first getValueAttributeDefinition call and reused on every later call; because
     * the field is static, this class and its subclasses share it.
     */
    private static DoubleAttributeDefinition VALUE_DEFINITION = null;

    public DoubleAttributeDefinition getValueAttributeDefinition() {
        if (VALUE_DEFINITION == null) {
            // The definition is owned by CLASS_DEFINITION no matter which definition instance
            // calls the getter.
            VALUE_DEFINITION = new DoubleAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 394, null, null);
        }
        assert DisplayWidgetsModule.check(VALUE_DEFINITION != null);
        return VALUE_DEFINITION;
    }

    @Override
    protected void initDoubleAttributeValue(final T object,
                                            final int attributeId, final double value) {
        // These are assertions only. With assertions disabled, a null object or attribute id 0 is
        // not rejected here. Id 0 is never an accepted attribute id.
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        case VALUE_ATTRIBUTE_ID:
            // Writes the field directly instead of going through setValue or doSetValue, unlike
            // the other paths in this class.
            object.mValue = value;
            break;
        default:
            super.initDoubleAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public double getDoubleAttributeValue(final T object, final int attributeId) {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        // Opacity is answered here from the widget's own accessors; initDoubleAttributeValue and
        // doSetDoubleAttributeValue have no opacity case and leave it to the superclass.
        case OPACITY_ATTRIBUTE_ID:
            return object.getOpacity();
        case VALUE_ATTRIBUTE_ID:
            return object.getValue();
        default:
            // Example: id 8198 returns object.getValue(), and any id other than 8198 or the
            // opacity id goes to the superclass.
            return super.getDoubleAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setDoubleAttributeValue(final T object,
                                        final int attributeId, final double value) {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        case OPACITY_ATTRIBUTE_ID:
            object.setOpacity(value);
            break;
        case VALUE_ATTRIBUTE_ID:
            // Goes through setValue here, whereas doSetDoubleAttributeValue below routes the same
            // id to doSetValue.
            object.setValue(value);
            break;
        default:
            super.setDoubleAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public void doSetDoubleAttributeValue(final T object,
                                          final int attributeId, final double value) {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        case VALUE_ATTRIBUTE_ID:
            object.doSetValue(value);
            break;
        default:
            super.doSetDoubleAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public void addDoubleAttributeListener(final T object, final int attributeId,
                                           final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        case OPACITY_ATTRIBUTE_ID:
            object.addOpacityListener(listener);
            break;
        case VALUE_ATTRIBUTE_ID:
            // Follows the same id routing as get and set; removeDoubleAttributeListener below
            // mirrors it, so a listener is removed through the same widget method that added it.
            object.addValueListener(listener);
            break;
        default:
            super.addDoubleAttributeListener(object, attributeId, listener);
            break;
        }
    }

    @Override
    public void removeDoubleAttributeListener(final T object, final int attributeId,
                                              final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert DisplayWidgetsModule.check(object != null);
        assert DisplayWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        case OPACITY_ATTRIBUTE_ID:
            object.removeOpacityListener(listener);
            break;
        case VALUE_ATTRIBUTE_ID:
            object.removeValueListener(listener);
            break;
        default:
            super.removeDoubleAttributeListener(object, attributeId, listener);
            break;
        }
    }
}
