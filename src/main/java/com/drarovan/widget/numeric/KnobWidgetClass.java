/*
 * Describes the knob widget type to the model's reflection layer: a singleton CLASS_DEFINITION
 * carries its name, numeric ID, parent class, member list and how to allocate instances. The style
 * and size style relationship definitions are built lazily on first request and added as members
 * after the inherited ones. Generic accessors keyed by relationship ID dispatch through switch
 * statements to the widget's typed getters, setters, doSet methods and listener methods, handing
 * any ID not listed to the superclass so inherited relationships keep working.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.KnobSizeStyle;
import com.drarovan.widget.theme.KnobSizeStyleClass;
import com.drarovan.widget.theme.KnobStyle;
import com.drarovan.widget.theme.KnobStyleClass;

import java.util.List;

public class KnobWidgetClass<T extends com.drarovan.widget.numeric.KnobWidget> extends
    com.drarovan.widget.numeric.ModulateableNumericWidgetClass<T>
{
  public static final String CLASS_NAME = "knob_widget";
  public static final String FULL_CLASS_NAME = "numeric_widgets.knob_widget";
  public static final int CLASS_ID = 2281;
  
  /**
   * Created once when the class initializes, through the private constructor; subclasses use the
   * protected constructor to supply their own name and ID.
   */
  public static final KnobWidgetClass<KnobWidget> CLASS_DEFINITION = new KnobWidgetClass<KnobWidget>();
  
  private KnobWidgetClass()
  {
    super(CLASS_NAME, CLASS_ID);
  }

  protected KnobWidgetClass(String className, int classId)
  {
    super(className, classId);
  }
  
  @Override
  public void initParentClass()
  {
    // Names the modulateable numeric widget definition as this class's parent in the model.
    setParentClass(com.drarovan.widget.numeric.ModulateableNumericWidgetClass.CLASS_DEFINITION);
  }
  
  @Override
  protected void doAddMembers(List<MemberDefinition> members)
  {
    // Inherited members are added first, then style and size style, so member order follows the
    // hierarchy.
    super.doAddMembers(members);
    addMember(getStyleRelationshipDefinition(), members);
    addMember(getSizeStyleRelationshipDefinition(), members);
  }
  
  @Override
  public void addInvariants()
  {
    super.addInvariants();
  }
  
  @Override
  public Class<? extends com.drarovan.widget.numeric.KnobWidget> getJavaClass()
  {
    // Reports KnobWidget even for definitions built through the protected constructor, unless a
    // subclass overrides this method.
    return KnobWidget.class;
  }
  
  @Override
  protected KnobWidget allocate()
  {
    // Creates the instance through KnobWidget's no-argument constructor; isAbstract below returns
    // false, matching that this definition can allocate instances.
    return new KnobWidget();
  }
  
  @Override
  public boolean isAbstract()
  {
    return false;
  }
  
  /* RELATIONSHIP style */
  
  public static final String STYLE_RELATIONSHIP_NAME = "style";
  /**
   * These IDs appear as case labels next to inherited relationship IDs in the switches below, so
   * Java requires each to differ from those.
   */
  public static final int STYLE_RELATIONSHIP_ID = 8241;
  private static OneToOneRelationshipDefinition<? extends KnobStyle> STYLE_DEFINITION = null;
  
  public OneToOneRelationshipDefinition<? extends KnobStyle> getStyleRelationshipDefinition()
  {
    // Built on the first call and cached in the static field; the definition links this class to
    // KnobStyleClass with SHARED ownership, which makes doSetStyle skip parent linking.
    if (STYLE_DEFINITION == null)
    {
      STYLE_DEFINITION = new OneToOneRelationshipDefinition<KnobStyle>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID,
          CLASS_DEFINITION, KnobStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", false, 394);
    }
    assert NumericWidgetsModule.check(STYLE_DEFINITION != null);
    return STYLE_DEFINITION;
  }
  
  /* RELATIONSHIP size_style */
  
  public static final String SIZE_STYLE_RELATIONSHIP_NAME = "size_style";
  public static final int SIZE_STYLE_RELATIONSHIP_ID = 8242;
  private static OneToOneRelationshipDefinition<? extends KnobSizeStyle> SIZE_STYLE_DEFINITION = null;
  
  public OneToOneRelationshipDefinition<? extends KnobSizeStyle> getSizeStyleRelationshipDefinition()
  {
    if (SIZE_STYLE_DEFINITION == null)
    {
      // Same lazy pattern as the style definition, targeting KnobSizeStyleClass, also with SHARED
      // ownership.
      SIZE_STYLE_DEFINITION = new OneToOneRelationshipDefinition<KnobSizeStyle>(SIZE_STYLE_RELATIONSHIP_NAME,
          SIZE_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, KnobSizeStyleClass.CLASS_DEFINITION, Ownership.SHARED,
          "size_style", false, 394);
    }
    assert NumericWidgetsModule.check(SIZE_STYLE_DEFINITION != null);
    return SIZE_STYLE_DEFINITION;
  }
  
  @Override
  protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
  {
    assert (NumericWidgetsModule.check(object != null));
    assert (NumericWidgetsModule.check(relationshipId != 0));
    // Writes the fields directly, bypassing the doSet methods, so no equality check, parent
    // linking, hook or listener event happens; the inherited overridden color fields are set the
    // same way, and a value of the wrong type throws ClassCastException.
    switch (relationshipId)
    {
      case com.drarovan.widget.numeric.KnobWidgetClass.STYLE_RELATIONSHIP_ID:
        object.mStyle = (KnobStyle) value;
        break;
      case com.drarovan.widget.numeric.KnobWidgetClass.SIZE_STYLE_RELATIONSHIP_ID:
        object.mSizeStyle = (KnobSizeStyle) value;
        break;
      case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
        object.mOverriddenValueColor = (ColorStyle) value;
        break;
      case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
        object.mOverriddenTextColor = (ColorStyle) value;
        break;
      default:
        // Any other ID, including the parent widget and background color, goes to the superclass
        // for initialization.
        super.initOneToOneRelationshipValue(object, relationshipId, value);
    }
  }
  
  @Override
  public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
  {
    assert (NumericWidgetsModule.check(object != null));
    assert (NumericWidgetsModule.check(relationshipId != 0));
    // Parent widget and background color, inherited relationships, are answered here through the
    // widget's own getters; any other ID falls through to the superclass.
    switch (relationshipId)
    {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        return object.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        return object.getBackgroundColor();
      case com.drarovan.widget.numeric.KnobWidgetClass.STYLE_RELATIONSHIP_ID:
        return object.getStyle();
      case com.drarovan.widget.numeric.KnobWidgetClass.SIZE_STYLE_RELATIONSHIP_ID:
        return object.getSizeStyle();
      case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
        return object.getOverriddenValueColor();
      case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
        return object.getOverriddenTextColor();
      default:
        return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }
  
  @Override
  public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
  {
    assert (NumericWidgetsModule.check(object != null));
    assert (NumericWidgetsModule.check(relationshipId != 0));
    // Routes through the public setters, so their object-manager thread and type assertions run; a
    // null value fails setStyle's instanceof assertion.
    switch (relationshipId)
    {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.setParentWidget((Widget) value);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.setBackgroundColor((ColorStyle) value);
        break;
      case com.drarovan.widget.numeric.KnobWidgetClass.STYLE_RELATIONSHIP_ID:
        // For example, a value of another ModelObject type under STYLE_RELATIONSHIP_ID throws
        // ClassCastException here, before setStyle is entered.
        object.setStyle((KnobStyle) value);
        break;
      case com.drarovan.widget.numeric.KnobWidgetClass.SIZE_STYLE_RELATIONSHIP_ID:
        object.setSizeStyle((KnobSizeStyle) value);
        break;
      case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
        object.setOverriddenValueColor((ColorStyle) value);
        break;
      case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
        object.setOverriddenTextColor((ColorStyle) value);
        break;
      default:
        super.setOneToOneRelationshipValue(object, relationshipId, value);
    }
  }
  
  @Override
  public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
  {
    assert (NumericWidgetsModule.check(object != null));
    assert (NumericWidgetsModule.check(relationshipId != 0));
    // Calls the doSet methods directly, skipping the setter's type assertion. The parent widget
    // and background color go to the superclass.
    switch (relationshipId)
    {
      case com.drarovan.widget.numeric.KnobWidgetClass.STYLE_RELATIONSHIP_ID:
        // doSetStyle still asserts a non-null value and the object-manager thread, and still calls
        // styleChanged and fires listeners when the value differs.
        object.doSetStyle((KnobStyle) value);
        break;
      case com.drarovan.widget.numeric.KnobWidgetClass.SIZE_STYLE_RELATIONSHIP_ID:
        object.doSetSizeStyle((KnobSizeStyle) value);
        break;
      case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
        object.doSetOverriddenValueColor((ColorStyle) value);
        break;
      case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
        object.doSetOverriddenTextColor((ColorStyle) value);
        break;
      default:
        super.doSetOneToOneRelationshipValue(object, relationshipId, value);
    }
  }
  
  @Override
  protected void addOneToOneRelationshipListener(T object, int relationshipId,
      EventListener<? super ValueChangedEvent<ModelObject>> listener)
  {
    assert (NumericWidgetsModule.check(object != null));
    assert (NumericWidgetsModule.check(relationshipId != 0));
    // Listeners arrive typed on ModelObject events and are raw-cast to each property's listener
    // type; for style and size style, KnobWidgetBase then stores them in its static per-widget
    // maps.
    switch (relationshipId)
    {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.addParentWidgetListener((EventListener) listener);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.addBackgroundColorListener((EventListener) listener);
        break;
      case com.drarovan.widget.numeric.KnobWidgetClass.STYLE_RELATIONSHIP_ID:
        object.addStyleListener((EventListener) listener);
        break;
      case com.drarovan.widget.numeric.KnobWidgetClass.SIZE_STYLE_RELATIONSHIP_ID:
        object.addSizeStyleListener((EventListener) listener);
        break;
      case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
        object.addOverriddenValueColorListener((EventListener) listener);
        break;
      case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
        object.addOverriddenTextColorListener((EventListener) listener);
        break;
      default:
        super.addOneToOneRelationshipListener(object, relationshipId, listener);
    }
  }
  
  @Override
  protected void removeOneToOneRelationshipListener(T object, int relationshipId,
      EventListener<? super ValueChangedEvent<ModelObject>> listener)
  {
    assert (NumericWidgetsModule.check(object != null));
    assert (NumericWidgetsModule.check(relationshipId != 0));
    // Mirrors the add switch case by case, so a listener must be removed under the same
    // relationship ID it was added with.
    switch (relationshipId)
    {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.removeParentWidgetListener((EventListener) listener);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.removeBackgroundColorListener((EventListener) listener);
        break;
      case com.drarovan.widget.numeric.KnobWidgetClass.STYLE_RELATIONSHIP_ID:
        object.removeStyleListener((EventListener) listener);
        break;
      case com.drarovan.widget.numeric.KnobWidgetClass.SIZE_STYLE_RELATIONSHIP_ID:
        object.removeSizeStyleListener((EventListener) listener);
        break;
      case OVERRIDDEN_VALUE_COLOR_RELATIONSHIP_ID:
        object.removeOverriddenValueColorListener((EventListener) listener);
        break;
      case OVERRIDDEN_TEXT_COLOR_RELATIONSHIP_ID:
        object.removeOverriddenTextColorListener((EventListener) listener);
        break;
      default:
        super.removeOneToOneRelationshipListener(object, relationshipId, listener);
    }
  }
}
